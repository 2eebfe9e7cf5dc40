/*
 * A static concurrent map holds the registrations, so any thread may register. A second put for
 * the same interface replaces the first.
 */
package com.ralneria.api;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Keeps one implementation per service interface.
 */
public class ServiceFinder {
    private static final Map<Class<?>, Object> sServices = new ConcurrentHashMap<>();

    public static <T> void registeServiceImpl(Class<T> service, T impl) {
        sServices.put(service, impl);
    }
}
