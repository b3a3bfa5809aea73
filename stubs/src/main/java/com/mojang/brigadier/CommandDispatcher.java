// Stand-in for Brigadier's CommandDispatcher: parses a command along the node tree and runs it.
package com.mojang.brigadier;

import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.tree.CommandNode;

import java.util.*;

public class CommandDispatcher<S> {
	private final CommandNode<S> root = new CommandNode<>("", null, null, s -> true);
	public CommandNode<S> register(LiteralArgumentBuilder<S> command) {
		CommandNode<S> node = command.build();
		root.addChild(node);
		return node;
	}
	public CommandNode<S> getRoot() { return root; }
	public int execute(String input, S source) throws CommandSyntaxException {
		Map<String, Object> arguments = new HashMap<>();
		Command<S> command = parse(root, new StringReader(input), source, arguments);
		return command.run(new CommandContext<>(source, arguments));
	}
	/** The error of the deepest argument that failed is thrown. */
	private Command<S> parse(CommandNode<S> node, StringReader reader, S source, Map<String, Object> arguments)
			throws CommandSyntaxException {
		if (!reader.canRead()) {
			if (node.getCommand() == null) throw new CommandSyntaxException("Unknown or incomplete command");
			return node.getCommand();
		}
		if (node != root) {
			if (reader.peek() != ' ') throw new CommandSyntaxException("Expected whitespace to end one argument");
			reader.skip();
		}
		int start = reader.getCursor();
		CommandSyntaxException error = new CommandSyntaxException("Unknown or incomplete command: " + reader.getRemaining());
		// Children are tried in insertion order, and the first one that parses to the end wins,
		// with no redirects. Brigadier instead parses every branch and keeps the best one.
		for (CommandNode<S> child : node.getChildren()) {
			if (!child.canUse(source)) continue;
			reader.setCursor(start);
			try {
				if (child.getType() == null) {
					if (!reader.readUnquotedString().equals(child.getName())) continue;
				} else {
					arguments.put(child.getName(), child.getType().parse(reader));
				}
				return parse(child, reader, source, arguments);
			} catch (CommandSyntaxException e) {
				error = e;
			}
		}
		throw error;
	}
}
