/*
 * Part of the stand-in of the hospital's server (not the real server), used by the start command
 * and the tests. All apis by name. Each area of the app has one class with a static
 * register(Registry) method; all() lists those methods, one line per area.
 */
package hospitalserver;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public final class Registry {

    private final Map<String, Api> apis = new TreeMap<>();
    private final List<String> seeds = new ArrayList<>();

    /** Every api of the server. Add one line here for a new area class. */
    public static Registry all() {
        Registry registry = new Registry();
        UserApis.register(registry);
        HomeApis.register(registry);
        RecordApis.register(registry);
        return registry;
    }

    public void add(Api api, String... names) {
        for (String name : names) {
            if (apis.put(name, api) != null) {
                throw new IllegalStateException("api registered twice: " + name);
            }
        }
    }

    /**
     * A further seed file of an area (beside seed.json, same folder), merged into the store:
     * its collections are appended to those of the same name.
     */
    public void seed(String fileName) {
        seeds.add(fileName);
    }

    public List<String> seeds() {
        return seeds;
    }

    /** The api of that name, or null. */
    public Api get(String name) {
        return name == null ? null : apis.get(name);
    }

    public java.util.Set<String> names() {
        return apis.keySet();
    }
}
