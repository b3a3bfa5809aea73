// Stand-in for Minecraft.
package net.minecraft.client.renderer.entity.state;

public class CreeperRenderState {
	/**
	 * Only swelling is here, while Minecraft's state also has isPowered and the living-entity
	 * fields.
	 */
	public float swelling;
}
