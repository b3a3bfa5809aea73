// Stand-in for Minecraft's Level: block states (stone below y 0, air above, unless set) and entities.
// Each block set, explosion and entity added prints one line.
package net.minecraft.world.level;

import net.minecraft.core.BlockPos;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.RandomSource;
import net.minecraft.world.damagesource.DamageSources;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.*;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.*;

import java.util.*;
import java.util.function.Predicate;

public abstract class Level {
	public final boolean isClientSide;
	public final RandomSource random = RandomSource.create();
	private final Map<BlockPos, BlockState> blocks;
	private final List<Entity> entities = new ArrayList<>();
	private final DamageSources damageSources = new DamageSources();
	/** A client level shares the blocks of the server level it shows. */
	protected Level(boolean isClientSide, Level shown) {
		this.isClientSide = isClientSide;
		blocks = shown == null ? new HashMap<>() : shown.blocks;
	}
	/**
	 * Null here unless a subclass overrides it; a Minecraft server level returns its server.
	 */
	public MinecraftServer getServer() { return null; }
	public DamageSources damageSources() { return damageSources; }
	public BlockState getBlockState(BlockPos pos) {
		BlockState state = blocks.get(pos);
		if (state != null) return state;
		return (pos.getY() < 0 ? Blocks.STONE : Blocks.AIR).defaultBlockState();
	}
	public boolean isEmptyBlock(BlockPos pos) { return getBlockState(pos).isAir(); }
	/**
	 * Flags are ignored: there are no neighbour updates or client sync.
	 */
	public boolean setBlock(BlockPos pos, BlockState state, int flags) {
		blocks.put(pos, state);
		System.out.println("block " + pos + " set to " + state);
		return true;
	}
	/**
	 * dropBlock is ignored, and nothing drops.
	 */
	public boolean destroyBlock(BlockPos pos, boolean dropBlock) {
		if (isEmptyBlock(pos)) return false;
		blocks.put(pos, Blocks.AIR.defaultBlockState());
		System.out.println("block " + pos + " destroyed");
		return true;
	}
	/**
	 * A plain sphere with linear damage falloff; Minecraft casts rays checked against blast
	 * resistance.
	 */
	public void explode(Entity source, double x, double y, double z, float radius, ExplosionInteraction interaction) {
		if (isClientSide) return;
		int broken = 0;
		int r = (int) Math.ceil(radius);
		for (int dx = -r; dx <= r && interaction != ExplosionInteraction.NONE; dx++)
			for (int dy = -r; dy <= r; dy++)
				for (int dz = -r; dz <= r; dz++) {
					BlockPos pos = BlockPos.containing(x + dx, y + dy, z + dz);
					if (dx * dx + dy * dy + dz * dz <= radius * radius && !isEmptyBlock(pos)) {
						blocks.put(pos, Blocks.AIR.defaultBlockState());
						broken++;
					}
				}
		System.out.println("explosion at " + new Vec3(x, y, z) + " radius " + radius + " by " + source + ", " + broken + " blocks broken");
		double reach = 2 * radius;
		for (Entity entity : getEntitiesOfClass(Entity.class, new AABB(x - reach, y - reach, z - reach, x + reach, y + reach, z + reach), e -> e != source)) {
			double impact = 1 - Math.sqrt(entity.distanceToSqr(x, y, z)) / reach;
			if (impact > 0) entity.hurt(damageSources.explosion(), (float) (impact * reach));
		}
	}
	public <T extends Entity> List<T> getEntitiesOfClass(Class<T> clazz, AABB area, Predicate<? super T> filter) {
		List<T> found = new ArrayList<>();
		for (Entity entity : List.copyOf(entities)) {
			if (clazz.isInstance(entity) && !entity.isRemoved() && entity.getBoundingBox().intersects(area) && filter.test(clazz.cast(entity))) {
				found.add(clazz.cast(entity));
			}
		}
		return found;
	}
	public Iterable<Entity> getAllEntities() { return List.copyOf(entities); }
	public abstract List<? extends Player> players();
	public Player getNearestPlayer(Entity entity, double distance) {
		return players().stream().filter(p -> p != entity && p.isAlive() && p.distanceToSqr(entity.getX(), entity.getY(), entity.getZ()) <= distance * distance)
				.min(Comparator.comparingDouble(p -> p.distanceToSqr(entity.getX(), entity.getY(), entity.getZ()))).orElse(null);
	}
	/**
	 * Always adds and returns true; the posted event cannot cancel it, unlike Forge's.
	 */
	public boolean addFreshEntity(Entity entity) {
		entities.add(entity);
		if (!isClientSide) System.out.println(entity + " spawned at " + entity.position());
		MinecraftForge.EVENT_BUS.post(new EntityJoinLevelEvent(entity, this));
		return true;
	}
	public void removeEntity(Entity entity) {
		entities.remove(entity);
		MinecraftForge.EVENT_BUS.post(new EntityLeaveLevelEvent(entity, this));
	}
	public void tickEntities() {
		for (Entity entity : List.copyOf(entities)) {
			if (!entity.isRemoved()) entity.tick();
		}
	}
	public enum ExplosionInteraction {
		NONE, MOB
	}
}
