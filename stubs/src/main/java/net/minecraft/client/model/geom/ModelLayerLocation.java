// Stand-in for Minecraft.
package net.minecraft.client.model.geom;

import net.minecraft.resources.ResourceLocation;

public class ModelLayerLocation {
	/**
	 * Both arguments are dropped here, while Minecraft keeps them and compares layers by them.
	 */
	public ModelLayerLocation(ResourceLocation model, String layer) {}
}
