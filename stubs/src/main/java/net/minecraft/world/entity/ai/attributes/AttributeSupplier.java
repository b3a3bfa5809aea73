// Stand-in for Minecraft.
package net.minecraft.world.entity.ai.attributes;

import net.minecraft.core.Holder;

import java.util.*;

public class AttributeSupplier {
	private final Map<Holder<Attribute>, Double> values;
	private AttributeSupplier(Map<Holder<Attribute>, Double> values) { this.values = values; }
	public static Builder builder() { return new Builder(); }
	public static class Builder {
		private final Map<Holder<Attribute>, Double> values = new HashMap<>();
		public Builder add(Holder<Attribute> attribute, double value) {
			values.put(attribute, value);
			return this;
		}
		public AttributeSupplier build() { return new AttributeSupplier(Map.copyOf(values)); }
	}
}
