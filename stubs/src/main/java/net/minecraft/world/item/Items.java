// Stand-in for Minecraft.
package net.minecraft.world.item;

public class Items {
	public static final Item AIR = new Item("minecraft:air", 0);
	public static final Item DIAMOND_SWORD = new Item("minecraft:diamond_sword", 1561);
}
