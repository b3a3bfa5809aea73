/*
 * Checks in one pass that loading the mod registers 17 garlato effects, six creeper types with
 * attributes, renderers and textures, six chat commands and two key mappings. It also checks that
 * the command and translation tables read from the jar hold creeper_party.
 */
package GarlaTo;

import static org.junit.jupiter.api.Assertions.*;

import GarlaTo.Entities.Models.Base.CreeperCustomExplodeRenderer;

import example.Game;

import java.util.List;

import net.minecraft.client.KeyMapping;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.DefaultAttributes;
import net.minecraftforge.registries.ForgeRegistries;

import org.junit.jupiter.api.Test;

import LorlaTec.CommandsManager;
import LorlaTec.TransManager;

class LoadTest {
	@Test
	void loadRegistersEffectsCreepersRenderersCommandsKeysAndData() {
		TestGame.start();
		assertEquals(17, ForgeRegistries.MOB_EFFECTS.keySet().stream().filter(id -> id.toString().startsWith("garlato:")).count());

		var creepers = ForgeRegistries.ENTITY_TYPES.keySet().stream().map(Object::toString)
				.filter(id -> id.startsWith("garlato:")).toList();
		assertEquals(6, creepers.size());
		for (String id : creepers) {
			var type = ForgeRegistries.ENTITY_TYPES.getValue(net.minecraft.resources.ResourceLocation.parse(id));
			assertTrue(DefaultAttributes.hasSupplier(type), id);
			var renderer = (CreeperCustomExplodeRenderer) Game.renderers.get(type);
			var texture = renderer.getTextureLocation(renderer.createRenderState()).toString();
			// Texture ids follow the entity id: garlato:fire_creeper maps to
			// garlato:textures/entity/fire_creeper.png.
			assertEquals(id.replace(":", ":textures/entity/") + ".png", texture);
			// The colon becomes a slash, so the file must exist at
			// /assets/garlato/textures/entity/<name>.png on the test classpath.
			assertNotNull(getClass().getResource("/assets/" + texture.replace(":", "/")), texture);
		}

		for (String command : List.of("garlato_summon", "garlato_summon_top", "garlato_kill_monsters",
				"garlato_explode_monsters", "garlato_setblock", "garlato_damage")) {
			assertNotNull(Game.server.getCommands().getDispatcher().getRoot().getChild(command), command);
		}
		assertTrue(KeyMapping.ALL.keySet().containsAll(List.of("Trigger event num5", "reload langs and commands")));
		// creeper_party must have command lines and an EN text in the tables loaded from the jar
		// copies.
		assertTrue(CommandsManager.getCommands("creeper_party").length > 0);
		assertEquals("sent a creeper party", TransManager.getTrans("creeper_party", "en"));
	}
}
