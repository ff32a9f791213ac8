/*
 * Keeps a single eagerly created instance whose listener slot, set by setLiveListener and read by
 * getIMChatListener, receives chat start, tick and end events, each with a Context and an int
 * status.
 */
package com.tencent.manager;

import android.content.Context;

public class IMChatConfig {

    static IMChatConfig instance = new IMChatConfig();
    /**
     * Null until setLiveListener is called, and a later call replaces the earlier listener.
     */
    IMActionListener listener;

    public static IMChatConfig getInstance() {
        return instance;
    }

    private IMChatConfig() {

    }


    public void setLiveListener(IMActionListener listener) {
        this.listener = listener;
    }

    public IMActionListener getIMChatListener() {
        return this.listener;
    }

    public interface IMActionListener {

        /**
         * 开始聊天
         */
        void onStartChat(Context context, int status);

        /**
         * 聊天进行中
         */
        void onTickChat(Context context, int status);

        /**
         * 结束聊天
         */
        void onEndChat(Context context, int status);
    }
}
