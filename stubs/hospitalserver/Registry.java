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
    private final Map<String, Page> pages = new TreeMap<>();

    /**
     * A page or file served on GET (web pages of the hospital, downloads): answers the request
     * (the query's parameters and "path") with the file, or null for "not found".
     */
    public interface Page {
        Upload get(Request request, Store store);
    }

    /** Every api of the server. Add one line here for a new area class. */
    public static Registry all() {
        Registry registry = new Registry();
        UserApis.register(registry);
        HomeApis.register(registry);
        RegisterApis.register(registry);
        HealthServiceApis.register(registry);
        HospitalApis.register(registry);
        WapLinkApis.register(registry);
        ServiceBApis.register(registry);
        SubscribeUserApis.register(registry);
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

    /** Serves GET requests whose path starts with pathPrefix. */
    public void page(String pathPrefix, Page page) {
        if (pages.put(pathPrefix, page) != null) {
            throw new IllegalStateException("page registered twice: " + pathPrefix);
        }
    }

    /** The page of the longest prefix of path, or null. */
    public Page page(String path) {
        Page found = null;
        int length = -1;
        for (Map.Entry<String, Page> entry : pages.entrySet()) {
            if (path.startsWith(entry.getKey()) && entry.getKey().length() > length) {
                found = entry.getValue();
                length = entry.getKey().length();
            }
        }
        return found;
    }

    /** The api of that name, or null. */
    public Api get(String name) {
        return name == null ? null : apis.get(name);
    }

    public java.util.Set<String> names() {
        return apis.keySet();
    }
}
