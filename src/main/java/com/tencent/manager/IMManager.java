/*
 * Drives one chat session from login to the group chat screen. setData fills this object's fields
 * and the global ManagerConstant values, then init starts the IM SDK and stores the login id and
 * signature in UserInfo. startChatAction shows a loading dialog and logs in. On success, the login
 * callback sets up offline push and the nickname, then searchGroup looks up the room by roomId. It
 * then joins the group, creates it or opens ChatActivity directly. isRunning and loadDialog are
 * shared by these steps: every path ends in either goToChatActivity or dissDialog, and both clear
 * the flag.
 */
package com.tencent.manager;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.util.Log;

import com.tencent.TIMCallBack;
import com.tencent.TIMConversationType;
import com.tencent.TIMFriendshipManager;
import com.tencent.TIMGroupAddOpt;
import com.tencent.TIMGroupDetailInfo;
import com.tencent.TIMGroupManager;
import com.tencent.TIMGroupMemberInfo;
import com.tencent.TIMGroupMemberRoleType;
import com.tencent.TIMLogLevel;
import com.tencent.TIMManager;
import com.tencent.TIMOfflinePushSettings;
import com.tencent.TIMOfflinePushToken;
import com.tencent.TIMValueCallBack;
import com.tencent.qcloud.presentation.business.InitBusiness;
import com.tencent.qcloud.presentation.business.LoginBusiness;
import com.tencent.qcloud.presentation.event.FriendshipEvent;
import com.tencent.qcloud.presentation.event.GroupEvent;
import com.tencent.qcloud.presentation.event.MessageEvent;
import com.tencent.qcloud.presentation.event.RefreshEvent;
import com.tencent.qcloud.sdk.ManagerConstant;
import com.tencent.qcloud.timchat.R;
import com.tencent.qcloud.timchat.model.DoctorExtModel;
import com.tencent.qcloud.timchat.model.UserInfo;
import com.tencent.qcloud.timchat.ui.ChatActivity;
import com.tencent.qcloud.timchat.utils.PushUtil;
import com.tencent.widget.DialogHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class IMManager {
    private final static String TAG = "IMManager";

    private Context context;
    /**
     * Request code passed to startActivityForResult when the context is an Activity, so the caller
     * can match the result in onActivityResult.
     */
    private final static  int FLAG_FROM_IM = 1001;
    private String userId;
    private String roomId , otherName;
    private String userSign;
    private String userName, otherId;
    /**
     * Built only when the JSON given to setData has "doctorMsg". Otherwise it stays null: it is
     * then put into the intent as a null extra, and createChatGroup adds no extra members.
     */
    private DoctorExtModel extDoctorModel; //医生扩展数据

    /**
     * 登录状态
     */
    boolean isRunning;
    /**
     * Changes together with isRunning: showDialog creates it and sets the flag, and dissDialog
     * dismisses it and clears the flag.
     */
    Dialog loadDialog;

    /**
     * Login result handler. An error ends the flow by dismissing the dialog. Success runs the
     * push, event and nickname setup, then starts the group lookup chain.
     */
    TIMCallBack callBack = new TIMCallBack() {
        @Override
        public void onError(int i, String s) {
            if (ManagerConstant.DEBUG) {
                Log.i(TAG, "login error = " + i + ",reason = " + s);
            }
            dissDialog();
        }

        @Override
        public void onSuccess() {
            if (ManagerConstant.DEBUG) {
                Log.i(TAG, "login succeed");
            }

            PushUtil.getInstance();
            uploadPushToken();

            MessageEvent.getInstance();

            // Asynchronous, so searchGroup starts without waiting, and a nickname failure does not
            // stop the flow.
            setNickName();

            //进入群聊页
            searchGroup();
        }
    };

    private IMManager(Context ctx) {
        this.context = ctx;
    }

    /**
     * 上传token以开启离线推送功能
     */
    private void uploadPushToken() {

        // Returns before touching offline push settings when either push value is unset, so
        // nothing is enabled or uploaded.
        if (ManagerConstant.MIPUSH_APPID == null ||
               ManagerConstant.MIPUSH_REGISTER_ID == 0  ) return;

        TIMOfflinePushSettings TIMOfflinePushSettings = new TIMOfflinePushSettings();
        Log.v(TAG, "current offline settings = " + TIMOfflinePushSettings.isEnabled());
        // Enabled before configOfflinePushSettings so the SDK receives the enabled settings
        // object; the two log lines show the value before and after.
        TIMOfflinePushSettings.setEnabled(true);
        TIMManager.getInstance().configOfflinePushSettings(TIMOfflinePushSettings);
        Log.v(TAG, "after offline settings = " + TIMOfflinePushSettings.isEnabled());
        TIMOfflinePushToken param = new TIMOfflinePushToken();
        // Lowercasing with Locale.ENGLISH keeps the match independent of the device locale; for
        // example, a Turkish locale would otherwise change how "I" lowercases.
        String manufacturer = Build.MANUFACTURER.toLowerCase(Locale.ENGLISH);
        // Only devices whose manufacturer string contains this vendor name get a token uploaded.
        // Other devices keep the enabled settings but upload no token.
        if (manufacturer.contains("xiaomi")) {
            if (manufacturer.contains("xiaomi")) {
                param.setToken(ManagerConstant.MIPUSH_APPID);
                param.setBussid(ManagerConstant.MIPUSH_REGISTER_ID);
            }
            TIMManager.getInstance().setOfflinePushToken(param, new TIMCallBack() {
                @Override
                public void onError(int code, String desc) {
                    Log.v(TAG, "setOfflinePushToken error code = " + code + ",reason = " + desc);
                }

                @Override
                public void onSuccess() {
                    Log.v(TAG, "setOfflinePushToken succ");
                }
            });
        }
    }

    private void setNickName() {
        // Uses the userName set by setData; both outcomes are only logged.
        TIMFriendshipManager.getInstance().setNickName(userName, new TIMCallBack() {
            @Override
            public void onError(int i, String s) {
                if (ManagerConstant.DEBUG) {
                    Log.e(TAG, "setNickName failed: " + i + " desc = " + s);
                }
            }

            @Override
            public void onSuccess() {
                if (ManagerConstant.DEBUG) {
                    Log.e(TAG, "setNickName succ");
                }
            }
        });
    }

    /**
     * Returns a new object on every call, so no fields are shared between calls. setData and
     * startChatAction must be called on the same returned object, which setData's return of this
     * allows by chaining.
     */
    public static IMManager getInstance(Context context) {
        return new IMManager(context);
    }

    /**
     * 设置参数到sdk中
     */
    public IMManager setData(JSONObject data) {
        // Keys v1 to v6 fill userId, userName, otherId, otherName, roomId and userSign. optString
        // returns "" for a missing key, so none of these becomes null here.
        userId = data.optString("v1");
        userName = data.optString("v2");
        otherId = data.optString("v3");
        otherName = data.optString("v4");
        roomId = data.optString("v5");
        userSign = data.optString("v6");

        // Integer.valueOf throws NumberFormatException when v7 or v8 is missing ("") or not
        // numeric; for example, "123" sets SDK_APPID to 123. These are static values shared by all
        // instances.
        ManagerConstant.SDK_APPID = Integer.valueOf(data.optString("v7"));
        ManagerConstant.ACCOUNT_TYPE = Integer.valueOf(data.optString("v8"));
        // v11 is optional; without it, UNIONID keeps its previous value.
        if (data.has("v11"))
            ManagerConstant.UNIONID = Integer.valueOf(data.optString("v11"));

        //医生新增
        if(data.has("doctorMsg")){
            JSONObject doctorMsgObject = data.optJSONObject("doctorMsg");

            ArrayList<String> picUrls = new ArrayList<>();
            ArrayList<String> memberUrls = new ArrayList<>();

            String firstMsg = doctorMsgObject.optString("firstMsg");
            JSONArray firstPicUrlArray = doctorMsgObject.optJSONArray("firstPicUrl");
            String doctorName = doctorMsgObject.optString("doctorName");
            String doctorTital = doctorMsgObject.optString("doctorTital");
            String doctorUrl = doctorMsgObject.optString("doctorUrl");
            String satatus = doctorMsgObject.optString("satatus");
            String evaluateUrl = doctorMsgObject.optString("evaluateUrl");
            String evaluate = doctorMsgObject.optString("evaluate");
            String score = doctorMsgObject.optString("score");
            String isUser = doctorMsgObject.optString("isUser");
            String missionUrl = doctorMsgObject.optString("missionUrl");

            //扩展字段
            String apiUrl =  doctorMsgObject.optString("apiUrl");
            String apiData =  doctorMsgObject.optString("apiData");
            JSONArray memberArray =  doctorMsgObject.optJSONArray("memberList");

            //patient独有字典数据
            int patientId =  doctorMsgObject.optInt("patientId");
            String patientName =  doctorMsgObject.optString("patientName");
            String patientPhone =  doctorMsgObject.optString("patientPhone");
            String patientListUrl =  doctorMsgObject.optString("patientListUrl");

            // Copies the URLs in array order. If getString throws, the exception is printed and
            // the loop stops, keeping the entries already copied.
            if(firstPicUrlArray != null){
                try {
                    if(firstPicUrlArray.length() > 0) {
                        for(int i= 0 ; i < firstPicUrlArray.length();i++){
                            picUrls.add(firstPicUrlArray.getString(i));
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            try {
                // These ids become extra Normal members when createChatGroup builds the group.
                if(memberArray!= null && memberArray.length() > 0){
                    for(int i= 0 ; i < memberArray.length();i++){
                        memberUrls.add(memberArray.getString(i));
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }

            // Arguments are positional: doctorUrl goes before doctorTital here, which differs from
            // the order in which they are read above.
            extDoctorModel = new DoctorExtModel( firstMsg,  picUrls,  doctorName,  doctorUrl,  doctorTital,  satatus,  evaluateUrl,  evaluate,  score,  isUser,  missionUrl,  memberUrls );
            extDoctorModel.setRequestBack(apiUrl,apiData);
            extDoctorModel.setPatientData(patientId,patientName,patientPhone,patientListUrl);

        }

        // Runs the SDK start and the UserInfo setup again on every setData call.
        init();
        return this;
    }

    public IMManager setData(String userId, String userName, String otherId,
                             String otherName, String roomId, String userSign, String sdkAppId, String accountType) {
        this.userId = userId;
        this.userName = userName;
        this.otherId = otherId;
        this.otherName = otherName;
        this.roomId = roomId;
        this.userSign = userSign;

        // Same NumberFormatException rule as the JSON overload. This overload sets no doctor data,
        // so extDoctorModel stays null on a fresh instance.
        ManagerConstant.SDK_APPID = Integer.valueOf(sdkAppId);
        ManagerConstant.ACCOUNT_TYPE = Integer.valueOf(accountType);
        init();
        return this;
    }

    /**
     * Starts the SDK with the application context and the DEBUG log level's ordinal. Then it
     * creates the event singletons and stores the id and signature that startChatAction later
     * reads back from UserInfo for login.
     */
    private void init() {
        if (ManagerConstant.DEBUG) {
            Log.d(TAG, ":" + userId);
        }

        InitBusiness.start(context.getApplicationContext(), TIMLogLevel.DEBUG.ordinal());

        RefreshEvent.getInstance();

        UserInfo.getInstance().setId(userId);
        UserInfo.getInstance().setUserSig(userSign);

        FriendshipEvent.getInstance().init();
        GroupEvent.getInstance().init();
    }

    /**
     * 发起聊天啊
     * <p>
     * <p>
     * 对外函数
     */
    public synchronized void startChatAction() {
        if (ManagerConstant.DEBUG) {
            Log.v(TAG, "startChatAction------>");
        }

        // Checked before any dialog is shown or login is attempted, so a bad setup fails
        // immediately in the caller's thread.
        if (paramSetError()) {
            throw new IllegalArgumentException("sdk appId or appType not set exception !");
        }

        // Together with synchronized, the flag stops a second call from starting another login
        // while the first flow is still pending. It turns false again only through dissDialog.
        if (!isRunning) {
            showDialog();
            LoginBusiness.loginIm(UserInfo.getInstance().getId(), UserInfo.getInstance().getUserSig(), callBack);
        }
    }

    private boolean paramSetError() {
        // userId is null only when no setData ran on this instance, or when the String overload
        // was given null.
        return ManagerConstant.SDK_APPID == 0 || ManagerConstant.ACCOUNT_TYPE == 0 || userId == null;
    }


    /**
     * 跳转到聊天页面
     */
    private void goToChatActivity() {
        if (ManagerConstant.DEBUG) {
            Log.v(TAG, "goToChatActivity------>");
        }
        // Clears isRunning before navigating, so a later startChatAction on this object logs in
        // again.
        dissDialog();

        // Opens a group conversation keyed by roomId; otherName is sent both as the group name and
        // as the other party's name.
        Intent intent = new Intent(context, ChatActivity.class);
        //传递类型,聊天
        intent.putExtra("type", TIMConversationType.Group);
        //传入房间号
        intent.putExtra("identify", roomId);
        //传入聊天组的名称
        intent.putExtra("groupName", otherName);
        //传入自己ID
        intent.putExtra("userId", userId);
        //传入自己昵称
        intent.putExtra("userName", userName);
        //对方昵称
        intent.putExtra("otherName", otherName);
        //医生扩展数据
        intent.putExtra("extDoctorModel", extDoctorModel);

        //设置flag
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        // An Activity context receives a result under FLAG_FROM_IM; any other context uses plain
        // startActivity.
        if (context instanceof Activity) {
            ((Activity) context).startActivityForResult(intent, FLAG_FROM_IM);
        } else {
            context.startActivity(intent);
        }
    }

    private void showDialog() {
        loadDialog = DialogHelper.loadingDialog(context, R.string.video_dialog_loading);
        loadDialog.show();
        // Set only after the dialog is shown; dissDialog resets it.
        isRunning = true;
    }

    private void dissDialog() {
        // The checks let this run when no dialog was created or it is already dismissed; isRunning
        // is cleared in every case.
        if (loadDialog != null && loadDialog.isShowing())
            loadDialog.dismiss();
        isRunning = false;
    }

    /**
     * 搜索群
     */
    private void searchGroup() {
        //调用查询方法  优先查群
        List<String> groups = new ArrayList<>();
        // Queries a single id, so a normal success returns exactly one entry.
        groups.add(roomId);
        TIMGroupManager.getInstance().getGroupPublicInfo(groups, new TIMValueCallBack<List<TIMGroupDetailInfo>>() {
            @Override
            public void onError(int code, String desc) {
                if (ManagerConstant.DEBUG) {
                    Log.d(TAG, "search getGroupPublicInfo:" + roomId + ":" + code + ":" + desc);
                }
                // Any lookup error, including a group that does not exist, leads to creating a
                // group whose id is roomId.
                createGroup();
            }

            @Override
            public void onSuccess(List<TIMGroupDetailInfo> timGroupDetailInfos) {

                // Any size other than 1 ends the flow with only the dialog dismissed and no chat
                // screen.
                if (timGroupDetailInfos.size() != 1) {
                    if (ManagerConstant.DEBUG) {
                        Log.e(TAG, "search getGroupPublicInfo error:" + timGroupDetailInfos.size());
                    }
                    dissDialog();
                } else {
                    TIMGroupDetailInfo detailInfo = timGroupDetailInfos.get(0);
                    if (ManagerConstant.DEBUG) {
                        Log.d(TAG, "search getGroupPublicInfo scucc:" + roomId + ":"
                                + detailInfo.getGroupOwner() + ":"
                                + detailInfo.getGroupIntroduction());
                    }
                    //群已经存在
                    searchMemberInGroup();
                }
            }
        });
    }

    private void searchMemberInGroup() {
        //查询时候此群里面存在userId 或者otherId
        TIMGroupManager.getInstance().getGroupMembers(roomId, new TIMValueCallBack<List<TIMGroupMemberInfo>>() {
            @Override
            public void onError(int code, String desc) {
                if (ManagerConstant.DEBUG) {
                    Log.d(TAG, "searchMemberInGroup error = " + code + ", reason = " + desc);
                }
                // If the member list cannot be read, the flow tries to join, and it then opens the
                // chat screen whatever the join result.
                applyJoinGroup(userId, "user apply add chatgroup");
            }

            @Override
            public void onSuccess(List<TIMGroupMemberInfo> timGroupMemberInfos) {
                if (ManagerConstant.DEBUG) {
                    Log.d(TAG, "searchMemberInGroup success");
                }
                boolean hasOwner = false;
                boolean hasUser = false;
                for (int i = 0; i < timGroupMemberInfos.size(); i++) {
                    if (ManagerConstant.DEBUG) {
                        Log.v(TAG, "searchMemberInGroup-->" + timGroupMemberInfos.get(i).getUser());
                    }
                    // Both comparisons call equals on userId and otherId, so those fields must be
                    // non-null here. The JSON overload of setData guarantees this by giving "" for
                    // missing keys.
                    if (userId.equals(timGroupMemberInfos.get(i).getUser())) {
                        hasUser = true;
                    }

                    if (otherId.equals(timGroupMemberInfos.get(i).getUser())) {
                        hasOwner = true;
                    }
                }


                // Decision trace: with members [userId, otherId], both flags are true and the chat
                // opens. Without userId, the user applies to join. With only [userId], the third
                // branch opens the chat without the other party.
                if (hasUser && hasOwner) {
                    //直接进入
                    goToChatActivity();
                } else if (!hasUser) {
                    applyJoinGroup(userId, "user apply add chatgroup");
                } else if (!hasOwner) {
                    // Only the logged-in user can join; the other party joins from its own side.
                    goToChatActivity();
                } else {
                    createGroup();
                }

            }
        });
    }


    /**
     * 加入群组
     */
    private void applyJoinGroup(String userId, String reason) {
        // Both callbacks open the chat screen, so a rejected join request still navigates to the
        // room.
        TIMGroupManager.getInstance().applyJoinGroup(roomId, reason, new TIMCallBack() {
            @Override
            public void onError(int code, String desc) {
                if (ManagerConstant.DEBUG) {
                    Log.v(TAG, "applyJoinGroup fail,code = " + code + " reasion = " + desc);
                }
                goToChatActivity();
            }

            @Override
            public void onSuccess() {
                if (ManagerConstant.DEBUG) {
                    Log.v(TAG, "applyJoinGroup success");
                }
                goToChatActivity();
            }
        });
    }

    /**
     * 创建群组
     */
    private void createGroup() {
        // CreateGroupParam is an inner class, so it is created through the manager instance.
        TIMGroupManager.CreateGroupParam param = TIMGroupManager.getInstance().new CreateGroupParam();
        //创建聊天室
        createChatGroup(param);

        // Success opens the chat using roomId; the returned group id s is only logged. Failure
        // ends the flow with the dialog dismissed.
        TIMGroupManager.getInstance().createGroup(param, new TIMValueCallBack<String>() {
            @Override
            public void onError(int code, String desc) {
                if (ManagerConstant.DEBUG) {
                    Log.d(TAG, "create group failed. code: " + code + " errmsg: " + desc);
                }
                dissDialog();
            }

            @Override
            public void onSuccess(String s) {
                if (ManagerConstant.DEBUG) {
                    Log.d(TAG, "create group succ, groupId:" + s);
                }
                goToChatActivity();
            }
        });
    }

    /**
     * 创建聊天室
     */

    private void createChatGroup(TIMGroupManager.CreateGroupParam param) {
        // Name and id are both roomId, so a later searchGroup for this room finds the group
        // created here.
        param.setGroupType("ChatRoom");
        param.setGroupName(roomId);
        param.setGroupId(roomId);
        param.setAddOption(TIMGroupAddOpt.TIM_GROUP_ADD_ANY);
        param.setIntroduction("internet hospital group");

        List<TIMGroupMemberInfo> lstMemberInfo = new ArrayList<>();

        // The user and the other party are always the first two members, both Normal. memberList
        // entries are appended without duplicate checks, so an entry equal to otherId adds that
        // user twice.
        TIMGroupMemberInfo member = new TIMGroupMemberInfo();
        member.setUser(userId);
        member.setRoleType(TIMGroupMemberRoleType.Normal);

        TIMGroupMemberInfo member2 = new TIMGroupMemberInfo();
        member2.setUser(otherId);
        member2.setRoleType(TIMGroupMemberRoleType.Normal);

        lstMemberInfo.add(member);
        lstMemberInfo.add(member2);


        // With no doctor data or an empty memberList, the group starts with just the two members
        // above.
        if(extDoctorModel != null && extDoctorModel.memberList != null){
            if(!extDoctorModel.memberList.isEmpty()){
                for(int i = 0  ;i < extDoctorModel.memberList.size() ; i++){
                    TIMGroupMemberInfo infoMember = new  TIMGroupMemberInfo();
                    infoMember.setUser(extDoctorModel.memberList.get(i));
                    infoMember.setRoleType(TIMGroupMemberRoleType.Normal);
                    lstMemberInfo.add(infoMember);
                }
            }
        }
        param.setMembers(lstMemberInfo);
    }
}
