/*
 * Registers an operator command that runs CreeperUtility.blockExplosionAtEntityRange around every
 * online player of the server. Each call gets the chosen block state plus the range, air-or-water
 * and chance arguments. The dispatcher parses the arguments once, but the loop reads them back
 * from the context for each player. At the end the command reports the state and the player count.
 */
package GarlaTo.Commands;

import GarlaTo.CreeperUtility;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.BoolArgumentType;
import com.mojang.brigadier.arguments.DoubleArgumentType;
import com.mojang.brigadier.arguments.IntegerArgumentType;

import java.util.List;

import net.minecraft.commands.CommandBuildContext;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.commands.arguments.blocks.BlockStateArgument;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.block.state.BlockState;

/**
 * garlato_setblock &lt;block&gt; &lt;rangeX&gt; &lt;rangeY&gt; &lt;rangeZ&gt; &lt;onlyAirOrWater&gt; &lt;chance&gt;: around
 * every player, CreeperUtility.blockExplosionAtEntityRange with those values.
 */
public class CustomSetBlockAllPlayers {
    /**
     * BlockStateArgument needs the build context to look up blocks and their properties in the
     * game's registries.
     */
    public static void register(CommandDispatcher<CommandSourceStack> dispatcher, CommandBuildContext context) {
        dispatcher.register(Commands.literal("garlato_setblock").requires(source -> source.hasPermission(2))
                .then(Commands.argument("block", BlockStateArgument.block(context))
                .then(Commands.argument("rangeX", IntegerArgumentType.integer(0, 32))
                .then(Commands.argument("rangeY", IntegerArgumentType.integer(0, 32))
                .then(Commands.argument("rangeZ", IntegerArgumentType.integer(0, 32))
                .then(Commands.argument("onlyAirOrWater", BoolArgumentType.bool())
                .then(Commands.argument("chance", DoubleArgumentType.doubleArg(0.0D, 1.0D))
                .executes(ctx -> {
                    final BlockState state = BlockStateArgument.getBlock(ctx, "block").getState();
                    // Takes every player on the server in every level, not a selector's targets
                    // and not only the source's level.
                    final List<ServerPlayer> players = ctx.getSource().getServer().getPlayerList().getPlayers();
                    for (final ServerPlayer player : players) {
                        // The argument values are the same on every pass; they are read again per
                        // player, but they never differ between players.
                        CreeperUtility.blockExplosionAtEntityRange(player, state,
                                IntegerArgumentType.getInteger(ctx, "rangeX"),
                                IntegerArgumentType.getInteger(ctx, "rangeY"),
                                IntegerArgumentType.getInteger(ctx, "rangeZ"),
                                BoolArgumentType.getBool(ctx, "onlyAirOrWater"),
                                DoubleArgumentType.getDouble(ctx, "chance"));
                    }
                    ctx.getSource().sendSuccess(
                            () -> Component.literal("Set " + state + " around " + players.size() + " players"), true);
                    // The result is the number of online players, zero when nobody is on.
                    return players.size();
                }))))))));
    }
}
