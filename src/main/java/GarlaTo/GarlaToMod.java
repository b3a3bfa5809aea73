/*
 * Mod entry point that Forge constructs through the @Mod annotation: the constructor creates the
 * command runner, adds the three setup listeners to the mod bus group and hands that group to the
 * effect and entity deferred registers. Common setup then puts EventHandlerCommon on the Forge
 * game bus, client setup runs EntityManager's client setup, and commandsInit adds six custom
 * commands to the dispatcher of a RegisterCommandsEvent.
 */
package GarlaTo;

import GarlaTo.Commands.CustomDamageHealth;
import GarlaTo.Commands.CustomExplodeAllMonsters;
import GarlaTo.Commands.CustomKillAllMonsters;
import GarlaTo.Commands.CustomSetBlockAllPlayers;
import GarlaTo.Commands.CustomSummonCommand;
import GarlaTo.Commands.CustomSummonCommandAtTop;
import GarlaTo.EventsLogic.EventHandlerCommon;

import LorlaTec.GarlaToCmdRunnerMod;

import com.mojang.brigadier.CommandDispatcher;

import net.minecraft.commands.CommandBuildContext;
import net.minecraft.commands.CommandSourceStack;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.eventbus.api.bus.BusGroup;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.event.lifecycle.FMLDedicatedServerSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

@Mod(GarlaToMod.MODID)
public final class GarlaToMod {
    public static final String MODID = "garlato";
    public static final Logger logger = LogManager.getLogger();

    private final GarlaToCmdRunnerMod cmdRunner;

    public GarlaToMod(final FMLJavaModLoadingContext context) {
        logger.info("GarlaTo init");

        cmdRunner = new GarlaToCmdRunnerMod(context);

        final BusGroup modBusGroup = context.getModBusGroup();

        FMLDedicatedServerSetupEvent.getBus(modBusGroup).addListener(this::serverSetup);

        FMLClientSetupEvent.getBus(modBusGroup).addListener(this::clientSetup);

        FMLCommonSetupEvent.getBus(modBusGroup).addListener(this::commonSetup);

        // Deferred registers are attached here, during construction, so their entries exist when
        // the registry events fire later in loading.
        EffectManager.setDeferredRegister(modBusGroup);
        EntityManager.setDeferredRegister(modBusGroup);
    }

    /**
     * Three commands also receive the build context, while the kill, explode and damage commands
     * take only the dispatcher.
     */
    public static void commandsInit(RegisterCommandsEvent event) {
        logger.info("GarlaTo commands setup");
        final CommandDispatcher<CommandSourceStack> dispatcher = event.getDispatcher();
        final CommandBuildContext context = event.getBuildContext();
        CustomSummonCommand.register(dispatcher, context);
        CustomSummonCommandAtTop.register(dispatcher, context);
        CustomKillAllMonsters.register(dispatcher);
        CustomSetBlockAllPlayers.register(dispatcher, context);
        CustomExplodeAllMonsters.register(dispatcher);
        CustomDamageHealth.register(dispatcher);
    }

    private void serverSetup(FMLDedicatedServerSetupEvent event) {
        logger.info("GarlaTo server setup");
    }

    private void clientSetup(FMLClientSetupEvent event) {
        logger.info("GarlaTo client setup");
        EntityManager.clientSetup();
    }

    private void commonSetup(final FMLCommonSetupEvent event) {
        logger.info("GarlaTo common setup");
        // Registered on MinecraftForge.EVENT_BUS, the game event bus, not on the mod bus group
        // used in the constructor.
        MinecraftForge.EVENT_BUS.register(new EventHandlerCommon());
        EntityManager.commonSetup(event);
    }
}
