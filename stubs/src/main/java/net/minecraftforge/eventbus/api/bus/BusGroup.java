// Stand-in for Forge's BusGroup: listeners by event type; post calls each listener whose type the event is.
package net.minecraftforge.eventbus.api.bus;

import net.minecraftforge.eventbus.api.listener.SubscribeEvent;

import java.lang.reflect.*;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Consumer;

public final class BusGroup {
	private record Listener(Class<?> type, Consumer<Object> action) {}
	private final List<Listener> listeners = new CopyOnWriteArrayList<>();
	/**
	 * The name is not kept.
	 */
	public static BusGroup create(String name) { return new BusGroup(); }
	@SuppressWarnings("unchecked")
	<T> void addListener(Class<T> type, Consumer<T> action) { listeners.add(new Listener(type, (Consumer<Object>) action)); }
	/** Adds each public @SubscribeEvent method of the object. */
	public void register(Object object) {
		for (Method method : object.getClass().getMethods()) {
			if (method.isAnnotationPresent(SubscribeEvent.class)) {
				addListener(method.getParameterTypes()[0], event -> invoke(method, object, event));
			}
		}
	}
	/**
	 * Runs listeners in the order added, with no priorities or cancellation as in Forge.
	 */
	public void post(Object event) {
		for (Listener listener : listeners) {
			if (listener.type.isInstance(event)) listener.action.accept(event);
		}
	}
	private static void invoke(Method method, Object object, Object event) {
		try {
			method.invoke(object, event);
		} catch (InvocationTargetException e) {
			throw e.getCause() instanceof RuntimeException r ? r : new RuntimeException(e.getCause());
		} catch (IllegalAccessException e) {
			throw new IllegalStateException(e);
		}
	}
}
