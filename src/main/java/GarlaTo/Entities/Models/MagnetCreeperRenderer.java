/*
 * Points the shared creeper renderer at the magnet creeper skin. Everything except texture
 * selection comes from CreeperCustomExplodeRenderer, which the constructor feeds the context.
 */
package GarlaTo.Entities.Models;

import GarlaTo.Entities.Models.Base.CreeperCustomExplodeRenderer;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.state.CreeperRenderState;
import net.minecraft.resources.ResourceLocation;

/**
 * Renderer for mod (magnet creeper)
 */
public class MagnetCreeperRenderer extends CreeperCustomExplodeRenderer {

	/**
	 * Kept as one static location under the "garlato" namespace. tryBuild returns null instead of
	 * throwing if the path is not valid.
	 */
	protected static final ResourceLocation MAGNET_CREEPER_TEXTURE = ResourceLocation.tryBuild("garlato",
			"textures/entity/magnet_creeper.png");

	public MagnetCreeperRenderer(EntityRendererProvider.Context renderManagerIn) {
		super(renderManagerIn);
	}

	@Override
	public ResourceLocation getTextureLocation(CreeperRenderState state) {
		// Same texture whatever the state holds.
		return MAGNET_CREEPER_TEXTURE;
	}
	
}
