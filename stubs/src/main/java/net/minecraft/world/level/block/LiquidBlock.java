// Stand-in for Minecraft.
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.properties.IntegerProperty;

public class LiquidBlock extends Block {
	public static final IntegerProperty LEVEL = new IntegerProperty("level");
	public LiquidBlock(String id) { super(id, false); }
}
