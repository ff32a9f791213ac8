/*
 * Runs on the looper that EventCollector.start() supplies, and hands each queued DNS (what 0) or
 * socket (what 1) event to the collector's matching handle method.
 */
package com.welvilio.dataprocess;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.welvilio.net.format.DnsEventData;
import com.welvilio.net.format.SocketEventData;

final class EventHandler extends Handler
{
    private EventCollector collector;

    public EventHandler(EventCollector sc, Looper looper)
    {
        super(looper);
        collector = sc;
    }

    /**
     * Other what values are ignored, as are messages whose obj is null.
     */
    @Override
    public final void handleMessage(Message msg) {
        Object obj;
        switch (msg.what) {
            case 0:
                obj = msg.obj;
                DnsEventData dnsInfo = (DnsEventData)obj;
                if (dnsInfo != null) {
                    collector.handleDnsEvent(dnsInfo);
                }
                break;
            case 1:
                obj = msg.obj;
                SocketEventData socketInfo = (SocketEventData)obj;
                if (socketInfo != null)
                    collector.handleSocketEvent(socketInfo);
                break;
        }
    }
}
