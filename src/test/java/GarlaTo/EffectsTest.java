/*
 * Checks the mod's garlato effects on the client player in a fresh test world. Movement effects
 * are measured by position or speed after a set number of ticks. World effects are checked through
 * what the game prints or places. It also checks that queued work and expiry behave. after
 * restarts the world for each reading, so one effect's motion never carries into the next.
 */
package GarlaTo;

import static GarlaTo.TestGame.*;
import static org.junit.jupiter.api.Assertions.*;

import GarlaTo.CustomEffect.Flight;

import net.minecraft.client.player.LocalPlayer;
import net.minecraft.core.BlockPos;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Blocks;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class EffectsTest {
	@BeforeEach
	void start() {
		TestGame.start();
	}

	private static String give(String effect, int seconds, int amplifier) {
		// Runs vanilla /effect give on the player with a garlato effect id, a duration in seconds
		// and an amplifier.
		return type("effect give @s garlato:" + effect + " " + seconds + " " + amplifier);
	}

	private static LocalPlayer after(String effect, int ticks) {
		// A fresh world for each reading; the effect lasts 1 second at amplifier 0.
		TestGame.start();
		give(effect, 1, 0);
		ticks(ticks);
		return local();
	}

	@Test
	void launchesThrowThePlayerUpAndFlightLifts() {
		double launch = after("launch", 8).getY();
		assertTrue(launch > 3, "launch " + launch);
		// Over the same 8 ticks, the fast launch must rise more than twice as high as the plain
		// launch, while flight lifts above 0.5 but stays below the plain launch.
		assertTrue(after("launch_fast", 8).getY() > 2 * launch);
		double flight = after("flight", 8).getY();
		assertTrue(flight > 0.5 && flight < launch, "flight " + flight);
	}

	@Test
	void pushesMoveThePlayerAgainstOrAlongItsLook() {
		double back = after("push_back", 5).getZ();
		// The player starts at z 0.5, so z below -1 means a push of more than 1.5 blocks along -z.
		assertTrue(back < -1, "push_back " + back);
		assertTrue(after("push_back_fast", 5).getZ() < 2 * back);
		assertTrue(after("push_forward_fast", 5).getZ() > 4);
	}

	@Test
	void slowFallFallsSlowlyWithoutFallDamage() {
		local().setPos(0.5, 30, 0.5);
		give("slow_fall", 30, 0);
		ticks(20);
		// The player may fall less than 3 blocks in the first 20 ticks; the 300 ticks that follow
		// must end on the ground with full health.
		assertTrue(local().getY() > 27, "y " + local().getY());
		ticks(300);
		assertTrue(local().onGround());
		assertEquals(20, player().getHealth());
	}

	@Test
	void weightCutsJumpsAndPullsDown() {
		local().jumpFromGround();
		double jump = local().getDeltaMovement().y;
		ticks(20);
		give("weight", 2, 1);
		local().jumpFromGround();
		// Amplifier 1 cuts the jump's starting speed to exactly a third.
		assertEquals(jump / 3, local().getDeltaMovement().y, 1e-9);
		ticks(1);
		// Normal gravity gives (v - 0.08) × 0.98 on the next tick, and weight must pull at least
		// 0.09 lower. For a jump of 0.42 the third is 0.14 and the normal value 0.0588, so the
		// speed must fall below -0.0312.
		assertTrue(local().getDeltaMovement().y < (jump / 3 - 0.08) * 0.98 - 0.09);
	}

	@Test
	void climbGoesUpTheWallAndDisorganizationJumbles() {
		for (int y = 0; y < 3; y++) {
			TestGame.level().setBlock(new BlockPos(1, y, 0), Blocks.STONE.defaultBlockState(), 3);
		}
		give("climb", 2, 0);
		for (int i = 0; i < 8; i++) {
			// Pushes into the stone column at x 1 every tick while keeping the vertical speed, so
			// any rise comes from climbing.
			local().lerpMotion(0.6, local().getDeltaMovement().y, 0);
			ticks(1);
		}
		assertTrue(local().getY() > 1, "y " + local().getY());

		TestGame.start();
		give("disorganization", 1, 0);
		float yaw = local().getYRot();
		ticks(5);
		// Five ticks of disorganization must turn the view and move the player off its starting z.
		assertNotEquals(yaw, local().getYRot());
		assertNotEquals(0.5, local().getZ());
	}

	@Test
	void worldEffectsExplodeBurnStrikeAndHurt() {
		give("explode", 3, 2);
		assertTrue(ticks(60).contains("explosion at"));
		TestGame.start();
		give("fire", 1, 1);
		ticks(1);
		int fires = 0;
		for (BlockPos pos : BlockPos.betweenClosed(new BlockPos(-2, 0, -2), new BlockPos(2, 0, 2))) {
			fires += TestGame.level().getBlockState(pos).getBlock() == Blocks.FIRE ? 1 : 0;
		}
		assertTrue(fires > 0);

		TestGame.start();
		give("lightning", 1, 0);
		assertTrue(ticks(2).contains("Steve hurt by lightningBolt"));
		give("lightning_storm", 3, 0);
		// Counts the printed spawns: 3 seconds of lightning_storm must yield exactly 5 bolts
		// within 60 ticks.
		assertEquals(5, ticks(60).split("lightning_bolt#\\d+ spawned", -1).length - 1);

		TestGame.start();
		give("self_damage", 3, 0);
		ticks(60);
		// Three seconds of self_damage take 3 health, leaving 17 of 20.
		assertEquals(17, player().getHealth());
	}

	@Test
	void repairRepairsCarriedItems() {
		var sword = new ItemStack(Items.DIAMOND_SWORD);
		sword.setDamageValue(100);
		player().getInventory().setItem(3, sword);
		give("repair", 2, 1);
		ticks(40);
		// Amplifier 1 over 40 ticks repairs 80 points of a sword kept in inventory slot 3 rather
		// than held.
		assertEquals(20, sword.getDamageValue());
	}

	@Test
	void queuedWorldWorkRunsOnceAtTickEnd() {
		// The command itself prints no explosion; the work waits for the end of the next tick,
		// runs exactly once there and does not repeat.
		assertFalse(give("explode_self", 1, 0).contains("explosion"));
		var tick = ticks(1);
		assertEquals(1, tick.split("explosion at", -1).length - 1);
		assertFalse(ticks(1).contains("explosion"));
	}

	@Test
	void effectStopsActingWhenItRunsOut() {
		give("flight", 1, 0);
		ticks(20);
		// Flight given for 1 second is gone after 20 ticks, and 40 more ticks bring the player
		// back down to y 0.
		assertFalse(local().hasEffect(Flight.instance.GetHolder()));
		ticks(40);
		assertEquals(0, local().getY());
	}
}
