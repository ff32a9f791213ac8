/*
 * Stand-in for the Tencent IM SDK's TIMGroupMemberInfo (not served on Maven Central): a member of
 * a group and its role.
 */
package com.tencent;

public class TIMGroupMemberInfo {

    private String user;
    private TIMGroupMemberRoleType roleType = TIMGroupMemberRoleType.Normal;

    public String getUser() {
        return user;
    }

    public void setUser(String user) {
        this.user = user;
    }

    public void setRoleType(TIMGroupMemberRoleType roleType) {
        this.roleType = roleType;
    }
}
