/*
 * Treats an entity as hostile when it is a Monster, a Slime or a Ghast; these three instanceof
 * checks are the whole test.
 */
package GarlaTo;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.monster.Ghast;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.monster.Slime;

// its hostile mobs
public abstract class EnemyUtility {
    public static boolean isEnemy(Entity entity) {
        return entity instanceof Monster || entity instanceof Slime || entity instanceof Ghast;
    }
}
