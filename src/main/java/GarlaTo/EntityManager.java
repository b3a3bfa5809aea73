/*
 * Registers the six custom creeper types through one Forge deferred register, gives each the base
 * creeper attributes and binds each to its renderer. setDeferredRegister must run on the mod's bus
 * group first, so that the types get registered and the attribute event is heard. clientSetup and
 * onAttributeCreate call get on the registry objects, so they work only after registration. A new
 * creeper needs a field here, an entry in onAttributeCreate's list and one in clientSetup.
 */
package GarlaTo;

import GarlaTo.Entities.BaseCustomCreeper;
import GarlaTo.Entities.FireCreeper;
import GarlaTo.Entities.FlyCreeper;
import GarlaTo.Entities.MagmaCreeper;
import GarlaTo.Entities.MagnetCreeper;
import GarlaTo.Entities.TeleportCreeper;
import GarlaTo.Entities.WaterCreeper;
import GarlaTo.Entities.Models.FireCreeperRenderer;
import GarlaTo.Entities.Models.FlyCreeperRenderer;
import GarlaTo.Entities.Models.MagmaCreeperRenderer;
import GarlaTo.Entities.Models.MagnetCreeperRenderer;
import GarlaTo.Entities.Models.TeleportCreeperRenderer;
import GarlaTo.Entities.Models.WaterCreeperRenderer;

import java.util.List;

import net.minecraft.client.renderer.entity.EntityRenderers;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.eventbus.api.bus.BusGroup;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

/**
 * The mod's creeper entity types, their attributes and their renderers.
 */
public class EntityManager {
    /**
     * Entries are only queued here until setDeferredRegister attaches the register to a bus group.
     */
    public static final DeferredRegister<EntityType<?>> ENTITY_TYPES = DeferredRegister.create(ForgeRegistries.ENTITY_TYPES,
            GarlaToMod.MODID);

    /**
     * The name is both the registry path and the summon id, as in garlato:teleport_creeper;
     * LoadTest expects exactly six ids under the mod's namespace.
     */
    public static final RegistryObject<EntityType<TeleportCreeper>> TELEPORT_CREEPER = register("teleport_creeper",
            TeleportCreeper::new);
    public static final RegistryObject<EntityType<FireCreeper>> FIRE_CREEPER = register("fire_creeper", FireCreeper::new);
    public static final RegistryObject<EntityType<FlyCreeper>> FLY_CREEPER = register("fly_creeper", FlyCreeper::new);
    public static final RegistryObject<EntityType<MagmaCreeper>> MAGMA_CREEPER = register("magma_creeper",
            MagmaCreeper::new);
    public static final RegistryObject<EntityType<MagnetCreeper>> MAGNET_CREEPER = register("magnet_creeper",
            MagnetCreeper::new);
    public static final RegistryObject<EntityType<WaterCreeper>> WATER_CREEPER = register("water_creeper",
            WaterCreeper::new);

    /**
     * A monster of a creeper's size.
     */
    private static <T extends BaseCustomCreeper> RegistryObject<EntityType<T>> register(String name,
            EntityType.EntityFactory<T> factory) {
        // build takes the registry key of the type it makes, so the key is formed from the mod id
        // and the same name passed to register.
        final ResourceKey<EntityType<?>> key = ResourceKey.create(Registries.ENTITY_TYPE,
                ResourceLocation.fromNamespaceAndPath(GarlaToMod.MODID, name));
        // The type is built inside the supplier, so nothing is made until registry time; 0.6 by
        // 1.7 is the hitbox width and height.
        return ENTITY_TYPES.register(name,
                () -> EntityType.Builder.of(factory, MobCategory.MONSTER).sized(0.6F, 1.7F).build(key));
    }

    public static void setDeferredRegister(BusGroup busGroup) {
        ENTITY_TYPES.register(busGroup);
        // The listener goes on the same bus group, so it fires when that group creates entity
        // attributes.
        EntityAttributeCreationEvent.getBus(busGroup).addListener(EntityManager::onAttributeCreate);
    }

    private static void onAttributeCreate(EntityAttributeCreationEvent event) {
        // Every type must be listed: LoadTest checks DefaultAttributes.hasSupplier for each
        // garlato entity id.
        for (final RegistryObject<? extends EntityType<? extends BaseCustomCreeper>> type : List.of(TELEPORT_CREEPER,
                FIRE_CREEPER, FLY_CREEPER, MAGMA_CREEPER, MAGNET_CREEPER, WATER_CREEPER)) {
            // A fresh builder is built for each type, all from the same
            // BaseCustomCreeper.createAttributes.
            event.put(type.get(), BaseCustomCreeper.createAttributes().build());
        }
    }

    public static void clientSetup() {
        // Client only; each constructor reference serves as the renderer factory and receives the
        // renderer context.
        EntityRenderers.register(TELEPORT_CREEPER.get(), TeleportCreeperRenderer::new);
        EntityRenderers.register(FIRE_CREEPER.get(), FireCreeperRenderer::new);
        EntityRenderers.register(FLY_CREEPER.get(), FlyCreeperRenderer::new);
        EntityRenderers.register(MAGMA_CREEPER.get(), MagmaCreeperRenderer::new);
        EntityRenderers.register(MAGNET_CREEPER.get(), MagnetCreeperRenderer::new);
        EntityRenderers.register(WATER_CREEPER.get(), WaterCreeperRenderer::new);
    }

    public static void commonSetup(final FMLCommonSetupEvent event) {
        // Only logs; nothing is set up here.
        GarlaToMod.logger.info("GarlaTo entities setup");
    }
}
