/*
 * Throws nearby entities upward when a custom creeper explodes, by overriding the base creeper's
 * afterExplode hook with a loop over every entity within 6 blocks.
 */
package GarlaTo.Entities;

import GarlaTo.CreeperUtility;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

/**
 * Throws the entities around it up into the air as it explodes.
 */
public class FlyCreeper extends BaseCustomCreeper {
    public FlyCreeper(EntityType<? extends Monster> type, Level worldIn) {
        super(type, worldIn);
    }

    @Override
    protected void afterExplode() {
        for (final Entity entity : CreeperUtility.getAllEntitiesInRadius(Entity.class, 6.0F, this)) {
            final Vec3 motion = entity.getDeltaMovement();
            // Only the vertical speed is replaced, with 1.5, so each entity keeps its sideways
            // motion; CreepersTest expects a pig 2 blocks off to be above y 1.5 afterwards.
            entity.setDeltaMovement(motion.x, 1.5D, motion.z);
        }
    }
}
