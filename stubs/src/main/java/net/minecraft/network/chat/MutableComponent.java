// Stand-in for Minecraft.
package net.minecraft.network.chat;

import net.minecraft.ChatFormatting;

public class MutableComponent implements Component {
	private final String text;
	private ChatFormatting style;
	MutableComponent(String text) { this.text = text; }
	/**
	 * Replaces any earlier style; Minecraft combines them.
	 */
	public MutableComponent withStyle(ChatFormatting style) {
		this.style = style;
		return this;
	}
	@Override
	public String getString() { return text; }
}
