// Stand-in for Minecraft.
package net.minecraft.commands;

import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.phys.Vec3;

import java.util.function.Supplier;

public class CommandSourceStack {
	private final MinecraftServer server;
	private final ServerLevel level;
	private final Entity entity;
	private final Vec3 position;
	private final int permission;
	public CommandSourceStack(MinecraftServer server, ServerLevel level, Entity entity, Vec3 position, int permission) {
		this.server = server;
		this.level = level;
		this.entity = entity;
		this.position = position;
		this.permission = permission;
	}
	public CommandSourceStack withPermission(int permission) { return new CommandSourceStack(server, level, entity, position, permission); }
	public boolean hasPermission(int level) { return permission >= level; }
	public MinecraftServer getServer() { return server; }
	public ServerLevel getLevel() { return level; }
	public Entity getEntity() { return entity; }
	public Vec3 getPosition() { return position; }
	/**
	 * Both methods print to standard output here, while Minecraft sends the message to the source
	 * and, with allowLogging, also to operators.
	 */
	public void sendSuccess(Supplier<Component> message, boolean allowLogging) { System.out.println("[feedback] " + message.get().getString()); }
	public void sendFailure(Component message) { System.out.println("[error] " + message.getString()); }
}
