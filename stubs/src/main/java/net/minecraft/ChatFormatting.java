// Stand-in for Minecraft.
package net.minecraft;

public enum ChatFormatting {
	/**
	 * Only four of Minecraft's formatting codes are here.
	 */
	WHITE, YELLOW, GREEN, RED
}
