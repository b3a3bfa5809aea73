/*
 * Registers an operator command that deals generic damage of a chosen size to every player a
 * selector matches, then reports and returns how many players were matched. The dispatcher parses
 * the players and the amount, and each run reads them back from the command context.
 */
package GarlaTo.Commands;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.IntegerArgumentType;

import java.util.Collection;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.commands.arguments.EntityArgument;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;

/**
 * garlato_damage &lt;targets&gt; &lt;amount&gt;: takes amount of health from each target player.
 */
public class CustomDamageHealth {
    public static void register(CommandDispatcher<CommandSourceStack> dispatcher) {
        // Permission level 2 is required. The parser limits amount to 1..1000, so the loop never
        // deals zero or negative damage.
        dispatcher.register(Commands.literal("garlato_damage").requires(source -> source.hasPermission(2))
                .then(Commands.argument("targets", EntityArgument.players())
                .then(Commands.argument("amount", IntegerArgumentType.integer(1, 1000))
                .executes(ctx -> {
                    final Collection<ServerPlayer> targets = EntityArgument.getPlayers(ctx, "targets");
                    final int amount = IntegerArgumentType.getInteger(ctx, "amount");
                    for (final ServerPlayer player : targets) {
                        // The damage goes through hurt rather than setting health, so the game's
                        // own damage handling decides what each player actually loses. The message
                        // still reports the requested amount.
                        player.hurt(player.damageSources().generic(), amount);
                    }
                    ctx.getSource().sendSuccess(
                            () -> Component.literal("Took " + amount + " health from " + targets.size() + " players"),
                            true);
                    // The result is the number of matched players, not the number actually hurt.
                    return targets.size();
                }))));
    }
}
