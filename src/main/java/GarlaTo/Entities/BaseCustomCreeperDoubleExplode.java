/*
 * Creeper whose onFuseEnd fires firstExplode only once and so starts a countdown. tick runs the
 * countdown down every server tick. At zero, tick calls the base explodeCreeper, which explodes
 * with explosionRadius, runs afterExplode and discards. Subclasses give the first radius through
 * getInitValForFirstExplosionRadius.
 */
package GarlaTo.Entities;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.storage.ValueInput;
import net.minecraft.world.level.storage.ValueOutput;

/**
 * A creeper that goes off twice: when its fuse burns out, firstExplode; then, secondFuseTime ticks later, whether a
 * player is near or not, the final explosion. What is left of the second fuse is saved as "SecondFuse".
 */
public abstract class BaseCustomCreeperDoubleExplode extends BaseCustomCreeper {
    protected int firstExplosionRadius;
    protected int secondFuseTime = 20;
    /**
     * Set once by onFuseEnd. It stops firstExplode from repeating while swell stays at maxSwell.
     */
    private boolean isFirstExploded;

    public BaseCustomCreeperDoubleExplode(EntityType<? extends Monster> type, Level worldIn) {
        super(type, worldIn);
        // Called from the constructor, so the subclass implementation runs before the subclass's
        // own fields are set and must not depend on them.
        firstExplosionRadius = getInitValForFirstExplosionRadius();
    }

    protected abstract int getInitValForFirstExplosionRadius();

    protected void firstExplode() {
        level().explode(this, getX(), getY(), getZ(), firstExplosionRadius, Level.ExplosionInteraction.MOB);
    }

    @Override
    protected void onFuseEnd() {
        // The base onFuseEnd is replaced, so reaching maxSwell never removes this creeper
        // directly.
        if (!isFirstExploded) {
            isFirstExploded = true;
            firstExplode();
        }
    }

    @Override
    public void tick() {
        // The countdown runs only after the first blast, and before super.tick. With
        // secondFuseTime 20, the final explosion comes on the 20th tick after the first.
        if (isFirstExploded && isAlive() && !level().isClientSide && --secondFuseTime <= 0) {
            explodeCreeper();
        }
        super.tick();
    }

    @Override
    protected void addAdditionalSaveData(ValueOutput compound) {
        super.addAdditionalSaveData(compound);
        // Saved as a short.
        compound.putShort("SecondFuse", (short) secondFuseTime);
    }

    @Override
    public void readAdditionalSaveData(ValueInput compound) {
        super.readAdditionalSaveData(compound);
        // When the key is absent, the current value is kept, which is 20 unless changed.
        secondFuseTime = compound.getShortOr("SecondFuse", (short) secondFuseTime);
    }
}
