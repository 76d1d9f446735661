// Stand-in for Forge's event bus.
package net.minecraftforge.eventbus.api;

import java.lang.reflect.*;
import java.util.*;
import java.util.function.*;

/**
 * A class, not Forge's interface; post here throws reflection exceptions and Forge's does not.
 */
public class IEventBus {
    public final List<Object> listeners = new ArrayList<>();
    public void register(Object target) { listeners.add(target); }

    /** Such a listener gets every event posted on this bus. */
    public <T extends Event> void addListener(Consumer<T> listener) { listeners.add(listener); }
    @SuppressWarnings("unchecked")
    public void post(Event event) throws ReflectiveOperationException {
        for (Object listener : listeners) {
            if (listener instanceof Consumer) {
                ((Consumer<Event>) listener).accept(event);
                continue;
            }
            for (Method method : listener.getClass().getMethods()) {
                if (method.isAnnotationPresent(SubscribeEvent.class) && method.getParameterTypes()[0].isInstance(event)) {
                    method.invoke(listener, event);
                }
            }
        }
    }
}
