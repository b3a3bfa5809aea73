// Stand-in for Minecraft.
package net.minecraft.world.entity.ai.attributes;

import net.minecraft.core.Holder;

public class Attributes {
	/**
	 * Unregistered holders, unlike Minecraft's.
	 */
	public static final Holder<Attribute> MAX_HEALTH = Holder.direct(new Attribute("max_health"));
	public static final Holder<Attribute> MOVEMENT_SPEED = Holder.direct(new Attribute("movement_speed"));
}
