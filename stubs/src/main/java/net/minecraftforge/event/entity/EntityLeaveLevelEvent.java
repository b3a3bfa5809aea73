// Stand-in for Forge.
package net.minecraftforge.event.entity;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;

public class EntityLeaveLevelEvent extends EntityEvent {
	/**
	 * Forge's event also keeps the level.
	 */
	public EntityLeaveLevelEvent(Entity entity, Level level) { super(entity); }
}
