/*
 * Random helpers: a signed random offset on each axis, and a uniform integer in a closed range.
 */
package GarlaTo;

import net.minecraft.util.RandomSource;
import net.minecraft.world.phys.Vec3;

public abstract class RandomUtility {
    /**
     * A random offset whose distance along each axis lies between that axis's min and max, in a random direction. For
     * example, 8..28 on x gives an x offset in -28..-8 or 8..28.
     */
    public static Vec3 getRandomPointAtEllipsoid(RandomSource rand, float minX, float maxX, float minY, float maxY,
            float minZ, float maxZ) {
        return new Vec3(getSignedFromRange(rand, minX, maxX), getSignedFromRange(rand, minY, maxY),
                getSignedFromRange(rand, minZ, maxZ));
    }

    private static double getSignedFromRange(RandomSource rand, float min, float max) {
        // The distance is uniform in [min, max), and a second draw gives it a random sign; min 8,
        // max 28 and a draw of 0.25 give 13, returned as 13 or -13.
        final double distance = min + rand.nextDouble() * (max - min);
        return rand.nextBoolean() ? distance : -distance;
    }

    public static int getFromRangeInclusive(RandomSource rand, int min, int max) {
        // nextInt(max - min + 1) yields 0 to max - min, so min 2 and max 5 give 2 to 5 with both
        // ends possible; max must not be below min.
        return min + rand.nextInt(max - min + 1);
    }
}
