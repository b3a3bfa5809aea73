// Stand-in for Brigadier.
package com.mojang.brigadier.arguments;

import com.mojang.brigadier.StringReader;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

public interface ArgumentType<T> {
	T parse(StringReader reader) throws CommandSyntaxException;
	/**
	 * Not in Brigadier, whose number types check bounds themselves.
	 */
	static <N extends Comparable<N>> N checkRange(N value, N min, N max) throws CommandSyntaxException {
		if (value.compareTo(min) < 0 || value.compareTo(max) > 0) {
			throw new CommandSyntaxException("Value must be between " + min + " and " + max + ", found " + value);
		}
		return value;
	}
}
