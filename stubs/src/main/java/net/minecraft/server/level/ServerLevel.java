// Stand-in for Minecraft.
package net.minecraft.server.level;

import net.minecraft.server.MinecraftServer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;

import java.util.*;

public class ServerLevel extends Level {
	private final MinecraftServer server;
	public ServerLevel(MinecraftServer server) {
		super(false, null);
		this.server = server;
	}
	@Override
	public MinecraftServer getServer() { return server; }
	/**
	 * Scans entities into a new list; Minecraft returns the level's live list.
	 */
	@Override
	public List<ServerPlayer> players() {
		List<ServerPlayer> players = new ArrayList<>();
		for (Entity entity : getAllEntities()) {
			if (entity instanceof ServerPlayer player) players.add(player);
		}
		return players;
	}
}
