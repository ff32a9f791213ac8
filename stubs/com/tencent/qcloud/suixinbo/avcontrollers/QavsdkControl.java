/*
 * Stand-in for QavsdkControl of the Tencent video module (com.tencent.qcloud.suixinbo, not served
 * on Maven Central): owns the video SDK's context. The video SDK is not here, so no context is
 * ever started; stopping it ends nothing.
 */
package com.tencent.qcloud.suixinbo.avcontrollers;

public class QavsdkControl {

    private static final QavsdkControl INSTANCE = new QavsdkControl();

    private QavsdkControl() {
    }

    public static QavsdkControl getInstance() {
        return INSTANCE;
    }

    public void stopContext() {
    }
}
