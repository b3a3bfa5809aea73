// Stand-in for Minecraft.
package net.minecraft.server.players;

import net.minecraft.server.level.*;

import java.util.List;

public class PlayerList {
	private final ServerLevel level;
	private boolean allowCommandsForAllPlayers;
	public PlayerList(ServerLevel level) { this.level = level; }
	/**
	 * Only players in this one level, rebuilt on each call.
	 */
	public List<ServerPlayer> getPlayers() { return level.players(); }
	public boolean isAllowCommandsForAllPlayers() { return allowCommandsForAllPlayers; }
	public void setAllowCommandsForAllPlayers(boolean allow) {
		allowCommandsForAllPlayers = allow;
		System.out.println("commands allowed for all players: " + allow);
	}
}
