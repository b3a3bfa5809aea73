/*
 * Shared renderer for the mod's creepers. It uses the vanilla creeper model and shadow, fills a
 * render state with the fuse's swelling each frame, and scales the model from that value.
 * Subclasses only choose the texture.
 */
package GarlaTo.Entities.Models.Base;

import GarlaTo.Entities.BaseCustomCreeper;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.model.CreeperModel;
import net.minecraft.client.model.geom.ModelLayers;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.client.renderer.entity.state.CreeperRenderState;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.Mth;

/**
 * Base of the mod's creeper renderers: the creeper model with each creeper's own texture, swelling as the fuse burns.
 */
public abstract class CreeperCustomExplodeRenderer
		extends MobRenderer<BaseCustomCreeper, CreeperRenderState, CreeperModel> {

	public CreeperCustomExplodeRenderer(EntityRendererProvider.Context renderManagerIn) {
		// The model is baked from the vanilla creeper layer; 0.5 is the shadow radius.
		super(renderManagerIn, new CreeperModel(renderManagerIn.bakeLayer(ModelLayers.CREEPER)), 0.5F);
	}

	@Override
	public CreeperRenderState createRenderState() {
		return new CreeperRenderState();
	}

	@Override
	public void extractRenderState(BaseCustomCreeper entity, CreeperRenderState state, float partialTick) {
		super.extractRenderState(entity, state, partialTick);
		// Swelling is read with the partial tick so the growth stays smooth between game ticks;
		// scale uses only this copy.
		state.swelling = entity.getSwelling(partialTick);
	}

	/**
	 * Wider as the fuse burns, and a little taller.
	 */
	@Override
	protected void scale(CreeperRenderState state, PoseStack poseStack) {
		// Clamped so an out-of-range swelling never shrinks or over-stretches the model. At
		// swelling 0.5 the width is 1.1 and the height 1.05; at 1 they are 1.4 and 1.1.
		final float swelling = Mth.clamp(state.swelling, 0.0F, 1.0F);
		final float width = 1.0F + swelling * swelling * 0.4F;
		poseStack.scale(width, 1.0F + swelling * 0.1F, width);
	}

	@Override
	public abstract ResourceLocation getTextureLocation(CreeperRenderState state);
}
