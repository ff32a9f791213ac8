/*
 * Stand-in for the Tencent XG push SDK's XGPushClickedResult (not served on Maven Central): a
 * push notification that was tapped (NOTIFACTION_CLICKED_TYPE) or swiped away
 * (NOTIFACTION_DELETED_TYPE), with its custom content.
 */
package com.tencent.android.tpush;

public class XGPushClickedResult {

    public static final int NOTIFACTION_CLICKED_TYPE = 0;
    public static final int NOTIFACTION_DELETED_TYPE = 2;

    private final int actionType;
    private final String customContent;

    public XGPushClickedResult(int actionType, String customContent) {
        this.actionType = actionType;
        this.customContent = customContent;
    }

    public int getActionType() {
        return actionType;
    }

    public String getCustomContent() {
        return customContent;
    }

    @Override
    public String toString() {
        return "XGPushClickedResult[actionType=" + actionType + ", customContent=" + customContent + "]";
    }
}
