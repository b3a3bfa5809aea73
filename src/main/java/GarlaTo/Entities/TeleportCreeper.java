/*
 * A creeper that explodes twice; its first explosion throws nearby entities to one random spot. It
 * keeps the double-explode behaviour of its base class but sets its own second fuse and
 * first-explosion radius. After the base first explosion runs, and on the server only, it moves
 * everything in that radius, then itself. The second fuse is restored from saved data and falls
 * back to the default when the value is absent.
 */
package GarlaTo.Entities;

import GarlaTo.CreeperUtility;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.storage.ValueInput;
import net.minecraft.world.phys.Vec3;

@SuppressWarnings({"FieldCanBeLocal", "DuplicatedCode"})
public class TeleportCreeper extends BaseCustomCreeperDoubleExplode {

    // Used both at construction and when saved data lacks the SecondFuse value.
    public static final int SECOND_FUSE_DEFAULT = 15;
    public TeleportCreeper(EntityType<? extends Monster> type, Level worldIn) {
        super(type, worldIn);
        this.secondFuseTime = SECOND_FUSE_DEFAULT;
    }

    @Override
    protected int getInitValForFirstExplosionRadius() {
        return 6;
    }

    @Override
    protected void firstExplode() {
        super.firstExplode();

        // Positions change only on the server side.
        if(!this.level().isClientSide) {
            // the first entity picks the random destination, the rest are scattered around it
            boolean isNeedInitPos = true;
            Vec3 teleportPos = position();
            for(var entity: CreeperUtility.getAllEntitiesInRadius(Entity.class, this.firstExplosionRadius, this)) {
                if(isNeedInitPos) {
                    // The first entity found fixes the destination. Whatever position
                    // teleportEntity returns is reused for all the others.
                    teleportPos = CreeperUtility.teleportEntity(entity, 20, 0, 20, 8, 0, 8, true);
                    isNeedInitPos = false;
                } else {
                    // With r in [0, 1), 0.5 + 1.6 * r - 0.8 lies in [-0.3, 1.3). So for
                    // teleportPos.x = 10 an entity lands between 9.7 and 11.3, spread around 10.5;
                    // the same applies to z.
                    CreeperUtility.setPositionAndUpdate(entity,
                            teleportPos.x() + 0.5 + 1.6 * entity.level().random.nextDouble() - 0.8,
                            teleportPos.y(),
                            teleportPos.z() + 0.5 + 1.6 * entity.level().random.nextDouble() - 0.8);
                }
            }

            // With no entity in range, teleportPos is still the creeper's own position, and it
            // stays where it is.
            if (!isNeedInitPos) {
                CreeperUtility.setPositionAndUpdate(this, teleportPos.x() + 0.5,
                        teleportPos.y(),
                        teleportPos.z() + 0.5);
            }
        }
    }

    @Override
    public void readAdditionalSaveData(ValueInput compound)
    {
        super.readAdditionalSaveData(compound);
        this.secondFuseTime = compound.getShortOr("SecondFuse", (short)SECOND_FUSE_DEFAULT);
    }
}
