/*
 * Listens for wifi state broadcasts and records how many bytes the uid moves while wifi is on.
 * Enabling wifi (state 3) stores the current totals as wifiRxStart/wifiTxStart. Disabling it
 * (state 1) reads the totals again and appends the difference to sessions, which
 * TrafficSnapshot.update later sums and clears. The wifiOn flag ties the two together, so a
 * disable while wifiOn is false records nothing. All of this lives in static fields shared with
 * TrafficSnapshot, which also advances the start point during a session.
 */
package com.welvilio.traffic;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.TrafficStats;
import android.util.Log;

import com.welvilio.agent.android.util.TrafficUtil;
import com.welvilio.core.AgentConfig;

import java.util.ArrayList;
import java.util.List;

public final class WifiTrafficReceiver extends BroadcastReceiver
{
  private static long rxEnd;
  private static long txEnd;
  private static long rxDelta;
  private static long txDelta;
  private static int openCount = 0;
  /**
   * Copied when the receiver is created, so TrafficBaseline.initialize must run before
   * instantiation or the readings use uid 0.
   */
  private int uid = TrafficBaseline.uid;
  public static long wifiRxStart;
  public static long wifiTxStart;
  public static List sessions = new ArrayList();
  public static boolean wifiOn = false;

  public final void onReceive(Context context, Intent intent)
  {
    String action = intent.getAction();

    if (action.equals("android.net.wifi.WIFI_STATE_CHANGED"))
    {
      // The default of 1 means a broadcast without the extra is handled as wifi turning off.
      int state = intent.getIntExtra("wifi_state", 1);

      if (state == 1)
      {
        Log.d("<--", "doCloseWifi tid:" + android.os.Process.myTid());
        Log.d("<--", "start Time:" + System.currentTimeMillis());

        if (wifiOn == true)
        {
          if (TrafficBaseline.fallback)
          {
            rxEnd = TrafficStats.getUidRxBytes(this.uid);
            txEnd = TrafficStats.getUidTxBytes(this.uid);
          } else {
		  	String totalBytesManual = "-1@-1"; 
		  	try{
            	totalBytesManual = TrafficUtil.getTotalBytesManual(this.uid);

            	Log.d("<--", "totalBytesManual:" + totalBytesManual);
		  	} catch (Throwable th) {
			
		  	}
		  	
		  	if("-1@-1".endsWith(totalBytesManual))
			{
			    totalBytesManual = TrafficUtil.getTotalBytes(this.uid);
			}
            String[] trafficSnap = totalBytesManual.split("@");

            if (trafficSnap.length == 2) {
              rxEnd = Long.valueOf(trafficSnap[0]).longValue();
              txEnd = Long.valueOf(trafficSnap[1]).longValue();
            }

          }

          Log.d("<--", "end Time:" + System.currentTimeMillis());
          // Example: rx going from 1000 to 1400 and tx from 500 to 560 stores a session of 460
          // bytes.
          rxDelta = (rxEnd - wifiRxStart);
          txDelta = (txEnd - wifiTxStart);

          WifiTrafficReceiver.sessions.add(Long.valueOf(rxDelta + txDelta));

          wifiOn = false;
        }
        else
        {
          rxDelta = 0L;
          txDelta = 0L;
          wifiOn = false;
        }
      }
      else if (state == 3)
      {
        wifiOn = true;
        // Counts enable events for the whole process so the first one can be handled differently
        // below.
        openCount = openCount + 1;
        Log.d("<--", "doOpenWifi tid:" + android.os.Process.myTid());
        if (TrafficBaseline.fallback)
        {
          wifiRxStart = TrafficStats.getUidRxBytes(this.uid);
          wifiTxStart = TrafficStats.getUidTxBytes(this.uid);

        }
        else
        {
		  	String totalBytesManual = "-1@-1"; 
		  	try{	
            	totalBytesManual = TrafficUtil.getTotalBytesManual(this.uid);
			}catch (Throwable th) {
			
		  	}
		  	if("-1@-1".endsWith(totalBytesManual))
            {
              totalBytesManual = TrafficUtil.getTotalBytes(this.uid);
            }
            String[] trafficSnap = totalBytesManual.split("@");

            if (trafficSnap.length == 2) {
              wifiRxStart = Long.valueOf(trafficSnap[0]).longValue();
              wifiTxStart = Long.valueOf(trafficSnap[1]).longValue();

            }

        }
        // on the first wifi start, measure from the initial baseline
        if (AgentConfig.trafficEnabled)
        {
          if (openCount == 1)
          {
            // The first session is thus measured from the traffic baseline, which is the startup
            // reading or the last TrafficSnapshot update, rather than from the moment wifi came
            // on; this only happens when AgentConfig.trafficEnabled is set.
            wifiRxStart = TrafficBaseline.getRxBaseline();
            wifiTxStart = TrafficBaseline.getTxBaseline();
          }

        }

      }

    }

  }
}
