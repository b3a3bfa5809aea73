/*
 * Checks the mod's garlato_ chat commands in a fresh test world. It covers summoning around the
 * player, killing or exploding only monsters, filling blocks and dealing damage. It also covers
 * the error text for bad input and the refusal at too low a permission level. Each command goes
 * through TestGame.type, which returns what the game printed.
 */
package GarlaTo.Commands;

import static GarlaTo.TestGame.*;
import static org.junit.jupiter.api.Assertions.*;

import GarlaTo.CreeperUtility;
import GarlaTo.Entities.MathUtility;
import GarlaTo.TestGame;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.animal.Pig;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.level.block.Blocks;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class CommandsTest {
	@BeforeEach
	void start() {
		TestGame.start();
	}

	private static <T extends Entity> List<T> all(Class<T> type) {
		// Every entity of the given type in a 64-block cube around the player.
		return level().getEntitiesOfClass(type, MathUtility.getArea(player(), 64), e -> true);
	}

	@Test
	void summonPutsEntitiesWithinRadiusWhereTheyFit() {
		// The checks read 3 as the count; each zombie must lie within 6 of x 0.5, y 0, z 0.5, on a
		// block where isValidCreeperPosition holds.
		type("garlato_summon @a minecraft:zombie 3 5");
		assertEquals(3, all(Zombie.class).size());
		for (Zombie zombie : all(Zombie.class)) {
			assertTrue(Math.abs(zombie.getX() - 0.5) <= 6 && Math.abs(zombie.getY()) <= 6 && Math.abs(zombie.getZ() - 0.5) <= 6);
			assertTrue(CreeperUtility.isValidCreeperPosition(level(), zombie.blockPosition()));
		}
	}

	@Test
	void summonTopRaisesEachPlaceOnTopOfTheGround() {
		type("garlato_summon_top @a minecraft:pig 20 4");
		assertEquals(20, all(Pig.class).size());
		// At least 6 of the 20 pigs must stand at y 0, the height the player stands on.
		assertTrue(all(Pig.class).stream().filter(pig -> pig.getY() == 0).count() >= 6);
	}

	@Test
	void killAndExplodeMonstersLeavePlayersAndOtherMobsAlone() {
		type("summon minecraft:zombie ~3 ~ ~");
		var zombie = last(Zombie.class);
		type("summon minecraft:pig ~-3 ~ ~");
		type("garlato_kill_monsters");
		// A single assertion: the zombie is gone, and both the pig and the player are still alive.
		assertTrue(zombie.isRemoved() && last(Pig.class).isAlive() && player().isAlive());

		type("summon minecraft:zombie ~9 ~ ~");
		var far = last(Zombie.class);
		var out = type("garlato_explode_monsters");
		// The printed position shows the explosion happens where the zombie was, 9 blocks off, and
		// the player's health stays at 20.
		assertTrue(out.contains("explosion at (9.50") && far.isRemoved(), out);
		assertEquals(20, player().getHealth());
	}

	@Test
	void setBlockFillsAroundEveryPlayer() {
		type("garlato_setblock minecraft:stone 1 0 1 false 1");
		// Stone must appear at these three places next to the player, while (1, 0, 1) stays empty.
		for (BlockPos pos : List.of(new BlockPos(1, 0, 0), new BlockPos(-1, 0, 0), new BlockPos(0, 0, 1))) {
			assertEquals(Blocks.STONE, level().getBlockState(pos).getBlock());
		}
		assertTrue(level().isEmptyBlock(new BlockPos(1, 0, 1)));
	}

	@Test
	void damageTakesHealthAndBadTargetsGiveErrors() {
		type("garlato_damage @a 4");
		assertEquals(16, player().getHealth());
		// An unknown player name, entity id or block id each print an error instead of acting;
		// health is still 16 after all three.
		assertTrue(type("garlato_damage Alex 4").contains("[error]"));
		assertTrue(type("garlato_summon @a garlato:nope 1 1").contains("[error] Can't find element"));
		assertTrue(type("garlato_setblock minecraft:nope 1 0 1 false 1").contains("[error] Unknown block"));
		assertEquals(16, player().getHealth());
	}

	@Test
	void playerBelowLevelTwoIsRefused() {
		var out = TestGame.output(() -> TestGame.level().getServer().getCommands()
				.performPrefixedCommand(player().createCommandSourceStack().withPermission(1), "garlato_damage @a 4"));
		assertTrue(out.contains("[error]"));
		assertEquals(20, player().getHealth());
	}
}
