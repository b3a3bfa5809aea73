/*
 * Registers garlato_summon and builds the argument tree that CustomSummonCommandAtTop registers
 * under another name. For each target player and each requested entity, summon draws up to 20
 * random points within radius of the player. With isOnTop it first lifts each point upward, then
 * spawns the entity at the first point that CreeperUtility.isValidCreeperPosition accepts. Points
 * that never pass are dropped without notice, so the reported total can be below the number of
 * targets times count.
 */
package GarlaTo.Commands;

import GarlaTo.CreeperUtility;
import GarlaTo.Entities.MathUtility;
import GarlaTo.RandomUtility;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.IntegerArgumentType;
import com.mojang.brigadier.builder.LiteralArgumentBuilder;

import java.util.Collection;

import net.minecraft.commands.CommandBuildContext;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.commands.arguments.EntityArgument;
import net.minecraft.commands.arguments.ResourceArgument;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntitySpawnReason;
import net.minecraft.world.entity.EntityType;

/**
 * garlato_summon &lt;targets&gt; &lt;entity&gt; &lt;count&gt; &lt;radius&gt;: for each target player, count entities of
 * that type at random places within radius of it where a creeper fits.
 */
public class CustomSummonCommand {
    public static void register(CommandDispatcher<CommandSourceStack> dispatcher, CommandBuildContext context) {
        dispatcher.register(build("garlato_summon", context, false));
    }

    /**
     * Package-private so the top variant can reuse it. The name becomes only the literal. The
     * executes lambda captures isOnTop, so each registered literal keeps its own mode.
     */
    static LiteralArgumentBuilder<CommandSourceStack> build(String name, CommandBuildContext context, boolean isOnTop) {
        return Commands.literal(name).requires(source -> source.hasPermission(2))
                .then(Commands.argument("targets", EntityArgument.players())
                .then(Commands.argument("entity", ResourceArgument.resource(context, Registries.ENTITY_TYPE))
                .then(Commands.argument("count", IntegerArgumentType.integer(1, 100))
                .then(Commands.argument("radius", IntegerArgumentType.integer(1, 64))
                .executes(ctx -> summon(ctx.getSource(), EntityArgument.getPlayers(ctx, "targets"),
                        ResourceArgument.getSummonableEntityType(ctx, "entity"),
                        IntegerArgumentType.getInteger(ctx, "count"), IntegerArgumentType.getInteger(ctx, "radius"),
                        isOnTop))))));
    }

    /**
     * With isOnTop, each place found is raised to the first free cell on top of the ground, as
     * CreeperUtility.teleportEntity does.
     */
    private static int summon(CommandSourceStack source, Collection<ServerPlayer> targets,
            Holder.Reference<EntityType<?>> type, int count, int radius, boolean isOnTop) {
        final ServerLevel level = source.getLevel();
        int summoned = 0;

        // The counter goes up once per entity actually added, across all targets.
        for (final ServerPlayer player : targets) {
            for (int i = 0; i < count; i++) {
                // Each entity gets twenty tries. When all of them fail, that entity is skipped and
                // the next one starts.
                for (int tries = 0; tries < 20; tries++) {
                    // getRandomPointAtEllipsoid gets 0..radius on every axis. Its offset is added
                    // to the player's position, and MathUtility.convertVec3To3i turns the sum into
                    // a block position.
                    BlockPos pos = new BlockPos(MathUtility.convertVec3To3i(player.position().add(
                            RandomUtility.getRandomPointAtEllipsoid(level.random, 0, radius, 0, radius, 0, radius))));

                    // This runs only with isOnTop: the point steps up one block at a time until
                    // isValidBlockForSpawnCreeper accepts the cell. Without isOnTop the drawn
                    // point is tested as it is.
                    while (isOnTop && !CreeperUtility.isValidBlockForSpawnCreeper(level, pos)) {
                        pos = pos.above();
                    }

                    // The place test is always the creeper one, whatever entity type is being
                    // summoned.
                    if (CreeperUtility.isValidCreeperPosition(level, pos)) {
                        final Entity entity = type.value().create(level, EntitySpawnReason.COMMAND);
                        // Adding 0.5 on x and z centres the entity in the block instead of putting
                        // it on a corner. The y value is the block's bottom.
                        entity.setPos(pos.getX() + 0.5D, pos.getY(), pos.getZ() + 0.5D);
                        level.addFreshEntity(entity);
                        summoned++;
                        break;
                    }
                }
            }
        }

        // summoned changes inside the loop, so the message lambda needs this effectively final
        // copy.
        final int total = summoned;
        source.sendSuccess(() -> Component.literal("Summoned " + total + " " + type), true);
        return total;
    }
}
