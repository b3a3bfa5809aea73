/*
 * Supplies the water creeper skin to the shared creeper renderer. The constructor forwards the
 * context to CreeperCustomExplodeRenderer, and the texture getter returns a single fixed location.
 */
package GarlaTo.Entities.Models;

import GarlaTo.Entities.Models.Base.CreeperCustomExplodeRenderer;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.state.CreeperRenderState;
import net.minecraft.resources.ResourceLocation;

/**
 * Renderer for mod (water creeper)
 */
public class WaterCreeperRenderer extends CreeperCustomExplodeRenderer {

	/**
	 * One static location under "garlato" for all instances; an invalid path would make tryBuild
	 * return null.
	 */
	protected static final ResourceLocation WATER_CREEPER_TEXTURE = ResourceLocation.tryBuild("garlato",
			"textures/entity/water_creeper.png");

	public WaterCreeperRenderer(EntityRendererProvider.Context renderManagerIn) {
		super(renderManagerIn);
	}

	@Override
	public ResourceLocation getTextureLocation(CreeperRenderState state) {
		return WATER_CREEPER_TEXTURE;
	}
	
}
