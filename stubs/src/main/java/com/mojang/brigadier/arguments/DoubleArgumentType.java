// Stand-in for Brigadier.
package com.mojang.brigadier.arguments;

import com.mojang.brigadier.StringReader;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

public class DoubleArgumentType implements ArgumentType<Double> {
	private final double min, max;
	private DoubleArgumentType(double min, double max) {
		this.min = min;
		this.max = max;
	}
	public static DoubleArgumentType doubleArg(double min, double max) { return new DoubleArgumentType(min, max); }
	public static double getDouble(CommandContext<?> context, String name) { return context.getArgument(name, Double.class); }
	@Override
	public Double parse(StringReader reader) throws CommandSyntaxException {
		// Double.valueOf here also takes words such as 1d or NaN, which Brigadier rejects.
		return ArgumentType.checkRange(reader.readDouble(), min, max);
	}
}
