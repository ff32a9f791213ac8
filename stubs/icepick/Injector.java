/*
 * Stand-in for icepick 3 (not served on Maven Central): the base classes that the generated
 * $$Icepick files extend and call. Their generated code names save/restore both by their
 * readable names and by the short names a (save) and b (restore); both lead to the same place.
 */
package icepick;

import android.os.Bundle;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Map;

public class Injector {

    public static class Object<T> {
        /** Saves the target's state; the generated code calls or overrides it under this name or as save. */
        public void a(T target, Bundle state) {
            save(target, state);
        }

        /** Restores the target's state; the generated code calls or overrides it under this name or as restore. */
        public void b(T target, Bundle state) {
            restore(target, state);
        }

        public void save(T target, Bundle state) {
        }

        public void restore(T target, Bundle state) {
        }
    }

    /** Reads and writes the fields of one class under keys prefixed by the class name. */
    public static class Helper {
        private final String prefix;
        private final Map<String, Bundler<?>> bundlers;

        public Helper(String prefix, Map<String, Bundler<?>> bundlers) {
            this.prefix = prefix;
            this.bundlers = bundlers;
        }

        private String key(String name) {
            return prefix + name;
        }

        public String getString(Bundle state, String name) {
            return state.getString(key(name));
        }

        public int getInt(Bundle state, String name) {
            return state.getInt(key(name));
        }

        public long getLong(Bundle state, String name) {
            return state.getLong(key(name));
        }

        public boolean getBoolean(Bundle state, String name) {
            return state.getBoolean(key(name));
        }

        public double getDouble(Bundle state, String name) {
            return state.getDouble(key(name));
        }

        @SuppressWarnings("unchecked")
        public <P extends Parcelable> P getParcelable(Bundle state, String name) {
            return (P) state.getParcelable(key(name));
        }

        public String[] getStringArray(Bundle state, String name) {
            return state.getStringArray(key(name));
        }

        public int[] getIntArray(Bundle state, String name) {
            return state.getIntArray(key(name));
        }

        public ArrayList<String> getStringArrayList(Bundle state, String name) {
            return state.getStringArrayList(key(name));
        }

        public void putString(Bundle state, String name, String value) {
            state.putString(key(name), value);
        }

        public void putInt(Bundle state, String name, int value) {
            state.putInt(key(name), value);
        }

        public void putLong(Bundle state, String name, long value) {
            state.putLong(key(name), value);
        }

        public void putBoolean(Bundle state, String name, boolean value) {
            state.putBoolean(key(name), value);
        }

        public void putDouble(Bundle state, String name, double value) {
            state.putDouble(key(name), value);
        }

        public void putParcelable(Bundle state, String name, Parcelable value) {
            state.putParcelable(key(name), value);
        }

        public void putStringArray(Bundle state, String name, String[] value) {
            state.putStringArray(key(name), value);
        }

        public void putIntArray(Bundle state, String name, int[] value) {
            state.putIntArray(key(name), value);
        }

        public void putStringArrayList(Bundle state, String name, ArrayList<String> value) {
            state.putStringArrayList(key(name), value);
        }

        // Short names used by part of the generated code.

        public String z(Bundle state, String name) {
            return getString(state, name);
        }

        public int k(Bundle state, String name) {
            return getInt(state, name);
        }

        public long n(Bundle state, String name) {
            return getLong(state, name);
        }

        public boolean b(Bundle state, String name) {
            return getBoolean(state, name);
        }

        public Boolean c(Bundle state, String name) {
            return state.containsKey(key(name)) ? Boolean.valueOf(getBoolean(state, name)) : null;
        }

        public Parcelable E(Bundle state, String name) {
            return getParcelable(state, name);
        }

        public <P extends Parcelable> ArrayList<P> K(Bundle state, String name) {
            return state.getParcelableArrayList(key(name));
        }

        public void a(Bundle state, String name, String value) {
            putString(state, name, value);
        }

        public void a(Bundle state, String name, int value) {
            putInt(state, name, value);
        }

        public void a(Bundle state, String name, long value) {
            putLong(state, name, value);
        }

        public void a(Bundle state, String name, boolean value) {
            putBoolean(state, name, value);
        }

        public void a(Bundle state, String name, Boolean value) {
            if (value != null) {
                putBoolean(state, name, value);
            }
        }

        public void a(Bundle state, String name, Parcelable value) {
            putParcelable(state, name, value);
        }

        public void d(Bundle state, String name, ArrayList<? extends Parcelable> value) {
            state.putParcelableArrayList(key(name), value);
        }
    }
}
