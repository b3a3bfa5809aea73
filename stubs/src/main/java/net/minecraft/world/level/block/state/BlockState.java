// Stand-in for Minecraft.
package net.minecraft.world.level.block.state;

import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.state.properties.IntegerProperty;

public class BlockState {
	private final Block block;
	private final boolean blocksMotion;
	private final int level;
	public BlockState(Block block, boolean blocksMotion, int level) {
		this.block = block;
		this.blocksMotion = blocksMotion;
		this.level = level;
	}
	public Block getBlock() { return block; }
	public boolean isAir() { return block == Blocks.AIR; }
	public boolean liquid() { return block instanceof LiquidBlock; }
	public boolean blocksMotion() { return blocksMotion; }
	/**
	 * The property is ignored; Minecraft throws for one the block lacks.
	 */
	public BlockState setValue(IntegerProperty property, int value) { return new BlockState(block, blocksMotion, value); }
	public int getValue(IntegerProperty property) { return level; }
	@Override
	public String toString() { return level == 0 ? block.toString() : block + "[level=" + level + "]"; }
}
