/*
 * Checks the bridge between the app and the game. A test App sends settings and events over the
 * socket, and the test reads the chat and command lines the mod prints, waiting in real seconds.
 * Other tests fill the queue directly through GarlaToCmdRunnerMod.addEvents and inspect
 * eventsList. Others use the debug keys and the config/GarlaTo copies to test reloading the
 * command and translation tables.
 */
package LorlaTec;

import static GarlaTo.TestGame.*;
import static org.junit.jupiter.api.Assertions.*;

import GarlaTo.TestGame;
import LorlaTec.Data.CommandData;
import LorlaTec.EventsLogic.EventDataFromApp;
import LorlaTec.EventsLogic.EventSocketReader;

import example.App;
import example.Game;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.world.entity.monster.Zombie;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class AppEventsTest {
	@BeforeEach
	void start() {
		TestGame.start();
	}

	private static List<String> queued(String event) {
		GarlaToCmdRunnerMod.clearCommandsQueue();
		GarlaToCmdRunnerMod.addEvents(List.of(new EventDataFromApp(event)));
		// Renders the first queued event as its command lines, with each wait shown as @ and its
		// time, so a 3000 wait reads @3000.
		return GarlaToCmdRunnerMod.eventsList.get(0).stream().map(c -> c.command + (c.time > 0 ? "@" + c.time : "")).toList();
	}

	@Test
	void appEventsRunTheirCommandsInTimeAndTellThePlayersWhoSentThem() throws Exception {
		// targetPlayers 2 must select the nearest player, @p, and 1 all players, @a; isMobGriefing
		// becomes the gamerule.
		var app = new App("{\"targetPlayers\":2,\"isMobGriefing\":false}");
		app.start();
		try {
			var connected = seconds(4);
			assertTrue(connected.contains("Connected to the app.") && connected.contains("/gamerule mobGriefing false"), connected);
			assertEquals("@p", SettingsManager.instance.getPlayers());

			app.send("eventid=bad_luck&username=ann&lang=es");
			var first = seconds(1);
			// The chat line names the sender in green, followed by the event's ES text, because
			// the event asked for lang=es.
			assertTrue(first.contains("{\"text\":\"ann \",\"color\":\"green\"},{\"text\":\"envió mala suerte\""), first);
			// The first command runs at once, while the damage waits out the 3000 wait and so
			// shows only during the next 3.5 seconds.
			assertTrue(first.contains("[command] /effect give @p garlato:launch 2") && !first.contains("garlato_damage"));
			assertTrue(seconds(3.5).contains("[command] /garlato_damage @p 1"));

			app.send("{\"targetPlayers\":1,\"isMobGriefing\":true}");
			assertTrue(seconds(0.5).contains("/gamerule mobGriefing true"));
			assertEquals("@a", SettingsManager.instance.getPlayers());
		} finally {
			// Stopping the app must also print the disconnect notice in chat.
			app.stop(1000);
		}
		assertTrue(seconds(0.5).contains("Disconnected from the app."));
	}

	@Test
	void welcomeShowsTheFirstRunNoticeOnceThenTheRunNotice() throws Exception {
		// Without the disableFirstRun file, init shows the first-run notice; after joining again
		// only the running notice shows, so the first one appears once.
		Files.deleteIfExists(Path.of("config/GarlaTo/disableFirstRun"));
		SettingsManager.init("");
		var first = seconds(3.5);
		assertTrue(first.contains("GarlaTo is installed.") && first.contains("How to set it up:") && first.contains("how-to-install"), first);
		Game.joinWorld();
		var later = seconds(3.5);
		assertTrue(later.contains("GarlaTo is running.") && !later.contains("installed"), later);
	}

	@Test
	void debugKeysRunTheEventFileAndReloadTheTables() throws Exception {
		// The num5 key runs the events in this file, one query string per line.
		Files.writeString(Path.of("config/GarlaTo/events_key.txt"), "eventid=clean_up&username=kim&lang=en\n");
		TestGame.type("summon minecraft:zombie ~9 ~ ~");
		var zombie = TestGame.last(Zombie.class);
		seconds(0.2);
		Game.input("key Trigger event num5");
		// clean_up removes the zombie 9 blocks off and names kim in chat.
		assertTrue(seconds(0.5).contains("kim ") && zombie.isRemoved());

		// In debug mode this config copy replaces the jar's table on reload; deleting it and
		// reloading again restores the jar's four clean_up lines.
		Files.writeString(Path.of("config/GarlaTo/commands.json"), "{\"clean_up\":[\"/garlato_damage @a 2\"]}");
		Game.input("key reload langs and commands");
		seconds(0.2);
		Files.delete(Path.of("config/GarlaTo/commands.json"));
		assertEquals(List.of("/garlato_damage @a 2"), List.of(CommandsManager.getCommands("clean_up")));
		Game.input("key reload langs and commands");
		seconds(0.2);
		assertEquals(4, CommandsManager.getCommands("clean_up").length);
	}

	@Test
	void newWorldClearsTheQueue() {
		assertFalse(queued("eventid=bad_luck&username=x").isEmpty());
		Game.joinWorld();
		// Joining a world empties the queue.
		assertTrue(GarlaToCmdRunnerMod.eventsList.isEmpty());
	}

	@Test
	void commandLinesExpandWaitLoopRandomTargetAndName() {
		var damage = "/garlato_damage @a 1";
		// bad_luck expands to a 3000 wait, then three damage lines each followed by a 500 wait,
		// then fire and a tellraw naming x.
		assertEquals(List.of("/effect give @a garlato:launch 2", "@3000", damage, "@500", damage, "@500", damage, "@500",
				"/garlato_setblock minecraft:fire 2 0 2 true 0.3", "/tellraw @a {\"text\":\"x wishes you luck\"}"),
				queued("eventid=bad_luck&username=x"));
		for (int i = 0; i < 20; i++) {
			// clean_up picks one of two lines at random, so each of the 20 draws must give exactly
			// one of them.
			assertTrue(List.of(List.of("/garlato_kill_monsters"), List.of("/garlato_explode_monsters")).contains(queued("eventid=clean_up")));
		}
		// An unknown event id queues nothing.
		assertTrue(queued("eventid=nope&username=x").isEmpty());
	}

	@Test
	void translationsFallBackToEnglishThenToTheId() throws Exception {
		// ES in capitals works, an unlisted de falls back to EN, and an unknown id comes back as
		// itself.
		assertEquals("Conectado a la aplicación.", TransManager.getTrans("connected_notify", "ES"));
		assertEquals("Connected to the app.", TransManager.getTrans("connected_notify", "de"));
		assertEquals("nope", TransManager.getTrans("nope", "ru"));
		Files.writeString(Path.of("config/GarlaTo/translations.json"), "{\"x\":{\"EN\":\"hi\",\"RU\":\"\"}}");
		TransManager.init(true);
		Files.delete(Path.of("config/GarlaTo/translations.json"));
		// es is absent and ru is empty, so both fall back to EN hi; removing hi from the ru result
		// leaves the sum as hi only if both fell back.
		assertEquals("hi", TransManager.getTrans("x", "es") + TransManager.getTrans("x", "ru").replace("hi", ""));
		// Reloading after the copy is deleted restores the jar table for later tests.
		TransManager.init(true);
		Minecraft.getInstance().options.languageCode = "ru_ru";
		assertEquals("ru", TransManager.getLangUI());
		// Reset so later tests see the English interface.
		Minecraft.getInstance().options.languageCode = "en_us";
	}

	@Test
	void playerWhoMayNotRunCommandsGetsTheNeedOpNotice() {
		Minecraft.getInstance().isLocalServer = false;
		// Off a local server and at permission 0 the player may not run the commands, so the event
		// is dropped and the need-op notice is kept for chat.
		local().setPermissionLevel(0);
		GarlaToCmdRunnerMod.clearCommandsQueue();
		GarlaToCmdRunnerMod.addEvents(List.of(new EventDataFromApp("eventid=bad_luck&username=x")));
		assertTrue(GarlaToCmdRunnerMod.eventsList.isEmpty());
		assertEquals("[Chaos Tricks] You need operator rights (level 2) to run the events.",
				EventSocketReader.instance.getNoOpChatMessages().get(0).getString());
	}
}
