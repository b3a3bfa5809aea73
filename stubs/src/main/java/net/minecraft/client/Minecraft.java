// Stand-in for the Minecraft client: the local player in its level and, in a single-player game, its server.
package net.minecraft.client;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.server.IntegratedServer;

public class Minecraft {
	/**
	 * One instance exists from class load here, while Minecraft creates it when the client starts.
	 */
	private static final Minecraft instance = new Minecraft();
	public final Options options = new Options();
	public volatile LocalPlayer player;
	public volatile ClientLevel level;
	public volatile IntegratedServer singleplayerServer;
	/** false plays a game on a server elsewhere. */
	public volatile boolean isLocalServer;
	public static Minecraft getInstance() { return instance; }
	public boolean isSingleplayer() { return isLocalServer; }
	public boolean hasSingleplayerServer() { return isLocalServer && singleplayerServer != null; }
	public IntegratedServer getSingleplayerServer() { return singleplayerServer; }
}
