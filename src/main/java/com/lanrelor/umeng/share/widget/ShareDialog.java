/*
 * Shows a screen-wide dialog pinned to the bottom, with four share buttons mapped to
 * SHARE_MEDIA.QQ, QZONE, WEIXIN and WEIXIN_CIRCLE. The constructor inflates the layout, wires the
 * clicks and hides the buttons of any platform whose UmengConfig credentials are empty. It then
 * creates the ShareManager and sizes the window. Callers set the content through one of the
 * shareWith* methods before the user taps, because a tap posts whatever content the manager holds.
 * The post's start and completion events are forwarded to the optional ShareListener, and each of
 * the four buttons also closes the dialog.
 */
package com.lanrelor.umeng.share.widget;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.lanrelor.umeng.share.Listener.ShareListener;
import com.lanrelor.umeng.share.R;
import com.lanrelor.umeng.share.UmengConfig;
import com.lanrelor.umeng.share.manager.ShareManager;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.bean.SocializeEntity;
import com.umeng.socialize.controller.listener.SocializeListeners;
import com.umeng.socialize.media.UMImage;

/**
 * 分享框
 */
public class ShareDialog extends Dialog implements View.OnClickListener {

    private Activity activity;
    /**
     * Created in the constructor, so it exists before the dialog can be shown and clicked.
     */
    ShareManager manager;
    /**
     * Optional; every callback checks it for null, and it is read when the event fires, not when
     * the share starts.
     */
    ShareListener listener;

    /**
     * @param activity 上下文
     */
    @SuppressLint("InflateParams")
    public ShareDialog(Activity activity) {
        super(activity, R.style.ShareDialog);
        this.activity = activity;
        // With a null parent the root layout's own size attributes are dropped; the real width and
        // height are supplied later by setContentView.
        View view = LayoutInflater.from(activity).inflate(R.layout.layout_share_bottom, null);
        view.setBackgroundColor(Color.parseColor("#FFFFFF"));
        setupViews(view);
        // Must run before the dialog is shown, since onClick and every shareWith* method call the
        // manager directly.
        initManager();
        setupWindow(view);
    }

    /**
     * 初始化控件，未配置的平台隐藏对应按钮
     */
    private void setupViews(View view) {
        View share_1 = view.findViewById(R.id.share_1);
        View share_2 = view.findViewById(R.id.share_2);
        View share_3 = view.findViewById(R.id.share_3);
        View share_4 = view.findViewById(R.id.share_4);
        share_1.setOnClickListener(this);
        share_2.setOnClickListener(this);
        share_3.setOnClickListener(this);
        share_4.setOnClickListener(this);

        // Only an exact empty string hides the buttons: an empty QQ id or key hides both the QQ
        // and QZONE buttons together.
        if ("".equals(UmengConfig.getQqAppId()) || "".equals(UmengConfig.getQqAppKey())) {
            share_1.setVisibility(View.GONE);
            share_2.setVisibility(View.GONE);
        }

        // Same rule for the WEIXIN pair: an empty id or secret hides both WEIXIN and
        // WEIXIN_CIRCLE.
        if ("".equals(UmengConfig.getWeixinAppId()) || "".equals(UmengConfig.getWeixinAppSecret())) {
            share_3.setVisibility(View.GONE);
            share_4.setVisibility(View.GONE);
        }

    }

    /**
     * 初始化分享的管理器
     */
    private void initManager() {
        manager = new ShareManager(activity);
    }

    /**
     * 初始化弹框
     */
    private void setupWindow(View view) {
        DisplayMetrics dm = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
        // Full display width in pixels; with a 1080-pixel-wide display the content is 1080 wide
        // and as tall as its content.
        int width = dm.widthPixels;
        setContentView(view,
                new ViewGroup.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT));
        // A tap outside the panel cancels the dialog without sharing.
        setCanceledOnTouchOutside(true);
        Window window = this.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        window.setGravity(Gravity.BOTTOM);
        // Writes back the attribute object fetched above, after the gravity has been set to
        // bottom.
        window.setAttributes(lp);
    }

    /**
     * 点击监听事件处理
     */
    @Override
    public void onClick(View v) {
        // Ids are compared one by one; a click on any other view shares nothing but still reaches
        // the dismiss below.
        int key = v.getId();
        if (key == R.id.share_1) {
            shareTo(SHARE_MEDIA.QQ);
        } else if (key == R.id.share_2) {
            shareTo(SHARE_MEDIA.QZONE);
        } else if (key == R.id.share_3) {
            shareTo(SHARE_MEDIA.WEIXIN);
        } else if (key == R.id.share_4) {
            shareTo(SHARE_MEDIA.WEIXIN_CIRCLE);
        }

        // Dismissed after the post has been started; its callbacks still reach the listener
        // through the field.
        if (isShowing())
            dismiss();
    }

    /**
     * 设置分享内容，图片来自链接
     * @param title 标题
     * @param content 内容
     * @param url 跳转链接
     * @param imgUrl 图片链接
     */
    public void shareWithImageUrl(String title, String content, String url, String imgUrl) {
        // Builds the image from a URL string, then hands all four values to the manager.
        manager.setShareContent(title, content, url, new UMImage(activity, imgUrl));
    }

    /**
     * 设置分享内容，图片来自本地资源
     * @param title 标题
     * @param content 内容
     * @param url 跳转链接
     * @param ResId 对应的资源Id
     */
    public void shareWithImageResource(String title, String content, String url, int ResId) {
        // Same as the URL variant, but the image comes from a drawable resource id.
        manager.setShareContent(title, content, url, new UMImage(activity, ResId));
    }

    /**
     * 设置分享内容
     * @param title 标题
     * @param content 内容
     * @param url 跳转链接
     * @param image 图片
     */
    public void shareWithImage(String title, String content, String url, UMImage image) {
        manager.setShareContent(title, content, url, image);
    }

    /**
     * 分享到某个平台
     * @param media 要分享的平台枚举
     */
    private void shareTo(SHARE_MEDIA media) {
        // The anonymous listener only relays the events, so the share keeps running whether or not
        // a ShareListener is set.
        manager.postShare(media, new SocializeListeners.SnsPostListener() {
            @Override
            public void onStart() {
                if (listener != null) listener.onShareStart();
            }

            @Override
            public void onComplete(SHARE_MEDIA snsPlatform, int eCode, SocializeEntity socializeEntity) {
                if (listener != null)
                    listener.onComplete(snsPlatform, eCode, socializeEntity);
            }
        });
    }

    /**
     * 设置分享的回调
     * @param listener 回调接口
     */
    public void setListener(ShareListener listener) {
        this.listener = listener;
    }

}
