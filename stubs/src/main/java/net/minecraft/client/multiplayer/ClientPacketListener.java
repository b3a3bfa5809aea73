// Stand-in for Minecraft.
package net.minecraft.client.multiplayer;

import net.minecraft.server.level.ServerPlayer;

public class ClientPacketListener {
	private final ServerPlayer player;
	public ClientPacketListener(ServerPlayer player) { this.player = player; }
	public void sendCommand(String command) {
		// Runs the command on the server at once, not by a packet as in Minecraft.
		player.getServer().getCommands().performPrefixedCommand(player.createCommandSourceStack(), command);
	}
}
