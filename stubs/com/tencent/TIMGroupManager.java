/*
 * Stand-in for the Tencent IM SDK's TIMGroupManager (not served on Maven Central): the groups of
 * the stand-in IM, kept in this process. Creating a group makes the logged-in user its owner;
 * joining a group open to anybody (TIM_GROUP_ADD_ANY) is granted at once. Looking up a group that
 * does not exist gives an error, as the IM server does.
 */
package com.tencent;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class TIMGroupManager {

    static final int ERR_GROUP_NOT_FOUND = 10010;
    static final int ERR_GROUP_ID_IN_USE = 10025;
    static final int ERR_JOIN_REFUSED = 10013;

    private static final TIMGroupManager INSTANCE = new TIMGroupManager();

    private final Map<String, Group> groups = new LinkedHashMap<>();

    private TIMGroupManager() {
    }

    public static TIMGroupManager getInstance() {
        return INSTANCE;
    }

    private static final class Group {
        String type;
        String name;
        String owner;
        String introduction;
        TIMGroupAddOpt addOption;
        final List<TIMGroupMemberInfo> members = new ArrayList<>();

        boolean hasMember(String user) {
            for (TIMGroupMemberInfo member : members) {
                if (user.equals(member.getUser())) {
                    return true;
                }
            }
            return false;
        }

        void addMember(String user) {
            if (user != null && !hasMember(user)) {
                TIMGroupMemberInfo member = new TIMGroupMemberInfo();
                member.setUser(user);
                member.setRoleType(TIMGroupMemberRoleType.Normal);
                members.add(member);
            }
        }
    }

    /** What a new group is made with. */
    public class CreateGroupParam {
        String groupType;
        String groupName;
        String groupId;
        TIMGroupAddOpt addOption;
        String introduction;
        List<TIMGroupMemberInfo> members = new ArrayList<>();

        public void setGroupType(String groupType) {
            this.groupType = groupType;
        }

        public void setGroupName(String groupName) {
            this.groupName = groupName;
        }

        public void setGroupId(String groupId) {
            this.groupId = groupId;
        }

        public void setAddOption(TIMGroupAddOpt addOption) {
            this.addOption = addOption;
        }

        public void setIntroduction(String introduction) {
            this.introduction = introduction;
        }

        public void setMembers(List<TIMGroupMemberInfo> members) {
            this.members = members != null ? members : new ArrayList<TIMGroupMemberInfo>();
        }
    }

    public void createGroup(CreateGroupParam param, TIMValueCallBack<String> callback) {
        TIMManager manager = TIMManager.getInstance();
        String owner = manager.getLoginUser();
        if (owner == null) {
            manager.fail(callback, TIMManager.ERR_NOT_LOGGED_IN, "not logged in");
            return;
        }
        String id = param.groupId;
        synchronized (groups) {
            if (id == null || id.length() == 0) {
                id = "@TGS#" + (groups.size() + 1);
            }
            if (groups.containsKey(id)) {
                manager.fail(callback, ERR_GROUP_ID_IN_USE, "group id " + id + " is in use");
                return;
            }
            Group group = new Group();
            group.type = param.groupType;
            group.name = param.groupName;
            group.owner = owner;
            group.introduction = param.introduction;
            group.addOption = param.addOption;
            // The creator joins with the Normal role in this stub, unlike the SDK, which reports a
            // group's owner with the Owner role; so getGroupMembers here never shows an owner.
            group.addMember(owner);
            for (TIMGroupMemberInfo member : param.members) {
                group.addMember(member.getUser());
            }
            groups.put(id, group);
        }
        manager.log("created group " + id);
        manager.succeed(callback, id);
    }

    public void getGroupPublicInfo(List<String> groupIds, TIMValueCallBack<List<TIMGroupDetailInfo>> callback) {
        TIMManager manager = TIMManager.getInstance();
        if (manager.getLoginUser() == null) {
            manager.fail(callback, TIMManager.ERR_NOT_LOGGED_IN, "not logged in");
            return;
        }
        List<TIMGroupDetailInfo> infos = new ArrayList<>();
        synchronized (groups) {
            for (String id : groupIds) {
                Group group = groups.get(id);
                if (group == null) {
                    manager.fail(callback, ERR_GROUP_NOT_FOUND, "group " + id + " does not exist");
                    return;
                }
                infos.add(new TIMGroupDetailInfo(group.owner, group.introduction));
            }
        }
        manager.succeed(callback, infos);
    }

    public void getGroupMembers(String groupId, TIMValueCallBack<List<TIMGroupMemberInfo>> callback) {
        TIMManager manager = TIMManager.getInstance();
        if (manager.getLoginUser() == null) {
            manager.fail(callback, TIMManager.ERR_NOT_LOGGED_IN, "not logged in");
            return;
        }
        List<TIMGroupMemberInfo> members;
        synchronized (groups) {
            Group group = groups.get(groupId);
            if (group == null) {
                manager.fail(callback, ERR_GROUP_NOT_FOUND, "group " + groupId + " does not exist");
                return;
            }
            members = new ArrayList<>(group.members);
        }
        manager.succeed(callback, members);
    }

    public void applyJoinGroup(String groupId, String reason, TIMCallBack callback) {
        TIMManager manager = TIMManager.getInstance();
        String user = manager.getLoginUser();
        if (user == null) {
            manager.fail(callback, TIMManager.ERR_NOT_LOGGED_IN, "not logged in");
            return;
        }
        synchronized (groups) {
            Group group = groups.get(groupId);
            if (group == null) {
                manager.fail(callback, ERR_GROUP_NOT_FOUND, "group " + groupId + " does not exist");
                return;
            }
            if (group.addOption != TIMGroupAddOpt.TIM_GROUP_ADD_ANY) {
                manager.fail(callback, ERR_JOIN_REFUSED, "group " + groupId + " needs approval to join");
                return;
            }
            group.addMember(user);
        }
        manager.succeed(callback);
    }
}
