/*
 * Places liquid around a custom creeper's blast through its afterExplode hook. getLiquid picks the
 * block, so a subclass changes only that and keeps the rest of the blast.
 */
package GarlaTo.Entities;

import GarlaTo.CreeperUtility;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.LiquidBlock;

/**
 * Leaves liquid sources and flowing liquid around where it exploded: water here, lava in MagmaCreeper.
 */
public class WaterCreeper extends BaseCustomCreeper {
    public WaterCreeper(EntityType<? extends Monster> type, Level worldIn) {
        super(type, worldIn);
    }

    protected Block getLiquid() {
        return Blocks.WATER;
    }

    @Override
    protected void afterExplode() {
        final Block liquid = getLiquid();
        // The default state is a source block and the LEVEL 4 state a flowing one, both from the
        // same liquid; the numbers that follow pass unchanged to CreeperUtility.
        CreeperUtility.liquidExplosionAtEntityRange(this, liquid.defaultBlockState(),
                liquid.defaultBlockState().setValue(LiquidBlock.LEVEL, 4), 3, 1, 3, true, 0.3D);
    }
}
