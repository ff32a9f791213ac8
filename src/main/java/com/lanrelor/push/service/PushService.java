/*
 * Runs the long-lived push connection as an Android service. onStartCommand dispatches on the
 * intent's "action" extra to connect, react to a network change, send a keep-alive or shut down. A
 * connect is posted with a delay to PushHandler, which then starts a daemon thread running
 * PushClient. PushClient is built with that same handler, and the handler turns a status 1 reply
 * into the connected state and the first keep-alive. Keep-alives are written on a single-thread
 * executor; on success, a wakeup alarm broadcasting the keep action is set five minutes ahead and
 * held wake locks are released. The static socketStatus stops startClient from scheduling a
 * connect while one is pending or up.
 */
package com.lanrelor.push.service;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.os.SystemClock;

import com.lanrelor.push.PushConfig;
import com.lanrelor.push.PushConstants;
import com.lanrelor.push.PushInit;
import com.lanrelor.push.client.PushClient;
import com.lanrelor.push.exception.PushException;
import com.lanrelor.push.receiver.WakefulBroadcastReceiver;
import com.lanrelor.push.utils.L;
import com.lanrelor.push.utils.NetWorkUtils;

import java.lang.ref.WeakReference;
import java.util.concurrent.Future;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * 长连接维持Service
 */

public class PushService extends Service {

	public static final String TAG = "PushService";

	public final static int MSG_RECEIVE_MESSAGE = 1001;
	public final static int MSG_SOCKET_SHUTDOWN = 1004;

	private final static int MSG_KEEP_ALIVE = 1003;

	private final static int SOCKET_CONNECTING = 0;
	private final static int SOCKET_CONNECTED = 1;
	private final static int SOCKET_UNCONNECTED = 2;

	private final static int RESTART_FLAG = Service.START_REDELIVER_INTENT;
	private final static int RETRY_DELAY_MS = 5 * 1000;
	private final static int INITIAL_DELAY_MS = 2 * 1000;

	/**
	 * With core size 0, at most one thread, and an unbounded queue, tasks run one at a time on a
	 * single thread that ends after 60 seconds idle.
	 */
	private final ThreadPoolExecutor executor = new ThreadPoolExecutor(0, 1,
			60, TimeUnit.SECONDS, new LinkedBlockingQueue<Runnable>());

	public static final boolean DEBUG = PushConstants.DEBUG;

	private static String packageName = null;
	/**
	 * Static, so the value is shared process-wide; onDestroy and stopClient reset it to
	 * unconnected.
	 */
	private static int socketStatus = SOCKET_UNCONNECTED;

	private PushConfig config;
	private PushClient pushClient;
	private PushHandler handler;

	private AlarmManager aManager;
	private Thread pushThread;
	private Future<?> keepFuture;
	private PendingIntent keepIntent;
	private Intent broadcastIntent;
	private ConnectivityManager connManager;

	/**
	 * Counts consecutive keep-alive write failures and drives the retry delay. stopClient(true)
	 * and onConnected clear it.
	 */
	private int failCount = 0;

	private static class PushHandler extends Handler {

		private WeakReference<PushService> wrPushService;

		public PushHandler(PushService pushService) {
			wrPushService = new WeakReference<PushService>(pushService);
		}

		@Override
		public void handleMessage(Message msg) {

			super.handleMessage(msg);
			PushService service = wrPushService.get();
			// onDestroy nulls handler, so messages that arrive after destruction are dropped here.
			if (service == null || service.handler == null) {
				L.d(TAG, "push service destroy");
				return;
			}
			switch (msg.what) {
			case MSG_RECEIVE_MESSAGE:
				String message = (String) msg.obj;
				L.d(TAG, "[PushService] get message: %s", message);
				// Status replies are found by substring match, and status 1 is checked first.
				// Status 0 stops the client but keeps failCount. Every other message is forwarded
				// to the app as a broadcast.
				if (message.contains("\"status\":1")
						|| message.contains("\"status\":0")) {
					if (message.contains("\"status\":1")) {
						service.onConnected();
						PushInit.setConnected(service, true);
					} else {
						PushInit.setConnected(service, false);
						service.stopClient(false);
					}
				} else {
					service.broadcastMessage(message);
				}
				break;
			case MSG_SOCKET_SHUTDOWN:
				L.i(TAG, "[Handler] socket connection shut down");
				service.stopClient(true);
				break;
			case MSG_KEEP_ALIVE:
				// The keep cycle finished, so the next alarm is set and every lock in the shared
				// wake-lock table is freed.
				service.scheduleKeep();
				WakefulBroadcastReceiver.releaseAllWakeLocks();
				break;

			default:
				break;
			}
		}
	}

	/**
	 * Runs on the executor thread and posts back to the handler only on success. Other exceptions
	 * stop the client and reset failCount without a retry.
	 */
	private final Runnable keepRunnable = new Runnable() {
		@Override
		public void run() {
			try {
				if (pushClient != null) {
					pushClient.keepAlive();
					handler.sendEmptyMessage(MSG_KEEP_ALIVE);
				} else {
					L.d(TAG, "pushClient is null");
				}
			} catch (PushException e) {
				L.d(TAG, "[PushService] write keep error: %s",
						e.getMessage());
				// failCount is kept, so the retries back off. Failures one to three give delays of
				// (1+1)*5 = 10 s, 15 s and 20 s. A fourth failure finds failCount at 3 and does
				// not retry.
				stopClient(false);
				if (failCount < 3) {
					failCount++;
					startClient(true);
				}
			} catch (Exception e) {
				stopClient(true);
			}
		}
	};

	/**
	 * Runs on the handler's thread once the connect delay has passed.
	 */
	private final Runnable connectRunnable = new Runnable() {

		@Override
		public void run() {
			startPushThread();
		}
	};

	@Override
	public void onCreate() {
		super.onCreate();
		L.d(TAG, "service start");
		// Must exist before loadConfig, which hands it to PushClient.
		handler = new PushHandler(this);
		aManager = (AlarmManager) getSystemService(ALARM_SERVICE);
		connManager = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
		packageName = getPackageName();
		L.d(TAG, "this packge name is : %s", packageName);
		loadConfig();
	}

	private void loadConfig() {
		// Mode 0 is MODE_PRIVATE; a missing string is null and a missing port is 9999.
		SharedPreferences sp = getSharedPreferences("push_config", 0);
		String driverId = sp.getString("push_driver_id", null);
		String id = sp.getString("id", null);
		String host = sp.getString("host", null);
		String url = sp.getString("url", null);
		String pre = sp.getString("pre", null);
		int port = sp.getInt("port", 9999);
		config = new PushConfig(url, host, port);
		config.setPre(pre);
		config.setId(id);
		config.setDriverId(driverId);
		pushClient = new PushClient(config, handler);
		initBroadcastIntent();
	}

	private void initBroadcastIntent() {
		broadcastIntent = new Intent();
		broadcastIntent.setAction("com.lanrelor.push.action.MESSAGE_RECVIER");
		// setPackage limits delivery of forwarded messages to this app's own package.
		broadcastIntent.addCategory(packageName);
		broadcastIntent.setPackage(packageName);
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		L.d(TAG, "service onStartCommand");
		// A null intent, or one without an "action" extra, is treated as a plain connect request.
		String action = intent == null ? null : intent
				.getStringExtra("action");
		if (action == null) {
			startClient(false);
		} else {
			if (ConnectivityManager.CONNECTIVITY_ACTION.equals(action)) {
				onNetworkChanged(NetWorkUtils.isNetworkConnected(connManager));
			} else if ("com.lanrelor.push.action.PUSH_KEEP".equals(action)) {
				runKeep();
			} else if ("com.lanrelor.push.action.SHUTDOWN_PUSH".equals(action)) {
				// Cancels the pending alarm and queued connect before disconnecting, so nothing
				// reconnects after shutdown.
				cancelKeep();
				handler.removeCallbacks(keepRunnable);
				handler.removeCallbacks(connectRunnable);
				stopClient(true);
				WakefulBroadcastReceiver.releaseAllWakeLocks();
			}
		}
		return super.onStartCommand(intent, RESTART_FLAG, startId);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		L.d(TAG, "service onDestroy");
		PushInit.setConnected(this, false);
		socketStatus = SOCKET_UNCONNECTED;
		if (this.pushClient != null) {
			pushClient.disconnect();
		}
		if (pushThread != null) {
			pushThread.interrupt();
		}
		this.config = null;
		this.aManager = null;
		this.handler = null;
		this.pushClient = null;
	}

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	private void scheduleKeep() {
		L.d(TAG, "[PushService] start keeep intent");

		Intent intent = new Intent();
		intent.setAction("com.lanrelor.push.action.PUSH_KEEP");
		intent.addCategory(packageName);
		// The same request code, action and category are used in cancelKeep, so both build equal
		// PendingIntents and the cancel matches this alarm.
		keepIntent = PendingIntent.getBroadcast(this, 1, intent,
				PendingIntent.FLAG_UPDATE_CURRENT);
		// 300000 ms is five minutes; ELAPSED_REALTIME_WAKEUP fires even while the device sleeps.
		long triggerTime = SystemClock.elapsedRealtime() + 300000L;
		aManager.set(AlarmManager.ELAPSED_REALTIME_WAKEUP, triggerTime, keepIntent);
	}

	private void cancelKeep() {

		Intent intent = new Intent();
		intent.setAction("com.lanrelor.push.action.PUSH_KEEP");
		intent.addCategory(packageName);
		keepIntent = PendingIntent.getBroadcast(this, 1, intent,
				PendingIntent.FLAG_UPDATE_CURRENT);
		aManager.cancel(keepIntent);
	}

	private void runKeep() {
		try {

			if (keepFuture != null) {
				// Cancels and interrupts the previous keep attempt before queuing a new one.
				keepFuture.cancel(true);
			}
			if (!NetWorkUtils.isNetworkConnected(connManager)) {
				L.d(TAG, "[keep]  net not connect");
			} else {
				// When there is no network, nothing is queued, so MSG_KEEP_ALIVE is never sent and
				// no further alarm is set.
				keepFuture = executor.submit(keepRunnable);
			}
		} catch (Exception e) {
		}
	}

	@SuppressWarnings("incomplete-switch")
	private void onNetworkChanged(boolean isConnection) {
		// Always tears down the current connection first. CONNECT then reconnects after 2 s, and
		// CONNECTING after (0+1)*5 = 5 s, since stopClient(true) just reset failCount. Other
		// statuses do not reconnect.
		handler.removeCallbacks(connectRunnable);
		stopClient(true);
		if (isConnection && socketStatus == SOCKET_UNCONNECTED) {
			switch (NetWorkUtils.getNetStatus(connManager)) {
			case CONNECT:
				startClient(false);
				break;
			case CONNECTING:
				startClient(true);
				break;
			}
		}
	}

	private void stopClient(boolean isFailCountClear) {
		if (isFailCountClear) {
			failCount = 0;
		}
		socketStatus = SOCKET_UNCONNECTED;
		if (pushClient != null) {
			pushClient.disconnect();
		}
		if (pushThread != null) {
			pushThread.interrupt();
		}
		// Cleared so the next connect creates a fresh thread.
		pushThread = null;
	}

	private void startClient(boolean isFailCount) {
		if (socketStatus != SOCKET_UNCONNECTED) {
			L.i(TAG, "soket is start ,status: %s",
					socketStatusText(socketStatus));
			return;
		}
		// With no network, the status stays unconnected, so a later network change can still start
		// a connect.
		if (!NetWorkUtils.isNetworkConnected(connManager)) {
			L.d(TAG, "net is not connection");
			return;
		}
		// A retry waits (failCount+1)*5 s, so failCount 2 gives 15 s; a fresh start waits 2 s.
		long delay = isFailCount ? (failCount + 1) * RETRY_DELAY_MS
				: INITIAL_DELAY_MS;

		L.d(TAG, "start push client");

		// Set before posting, so calls made during the delay window return early at the guard
		// above.
		socketStatus = SOCKET_CONNECTING;
		handler.postDelayed(connectRunnable, delay);

	}

	private void startPushThread() {
		L.d(TAG, "start push thread");
		// PushClient runs as a Runnable on a new daemon thread for each connect.
		pushThread = new Thread(pushClient);
		pushThread.setDaemon(true);
		pushThread.start();
	}

	private String socketStatusText(int status) {
		String text = null;
		switch (status) {
		case SOCKET_CONNECTING:
			text = "socket_connecting";
			break;
		case SOCKET_CONNECTED:
			text = "socket_connected";
			break;
		case SOCKET_UNCONNECTED:
			text = "socket_unconnect";
			break;
		default:
			text = "unkown socket status";
			break;
		}
		return text;
	}

	private void broadcastMessage(String message) {
		// The one shared Intent is reused, and each message overwrites the previous extra.
		Intent intent = broadcastIntent;
		intent.putExtra("push_message", message);
		sendBroadcast(intent);
	}

	private void onConnected() {
		failCount = 0;
		// Resets the retry backoff and sends MSG_KEEP_ALIVE, whose handling sets the first keep
		// alarm.
		socketStatus = SOCKET_CONNECTED;
		handler.sendEmptyMessage(MSG_KEEP_ALIVE);
	}



}
