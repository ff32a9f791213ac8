package com.lanrelor.umeng.share.Listener;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.bean.SocializeEntity;

/**
 * 开始分享，以及完成分享的回调接口
 */
public interface ShareListener {

    /**
     * 开始分享
     */
    public void onShareStart();

    /**
     * 完成分享
     * @param snsPlatform 分享的平台
     * @param eCode 分享状态码
     * @param socializeEntity 分享内容
     */
    public void onComplete(SHARE_MEDIA snsPlatform, int eCode, SocializeEntity socializeEntity);


}
