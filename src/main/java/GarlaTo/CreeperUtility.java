/*
 * Server-side world edits centred on an entity: it spreads fire over a flat square or a cube,
 * replaces blocks in a sphere clipped to a box, pours liquid sources with flowing liquid around
 * them, finds nearby entities of a class and teleports an entity to a random offset. Each of the
 * four public block-editing methods converts the entity position to a BlockPos through MathUtility
 * and returns early on the client, so their changes happen only in the server level. Both fire
 * entry points delegate to makeBlocksFire, and teleportEntity moves the entity through
 * setPositionAndUpdate. The two creeper checks test whether one cell, and a two-high column, is
 * empty or liquid.
 */
package GarlaTo;

import GarlaTo.Entities.MathUtility;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.Vec3;

public abstract class CreeperUtility {
    /**
     * Sets fire in every air cell of the closed box that has a non-empty block below it. Each cell
     * is kept with probability spawnChance: 1 fills all eligible cells, and 0 almost never
     * places fire.
     */
    private static void makeBlocksFire(Level worldIn, BlockPos leftBottom, BlockPos rightTop, double spawnChance) {
        if (worldIn.isClientSide) {
            return;
        }

        final Iterable<BlockPos> blocks = BlockPos.betweenClosed(leftBottom, rightTop);

        for (final BlockPos blockPosition : blocks) {
            final BlockPos down = blockPosition.below();

            // The chance is rolled for every cell before eligibility is checked, so with
            // spawnChance 0.5 about half the cells are dropped before their blocks are read;
            // nextDouble stays below 1, so a chance of 1 keeps every cell.
            if (worldIn.random.nextDouble() > spawnChance) {
                continue;
            }

            // Fire goes only into an air cell resting on a non-empty block, so it never replaces a
            // block and never floats over an empty cell.
            if (!worldIn.isEmptyBlock(down) && worldIn.getBlockState(blockPosition).isAir()) {
                worldIn.setBlock(blockPosition, Blocks.FIRE.defaultBlockState(), 11);
            }
        }
    }

    /**
     * Covers only the entity's own block layer: range 2 at (10, 64, 10) spans (8, 64, 8) to (12,
     * 64, 12), which is 25 cells.
     */
    public static void makeAroundBlocksFire2D(Entity entity, int range, double spawnChance) {
        // Checked here as well, so the position math is skipped on the client.
        if (entity.level().isClientSide) {
            return;
        }

        final BlockPos position = new BlockPos(MathUtility.convertVec3To3i(entity.position()));
        final BlockPos leftBottom = position.offset(-range, 0, -range);
        final BlockPos rightTop = position.offset(range, 0, range);
        makeBlocksFire(entity.level(), leftBottom, rightTop, spawnChance);
    }

    /**
     * Cube of side 2 * range + 1 around the entity: range 1 tests 27 cells and range 3 tests 343.
     */
    public static void makeAroundBlocksFire3D(Entity entity, int range, double spawnChance) {
        final Level level = entity.level();

        if (level.isClientSide) {
            return;
        }

        final BlockPos position = new BlockPos(MathUtility.convertVec3To3i(entity.position()));
        final BlockPos leftBottom = position.offset(-range, -range, -range);
        final BlockPos rightTop = position.offset(range, range, range);
        makeBlocksFire(level, leftBottom, rightTop, spawnChance);
    }

    /**
     * Replaces all blocks that are within the sphere (or ellipsoid)
     * with blockState with the specified probability "spawnChance".
     *
     * @param rangeY - Maximum y deviation
     */

    public static void blockExplosionAtEntityRange(Entity entity, BlockState blockState, int rangeX, int rangeY,
            int rangeZ, boolean isReplaceOnlyAirOrWater, double spawnChance) {
        final Level level = entity.level();

        if (level.isClientSide) {
            return;
        }

        final BlockPos position = new BlockPos(MathUtility.convertVec3To3i(entity.position()));

        // The test radius is the largest of the three ranges, so the shape is a sphere of that
        // radius clipped by the rangeX, rangeY, rangeZ box: with ranges 3, 1, 3, radiusSq is 9,
        // offset (2, 1, 2) sums to 9 and is kept, and (3, 0, 1) sums to 10 and is skipped.
        int radiusSq = Math.max(Math.max(rangeX, rangeY), rangeZ);

        radiusSq *= radiusSq;

        for (int x = -rangeX; x <= rangeX; x++) {
            for (int y = -rangeY; y <= rangeY; y++) {
                for (int z = -rangeZ; z <= rangeZ; z++) {
                    // circle
                    if (x * x + y * y + z * z <= radiusSq) {
                        final BlockPos explodeBlockPos = position.offset(x, y, z);
                        // With the flag set, cells holding anything but air or liquid are left
                        // alone and skip the chance roll; without it, every cell in the shape,
                        // solid blocks included, can be overwritten.
                        if (isReplaceOnlyAirOrWater) {
                            final BlockState state = level.getBlockState(explodeBlockPos);

                            if (!state.isAir() && !state.liquid()) {
                                continue;
                            }
                        }

                        // One roll per kept cell; a spawnChance of 1 always passes.
                        if (level.random.nextDouble() <= spawnChance) {
                            level.setBlock(explodeBlockPos, blockState, 11);
                        }
                    }
                }
            }
        }
    }

    /**
     * Places liquid source blocks down the columns of the shape, then flowing liquid in the 3x3x3
     * block around each source; both passes share spawnChance and the air-only filter.
     */
    public static void liquidExplosionAtEntityRange(Entity entity, BlockState blockStateSource,
            BlockState blockStateFlowing, int rangeX, int rangeY, int rangeZ, boolean isReplaceOnlyAir,
            double spawnChance) {
        final Level world = entity.level();

        if (world.isClientSide) {
            return;
        }

        final BlockPos position = new BlockPos(MathUtility.convertVec3To3i(entity.position()));
        final List<BlockPos> sourceWater = new ArrayList<>();
        // As in blockExplosionAtEntityRange, the sphere radius is the largest of the three ranges.
        int radiusSq = Math.max(Math.max(rangeX, rangeY), rangeZ);
        radiusSq *= radiusSq;
        // Stays false until the first source is taken, so the first accepted cell skips the chance
        // roll and at least one source is placed unless the air filter rejects every cell.
        boolean isSourceSpawned = false;

        for (int x = -rangeX; x <= rangeX; x++) {
            for (int z = -rangeZ; z <= rangeZ; z++) {
                // scan downwards, one source block per column at most
                for (int y = rangeY == 0 ? 0 : 1; y >= -rangeY; y--) {
                    // circle
                    if (x * x + y * y + z * z <= radiusSq) {
                        // first only source, before condition
                        if (isSourceSpawned && world.random.nextDouble() > spawnChance) {
                            // A failed roll skips only this cell, so the scan goes on with the
                            // next lower y in the same column; the y loop starts one block above
                            // the entity, or at its own layer when rangeY is 0.
                            continue;
                        }

                        final BlockPos explodeBlockPos = position.offset(x, y, z);

                        if (isReplaceOnlyAir && !world.isEmptyBlock(explodeBlockPos)) {
                            continue;
                        }

                        sourceWater.add(explodeBlockPos);
                        isSourceSpawned = true;
                        break;
                    }
                }
            }
        }

        // now add water around sources
        final List<BlockPos> flowingWater = new ArrayList<>(sourceWater.size() * 4);

        // Each source contributes all 27 offsets of its 3x3x3 cube, itself included, so neighbours
        // shared by adjacent sources are listed more than once; the capacity of four per source is
        // only a starting size.
        for (final BlockPos sourcePos : sourceWater) {
            for (int x = -1; x <= 1; x++) {
                for (int y = -1; y <= 1; y++) {
                    for (int z = -1; z <= 1; z++) {
                        final BlockPos flowingPos = sourcePos.offset(x, y, z);
                        flowingWater.add(flowingPos);
                    }
                }
            }

            // All sources are written before the flowing pass begins.
            world.setBlock(sourcePos, blockStateSource, 11);
        }

        for (final BlockPos flowingPos : flowingWater) {
            // The contains scan keeps source cells intact even when isReplaceOnlyAir is false.
            // Each duplicate neighbour entry gets its own roll, which raises that cell's chance of
            // being filled. Flowing cells can reach one block past the sphere because they are not
            // range-tested.
            if (sourceWater.contains(flowingPos) || world.random.nextDouble() > spawnChance) {
                continue;
            }

            if (isReplaceOnlyAir && !world.isEmptyBlock(flowingPos)) {
                continue;
            }

            world.setBlock(flowingPos, blockStateFlowing, 11);
        }
    }

    /**
     * Asks the level for entities of entityClass inside the area MathUtility.getArea builds from
     * self and radius, and filters self out by identity; on a null level it logs and returns a new
     * empty list.
     */
    public static <T extends Entity> List<T> getAllEntitiesInRadius(Class<T> entityClass, float radius, T self) {
        final Level level = self.level();

        if (level == null) {
            GarlaToMod.logger.error("GarlaToMod getAllEntitiesInRadius world null");
            return new ArrayList<>();
        }

        return level.getEntitiesOfClass(entityClass, MathUtility.getArea(self, radius), entity -> entity != self);
    }

    /**
     * Stops a pathfinding mob's current navigation after the move, so it does not keep following a
     * path computed before the teleport.
     */
    public static void setPositionAndUpdate(Entity entity, double x, double y, double z) {
        entity.teleportTo(x, y, z);
        if (entity instanceof PathfinderMob mob) {
            mob.getNavigation().stop();
        }
    }

    /**
     * Picks a random target around the entity, optionally climbs to the first air or liquid cell,
     * clears three blocks there and moves the entity; it returns the integer target, or the
     * unchanged position on the client.
     */
    public static Vec3 teleportEntity(Entity entity, int rangeX, int rangeY, int rangeZ, int offsetX, int offsetY,
            int offsetZ, boolean isOnTop) {
        final Level level = entity.level();

        if (level.isClientSide) {
            return entity.position();
        }

        final RandomSource rand = level.random;

        // Only the x and z of this point are used, added to the entity coordinates; y comes from a
        // separate inclusive roll between offsetY and offsetY + rangeY.
        final Vec3 ellipsePoint = RandomUtility.getRandomPointAtEllipsoid(rand, offsetX, offsetX + rangeX, 0.0F, 0.0F,
                offsetZ, offsetZ + rangeZ);

        int x = Mth.floor(entity.getX() + ellipsePoint.x);
        int y = Mth.floor(entity.getY() + RandomUtility.getFromRangeInclusive(rand, offsetY, offsetY + rangeY));
        int z = Mth.floor(entity.getZ() + ellipsePoint.z);
        BlockState state;

        // The block is read before y is incremented, so y always ends one above the last cell
        // read: with isOnTop false that is the rolled cell plus one; with isOnTop true, stone at
        // 64 and 65 and air at 66, the loop reads 64, 65 and 66 and leaves y at 67.
        do {
            state = level.getBlockState(new BlockPos(x, y, z));
            y++;
        } while (isOnTop && !state.isAir() && !state.liquid());

        GarlaToMod.logger.info("teleport from: x=" + entity.getX() + ", y=" + entity.getY() + ", z=" + entity.getZ());
        GarlaToMod.logger.info("teleport to: x=" + x + ", y=" + y + ", z=" + z);

        // The cells at y - 1, y and y + 1 are destroyed with drops, opening a three-high space;
        // after a climb, y - 1 is the air or liquid cell the loop stopped at.
        level.destroyBlock(new BlockPos(x, y, z), true);
        level.destroyBlock(new BlockPos(x, y + 1, z), true);
        level.destroyBlock(new BlockPos(x, y - 1, z), true);

        // The coordinates are whole numbers, so the entity lands on a block corner rather than at
        // its centre.
        setPositionAndUpdate(entity, x, y, z);

        return new Vec3(x, y, z);
    }

    public static boolean isValidBlockForSpawnCreeper(Level world, BlockPos blockPos) {
        return world.isEmptyBlock(blockPos) || world.getBlockState(blockPos).liquid();
    }

    /**
     * Both the cell and the one above it must pass, so a two-block-tall space is required.
     */
    public static boolean isValidCreeperPosition(Level world, BlockPos blockPos) {
        return isValidBlockForSpawnCreeper(world, blockPos) && isValidBlockForSpawnCreeper(world, blockPos.above());
    }
}
