/*
 * Stand-in for the Tencent IM SDK's TIMGroupAddOpt (not served on Maven Central): who may join a
 * group. With TIM_GROUP_ADD_ANY anybody's request to join is granted.
 */
package com.tencent;

public enum TIMGroupAddOpt {
    TIM_GROUP_ADD_ANY
}
