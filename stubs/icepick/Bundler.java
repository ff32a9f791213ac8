/*
 * Stand-in for icepick 3 (not served on Maven Central): a custom (de)serializer of one field.
 */
package icepick;

import android.os.Bundle;

public interface Bundler<T> {
    void put(String key, T value, Bundle bundle);

    T get(String key, Bundle bundle);
}
