// Stand-in for Minecraft.
package net.minecraft.world.entity.player;

import com.mojang.authlib.GameProfile;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.*;
import net.minecraft.world.level.Level;

/**
 * Minecraft's Entity.toString adds class, id and position; here only the name prints.
 */
public abstract class Player extends LivingEntity {
	private final GameProfile gameProfile;
	private final Inventory inventory = new Inventory();
	public Player(Level level, GameProfile gameProfile) {
		super(EntityType.PLAYER, level);
		this.gameProfile = gameProfile;
	}
	public GameProfile getGameProfile() { return gameProfile; }
	public Inventory getInventory() { return inventory; }
	@Override
	public Component getName() { return Component.literal(gameProfile.getName()); }
	/** The same on the server and on the client. */
	@Override
	public String toString() { return gameProfile.getName(); }
}
