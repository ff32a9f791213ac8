/*
 * Stand-in for the Baidu navigation SDK's BNSubject (not served on Maven Central): something that
 * notifies observers.
 */
package com.baidu.navisdk.comapi.base;

public interface BNSubject {
}
