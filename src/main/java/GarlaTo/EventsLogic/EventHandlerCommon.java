/*
 * Forge event listeners for both sides. They forward command registration, drive the effect and
 * schedule managers every tick, and apply the weight effect's jump penalty. The handlers are
 * instance methods, so an object of this class, not the class itself, has to be registered on the
 * event bus.
 */
package GarlaTo.EventsLogic;

import GarlaTo.GarlaToMod;
import GarlaTo.CustomEffect.Weight;
import GarlaTo.EffectManager;
import GarlaTo.ScheduleManager;

import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.eventbus.api.listener.SubscribeEvent;

public final class EventHandlerCommon
{
    @SubscribeEvent
    public void commandsInit(RegisterCommandsEvent event) {
        GarlaToMod.commandsInit(event);
    }

    @SubscribeEvent
    public void onServerTick(TickEvent.ServerTickEvent.Post event) {
        // Runs after the tick. Server effects are processed before scheduled tasks, in that order,
        // every time.
        EffectManager.onTickWorkServer(event);
        ScheduleManager.getInstance().onTickWork();
    }

    @SubscribeEvent
    public void onClientTick(TickEvent.ClientTickEvent.Post event) {
        // Only effects are updated on the client tick; the schedule manager is driven from the
        // server tick alone.
        EffectManager.onTickWorkClient(event);
    }

    @SubscribeEvent
    public void onEntityJump(LivingEvent.LivingJumpEvent event) {
        LivingEntity entity = event.getEntity();
        Level world = entity.level();
        // The jump penalty is applied on the client only, and only to players carrying the Weight
        // effect.
        if (world.isClientSide) {
            try {
                if (entity instanceof Player) {
                    if (entity.hasEffect(Weight.instance.GetHolder())) {
                        GarlaToMod.logger.info("GarlaTo: jump debuff triggered");

                        MobEffectInstance inst = entity.getEffect(Weight.instance.GetHolder());
                        // A null instance is treated as amplifier 0, so the penalty still runs at
                        // its lowest level.
                        int amp = (inst == null) ? 0 : inst.getAmplifier();
                        Weight.instance.debuffJump(entity, amp);
                    }
                }
            }
            catch (Exception ex) {
                // Any exception is logged here, so none leaves the jump event handler.
                GarlaToMod.logger.error("GarlaTo onEntityJump error: ", ex);
            }
        }
    }
}
