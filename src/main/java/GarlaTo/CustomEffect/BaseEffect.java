/*
 * Supplies the shared base for the mod's effects: a slot for the effect's registry entry, a queue
 * of deferred world work for each effect, and a tick test that passes every tick unless a subclass
 * narrows it.
 */
package GarlaTo.CustomEffect;

import java.util.concurrent.ConcurrentLinkedQueue;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.core.Holder;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraftforge.registries.RegistryObject;

/**
 * Base of the mod's effects. The server ticks an effect through applyEffectTick; EffectManager ticks it for the local
 * player through applyEffectTickClient, because a player's motion is decided by its own client. World changes that an
 * effect wants during a tick are queued with addWorkAtEnd and run by processWorkAtEnd at the end of the tick, so that
 * no entity or block list is changed while the game walks it.
 */
public abstract class BaseEffect extends MobEffect {
    /**
     * Assigned from outside the class. GetHolder throws until a holder is present, because
     * orElseThrow fails on an empty Optional.
     */
    public RegistryObject<MobEffect> registryEffect;

    /**
     * A thread-safe queue, so adding and draining need no extra locking. Each effect here is a
     * single shared instance, so one queue gathers the work of every entity carrying that effect.
     */
    private final ConcurrentLinkedQueue<Runnable> workAtEnd = new ConcurrentLinkedQueue<>();

    protected BaseEffect(MobEffectCategory category, int color) {
        super(category, color);
    }

    public Holder<MobEffect> GetHolder() {
        return registryEffect.getHolder().orElseThrow();
    }

    /**
     * Called each client tick for the local player while the effect is on it.
     */
    public void applyEffectTickClient(ClientLevel level, LocalPlayer player, int amplifier) {
    }

    protected void addWorkAtEnd(Runnable work) {
        workAtEnd.add(work);
    }

    /**
     * Runs the queued work once, forgetting each piece before it runs.
     */
    public void processWorkAtEnd() {
        Runnable work;
        // poll removes each piece before it runs. Work added during draining, even by a running
        // piece, therefore runs in the same call. A piece that throws is already gone, and the
        // pieces behind it stay queued.
        while ((work = workAtEnd.poll()) != null) {
            work.run();
        }
    }

    /**
     * By default the effect ticks every tick. Fire, Repair and SelfDamage narrow this to every
     * 20th tick.
     */
    @Override
    public boolean shouldApplyEffectTickThisTick(int duration, int amplifier) {
        return true;
    }
}
