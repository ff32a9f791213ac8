/*
 * Stand-in for the Baidu navigation SDK's BNDayNightChangedObserver (not served on Maven Central):
 * told when the navigation display switches between day and night style.
 */
package com.baidu.navisdk.comapi.commontool;

import com.baidu.navisdk.comapi.base.BNSubject;

public interface BNDayNightChangedObserver {
    void update(BNSubject subject, int type, int styleMode, Object data);
}
