// Stand-in for NeoForge 21.1.
package net.neoforged.bus;

import java.lang.reflect.*;
import java.util.*;
import net.neoforged.bus.api.*;

/**
 * Listeners run in registration order, with none of NeoForge's EventPriority ordering.
 */
public class EventBus implements IEventBus {
    private final Map<Method, Object> listeners = new LinkedHashMap<>();

    public void register(Object target) {
        boolean isClass = target instanceof Class<?>;
        for (Method m : (isClass ? (Class<?>) target : target.getClass()).getMethods())
            if (m.isAnnotationPresent(SubscribeEvent.class) && Modifier.isStatic(m.getModifiers()) == isClass) listeners.put(m, target);
    }

    public <T extends Event> T post(T event) {
        listeners.forEach((m, target) -> {
            if (m.getParameterTypes()[0].isInstance(event)) try { m.invoke(target, event); } catch (ReflectiveOperationException e) { throw new RuntimeException(e); }
        });
        return event;
    }
}
