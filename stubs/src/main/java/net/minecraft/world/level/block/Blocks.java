// Stand-in for Minecraft.
package net.minecraft.world.level.block;

public class Blocks {
	public static final Block AIR = new Block("air", false);
	public static final Block STONE = new Block("stone", true);
	public static final Block FIRE = new Block("fire", false);
	public static final Block WATER = new LiquidBlock("water");
	public static final Block LAVA = new LiquidBlock("lava");
}
