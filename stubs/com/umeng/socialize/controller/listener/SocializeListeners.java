/*
 * Stand-in for the Umeng social SDK's SocializeListeners (not served on Maven Central).
 */
package com.umeng.socialize.controller.listener;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.bean.SocializeEntity;

public final class SocializeListeners {

    private SocializeListeners() {
    }

    /**
     * Told when a share starts and how it ended (status 200 on success). The app implements it
     * under two sets of names (onStart/onComplete and a/a); a share calls the readable ones, whose
     * defaults pass the call on to the one-letter ones.
     */
    public abstract static class SnsPostListener {

        public void onStart() {
            a();
        }

        public void onComplete(SHARE_MEDIA platform, int status, SocializeEntity entity) {
            a(platform, status, entity);
        }

        public void a() {
        }

        public void a(SHARE_MEDIA platform, int status, SocializeEntity entity) {
        }
    }
}
