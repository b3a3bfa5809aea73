// Stand-in for Minecraft.
package net.minecraft.world.entity.animal;

import net.minecraft.world.entity.*;
import net.minecraft.world.level.Level;

/**
 * Minecraft's Pig extends Animal, not PathfinderMob directly.
 */
public class Pig extends PathfinderMob {
	public Pig(EntityType<? extends Pig> type, Level level) { super(type, level); }
}
