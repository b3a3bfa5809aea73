/*
 * Pulls entities onto a custom creeper in the double-explosion base's first blast, using the
 * base's firstExplosionRadius, which is set from getInitValForFirstExplosionRadius.
 */
package GarlaTo.Entities;

import GarlaTo.CreeperUtility;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.level.Level;

/**
 * First pulls the entities within 10 blocks to itself, then explodes.
 */
public class MagnetCreeper extends BaseCustomCreeperDoubleExplode {
    public MagnetCreeper(EntityType<? extends Monster> type, Level worldIn) {
        super(type, worldIn);
    }

    @Override
    protected int getInitValForFirstExplosionRadius() {
        return 10;
    }

    @Override
    protected void firstExplode() {
        for (final Entity entity : CreeperUtility.getAllEntitiesInRadius(Entity.class, this.firstExplosionRadius, this)) {
            // Each entity found is moved onto the creeper's own position rather than pushed toward
            // it; CreepersTest finds a pig summoned 8 blocks off within 1 block of the creeper.
            CreeperUtility.setPositionAndUpdate(entity, getX(), getY(), getZ());
        }
    }
}
