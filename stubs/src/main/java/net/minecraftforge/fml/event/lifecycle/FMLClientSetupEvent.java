// Stand-in for Forge.
package net.minecraftforge.fml.event.lifecycle;

import net.minecraftforge.eventbus.api.bus.*;

public class FMLClientSetupEvent {
	public static EventBus<FMLClientSetupEvent> getBus(BusGroup group) { return EventBus.create(group, FMLClientSetupEvent.class); }
}
