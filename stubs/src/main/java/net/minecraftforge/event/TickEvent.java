// Stand-in for Forge.
package net.minecraftforge.event;

import net.minecraft.world.entity.player.Player;
import net.minecraftforge.fml.LogicalSide;

public class TickEvent {
	public static class ServerTickEvent extends TickEvent {
		/**
		 * Carries no server here, unlike Forge's, which holds the server.
		 */
		public static class Post extends ServerTickEvent {}
	}
	public static class ClientTickEvent extends TickEvent {
		public static class Post extends ClientTickEvent {}
	}
	public static class PlayerTickEvent extends TickEvent {
		public final LogicalSide side;
		public final Player player;
		PlayerTickEvent(Player player) {
			this.player = player;
			side = player.level().isClientSide ? LogicalSide.CLIENT : LogicalSide.SERVER;
		}
		public static class Pre extends PlayerTickEvent {
			public Pre(Player player) { super(player); }
		}
	}
}
