/*
 * Stand-in for the Tencent IM SDK's TIMConversationType (not served on Maven Central).
 */
package com.tencent;

public enum TIMConversationType {
    Group
}
