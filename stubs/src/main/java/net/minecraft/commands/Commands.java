// Stand-in for Minecraft's Commands: the dispatcher, with the two vanilla commands that players drive the mod with,
// /effect give and /summon. Any other vanilla command is printed, not run.
package net.minecraft.commands;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.builder.*;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import net.minecraft.commands.arguments.*;
import net.minecraft.commands.arguments.coordinates.Vec3Argument;
import net.minecraft.core.Holder;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.world.effect.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.phys.Vec3;

import static com.mojang.brigadier.arguments.IntegerArgumentType.getInteger;
import static com.mojang.brigadier.arguments.IntegerArgumentType.integer;

public class Commands {
	private final CommandDispatcher<CommandSourceStack> dispatcher = new CommandDispatcher<>();
	public Commands() {
		dispatcher.register(literal("effect").requires(s -> s.hasPermission(2)).then(literal("give")
				.then(argument("targets", EntityArgument.entities())
				.then(argument("effect", ResourceArgument.resource(null, Registries.MOB_EFFECT))
				.executes(c -> giveEffect(c, 30, 0))
				.then(argument("seconds", integer(1, 1000000))
				.executes(c -> giveEffect(c, getInteger(c, "seconds"), 0))
				.then(argument("amplifier", integer(0, 255))
				.executes(c -> giveEffect(c, getInteger(c, "seconds"), getInteger(c, "amplifier")))))))));
		dispatcher.register(literal("summon").requires(s -> s.hasPermission(2))
				.then(argument("entity", ResourceArgument.resource(null, Registries.ENTITY_TYPE))
				.executes(c -> summon(c, c.getSource().getPosition()))
				.then(argument("pos", Vec3Argument.vec3()).executes(c -> summon(c, Vec3Argument.getVec3(c, "pos"))))));
	}
	public static LiteralArgumentBuilder<CommandSourceStack> literal(String name) { return LiteralArgumentBuilder.literal(name); }
	public static <T> RequiredArgumentBuilder<CommandSourceStack, T> argument(String name, ArgumentType<T> type) {
		return RequiredArgumentBuilder.argument(name, type);
	}
	public CommandDispatcher<CommandSourceStack> getDispatcher() { return dispatcher; }
	public void performPrefixedCommand(CommandSourceStack source, String command) {
		command = command.startsWith("/") ? command.substring(1) : command;
		if (dispatcher.getRoot().getChild(command.split(" ", 2)[0]) == null) {
			System.out.println("[command, not run here] /" + command);
			return;
		}
		System.out.println("[command] /" + command);
		try {
			dispatcher.execute(command, source);
		} catch (CommandSyntaxException e) {
			source.sendFailure(Component.literal(e.getMessage()));
		} catch (RuntimeException e) {
			source.sendFailure(Component.literal("An unexpected error occurred trying to execute that command: " + e));
		}
	}
	private static int giveEffect(CommandContext<CommandSourceStack> context, int seconds, int amplifier) throws CommandSyntaxException {
		Holder<MobEffect> effect = ResourceArgument.getMobEffect(context, "effect");
		int count = 0;
		for (Entity entity : EntityArgument.getEntities(context, "targets")) {
			if (entity instanceof LivingEntity living && living.addEffect(new MobEffectInstance(effect, seconds * 20, amplifier))) count++;
		}
		// A run where no target takes the effect still succeeds here and reports 0 targets,
		// whereas vanilla fails with an error instead.
		int applied = count;
		context.getSource().sendSuccess(() -> Component.literal("Applied effect " + effect + " to " + applied + " targets"), true);
		return count;
	}
	private static int summon(CommandContext<CommandSourceStack> context, Vec3 pos) throws CommandSyntaxException {
		Entity entity = ResourceArgument.getSummonableEntityType(context, "entity").value().create(context.getSource().getLevel(), EntitySpawnReason.COMMAND);
		entity.setPos(pos.x, pos.y, pos.z);
		context.getSource().getLevel().addFreshEntity(entity);
		context.getSource().sendSuccess(() -> Component.literal("Summoned new " + entity.getName().getString()), true);
		return 1;
	}
}
