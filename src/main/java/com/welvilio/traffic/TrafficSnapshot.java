/*
 * Reads the uid's current received and sent byte totals, from TrafficStats or the TrafficUtil
 * string depending on TrafficBaseline.fallback. It splits the growth since the last reading into
 * wifi bytes (totalBytes) and the rest (deltaBytes). It shares static state with TrafficBaseline
 * and WifiTrafficReceiver: each update moves the baseline to the new totals and drains the
 * finished wifi sessions, so the next update measures only from this reading.
 */
package com.welvilio.traffic;

import android.net.TrafficStats;
import android.util.Log;

import com.welvilio.agent.android.util.TrafficUtil;

public final class TrafficSnapshot
{
  public long totalBytes;
  public long deltaBytes;
  private int uid;
  private long rxBytes;
  private long txBytes;
  private long rxDelta;
  private long txDelta;

  public final void update()
  {
    Log.d("<--", "MobileTraffic tid:" + android.os.Process.myTid());

    this.uid = TrafficBaseline.uid;

    String totalBytesManual;
    int i;
    if (TrafficBaseline.fallback) {
      this.rxBytes = TrafficStats.getUidRxBytes(this.uid);
      this.txBytes = TrafficStats.getUidTxBytes(this.uid);
    } else {
      totalBytesManual = TrafficUtil.getTotalBytes(this.uid);
      String[] trafficSnap = totalBytesManual.split("@");

      // If the string does not split into two parts, the totals from the previous update are kept.
      if (trafficSnap.length == 2) {
        this.rxBytes = Long.valueOf(trafficSnap[0]).longValue();
        this.txBytes = Long.valueOf(trafficSnap[1]).longValue();
      }
    }

    // Growth since the previous update, or since initialize for the first one.
    this.rxDelta = (this.rxBytes - TrafficBaseline.getRxBaseline());
    this.txDelta = (this.txBytes - TrafficBaseline.getTxBaseline());

    // Wifi is still on, so bytes since the wifi start point count as wifi, and the start point
    // moves up to now so they are not counted again.
    if (WifiTrafficReceiver.wifiOn == true)
    {
      long deltaRx = this.rxBytes - WifiTrafficReceiver.wifiRxStart;
      long deltaTx = this.txBytes - WifiTrafficReceiver.wifiTxStart;

      WifiTrafficReceiver.wifiRxStart = this.rxBytes;
      WifiTrafficReceiver.wifiTxStart = this.txBytes;

      TrafficBaseline.rxBaseline = this.rxBytes;
      TrafficBaseline.txBaseline = this.txBytes;

      long ignoreBytes = 0;
      // add up the bytes of the finished wifi sessions
      for (i = 0; i < WifiTrafficReceiver.sessions.size(); i++)
      {
        ignoreBytes += ((Long)WifiTrafficReceiver.sessions.get(i)).longValue();
      }

      WifiTrafficReceiver.sessions.clear();

      // Example: a closed session of 300 bytes plus 50 rx and 20 tx since the start point gives
      // totalBytes 370; with rxDelta+txDelta of 500, deltaBytes is 130.
      this.totalBytes = (ignoreBytes + deltaRx + deltaTx);

      this.deltaBytes = (this.rxDelta + this.txDelta - this.totalBytes);
    }
    else
    {
      TrafficBaseline.rxBaseline = this.rxBytes;
      TrafficBaseline.txBaseline = this.txBytes;

      long ignoreBytes = 0;
      // add up the bytes of the finished wifi sessions
      for (i = 0; i < WifiTrafficReceiver.sessions.size(); i++)
      {
        ignoreBytes = ignoreBytes + ((Long)WifiTrafficReceiver.sessions.get(i)).longValue();
      }

      WifiTrafficReceiver.sessions.clear();

      // With wifi off, only finished sessions count as wifi; for example, growth of 500 with
      // sessions summing to 300 gives deltaBytes 200 and totalBytes 300.
      this.deltaBytes = (this.rxDelta + this.txDelta - ignoreBytes);

      this.totalBytes = (this.rxDelta + this.txDelta - this.deltaBytes);
    }

  }
}
