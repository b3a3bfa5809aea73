// Stand-in for Brigadier's StringReader: a cursor over the command text; words end at a space.
package com.mojang.brigadier;

import com.mojang.brigadier.exceptions.CommandSyntaxException;

import java.util.function.Function;

public class StringReader {
	private final String string;
	private int cursor;
	public StringReader(String string) { this.string = string; }
	public int getCursor() { return cursor; }
	public void setCursor(int cursor) { this.cursor = cursor; }
	public boolean canRead() { return cursor < string.length(); }
	public char peek() { return string.charAt(cursor); }
	public void skip() { cursor++; }
	public String getRemaining() { return string.substring(cursor); }
	/**
	 * Any character but a space belongs to the word here. Brigadier stops at the first character
	 * that is not a letter, digit, _, -, . or +.
	 */
	public String readUnquotedString() {
		int start = cursor;
		while (canRead() && peek() != ' ') {
			skip();
		}
		return string.substring(start, cursor);
	}
	public int readInt() throws CommandSyntaxException { return read(Integer::valueOf, "integer"); }
	public double readDouble() throws CommandSyntaxException { return read(Double::valueOf, "double"); }
	public boolean readBoolean() throws CommandSyntaxException {
		String word = readUnquotedString();
		if (!word.matches("true|false")) throw new CommandSyntaxException("Invalid boolean '" + word + "'");
		return word.equals("true");
	}
	private <T> T read(Function<String, T> parser, String what) throws CommandSyntaxException {
		String word = readUnquotedString();
		try {
			return parser.apply(word);
		} catch (IllegalArgumentException e) {
			throw new CommandSyntaxException("Invalid " + what + " '" + word + "'");
		}
	}
}
