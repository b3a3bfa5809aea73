// Stand-in for Minecraft.
package net.minecraft.world.level.block;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.registries.ForgeRegistries;

public class Block {
	private final ResourceLocation id;
	private final BlockState defaultBlockState;
	public Block(String id, boolean blocksMotion) {
		this.id = ResourceLocation.parse(id);
		defaultBlockState = new BlockState(this, blocksMotion, 0);
		// Registers itself when built; Minecraft registers blocks separately.
		ForgeRegistries.BLOCKS.register(this.id, this);
	}
	public BlockState defaultBlockState() { return defaultBlockState; }
	@Override
	public String toString() { return id.toString(); }
}
