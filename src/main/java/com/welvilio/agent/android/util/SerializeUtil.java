/*
 * Gives the crash stores one name for bean-to-bytes and back; both ways run through JsonUtil's
 * UTF-8 JSON, so deserialize(serialize(b), type) rebuilds b.
 */
package com.welvilio.agent.android.util;

/**
 * Serializes the stored crash beans (JSON bytes, see JsonUtil).
 */
public final class SerializeUtil {

    private SerializeUtil() {
    }

    public static byte[] serialize(Object bean) {
        return JsonUtil.toBytes(bean);
    }

    public static <T> T deserialize(byte[] bytes, Class<T> type) {
        return JsonUtil.fromBytes(bytes, type);
    }
}
