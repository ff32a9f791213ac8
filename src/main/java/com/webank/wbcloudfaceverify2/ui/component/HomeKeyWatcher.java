/*
 * Relays system-dialog-close broadcasts to a callback, turning the broadcast's reason extra into
 * home-key or recent-apps events. setCallback must run before startWatching, because the receiver
 * is only created there, and until then start and stop do nothing. startWatching registers the
 * receiver on the given context and stopWatching unregisters it, so the two are meant to be called
 * in pairs.
 */
package com.webank.wbcloudfaceverify2.ui.component;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.webank.common.log.Logger;

public class HomeKeyWatcher {

    private Context context;
    private IntentFilter filter;
    private HomeKeyCallback callback;
    private SystemDialogReceiver receiver;
    public HomeKeyWatcher(Context context) {
        this.context = context;
        filter = new IntentFilter(Intent.ACTION_CLOSE_SYSTEM_DIALOGS);
    }

    public void setCallback(HomeKeyCallback callback) {
        this.callback = callback;
        // Each call builds a new receiver, so call it before startWatching and not between start
        // and stop, since stopWatching unregisters whatever instance this field holds.
        receiver  = new SystemDialogReceiver();
    }

    public void startWatching() {
        if (receiver != null) {
            // The filter matches only the close-system-dialogs action, and passing a null
            // permission and null handler lets any sender through, with delivery on the main
            // thread.
            context.registerReceiver(receiver, filter, null, null);
        }
    }

    public void stopWatching() {
        if (receiver != null) {
            context.unregisterReceiver(receiver);
        }
    }

    class SystemDialogReceiver extends BroadcastReceiver { //利用广播接收 Home 键的点击事件
        final String reasonKey = "reason";
        final String globalActionsValue = "globalactions";
        final String recentAppsValue = "recentapps";
        final String homeKeyValue = "homekey";

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (action.equals(Intent.ACTION_CLOSE_SYSTEM_DIALOGS)) {
                String reason = intent.getStringExtra(reasonKey);
                if (reason != null) {
                    Logger.debug("HomeWatcher","action: " + action +",reason: " + reason);
                    if (callback != null) {
                        // Other reasons, including the global actions value, are logged but
                        // trigger no callback.
                        if (reason.equals(homeKeyValue)) {
                            callback.onHomeKey();
                        } else if (reason.equals(recentAppsValue)) {
                            callback.onRecentApps();
                        }
                    }
                }
            }
        }
    }
    
    public interface HomeKeyCallback {
        void onHomeKey();
        void onRecentApps();
    }
}
