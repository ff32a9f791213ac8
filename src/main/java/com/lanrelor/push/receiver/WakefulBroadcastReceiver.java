/*
 * Keeps partial wake locks in a shared static table keyed by integer ids, so the CPU stays awake
 * across asynchronous work that is released later by id. startWakefulService tags the service
 * intent with a fresh id, and acquireWakeLock returns the id directly. completeWakefulIntent,
 * releaseWakeLock and releaseAllWakeLocks release entries and drop them from the table. Every use
 * of the table and the id counter happens under a lock on the table, and each wake lock also
 * expires on its own after 60 seconds.
 */
package com.lanrelor.push.receiver;

import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.PowerManager;
import android.os.PowerManager.WakeLock;
import android.util.Log;
import android.util.SparseArray;

import com.lanrelor.push.PushConstants;

public abstract class WakefulBroadcastReceiver extends BroadcastReceiver {
	private static final String WAKELOCK_ID_KEY = "android.support.content.wakelockid";

	/**
	 * Maps each id to its lock; this object also guards nextWakeLockId.
	 */
	private static final SparseArray<WakeLock> wakeLocks = new SparseArray<WakeLock>();
	private static int nextWakeLockId = 1;

	public static ComponentName startWakefulService(Context context,
			Intent intent) {
		synchronized (wakeLocks) {
			int id = nextWakeLockId;
			nextWakeLockId++;
			// When the int counter overflows it wraps back to 1, so handed-out ids stay positive
			// and 0 can mean "no id".
			if (nextWakeLockId <= 0) {
				nextWakeLockId = 1;
			}

			intent.putExtra(WAKELOCK_ID_KEY, id);
			ComponentName comp = context.startService(intent);
			// If the service cannot be started, no lock is taken, so the id already put in the
			// intent maps to nothing.
			if (comp == null) {
				return null;
			}

			PowerManager pm = (PowerManager) context
					.getSystemService(Context.POWER_SERVICE);
			WakeLock wl = pm.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "wake:"
					+ comp.flattenToShortString());
			// Because the lock is not reference counted, one release frees it however often
			// acquire ran. The 60-second timeout frees it even if no release ever comes.
			wl.setReferenceCounted(false);
			wl.acquire(60 * 1000);
			wakeLocks.put(id, wl);

			return comp;
		}
	}

	public static int acquireWakeLock(Context context) {
		synchronized (wakeLocks) {
			int id = nextWakeLockId;
			nextWakeLockId++;
			if (nextWakeLockId <= 0) {
				nextWakeLockId = 1;
			}

			Intent intent = new Intent();
			intent.putExtra(WAKELOCK_ID_KEY, id);

			PowerManager pm = (PowerManager) context
					.getSystemService(Context.POWER_SERVICE);
			WakeLock wl = pm.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK,
					"wake: acquire id " + nextWakeLockId);
			wl.setReferenceCounted(false);
			wl.acquire(60 * 1000);
			wakeLocks.put(id, wl);

			// the returned id is the key the lock is stored under
			return id;
		}
	}

	public static boolean completeWakefulIntent(Intent intent) {
		// 0 is the default for a missing extra, which is an intent never tagged by
		// startWakefulService.
		final int id = intent.getIntExtra(WAKELOCK_ID_KEY, 0);
		if (id == 0) {
			return false;
		}

		synchronized (wakeLocks) {
			WakeLock wl = wakeLocks.get(id);
			if (wl != null) {
				wl.release();
				wakeLocks.remove(id);
			} else {
				if (PushConstants.DEBUG) {
					Log.w("WakefulBroadcastReceiver",
							"No active wake lock id #" + id);
				}
			}
		}

		// Returns true even when the id had no entry, for example because it was already released.
		return true;
	}

	public static boolean releaseWakeLock(int id) {
		if (id == 0) {
			return false;
		}

		synchronized (wakeLocks) {
			WakeLock wl = wakeLocks.get(id);
			if (wl != null) {
				wl.release();
				wakeLocks.remove(id);
			} else {
				if (PushConstants.DEBUG) {
					Log.w("WakefulBroadcastReceiver",
							"No active wake lock id #" + id);
				}
			}
		}

		return true;
	}

	public static boolean releaseAllWakeLocks() {

		synchronized (wakeLocks) {
			int count = wakeLocks.size();
			// walk backwards so removing an entry does not shift the ones still to visit
			for (int i = count - 1; i >= 0; i--) {
				int id = wakeLocks.keyAt(i);
				WakeLock wl = wakeLocks.get(id);
				if (wl != null) {
					wl.release();
					wakeLocks.remove(id);
				} else {
					if (PushConstants.DEBUG) {
						Log.w("WakefulBroadcastReceiver",
								"No active wake lock id #" + id);
					}
				}
			}
		}

		return true;
	}
}
