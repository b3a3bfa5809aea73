/*
 * Reuses WaterCreeper's whole blast and changes only the liquid it places, which here is lava.
 */
package GarlaTo.Entities;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;

/**
 * Leaves lava sources and flowing lava around where it exploded.
 */
public class MagmaCreeper extends WaterCreeper {
    public MagmaCreeper(EntityType<? extends Monster> type, Level worldIn) {
        super(type, worldIn);
    }

    @Override
    protected Block getLiquid() {
        // WaterCreeper.afterExplode places this block's default state as sources and its LEVEL 4
        // state as flowing liquid.
        return Blocks.LAVA;
    }
}
