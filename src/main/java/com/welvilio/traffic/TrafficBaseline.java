/*
 * Holds process-wide byte counters for one uid, taken at startup, against which later traffic
 * readings are measured.
 */
package com.welvilio.traffic;

import android.net.TrafficStats;

import com.welvilio.agent.android.util.TrafficUtil;

public final class TrafficBaseline
{
  public static long rxBaseline;
  public static long txBaseline;
  public static int uid;

  public static boolean fallback = false;

  public static long getRxBaseline()
  {
    return rxBaseline;
  }

  /**
   * Parses an "rx@tx" string from TrafficUtil; when it does not give two positive values, it
   * switches to the TrafficStats per-uid counters and sets fallback so later readers use the same
   * source.
   */
  public static void initialize(int uid)
  {
    TrafficBaseline.uid = uid;

    String totalBytesManual = TrafficUtil.getTotalBytes(uid);

    String[] trafficSnap = totalBytesManual.split("@");

    if (trafficSnap.length == 2) {
      rxBaseline = Long.valueOf(trafficSnap[0]).longValue();
      txBaseline = Long.valueOf(trafficSnap[1]).longValue();

    }

    if ((rxBaseline <= 0L) || (txBaseline <= 0L))
    {
      fallback = true;

      rxBaseline = TrafficStats.getUidRxBytes(uid);
      txBaseline = TrafficStats.getUidTxBytes(uid);
    }
  }
  public static long getTxBaseline() {
    return txBaseline;
  }
}
