// Stand-in for Minecraft's CompoundTag: saved data by key, written and read back as an entity's save.
package net.minecraft.nbt;

import net.minecraft.world.level.storage.*;

import java.util.*;

/**
 * Stores shorts only in this stub; Minecraft's CompoundTag holds every tag type.
 */
public class CompoundTag implements ValueInput, ValueOutput {
	private final Map<String, Object> values = new HashMap<>();
	@Override
	public void putShort(String key, short value) { values.put(key, value); }
	@Override
	public short getShortOr(String key, short defaultValue) {
		return values.get(key) instanceof Short value ? value : defaultValue;
	}
}
