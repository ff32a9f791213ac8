/*
 * Keeps the screen on and bright while the camera is in use, and limits how long it stays on.
 * acquireWakeLock takes a new screen wake lock and posts a main-thread task that releases it after
 * timeoutMillis. releaseWakeLock lets the caller release it earlier; both paths check isHeld
 * first, so whichever runs second does nothing.
 */
package com.webank.wbcloudfaceverify2.tools;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.PowerManager;

import java.lang.ref.WeakReference;

public class WakeLockManager {

    /**
     * Holds only the lock from the latest acquireWakeLock call, so releaseWakeLock can release no
     * earlier one.
     */
    private PowerManager.WakeLock wakeLock;
    private int timeoutMillis=60000;
    public Handler handler=new Handler(Looper.getMainLooper());

    /**
     * Delay in milliseconds before the automatic release; for example, 60000 releases the lock one
     * minute after it is acquired.
     */
    public WakeLockManager(int timeoutMillis){
        this.timeoutMillis=timeoutMillis;
    }

    public void acquireWakeLock(Context context){
        PowerManager powerManager= (PowerManager) context.getSystemService(Context.POWER_SERVICE);
        if(powerManager!=null){
            wakeLock=powerManager.newWakeLock(PowerManager.SCREEN_BRIGHT_WAKE_LOCK|
                    PowerManager.ON_AFTER_RELEASE
                    ,"cameraFace");
            wakeLock.acquire();
            // release the lock automatically once the timeout has passed
            handler.postDelayed(new Runnable() {
                // Captured when the task is created, so it refers to the lock acquired just above,
                // even if a later call replaces the field; the weak reference does not keep that
                // lock alive.
                WeakReference<PowerManager.WakeLock> wakeLockRef=new WeakReference<>(wakeLock);

                @Override
                public void run() {
                    if(wakeLockRef.get()!=null){
                        // Releasing a wake lock that is not held throws, so the check is needed if
                        // releaseWakeLock already ran.
                        if(wakeLockRef.get().isHeld()){
                            wakeLockRef.get().release();
                        }
                    }
                }
            },timeoutMillis);
        }
    }


    public void releaseWakeLock(){
        if(wakeLock!=null){
            if(wakeLock.isHeld()){
                wakeLock.release();
            }
        }
    }

}
