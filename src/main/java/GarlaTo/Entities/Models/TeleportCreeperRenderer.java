/*
 * Renders the teleport creeper through CreeperCustomExplodeRenderer, changing only the texture.
 * The context goes straight to the base constructor, and lookups always return one constant.
 */
package GarlaTo.Entities.Models;

import GarlaTo.Entities.Models.Base.CreeperCustomExplodeRenderer;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.state.CreeperRenderState;
import net.minecraft.resources.ResourceLocation;

/**
 * Renderer for mod (teleport creeper)
 */
public class TeleportCreeperRenderer extends CreeperCustomExplodeRenderer {

	/**
	 * Created once at class load; tryBuild yields null rather than an exception when the path is
	 * invalid.
	 */
	protected static final ResourceLocation TELEPORT_CREEPER_TEXTURE = ResourceLocation.tryBuild("garlato",
			"textures/entity/teleport_creeper.png");

	public TeleportCreeperRenderer(EntityRendererProvider.Context renderManagerIn) {
		super(renderManagerIn);
	}

	@Override
	public ResourceLocation getTextureLocation(CreeperRenderState state) {
		// The state argument is not consulted.
		return TELEPORT_CREEPER_TEXTURE;
	}
	
}
