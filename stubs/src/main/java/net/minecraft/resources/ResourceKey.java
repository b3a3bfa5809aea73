// Stand-in for Minecraft.
package net.minecraft.resources;

import net.minecraft.core.Registry;

public final class ResourceKey<T> {
	private final ResourceLocation location;
	private ResourceKey(ResourceLocation location) { this.location = location; }
	public static <T> ResourceKey<T> create(ResourceKey<? extends Registry<T>> registry, ResourceLocation location) {
		// The registry is dropped, so the key keeps only its location; Minecraft's key records
		// both.
		return new ResourceKey<>(location);
	}
	public static <T> ResourceKey<Registry<T>> createRegistryKey(ResourceLocation location) { return new ResourceKey<>(location); }
	public ResourceLocation location() { return location; }
	@Override
	public String toString() { return location.toString(); }
}
