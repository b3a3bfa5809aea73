// Stand-in for Forge's DeferredRegister: makes and registers its entries once it is registered on a bus group.
package net.minecraftforge.registries;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.eventbus.api.bus.BusGroup;

import java.util.*;
import java.util.function.Supplier;

public class DeferredRegister<T> {
	private final Registry<T> registry;
	private final String modid;
	private final Map<ResourceLocation, Supplier<? extends T>> entries = new LinkedHashMap<>();
	private DeferredRegister(Registry<T> registry, String modid) {
		this.registry = registry;
		this.modid = modid;
	}
	public static <B> DeferredRegister<B> create(Registry<B> registry, String modid) { return new DeferredRegister<>(registry, modid); }
	public <I extends T> RegistryObject<I> register(String name, Supplier<? extends I> supplier) {
		ResourceLocation id = ResourceLocation.fromNamespaceAndPath(modid, name);
		// Repeated names overwrite here; Forge throws.
		entries.put(id, supplier);
		return new RegistryObject<>(id, registry);
	}
	/**
	 * The group is unused; Forge registers entries during its registry event.
	 */
	public void register(BusGroup group) { entries.forEach((id, supplier) -> registry.register(id, supplier.get())); }
}
