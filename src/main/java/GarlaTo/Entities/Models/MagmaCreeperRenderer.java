/*
 * Applies the magma creeper texture to the base creeper renderer. Construction is delegated
 * unchanged to CreeperCustomExplodeRenderer, and the texture getter always answers with one
 * constant.
 */
package GarlaTo.Entities.Models;

import GarlaTo.Entities.Models.Base.CreeperCustomExplodeRenderer;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.state.CreeperRenderState;
import net.minecraft.resources.ResourceLocation;

/**
 * Renderer for mod (magma creeper)
 */
public class MagmaCreeperRenderer extends CreeperCustomExplodeRenderer {

	/**
	 * Static, so every instance of this renderer returns this same location; tryBuild gives null
	 * for a malformed path.
	 */
	protected static final ResourceLocation MAGMA_CREEPER_TEXTURE = ResourceLocation.tryBuild("garlato",
			"textures/entity/magma_creeper.png");

	public MagmaCreeperRenderer(EntityRendererProvider.Context renderManagerIn) {
		super(renderManagerIn);
	}

	@Override
	public ResourceLocation getTextureLocation(CreeperRenderState state) {
		return MAGMA_CREEPER_TEXTURE;
	}
	
}
