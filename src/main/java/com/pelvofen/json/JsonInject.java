/*
 * Looks up the public inject method of a model class's generated $$JsonBuilder class once, then
 * calls it with a shared Finder, the model and the JSON. The Method is cached per class, so later
 * fills skip the class lookup.
 */
package com.pelvofen.json;

import org.json.JSONObject;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

/**
 * Fills a model's @JsonBuilder fields from a JSON object by running the model's generated
 * {@code <Model>$$JsonBuilder.inject(Finder, Model, JSONObject)}.
 */
public final class JsonInject {

    /** Reads one key; null when the key is absent or JSON null. */
    public static class Finder {
        /**
         * JSONObject.NULL becomes null, so a JSON null and a missing key look the same to the
         * generated code.
         */
        public Object opt(JSONObject source, String key) {
            Object value = source.opt(key);
            return value == JSONObject.NULL ? null : value;
        }
    }

    private static final Finder FINDER = new Finder();
    private static final Map<Class<?>, Method> INJECTORS = new HashMap<>();

    private JsonInject() {
    }

    public static void inject(Object target, JSONObject source) {
        if (source == null) {
            return;
        }
        try {
            injector(target.getClass()).invoke(null, FINDER, target, source);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Unable to fill " + target.getClass().getName(), e);
        }
    }

    /**
     * Synchronized so two threads filling the same class for the first time do not race on the
     * HashMap.
     */
    private static synchronized Method injector(Class<?> cls) throws ReflectiveOperationException {
        Method method = INJECTORS.get(cls);
        if (method == null) {
            Class<?> builder = Class.forName(cls.getName() + "$$JsonBuilder", true, cls.getClassLoader());
            for (Method candidate : builder.getMethods()) {
                // If several public inject methods take three parameters, the last one getMethods
                // returns wins, and that order is unspecified.
                if (candidate.getName().equals("inject") && candidate.getParameterTypes().length == 3) {
                    method = candidate;
                }
            }
            if (method == null) {
                throw new NoSuchMethodException(builder.getName() + ".inject");
            }
            INJECTORS.put(cls, method);
        }
        return method;
    }
}
