/*
 * Registers an operator command that kills every living hostile mob in the source's level and
 * reports how many there were. It also holds getMonsters, the collecting step that
 * CustomExplodeAllMonsters reuses. Entities are always copied into a list first and only killed
 * afterwards.
 */
package GarlaTo.Commands;

import GarlaTo.EnemyUtility;

import com.mojang.brigadier.CommandDispatcher;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;

/**
 * garlato_kill_monsters: kills every hostile mob in the level.
 */
public class CustomKillAllMonsters {
    public static void register(CommandDispatcher<CommandSourceStack> dispatcher) {
        dispatcher.register(Commands.literal("garlato_kill_monsters").requires(source -> source.hasPermission(2))
                .executes(ctx -> {
                    final ServerLevel level = ctx.getSource().getLevel();
                    final List<Entity> monsters = getMonsters(level);
                    // Killing starts only after the walk in getMonsters has finished, so the
                    // level's entity collection is not changed while it is being walked.
                    monsters.forEach(entity -> entity.kill(level));
                    ctx.getSource().sendSuccess(() -> Component.literal("Killed " + monsters.size() + " monsters"), true);
                    return monsters.size();
                }));
    }

    /**
     * Walks every entity of the level and keeps those that EnemyUtility.isEnemy accepts and that
     * are still alive. It returns a new list each call, empty when nothing matches.
     */
    static List<Entity> getMonsters(ServerLevel level) {
        final List<Entity> monsters = new ArrayList<>();
        for (final Entity entity : level.getAllEntities()) {
            // The isAlive check leaves out mobs that are already dying, so they are neither
            // counted nor acted on.
            if (EnemyUtility.isEnemy(entity) && entity.isAlive()) {
                monsters.add(entity);
            }
        }
        return monsters;
    }
}
