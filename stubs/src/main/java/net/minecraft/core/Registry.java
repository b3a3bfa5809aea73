// Stand-in for Minecraft.
package net.minecraft.core;

import net.minecraft.resources.*;

import java.util.*;

public class Registry<T> {
	private static final Map<ResourceLocation, Registry<?>> BY_KEY = new HashMap<>();
	private final ResourceKey<? extends Registry<T>> key;
	private final Map<ResourceLocation, Holder.Reference<T>> entries = new LinkedHashMap<>();
	public Registry(ResourceKey<? extends Registry<T>> key) {
		this.key = key;
		BY_KEY.put(key.location(), this);
	}
	@SuppressWarnings("unchecked")
	public static <T> Registry<T> byKey(ResourceKey<? extends Registry<T>> key) { return (Registry<T>) BY_KEY.get(key.location()); }
	public Holder.Reference<T> register(ResourceLocation id, T value) {
		Holder.Reference<T> holder = new Holder.Reference<>(ResourceKey.create(key, id), value);
		// A second value under the same id replaces the first here; Minecraft's registry refuses a
		// duplicate key.
		entries.put(id, holder);
		return holder;
	}
	public Optional<Holder.Reference<T>> get(ResourceLocation id) { return Optional.ofNullable(entries.get(id)); }
	public T getValue(ResourceLocation id) { return get(id).map(Holder.Reference::value).orElse(null); }
	public Set<ResourceLocation> keySet() { return entries.keySet(); }
}
