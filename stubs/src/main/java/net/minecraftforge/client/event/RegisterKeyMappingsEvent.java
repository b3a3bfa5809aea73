// Stand-in for Forge.
package net.minecraftforge.client.event;

import net.minecraft.client.KeyMapping;
import net.minecraftforge.eventbus.api.bus.*;

public class RegisterKeyMappingsEvent {
	public static EventBus<RegisterKeyMappingsEvent> getBus(BusGroup group) { return EventBus.create(group, RegisterKeyMappingsEvent.class); }
	public void register(KeyMapping key) { KeyMapping.ALL.put(key.getName(), key); }
}
