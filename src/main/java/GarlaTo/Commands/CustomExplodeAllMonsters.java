/*
 * Registers an operator command that collects the living hostile mobs of the source's level
 * through CustomKillAllMonsters.getMonsters. At each mob it sets off an explosion of power 3, then
 * kills the mob. The list is taken before any blast, so mobs caught in a neighbour's explosion
 * stay in it and are still visited.
 */
package GarlaTo.Commands;

import com.mojang.brigadier.CommandDispatcher;

import java.util.List;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;

/**
 * garlato_explode_monsters: every hostile mob in the level explodes where it stands, and is gone.
 */
public class CustomExplodeAllMonsters {
    public static void register(CommandDispatcher<CommandSourceStack> dispatcher) {
        dispatcher.register(Commands.literal("garlato_explode_monsters").requires(source -> source.hasPermission(2))
                .executes(ctx -> {
                    final ServerLevel level = ctx.getSource().getLevel();
                    // This is a snapshot list, so the explosions below cannot change what the loop
                    // walks.
                    final List<Entity> monsters = CustomKillAllMonsters.getMonsters(level);
                    for (final Entity entity : monsters) {
                        // The mob itself is the explosion's source. ExplosionInteraction.MOB lets
                        // the game's mob-griefing rule decide whether blocks break.
                        level.explode(entity, entity.getX(), entity.getY(), entity.getZ(), 3.0F,
                                Level.ExplosionInteraction.MOB);
                        entity.kill(level);
                    }
                    ctx.getSource().sendSuccess(() -> Component.literal("Exploded " + monsters.size() + " monsters"),
                            true);
                    // The result is the number of mobs found, zero when the level has none.
                    return monsters.size();
                }));
    }
}
