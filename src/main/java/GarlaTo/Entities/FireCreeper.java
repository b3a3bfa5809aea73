/*
 * Sets fire around a custom creeper's blast by overriding the base creeper's afterExplode hook
 * with a single call to CreeperUtility.
 */
package GarlaTo.Entities;

import GarlaTo.CreeperUtility;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.level.Level;

/**
 * Sets fire around where it exploded.
 */
public class FireCreeper extends BaseCustomCreeper {
    public FireCreeper(EntityType<? extends Monster> type, Level worldIn) {
        super(type, worldIn);
    }

    @Override
    protected void afterExplode() {
        // CreepersTest only checks that at least one fire block appears near the creeper after the
        // blast.
        CreeperUtility.makeAroundBlocksFire3D(this, 3, 0.5D);
    }
}
