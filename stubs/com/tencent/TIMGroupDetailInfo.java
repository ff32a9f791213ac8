/*
 * Stand-in for the Tencent IM SDK's TIMGroupDetailInfo (not served on Maven Central): the public
 * information of a group.
 */
package com.tencent;

public class TIMGroupDetailInfo {

    private final String groupOwner;
    private final String groupIntroduction;

    TIMGroupDetailInfo(String groupOwner, String groupIntroduction) {
        this.groupOwner = groupOwner;
        this.groupIntroduction = groupIntroduction;
    }

    public String getGroupOwner() {
        return groupOwner;
    }

    public String getGroupIntroduction() {
        return groupIntroduction;
    }
}
