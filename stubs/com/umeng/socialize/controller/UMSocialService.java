/*
 * Stand-in for the Umeng social SDK's UMSocialService (not served on Maven Central). The platform
 * apps and their SDKs are not here, so a share to a platform the app has set up (through its
 * handler) is handed to Android's own share sheet: the title, text and link of that platform's
 * content. The listener hears onStart, then onComplete with status 200 once the share sheet was
 * opened, or STATUS_FAILED when the platform is not set up or nothing can share text.
 */
package com.umeng.socialize.controller;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.bean.SocializeConfig;
import com.umeng.socialize.bean.SocializeEntity;
import com.umeng.socialize.controller.listener.SocializeListeners;
import com.umeng.socialize.media.BaseShareContent;
import com.umeng.socialize.media.QQShareContent;
import com.umeng.socialize.media.QZoneShareContent;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMediaObject;
import com.umeng.socialize.weixin.media.CircleShareContent;
import com.umeng.socialize.weixin.media.WeiXinShareContent;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

public class UMSocialService {

    public static final int STATUS_SUCCESS = 200;
    public static final int STATUS_FAILED = 40000;

    private final SocializeEntity entity;
    private final SocializeConfig config = new SocializeConfig();
    private final Map<SHARE_MEDIA, BaseShareContent> contents = new EnumMap<>(SHARE_MEDIA.class);
    private String text;
    private UMediaObject media;

    UMSocialService(String descriptor) {
        this.entity = new SocializeEntity(descriptor);
    }

    /** Sets the text shared where a platform has no content of its own. */
    public void a(String text) {
        this.text = text;
    }

    /** Sets a platform's content (by its class), or the image shared with the text. */
    public void a(UMediaObject media) {
        SHARE_MEDIA platform = platformOf(media);
        if (platform != null) {
            contents.put(platform, (BaseShareContent) media);
        } else {
            this.media = media;
        }
    }

    private static SHARE_MEDIA platformOf(UMediaObject media) {
        if (media instanceof WeiXinShareContent) {
            return SHARE_MEDIA.WEIXIN;
        } else if (media instanceof CircleShareContent) {
            return SHARE_MEDIA.WEIXIN_CIRCLE;
        } else if (media instanceof QQShareContent) {
            return SHARE_MEDIA.QQ;
        } else if (media instanceof QZoneShareContent) {
            return SHARE_MEDIA.QZONE;
        }
        return null;
    }

    /** The share panel's settings. */
    public SocializeConfig c() {
        return config;
    }

    /** Opens the share panel: a list of the configured platforms that are set up. */
    public void a(final Activity activity, boolean forceLogin) {
        final List<SHARE_MEDIA> platforms = new ArrayList<>();
        for (SHARE_MEDIA platform : config.getPlatforms()) {
            if (SocializeConfig.isPlatformSetUp(platform)) {
                platforms.add(platform);
            }
        }
        String[] names = new String[platforms.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = platforms.get(i).getDisplayName();
        }
        new AlertDialog.Builder(activity)
                .setTitle("分享到")
                .setItems(names, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        a(activity, platforms.get(which), null);
                    }
                })
                .setNegativeButton(android.R.string.cancel, null)
                .show();
    }

    /** Shares to platform. */
    public void a(Activity activity, SHARE_MEDIA platform, SocializeListeners.SnsPostListener listener) {
        if (listener != null) {
            listener.onStart();
        }
        int status = STATUS_FAILED;
        if (SocializeConfig.isPlatformSetUp(platform)) {
            Intent send = new Intent(Intent.ACTION_SEND).setType("text/plain");
            BaseShareContent content = contents.get(platform);
            String title = content != null ? content.getTitle() : null;
            if (title != null) {
                send.putExtra(Intent.EXTRA_SUBJECT, title);
            }
            send.putExtra(Intent.EXTRA_TEXT, shareText(content));
            try {
                activity.startActivity(Intent.createChooser(send, "分享到" + platform.getDisplayName()));
                status = STATUS_SUCCESS;
            } catch (ActivityNotFoundException e) {
                status = STATUS_FAILED;
            }
        }
        if (listener != null) {
            listener.onComplete(platform, status, entity);
        }
    }

    private String shareText(BaseShareContent content) {
        StringBuilder sb = new StringBuilder();
        String body = content != null && content.getText() != null ? content.getText() : text;
        if (body != null) {
            sb.append(body);
        }
        String link = content != null ? content.getTargetUrl() : null;
        if (link != null) {
            sb.append(sb.length() > 0 ? "\n" : "").append(link);
        }
        UMediaObject image = content != null && content.getMedia() != null ? content.getMedia() : media;
        if (image instanceof UMImage && ((UMImage) image).getUrl() != null) {
            sb.append(sb.length() > 0 ? "\n" : "").append(((UMImage) image).getUrl());
        }
        return sb.toString();
    }
}
