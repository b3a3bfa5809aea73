// Stand-in for Minecraft.
package net.minecraft.client.model;

import net.minecraft.client.model.geom.ModelPart;

public class CreeperModel {
	/**
	 * The root is ignored here, while Minecraft's model reads its parts from it.
	 */
	public CreeperModel(ModelPart root) {}
}
