// Stand-in for Forge.
package net.minecraftforge.registries;

import net.minecraft.core.*;
import net.minecraft.resources.ResourceLocation;

import java.util.Optional;
import java.util.function.Supplier;

@SuppressWarnings("unchecked")
public final class RegistryObject<T> implements Supplier<T> {
	private final ResourceLocation id;
	private final Registry<?> registry;
	RegistryObject(ResourceLocation id, Registry<?> registry) {
		this.id = id;
		this.registry = registry;
	}
	public ResourceLocation getId() { return id; }
	@Override
	public T get() {
		Object value = registry.getValue(id);
		if (value == null) throw new NullPointerException("Registry Object not present: " + id);
		return (T) value;
	}
	public Optional<Holder<T>> getHolder() { return registry.get(id).map(holder -> (Holder<T>) holder); }
}
