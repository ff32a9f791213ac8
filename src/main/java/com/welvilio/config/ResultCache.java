/*
 * Keeps a bounded, insertion-ordered set of URLs behind one lock: getCachedUrls hands out a copy,
 * and saveUrls adds and trims.
 */
package com.welvilio.config;

import java.util.ArrayList;
import java.util.LinkedHashSet;

/**
 * The absolute URLs already reported in full; later results for them are sent without the whole
 * URL flag. Keeps the latest 500.
 */
public final class ResultCache {

    private static final int MAX_URLS = 500;
    private static final ResultCache INSTANCE = new ResultCache();

    private final LinkedHashSet<String> urls = new LinkedHashSet<String>();

    public static ResultCache getInstance() {
        return INSTANCE;
    }

    public synchronized ArrayList<String> getCachedUrls() {
        return new ArrayList<String>(urls);
    }

    public synchronized void saveUrls(ArrayList<String> newUrls) {
        urls.addAll(newUrls);
        // Re-adding a URL keeps its old place; with 500 stored and 3 new ones saved, the 3
        // earliest inserted are removed.
        while (urls.size() > MAX_URLS) {
            urls.remove(urls.iterator().next());
        }
    }
}
