/*
 * Shows a share screen that sends a fixed app promotion to QQ, QZone, Weixin or Weixin circle
 * through the Umeng social SDK, with an underlined link to the share terms page and the app
 * version. onCreate inflates the layout and binds the views, then sets the header title. It then
 * builds the QQ, QZone and Weixin handlers and fills one content object per platform, passing each
 * object to the shared shareService. Each share button calls share, which passes the chosen
 * SHARE_MEDIA to shareService along with a listener that shows a toast on its result callback.
 */
package com.health.zyyy.patient.user.activity.user;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.InjectView;
import butterknife.OnClick;

import butterknife.ButterKnife;
import com.health.zyyy.patient.HeaderView;
import com.health.zyyy.patient.common.base.BaseActivity;
import com.health.zyyy.patient.common.utils.AndroidUtil;
import com.lanrelor.umeng.share.UmengConfig;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.bean.SocializeEntity;
import com.umeng.socialize.controller.UMServiceFactory;
import com.umeng.socialize.controller.UMSocialService;
import com.umeng.socialize.controller.listener.SocializeListeners;
import com.umeng.socialize.media.QQShareContent;
import com.umeng.socialize.media.QZoneShareContent;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMediaObject;
import com.umeng.socialize.sso.QZoneSsoHandler;
import com.umeng.socialize.sso.UMQQSsoHandler;
import com.umeng.socialize.weixin.controller.UMWXHandler;
import com.umeng.socialize.weixin.media.CircleShareContent;
import com.umeng.socialize.weixin.media.WeiXinShareContent;

import zj.health.zyyy.R;

public class UserShareActivity extends BaseActivity {

    @InjectView(R.id.law)
    TextView law;
    @InjectView(R.id.edition)
    TextView edition;

    /**
     * This one service instance receives both the content objects from configShareContent and
     * every later share call, so both steps must go through this same field.
     */
    private final UMSocialService shareService = UMServiceFactory.a("com.zyyy.umeng.share");

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setContentView must run before ButterKnife.inject, which finds the views in this layout.
        // inject must in turn run before initViews, which dereferences law and edition and would
        // find them null otherwise.
        setContentView(R.layout.layout_user_share);
        ButterKnife.inject(this);

        new HeaderView(this).setTitleResource(R.string.user_share_tip_1);

        initViews();
        // The SSO handlers are built inside initViews, before the per-platform content is set up
        // here. Both steps finish in onCreate, before any button can be tapped.
        configShareContent();
    }

    private void initViews() {
        // setFlags replaces the paint's whole flag set with the underline flag alone, so any flags
        // the paint had before are dropped.
        law.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);

        // The version name from AndroidUtil is the format argument of the edition string resource.
        edition.setText(getString(R.string.edition, AndroidUtil.getVersionName(this)));
        initSso();
    }

    @OnClick(R.id.law)
    public void openLawPage() {
        startActivity(new Intent(this, UserShareLawActivity.class));
    }

    @OnClick(R.id.share_1)
    public void shareToQq() {
        share(SHARE_MEDIA.QQ);
    }

    @OnClick(R.id.share_2)
    public void shareToQzone() {
        share(SHARE_MEDIA.QZONE);
    }

    @OnClick(R.id.share_3)
    public void shareToWeixin() {
        share(SHARE_MEDIA.WEIXIN);
    }

    @OnClick(R.id.share_4)
    public void shareToWeixinCircle() {
        share(SHARE_MEDIA.WEIXIN_CIRCLE);
    }

    private void configShareContent() {
        shareService.a(getString(R.string.app_name));
        // All four content objects reuse this one image, the app_name title and the
        // user_share_tip_9 text, so changing any of them changes the message on every platform.
        UMImage image = new UMImage(this, R.drawable.ic_launcher_f);
        // 配置微信分享内容
        WeiXinShareContent wxContent = new WeiXinShareContent();
        wxContent.d(getString(R.string.user_share_tip_9));
        wxContent.a(getString(R.string.app_name));
        wxContent.b("http://share.example/app.html");
        wxContent.a((UMediaObject) image);
        shareService.a(wxContent);
        // 配置朋友圈分享内容
        CircleShareContent circleMedia = new CircleShareContent();
        circleMedia.d(getString(R.string.user_share_tip_9));
        circleMedia.a(getString(R.string.app_name));
        circleMedia.b("http://share.example/app.html");
        circleMedia.a((UMediaObject) image);
        shareService.a(circleMedia);
        // 配置QQ空间分享内容
        QZoneShareContent qZoneShareContent = new QZoneShareContent();
        qZoneShareContent.d(getString(R.string.user_share_tip_9));
        qZoneShareContent.b("http://share.example/app.html");
        qZoneShareContent.a(getString(R.string.app_name));
        qZoneShareContent.a((UMediaObject) image);
        shareService.a(qZoneShareContent);
        // 配置QQ分享内容
        QQShareContent qqShareContent = new QQShareContent();
        qqShareContent.d(getString(R.string.user_share_tip_9));
        qqShareContent.a(getString(R.string.app_name));
        qqShareContent.b("http://share.example/app.html");
        qqShareContent.a((UMediaObject) image);
        shareService.a(qqShareContent);
    }

    /**
     * 初始化所有平台的授权
     */
    private void initSso() {
        initQqSso();
        initWxSso();
    }

    /**
     * 初始化腾讯平台的授权
     */
    private void initQqSso() {
        // QQ and QZone both use this one app id and key pair read from UmengConfig.
        String qqAppId = UmengConfig.getQqAppId();
        String qqAppKey = UmengConfig.getQqAppKey();
        // 添加QQ支持
        UMQQSsoHandler qqSsoHandler = new UMQQSsoHandler(this, qqAppId, qqAppKey);
        qqSsoHandler.i();
        // 添加QZone分享
        QZoneSsoHandler qZoneSsoHandler = new QZoneSsoHandler(this, qqAppId, qqAppKey);
        qZoneSsoHandler.i();
    }

    /**
     * 初始化微信平台的授权
     */
    private void initWxSso() {
        String wxAppId = UmengConfig.getWeixinAppId();
        String wxAppSecret = UmengConfig.getWeixinAppSecret();
        // 添加微信平台
        UMWXHandler wxSsoHandler = new UMWXHandler(this, wxAppId, wxAppSecret);
        wxSsoHandler.i();
        // 添加微信朋友圈
        UMWXHandler wxHandler = new UMWXHandler(this, wxAppId, wxAppSecret);
        wxHandler.d(true);
        wxHandler.i();
    }

    /**
     * 分享指定平台
     * @param share_media 分享到的平台
     */
    private void share(final SHARE_MEDIA share_media) {
        // The platform chosen by the button goes to shareService together with this activity and a
        // listener. The listener's no-argument callback is empty. Its three-argument callback only
        // shows a toast and never reads the int or entity it receives.
        shareService.a(this, share_media, new SocializeListeners.SnsPostListener() {
            @Override
            public void a() {

            }

            @Override
            public void a(SHARE_MEDIA share_media, int i, SocializeEntity socializeEntity) {
                Toast.makeText(UserShareActivity.this, "平台分享成功", Toast.LENGTH_SHORT).show();
            }
        });
    }
}
