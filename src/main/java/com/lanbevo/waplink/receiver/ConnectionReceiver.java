/*
 * Reacts to a broadcast by asking NetWorkUtils for the current network type and showing a short
 * toast that names it. Codes 1 to 4 fill the change-tip string with Wifi, 2G, 3G or 4G. Code 0 and
 * any code not listed both show the no-network string.
 */
package com.lanbevo.waplink.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.widget.Toast;

import com.lanbevo.waplink.R;
import com.lanbevo.waplink.a.AppWapLinkConfig;
import com.lanbevo.waplink.utils.NetWorkUtils;

public class ConnectionReceiver extends BroadcastReceiver {

	private static final String TAG = "ConnectionReceiver";


	@Override
	public void onReceive(Context context, Intent intent) {
		// This is read fresh on every broadcast and nothing from the previous one is kept, so a
		// toast appears even when the type has not changed.
		int currentNetWork = NetWorkUtils.getNetworkType(context);
		if( AppWapLinkConfig.verboseLog ) {
			Log.v( TAG, "currentNetWork State : " + currentNetWork );
		} 
		String tip = "";
		// 0: none, 1: wifi, 2: 2G, 3: 3G, 4: 4G
		switch (currentNetWork) {
		case 0:
			tip = context.getString( R.string.interhos_network_nowork );
			break;
		case 1:
			tip = context.getString( R.string.interhos_network_change_tip, "Wifi" );
			break;
		case 2:
			tip = context.getString( R.string.interhos_network_change_tip, "2G" );
			break;
		case 3:
			tip = context.getString( R.string.interhos_network_change_tip, "3G" );
			break;
		case 4:
			tip = context.getString( R.string.interhos_network_change_tip, "4G" );
			break;
		default:
			tip = context.getString( R.string.interhos_network_nowork );
			break;
		}
		
		Toast.makeText( context, tip, Toast.LENGTH_SHORT).show();  

	}
}
