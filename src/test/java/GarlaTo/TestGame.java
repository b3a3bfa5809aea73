/*
 * Starts the game in debug mode and joins a new world for each test. It gives tests quick access
 * to the client player, the first server player and the overworld. It also lets them type
 * commands, advance ticks and read the text the game printed meanwhile.
 */
package GarlaTo;

import example.Game;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;

import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;

import GarlaTo.Entities.MathUtility;

/**
 * The mod loaded once through the example, in debug mode, and a new world for each test.
 */
public class TestGame {
	public static void start() {
		try {
			Files.createDirectories(Path.of("config/GarlaTo"));
			// The empty debug file under config/GarlaTo puts the mod in debug mode, in which a
			// table present in that folder is read instead of the jar copy.
			if (!Files.exists(Path.of("config/GarlaTo/debug"))) {
				Files.createFile(Path.of("config/GarlaTo/debug"));
			}
			Game.load();
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
		Game.joinWorld();
	}

	public static LocalPlayer local() {
		return Minecraft.getInstance().player;
	}

	public static ServerPlayer player() {
		// The first player of the overworld, the one the client joined with.
		return level().players().get(0);
	}

	public static ServerLevel level() {
		return Game.server.overworld();
	}

	/**
	 * A command typed into chat.
	 */
	public static String type(String command) {
		return output(() -> Game.input("/" + command));
	}

	public static String ticks(int count) {
		return output(() -> {
			for (int i = 0; i < count; i++) {
				Game.tick();
			}
		});
	}

	/**
	 * Ticks in real time, as the example does.
	 */
	public static String seconds(double seconds) {
		return output(() -> {
			// Twenty ticks per second with a 50 ms sleep after each, so 3.5 runs 70 ticks over
			// about 3.5 real seconds.
			for (int i = 0; i < seconds * 20; i++) {
				Game.tick();
				try {
					Thread.sleep(50);
				} catch (InterruptedException e) {
					throw new IllegalStateException(e);
				}
			}
		});
	}

	/**
	 * What the game printed while the action ran.
	 */
	public static String output(Runnable action) {
		var old = System.out;
		var out = new ByteArrayOutputStream();
		// Autoflush sends every print to the buffer at once.
		System.setOut(new PrintStream(out, true));
		try {
			action.run();
		} finally {
			// Restored in finally so a failing action never leaves output captured.
			System.setOut(old);
		}
		// Echoes the captured text to the real output so it still shows in the test log.
		old.print(out);
		return out.toString();
	}

	public static <T extends Entity> T last(Class<T> type) {
		// reduce keeps the last entity in search order; with none in the 64-block cube,
		// orElseThrow fails the test.
		return level().getEntitiesOfClass(type, MathUtility.getArea(player(), 64), e -> true).stream()
				.reduce((a, b) -> b).orElseThrow();
	}
}
