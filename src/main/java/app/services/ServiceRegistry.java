package app.services;

import java.util.concurrent.ConcurrentHashMap;

/**
 * The registry of service components: register puts the component for a type, get hands it out
 * (null when none is registered).
 */
public final class ServiceRegistry {
    private static final ConcurrentHashMap<Class<?>, Object> components = new ConcurrentHashMap<>();

    private ServiceRegistry() {
    }

    public static void register(Class<?> type, Object component) {
        components.put(type, component);
    }

    public static Object get(Class<?> type) {
        return components.get(type);
    }
}
