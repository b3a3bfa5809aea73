// Stand-in for Forge.
package net.minecraftforge.fml.event.lifecycle;

import net.minecraftforge.eventbus.api.bus.*;

public class FMLDedicatedServerSetupEvent {
	public static EventBus<FMLDedicatedServerSetupEvent> getBus(BusGroup group) { return EventBus.create(group, FMLDedicatedServerSetupEvent.class); }
}
