// Stand-in for Minecraft's EntityArgument: @s, @p, @a, @e or a player's name, looked up when the command runs.
package net.minecraft.commands.arguments;

import com.mojang.brigadier.StringReader;
import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.server.level.*;
import net.minecraft.world.entity.Entity;

import java.util.*;

public class EntityArgument implements ArgumentType<String> {
	public static EntityArgument entities() { return new EntityArgument(); }
	public static EntityArgument players() { return new EntityArgument(); }
	@Override
	public String parse(StringReader reader) throws CommandSyntaxException {
		String selector = reader.readUnquotedString();
		// Only these four exact selectors are known in this stub; Minecraft also accepts @r and
		// bracketed filters such as @e[type=pig].
		if (selector.isEmpty() || selector.startsWith("@") && !List.of("@s", "@p", "@a", "@e").contains(selector)) {
			throw new CommandSyntaxException("Unknown selector type '" + selector + "'");
		}
		return selector;
	}
	public static Collection<? extends Entity> getEntities(CommandContext<CommandSourceStack> context, String name) throws CommandSyntaxException {
		List<Entity> found = new ArrayList<>();
		CommandSourceStack source = context.getSource();
		ServerLevel level = source.getLevel();
		switch (context.getArgument(name, String.class)) {
			case "@s" -> { if (source.getEntity() != null) found.add(source.getEntity()); }
			case "@a" -> found.addAll(level.players());
			case "@e" -> level.getAllEntities().forEach(found::add);
			case "@p" -> level.players().stream().min(Comparator.comparingDouble(p -> p.position().distanceTo(source.getPosition()))).ifPresent(found::add);
			default -> level.players().stream().filter(p -> p.getGameProfile().getName().equals(context.getArgument(name, String.class))).forEach(found::add);
		}
		if (found.isEmpty()) throw new CommandSyntaxException("No entity was found");
		return found;
	}
	public static Collection<ServerPlayer> getPlayers(CommandContext<CommandSourceStack> context, String name) throws CommandSyntaxException {
		List<ServerPlayer> found = new ArrayList<>();
		for (Entity entity : getEntities(context, name)) {
			if (entity instanceof ServerPlayer player) found.add(player);
		}
		if (found.isEmpty()) throw new CommandSyntaxException("No player was found");
		return found;
	}
}
