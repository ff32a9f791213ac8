/*
 * Builds model objects by reflection: parseObject finds the model class's constructor taking a
 * JSONObject and calls it, and parseList does that for each array element, appending to a list the
 * caller owns. Errors from the lookup or from the constructor surface as IllegalStateException
 * naming the class.
 */
package com.health.zyyy.patient.common.utils;

import org.json.JSONArray;
import org.json.JSONObject;

import java.lang.reflect.InvocationTargetException;
import java.util.List;

/**
 * Makes models from JSON: each model class has a constructor taking its JSONObject.
 */
public final class ParseUtil {

    private ParseUtil() {
    }

    /**
     * Adds one model of cls to list for each object of array; a null array adds nothing.
     */
    public static <T> void parseList(List<T> list, JSONArray array, Class<T> cls) {
        if (array == null) {
            return;
        }
        for (int i = 0; i < array.length(); i++) {
            // optJSONObject gives null for an element that is not an object, and parseObject then
            // returns null, so the list gains a null entry at that place instead of skipping it;
            // one entry is added per array element.
            list.add(parseObject(array.optJSONObject(i), cls));
        }
    }

    /**
     * The model of cls made from json, or null when json is null.
     */
    public static <T> T parseObject(JSONObject json, Class<T> cls) {
        if (json == null) {
            return null;
        }
        try {
            // getDeclaredConstructor also finds non-public constructors, and setAccessible lets
            // private ones be called.
            java.lang.reflect.Constructor<T> constructor = cls.getDeclaredConstructor(JSONObject.class);
            constructor.setAccessible(true);
            return constructor.newInstance(json);
        } catch (InvocationTargetException e) {
            throw new IllegalStateException("Unable to read " + cls.getName(), e.getCause());
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(cls.getName() + " has no public constructor taking a JSONObject", e);
        }
    }
}
