/*
 * Stand-in for the Baidu location SDK's BDLocationListener (not served on Maven Central): told
 * each position fix, on the main thread.
 */
package com.baidu.location;

public interface BDLocationListener {
    void onReceiveLocation(BDLocation location);
}
