// Stand-in for Minecraft.
package net.minecraft.world.level.storage;

public interface ValueInput {
	short getShortOr(String key, short defaultValue);
}
