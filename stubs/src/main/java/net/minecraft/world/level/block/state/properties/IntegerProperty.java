// Stand-in for Minecraft.
package net.minecraft.world.level.block.state.properties;

public class IntegerProperty {
	private final String name;
	/**
	 * No value range here; Minecraft's IntegerProperty has a min and max.
	 */
	public IntegerProperty(String name) { this.name = name; }
	@Override
	public String toString() { return name; }
}
