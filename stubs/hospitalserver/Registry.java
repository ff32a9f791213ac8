/*
 * Part of the stand-in of the hospital's server (not the real server), used by the start command
 * and the tests. All apis by name. Each area of the app has one class with a static
 * register(Registry) method; all() lists those methods, one line per area.
 */
package hospitalserver;

import java.util.Map;
import java.util.TreeMap;

public final class Registry {

    private final Map<String, Api> apis = new TreeMap<>();

    /** Every api of the server. Add one line here for a new area class. */
    public static Registry all() {
        Registry registry = new Registry();
        UserApis.register(registry);
        HomeApis.register(registry);
        return registry;
    }

    public void add(Api api, String... names) {
        for (String name : names) {
            if (apis.put(name, api) != null) {
                throw new IllegalStateException("api registered twice: " + name);
            }
        }
    }

    /** The api of that name, or null. */
    public Api get(String name) {
        return name == null ? null : apis.get(name);
    }

    public java.util.Set<String> names() {
        return apis.keySet();
    }
}
