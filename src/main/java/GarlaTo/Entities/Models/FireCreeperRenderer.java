/*
 * Gives the fire creeper its skin on top of the shared creeper renderer. The constructor passes
 * the context straight to CreeperCustomExplodeRenderer, and every texture lookup returns the same
 * fixed resource.
 */
package GarlaTo.Entities.Models;

import GarlaTo.Entities.Models.Base.CreeperCustomExplodeRenderer;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.state.CreeperRenderState;
import net.minecraft.resources.ResourceLocation;

/**
 * Renderer for mod (fire creeper)
 */
public class FireCreeperRenderer extends CreeperCustomExplodeRenderer {

	/**
	 * Built once when the class loads, under the "garlato" namespace. tryBuild yields null, not an
	 * exception, for an invalid path.
	 */
	protected static final ResourceLocation FIRE_CREEPER_TEXTURE = ResourceLocation.tryBuild("garlato",
			"textures/entity/fire_creeper.png");

	public FireCreeperRenderer(EntityRendererProvider.Context renderManagerIn) {
		super(renderManagerIn);
	}

	@Override
	public ResourceLocation getTextureLocation(CreeperRenderState state) {
		return FIRE_CREEPER_TEXTURE;
	}
	
}
