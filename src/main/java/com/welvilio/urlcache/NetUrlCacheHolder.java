/*
 * The JVM creates INSTANCE once, thread-safely, when this class first loads.
 */
package com.welvilio.urlcache;

/**
 * Holds the one NetUrlCache (created on first use).
 */
final class NetUrlCacheHolder {

    static final NetUrlCache INSTANCE = new NetUrlCache();

    private NetUrlCacheHolder() {
    }
}
