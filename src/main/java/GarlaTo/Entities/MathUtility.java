/*
 * Static helpers that turn a Vec3 into whole-block coordinates and build a box around an entity.
 */
package GarlaTo.Entities;

import net.minecraft.core.Vec3i;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

public abstract class MathUtility {
    public static Vec3i convertVec3To3i(Vec3 point) {
        // Mth.floor rounds down, so -0.5 becomes -1 rather than 0, which is the block that holds
        // the point.
        return new Vec3i(Mth.floor(point.x), Mth.floor(point.y), Mth.floor(point.z));
    }

    public static AABB getArea(Entity entity, float radius) {
        // An axis-aligned cube of side 2 × radius centred on the entity's position; radius 64 at x
        // 0.5 spans -63.5 to 64.5.
        return new AABB(entity.getX() - radius, entity.getY() - radius, entity.getZ() - radius,
                entity.getX() + radius, entity.getY() + radius, entity.getZ() + radius);
    }
}
