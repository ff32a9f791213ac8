/*
 * Stand-in for the Tencent IM SDK's TIMGroupMemberRoleType (not served on Maven Central).
 */
package com.tencent;

public enum TIMGroupMemberRoleType {
    Normal
}
