/*
 * Holds the mod's custom mob effects: each one is declared through a DeferredRegister whose
 * supplier returns its singleton instance, and setDeferredRegister attaches that register to the
 * mod bus group and records every instance in effectsList along with its RegistryObject. Static
 * tick handlers on the Forge event bus then walk effectsList after every server tick and every
 * client tick, calling processWorkAtEnd on each effect; on the client they also call
 * applyEffectTickClient for effects the local player has. Exceptions are caught per effect, and
 * all handlers share one budget of ten logged errors.
 */
package GarlaTo;

import GarlaTo.CustomEffect.BaseEffect;
import GarlaTo.CustomEffect.Climb;
import GarlaTo.CustomEffect.Disorganization;
import GarlaTo.CustomEffect.Explode;
import GarlaTo.CustomEffect.ExplodeSelf;
import GarlaTo.CustomEffect.Fire;
import GarlaTo.CustomEffect.Flight;
import GarlaTo.CustomEffect.Launch;
import GarlaTo.CustomEffect.LaunchFast;
import GarlaTo.CustomEffect.Lightning;
import GarlaTo.CustomEffect.LightningStorm;
import GarlaTo.CustomEffect.PushBack;
import GarlaTo.CustomEffect.PushBackFast;
import GarlaTo.CustomEffect.PushForwardFast;
import GarlaTo.CustomEffect.Repair;
import GarlaTo.CustomEffect.SelfDamage;
import GarlaTo.CustomEffect.SlowFall;
import GarlaTo.CustomEffect.Weight;

import java.util.ArrayList;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.core.Holder;
import net.minecraft.world.effect.MobEffect;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.bus.BusGroup;
import net.minecraftforge.eventbus.api.listener.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.FORGE)
public class EffectManager {
    /**
     * Filled by registerEffect and read every tick by both handlers; null entries are skipped.
     */
    public static ArrayList<BaseEffect> effectsList = new ArrayList<>();

    /**
     * Each supplier below returns an existing singleton, so the registry holds the same objects
     * that registerEffect puts in effectsList.
     */
    public static final DeferredRegister<MobEffect> EFFECTS = DeferredRegister.create(ForgeRegistries.MOB_EFFECTS,
            GarlaToMod.MODID);

    public static final RegistryObject<MobEffect> CLIMB_EFFECT = EFFECTS.register("climb", () -> Climb.instance);
    public static final RegistryObject<MobEffect> DISORGANIZATION_EFFECT = EFFECTS.register("disorganization",
            () -> Disorganization.instance);
    public static final RegistryObject<MobEffect> EXPLODE_EFFECT = EFFECTS.register("explode", () -> Explode.instance);
    public static final RegistryObject<MobEffect> FLIGHT_EFFECT = EFFECTS.register("flight", () -> Flight.instance);
    public static final RegistryObject<MobEffect> LAUNCH_EFFECT = EFFECTS.register("launch", () -> Launch.instance);
    public static final RegistryObject<MobEffect> LIGHTNING_EFFECT = EFFECTS.register("lightning",
            () -> Lightning.instance);
    public static final RegistryObject<MobEffect> REPAIR_EFFECT = EFFECTS.register("repair", () -> Repair.instance);
    public static final RegistryObject<MobEffect> SLOW_FALL_EFFECT = EFFECTS.register("slow_fall",
            () -> SlowFall.instance);
    public static final RegistryObject<MobEffect> WEIGHT_EFFECT = EFFECTS.register("weight", () -> Weight.instance);
    public static final RegistryObject<MobEffect> EXPLODE_SELF_EFFECT = EFFECTS.register("explode_self",
            () -> ExplodeSelf.instance);
    public static final RegistryObject<MobEffect> LIGHTNING_STORM_EFFECT = EFFECTS.register("lightning_storm",
            () -> LightningStorm.instance);
    public static final RegistryObject<MobEffect> SELF_DAMAGE_EFFECT = EFFECTS.register("self_damage",
            () -> SelfDamage.instance);
    public static final RegistryObject<MobEffect> PUSH_BACK_EFFECT = EFFECTS.register("push_back",
            () -> PushBack.instance);
    public static final RegistryObject<MobEffect> PUSH_BACK_FAST_EFFECT = EFFECTS.register("push_back_fast",
            () -> PushBackFast.instance);
    public static final RegistryObject<MobEffect> PUSH_FORWARD_FAST_EFFECT = EFFECTS.register("push_forward_fast",
            () -> PushForwardFast.instance);
    public static final RegistryObject<MobEffect> LAUNCH_FAST_EFFECT = EFFECTS.register("launch_fast",
            () -> LaunchFast.instance);

    public static final RegistryObject<MobEffect> FIRE_EFFECT = EFFECTS.register("fire", () -> Fire.instance);

    /**
     * Attaches EFFECTS to the mod bus group so the entries above are registered when the registry
     * events fire, then lists all 17 effects, pairing each instance with the RegistryObject
     * created from it above.
     */
    public static void setDeferredRegister(BusGroup busGroup) {
        EFFECTS.register(busGroup);

        registerEffect(Climb.instance, CLIMB_EFFECT);
        registerEffect(Disorganization.instance, DISORGANIZATION_EFFECT);
        registerEffect(Explode.instance, EXPLODE_EFFECT);
        registerEffect(Flight.instance, FLIGHT_EFFECT);
        registerEffect(Launch.instance, LAUNCH_EFFECT);
        registerEffect(Lightning.instance, LIGHTNING_EFFECT);
        registerEffect(Repair.instance, REPAIR_EFFECT);
        registerEffect(SlowFall.instance, SLOW_FALL_EFFECT);
        registerEffect(Weight.instance, WEIGHT_EFFECT);
        registerEffect(ExplodeSelf.instance, EXPLODE_SELF_EFFECT);
        registerEffect(LightningStorm.instance, LIGHTNING_STORM_EFFECT);
        registerEffect(SelfDamage.instance, SELF_DAMAGE_EFFECT);
        registerEffect(PushBack.instance, PUSH_BACK_EFFECT);
        registerEffect(PushBackFast.instance, PUSH_BACK_FAST_EFFECT);
        registerEffect(PushForwardFast.instance, PUSH_FORWARD_FAST_EFFECT);
        registerEffect(LaunchFast.instance, LAUNCH_FAST_EFFECT);
        registerEffect(Fire.instance, FIRE_EFFECT);
    }

    /**
     * Guarded by contains, so a repeat call for the same effect is ignored and its first
     * registryEffect link is kept; the link is set only when the effect is added.
     */
    public static void registerEffect(BaseEffect effect, RegistryObject<MobEffect> registryEffect) {
        if (!effectsList.contains(effect)) {
            GarlaToMod.logger.info("added to storage");
            effectsList.add(effect);
            effect.registryEffect = registryEffect;
        }
    }

    /**
     * Shared by both handlers and every effect: after ten logged exceptions it reaches zero, and
     * later exceptions are swallowed without logging, so a failing effect cannot flood the log
     * every tick.
     */
    private static int logLimit = 10;

    @SubscribeEvent
    public static void onTickWorkServer(TickEvent.ServerTickEvent.Post event) {
        try {
            for (final BaseEffect effect : effectsList) {
                if (effect == null) {
                    continue;
                }

                // Each effect has its own try, so one throwing effect does not stop the rest this
                // tick; the outer try covers failures outside those calls, such as in the
                // iteration itself.
                try {
                    effect.processWorkAtEnd();
                } catch (Exception e) {
                    if (logLimit > 0) {
                        logLimit--;
                        GarlaToMod.logger.error("GarlaToMod onTickWork:", e);
                    }
                }
            }
        } catch (Exception e) {
            if (logLimit > 0) {
                logLimit--;
                GarlaToMod.logger.error("GarlaToMod onTickWork:", e);
            }
        }
    }

    @OnlyIn(Dist.CLIENT)
    @SubscribeEvent
    public static void onTickWorkClient(TickEvent.ClientTickEvent.Post event) {
        try {
            final LocalPlayer player = Minecraft.getInstance().player;

            // The player is null until a world is joined, so the handler does nothing before then.
            if (player == null) {
                return;
            }

            final ClientLevel lvl = player.clientLevel;
            for (final BaseEffect effect : effectsList) {
                if (effect == null) {
                    continue;
                }

                try {
                    final Holder<MobEffect> holder = effect.GetHolder();

                    // getEffect is read only after hasEffect is true, so it returns the active
                    // instance whose amplifier is passed on.
                    if (player.hasEffect(holder)) {
                        effect.applyEffectTickClient(lvl, player, player.getEffect(holder).getAmplifier());
                    }
                } catch (Exception e) {
                    if (logLimit > 0) {
                        logLimit--;
                        GarlaToMod.logger.error("GarlaToMod onTickWorkClient onPerformEffectLocal:", e);
                    }
                }

                // Runs in its own try after the apply step, so it is called for every listed
                // effect whether or not the player has it, and even if applyEffectTickClient
                // threw; both handlers call processWorkAtEnd on the same list.
                try {
                    effect.processWorkAtEnd();
                } catch (Exception e) {
                    if (logLimit > 0) {
                        logLimit--;
                        GarlaToMod.logger.error("GarlaToMod onTickWorkClient:", e);
                    }
                }
            }
        } catch (Exception e) {
            if (logLimit > 0) {
                logLimit--;
                GarlaToMod.logger.error("GarlaToMod onTickWorkClient:", e);
            }
        }
    }
}
