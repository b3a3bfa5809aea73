// Stand-in for Minecraft's ClientLevel: shows the blocks of the server level; holds the local player.
package net.minecraft.client.multiplayer;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

import java.util.*;

public class ClientLevel extends Level {
	public ClientLevel(Level shown) { super(true, shown); }
	@Override
	public List<Player> players() {
		List<Player> players = new ArrayList<>();
		for (Entity entity : getAllEntities()) {
			if (entity instanceof Player player) players.add(player);
		}
		return players;
	}
}
