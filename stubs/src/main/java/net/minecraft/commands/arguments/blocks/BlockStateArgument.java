// Stand-in for Minecraft.
package net.minecraft.commands.arguments.blocks;

import com.mojang.brigadier.StringReader;
import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import net.minecraft.commands.*;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.*;
import net.minecraftforge.registries.ForgeRegistries;

public class BlockStateArgument implements ArgumentType<BlockInput> {
	/** Loads the blocks, which register themselves. */
	private static final Block AIR = Blocks.AIR;
	public static BlockStateArgument block(CommandBuildContext context) { return new BlockStateArgument(); }
	public static BlockInput getBlock(CommandContext<CommandSourceStack> context, String name) { return context.getArgument(name, BlockInput.class); }
	@Override
	public BlockInput parse(StringReader reader) throws CommandSyntaxException {
		String id = reader.readUnquotedString();
		Block block = ForgeRegistries.BLOCKS.getValue(ResourceLocation.parse(id));
		if (block == null) throw new CommandSyntaxException("Unknown block type '" + id + "'");
		// Always the default state; Minecraft also reads [property=value] and {data} after the id.
		return new BlockInput(block.defaultBlockState());
	}
}
