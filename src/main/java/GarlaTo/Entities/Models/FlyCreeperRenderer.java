/*
 * Draws the fly creeper with the shared CreeperCustomExplodeRenderer behaviour. Only the texture
 * lookup differs from the base class.
 */
package GarlaTo.Entities.Models;

import GarlaTo.Entities.Models.Base.CreeperCustomExplodeRenderer;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.state.CreeperRenderState;
import net.minecraft.resources.ResourceLocation;

/**
 * Renderer for mod (fly creeper)
 */
public class FlyCreeperRenderer extends CreeperCustomExplodeRenderer {

	/**
	 * Resolved once as a static constant and shared by every instance; the path is relative to the
	 * "garlato" asset namespace.
	 */
	protected static final ResourceLocation FLY_CREEPER_TEXTURE = ResourceLocation.tryBuild("garlato",
			"textures/entity/fly_creeper.png");

	public FlyCreeperRenderer(EntityRendererProvider.Context renderManagerIn) {
		super(renderManagerIn);
	}

	@Override
	public ResourceLocation getTextureLocation(CreeperRenderState state) {
		// The render state is ignored, so the skin never changes with fuse or swelling.
		return FLY_CREEPER_TEXTURE;
	}
	
}
