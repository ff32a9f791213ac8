/*
 * Stand-in for the Tencent IM SDK's TIMLogLevel (not served on Maven Central).
 */
package com.tencent;

public enum TIMLogLevel {
    OFF,
    DEBUG
}
