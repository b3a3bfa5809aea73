// Stand-in for Minecraft's LocalPlayer: the player's body, moved here; it sends its position to its server player,
// sees the effects that the server gives it, and passes damage on to the server.
package net.minecraft.client.player;

import net.minecraft.client.multiplayer.*;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.player.Player;

public class LocalPlayer extends Player {
	public final ClientPacketListener connection;
	public final ClientLevel clientLevel;
	private final ServerPlayer serverPlayer;
	private int permissionLevel;
	public LocalPlayer(ClientLevel level, ServerPlayer serverPlayer) {
		super(level, serverPlayer.getGameProfile());
		this.clientLevel = level;
		this.serverPlayer = serverPlayer;
		connection = new ClientPacketListener(serverPlayer);
		// The client shares the server player's effect map, and tick pushes its position straight
		// to the server player. In Minecraft both travel by packets.
		activeEffects = serverPlayer.getActiveEffectsMap();
		permissionLevel = serverPlayer.getServer().getProfilePermissions(getGameProfile());
		setPos(serverPlayer.getX(), serverPlayer.getY(), serverPlayer.getZ());
		serverPlayer.client = this;
	}
	public int getPermissionLevel() { return permissionLevel; }
	public void setPermissionLevel(int permissionLevel) { this.permissionLevel = permissionLevel; }
	@Override
	public boolean hurt(DamageSource source, float amount) { return serverPlayer.hurt(source, amount); }
	@Override
	public void tick() {
		super.tick();
		serverPlayer.setPos(getX(), getY(), getZ());
	}
	/** The server counts the effects down. */
	@Override
	protected void tickEffects() {}
}
