// Stand-in for Minecraft's ServerPlayer. Its body moves on its client (the local player), which sends its position
// here each tick; what the server does to it (teleports, motion) is sent to that client, as the game's sync does.
package net.minecraft.server.level;

import com.mojang.authlib.GameProfile;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.phys.Vec3;

public class ServerPlayer extends Player {
	public Entity client;
	/**
	 * The server argument is ignored; getServer answers through the level.
	 */
	public ServerPlayer(MinecraftServer server, ServerLevel level, GameProfile profile) { super(level, profile); }
	public CommandSourceStack createCommandSourceStack() {
		return new CommandSourceStack(getServer(), (ServerLevel) level(), this, position(), getServer().getProfilePermissions(getGameProfile()));
	}
	@Override
	protected void move() {}
	@Override
	public void teleportTo(double x, double y, double z) {
		super.teleportTo(x, y, z);
		if (client != null) client.setPos(x, y, z);
	}
	@Override
	public void setDeltaMovement(Vec3 motion) {
		super.setDeltaMovement(motion);
		if (client != null) client.lerpMotion(motion.x, motion.y, motion.z);
	}
	/** Respawns where it stands, whole and without effects. */
	@Override
	protected void die(DamageSource source) {
		System.out.println(this + " died and respawns");
		setHealth(getMaxHealth());
		activeEffects.clear();
	}
}
