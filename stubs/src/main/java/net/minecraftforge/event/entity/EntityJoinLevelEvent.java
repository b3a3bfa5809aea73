// Stand-in for Forge.
package net.minecraftforge.event.entity;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;

public class EntityJoinLevelEvent extends EntityEvent {
	/**
	 * Forge's event also keeps the level.
	 */
	public EntityJoinLevelEvent(Entity entity, Level level) { super(entity); }
}
