// The example that plays the game's part: it loads the mod as Forge does, puts Steve into a single-player world with
// cheats on, and runs 20 ticks a second. Input lines: a /command typed into chat, "jump", "key NAME" (held down for
// one tick), or "world" (joins another world). It ends when its input ends.
package example;

import com.mojang.authlib.GameProfile;
import net.minecraft.client.*;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.entity.*;
import net.minecraft.client.server.IntegratedServer;
import net.minecraft.commands.CommandBuildContext;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.*;
import net.minecraftforge.client.event.RegisterKeyMappingsEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.*;
import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.fml.event.lifecycle.*;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

import java.io.*;
import java.util.*;
import java.util.concurrent.*;

public final class Game {
	public static IntegratedServer server;
	public static Map<EntityType<?>, EntityRenderer<?, ?>> renderers;
	/** Builds the mod and posts the mod-bus events, once; then joins a world. */
	public static synchronized void load() throws ReflectiveOperationException {
		if (renderers != null) return;
		FMLJavaModLoadingContext context = new FMLJavaModLoadingContext();
		Class.forName("GarlaTo.GarlaToMod").getConstructor(FMLJavaModLoadingContext.class).newInstance(context);
		for (Object event : List.of(new EntityAttributeCreationEvent(), new FMLCommonSetupEvent(), new FMLClientSetupEvent(), new RegisterKeyMappingsEvent())) {
			context.getModBusGroup().post(event);
		}
		renderers = EntityRenderers.createEntityRenderers(new EntityRendererProvider.Context());
		joinWorld();
	}
	/** A new world, whose server registers its commands; Steve joins it at (0.5, 0, 0.5) with a worn sword. */
	public static void joinWorld() {
		server = new IntegratedServer();
		MinecraftForge.EVENT_BUS.post(new RegisterCommandsEvent(server.getCommands().getDispatcher(), new CommandBuildContext()));
		server.getPlayerList().setAllowCommandsForAllPlayers(true);
		ServerPlayer serverPlayer = new ServerPlayer(server, server.overworld(), new GameProfile(UUID.randomUUID(), "Steve"));
		serverPlayer.setPos(0.5, 0, 0.5);
		ItemStack sword = new ItemStack(Items.DIAMOND_SWORD);
		sword.setDamageValue(100);
		serverPlayer.getInventory().setItem(0, sword);
		server.overworld().addFreshEntity(serverPlayer);
		Minecraft minecraft = Minecraft.getInstance();
		minecraft.singleplayerServer = server;
		minecraft.isLocalServer = true;
		minecraft.level = new ClientLevel(server.overworld());
		minecraft.player = new LocalPlayer(minecraft.level, serverPlayer);
		minecraft.level.addFreshEntity(minecraft.player);
	}
	/** The server's tick, then the client's; keys held down are let go after it. */
	public static void tick() {
		// Server and client tick one after the other on this thread, while in Minecraft the
		// integrated server ticks on its own thread.
		server.overworld().tickEntities();
		MinecraftForge.EVENT_BUS.post(new TickEvent.ServerTickEvent.Post());
		LocalPlayer player = Minecraft.getInstance().player;
		// Only the client player's Pre event is posted here, while Forge posts Pre and Post for
		// every player on both sides.
		MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent.Pre(player));
		player.tick();
		MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent.Post());
		// Every key is let go after one tick here, while in Minecraft a key stays down until it is
		// released.
		KeyMapping.ALL.values().forEach(key -> key.setDown(false));
	}
	public static void input(String line) {
		LocalPlayer player = Minecraft.getInstance().player;
		KeyMapping key = line.startsWith("key ") ? KeyMapping.ALL.get(line.substring(4)) : null;
		if (line.startsWith("/")) player.connection.sendCommand(line.substring(1));
		else if (line.equals("jump") && player.onGround()) player.jumpFromGround();
		else if (key != null) key.setDown(true);
		else if (line.equals("world")) joinWorld();
		else if (!line.equals("jump")) System.out.println("keys: " + KeyMapping.ALL.keySet());
	}
	public static void main(String[] args) throws Exception {
		load();
		BlockingQueue<String> lines = new LinkedBlockingQueue<>();
		Thread reader = new Thread(() -> {
			new BufferedReader(new InputStreamReader(System.in)).lines().forEach(line -> lines.add(line.trim()));
			lines.add("\0");
		});
		reader.setDaemon(true);
		reader.start();
		for (long next = System.currentTimeMillis() + 50; ; next += 50) {
			for (String line; (line = lines.poll()) != null; ) {
				if (line.equals("\0")) System.exit(0);
				input(line);
			}
			tick();
			Thread.sleep(Math.max(0, next - System.currentTimeMillis()));
		}
	}
}
