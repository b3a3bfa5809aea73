// Stand-in for Minecraft's server: one level, its players and its commands.
package net.minecraft.server;

import com.mojang.authlib.GameProfile;
import net.minecraft.commands.Commands;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.players.PlayerList;

public abstract class MinecraftServer {
	/**
	 * One level only; Minecraft's server also runs the Nether and the End.
	 */
	private final ServerLevel overworld = new ServerLevel(this);
	private final PlayerList playerList = new PlayerList(overworld);
	private final Commands commands = new Commands();
	public ServerLevel overworld() { return overworld; }
	public PlayerList getPlayerList() { return playerList; }
	public Commands getCommands() { return commands; }
	/** Everyone is an operator while commands are allowed for all. */
	public int getProfilePermissions(GameProfile profile) { return playerList.isAllowCommandsForAllPlayers() ? 4 : 0; }
	public void sendSystemMessage(Component message) { System.out.println("[system] " + message.getString()); }
}
