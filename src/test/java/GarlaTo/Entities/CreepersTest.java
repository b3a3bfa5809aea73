/*
 * Checks each custom creeper's behaviour in a fresh world. The creeper is summoned one block from
 * the player so its fuse lights. The test then ticks the game and inspects positions, blocks and
 * printed explosions. It also covers saving the second fuse, and a creeper too far away to light.
 */
package GarlaTo.Entities;

import static GarlaTo.TestGame.*;
import static org.junit.jupiter.api.Assertions.*;

import GarlaTo.EntityManager;
import GarlaTo.TestGame;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.animal.Pig;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.LiquidBlock;
import net.minecraft.world.level.block.state.BlockState;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class CreepersTest {
	@BeforeEach
	void start() {
		TestGame.start();
	}

	private static BaseCustomCreeper summon(String name) {
		// ~1 places the creeper one block along x from the player, close enough to start its fuse.
		type("summon garlato:" + name + "_creeper ~1 ~ ~");
		// last returns the most recent BaseCustomCreeper in range, here the one just summoned.
		return last(BaseCustomCreeper.class);
	}

	@Test
	void teleportCreeperMovesThePlayerAwayFollowsAndExplodes() {
		var creeper = summon("teleport");
		ticks(30);
		// The larger of the x and z distances from the start at 0.5 must lie between 7 and 29
		// blocks.
		double away = Math.max(Math.abs(player().getX() - 0.5), Math.abs(player().getZ() - 0.5));
		assertTrue(away >= 7 && away <= 29, "moved " + away);
		// Within the 30 ticks the creeper has also come within 2 blocks of the player and is still
		// alive; it then explodes within 16 more ticks.
		assertTrue(creeper.isAlive() && creeper.position().distanceTo(player().position()) < 2);
		var blast = ticks(16);
		assertTrue(blast.contains("explosion at") && creeper.isRemoved(), blast);
	}

	@Test
	void fireWaterAndMagmaCreepersLeaveTheirBlocks() {
		for (Object[] kind : new Object[][] {{"fire", Blocks.FIRE}, {"water", Blocks.WATER}, {"magma", Blocks.LAVA}}) {
			TestGame.start();
			summon((String) kind[0]);
			assertTrue(ticks(30).contains("explosion at"));
			int sources = 0, flowing = 0;
			// The box reaches 5 blocks each way along x from the creeper at x 1, and 4 blocks each
			// way on y and z.
			for (BlockPos pos : BlockPos.betweenClosed(new BlockPos(-4, -4, -4), new BlockPos(6, 4, 4))) {
				var state = level().getBlockState(pos);
				if (state.getBlock() == (Block) kind[1]) {
					if (state.getValue(LiquidBlock.LEVEL) == 0) sources++; else flowing++;
				}
			}
			// Sources are blocks at LEVEL 0; flowing blocks are required only of water and lava.
			assertTrue(sources > 0 && (kind[1] == Blocks.FIRE || flowing > 0), kind[0] + " " + sources + " " + flowing);
		}
	}

	@Test
	void magnetPullsEntitiesToItselfAndFlyThrowsThemUp() {
		var magnet = summon("magnet");
		type("summon minecraft:pig ~8 ~ ~");
		var pig = last(Pig.class);
		ticks(30);
		// The pig starts 8 blocks off, inside the magnet's first radius of 10, and ends within 1
		// block of the creeper.
		assertTrue(pig.position().distanceTo(magnet.position()) < 1, "pig at " + pig.position());

		TestGame.start();
		summon("fly");
		type("summon minecraft:pig ~-2 ~ ~");
		var thrown = last(Pig.class);
		ticks(33);
		// After 33 ticks the pig that started 2 blocks off has been thrown above y 1.5.
		assertTrue(thrown.getY() > 1.5, "pig at " + thrown.position());
	}

	@Test
	void secondFuseSurvivesSaveAndLoad() {
		var creeper = EntityManager.TELEPORT_CREEPER.get().create(level(), null);
		creeper.secondFuseTime = 7;
		var saved = new CompoundTag();
		// secondFuseTime must go into the saved tag and come back on load; a tag without it resets
		// the value to TeleportCreeper's default.
		creeper.saveWithoutId(saved);
		var loaded = EntityManager.TELEPORT_CREEPER.get().create(level(), null);
		loaded.load(saved);
		assertEquals(7, loaded.secondFuseTime);
		loaded.load(new CompoundTag());
		assertEquals(TeleportCreeper.SECOND_FUSE_DEFAULT, loaded.secondFuseTime);
	}

	@Test
	void fuseDoesNotLightWithNoPlayerNear() {
		// Five blocks away is too far for the fuse to light, so 60 ticks pass without an
		// explosion.
		type("summon garlato:fire_creeper ~5 ~ ~");
		var creeper = last(BaseCustomCreeper.class);
		assertFalse(ticks(60).contains("explosion"));
		assertTrue(creeper.isAlive());
	}
}
