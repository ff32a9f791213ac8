/*
 * Wraps a Umeng UMSocialService for one activity. The constructor obtains the service and creates
 * the SSO handlers of the platforms whose credentials are set. setShareContent gives every
 * platform the same title, text, link and image, and postShare then hands the activity, target
 * platform and listener to the service.
 */
package com.lanrelor.umeng.share.manager;

import android.app.Activity;

import com.lanrelor.umeng.share.UmengConfig;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.controller.UMServiceFactory;
import com.umeng.socialize.controller.UMSocialService;
import com.umeng.socialize.controller.listener.SocializeListeners;
import com.umeng.socialize.media.BaseShareContent;
import com.umeng.socialize.media.QQShareContent;
import com.umeng.socialize.media.QZoneShareContent;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMediaObject;
import com.umeng.socialize.sso.QZoneSsoHandler;
import com.umeng.socialize.sso.UMQQSsoHandler;
import com.umeng.socialize.weixin.controller.UMWXHandler;
import com.umeng.socialize.weixin.media.CircleShareContent;
import com.umeng.socialize.weixin.media.WeiXinShareContent;

/**
 * 友盟分享：开通 {@link UmengConfig} 中配置了账号的平台，给 QQ、QQ空间、微信、朋友圈设置同一份分享内容，
 * 并分享到指定平台。
 */
public class ShareManager {

    private static final String DESCRIPTOR = "com.umeng.share";

    private final Activity activity;
    private final UMSocialService service;

    public ShareManager(Activity activity) {
        this.activity = activity;
        this.service = UMServiceFactory.a(DESCRIPTOR);
        initPlatforms();
    }

    private void initPlatforms() {
        String qqAppId = UmengConfig.getQqAppId();
        String qqAppKey = UmengConfig.getQqAppKey();
        // Both values must be non-empty. The same pair serves the QQ and QZone handlers, and i()
        // is called on each new handler.
        if (!"".equals(qqAppId) && !"".equals(qqAppKey)) {
            new UMQQSsoHandler(activity, qqAppId, qqAppKey).i();
            new QZoneSsoHandler(activity, qqAppId, qqAppKey).i();
        }

        String wxAppId = UmengConfig.getWeixinAppId();
        String wxAppSecret = UmengConfig.getWeixinAppSecret();
        // Two handlers are built from one WeiXin pair; the second gets d(true) before its i()
        // call, so the two are set up differently.
        if (!"".equals(wxAppId) && !"".equals(wxAppSecret)) {
            new UMWXHandler(activity, wxAppId, wxAppSecret).i();
            UMWXHandler circleHandler = new UMWXHandler(activity, wxAppId, wxAppSecret);
            circleHandler.d(true);
            circleHandler.i();
        }
    }

    /**
     * 设置分享内容
     *
     * @param title   标题
     * @param content 内容
     * @param url     跳转链接
     * @param image   图片
     */
    public void setShareContent(String title, String content, String url, UMImage image) {
        // The plain text goes to the service first, then one content object per platform type,
        // each filled with the same values by fill.
        service.a(content);
        service.a(fill(new QQShareContent(), title, content, url, image));
        service.a(fill(new QZoneShareContent(), title, content, url, image));
        service.a(fill(new WeiXinShareContent(), title, content, url, image));
        service.a(fill(new CircleShareContent(), title, content, url, image));
    }

    private static UMediaObject fill(BaseShareContent shareContent, String title, String content, String url, UMImage image) {
        shareContent.d(title);
        shareContent.a(content);
        shareContent.b(url);
        // A null image is skipped, so the content carries only title, text and link.
        if (image != null) {
            shareContent.a((UMediaObject) image);
        }
        return shareContent;
    }

    /**
     * 分享到某个平台
     */
    public void postShare(SHARE_MEDIA media, SocializeListeners.SnsPostListener listener) {
        service.a(activity, media, listener);
    }
}
