/*
 * Opens the front camera, shows its preview on a bound surface, feeds each preview frame to a
 * FaceDetectController, and records the preview to an MP4 file with MediaRecorder. Surface
 * lifecycle callbacks drive the flow: surfaceCreated opens the camera, surfaceChanged starts the
 * preview (and face check), and surfaceDestroyed closes everything. When useCameraThread is set,
 * each of these steps is posted to one background HandlerThread, so camera calls run in order on
 * that thread. Outcomes reach the caller through ResultCallback with a single reused CameraResult,
 * and fields such as previewing, recording and camcorderProfile carry state between the steps.
 */
package com.webank.wbcloudfaceverify2.ui.facedetect;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.hardware.Camera;
import android.hardware.Camera.Size;
import android.media.CamcorderProfile;
import android.media.MediaRecorder;
import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;
import android.text.TextUtils;
import android.view.SurfaceHolder;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.webank.common.log.Logger;
import com.webank.wbcloudfaceverify2.tools.CommonUtils;
import com.webank.wbcloudfaceverify2.tools.WbCloudFaceVerifySdk;
import com.webank.wbcloudfaceverify2.ui.FaceVerifyStatus;

import java.io.File;
import java.io.IOException;
import java.util.Iterator;
import java.util.List;

/**
 * Drives the camera preview, the face check on preview frames
 * and the video recording, using the android camera api.
 */
public class CameraController implements Camera.PreviewCallback, SurfaceHolder.Callback  {
    /**
     * Views handed to the frame processor on every frame; they must be assigned before preview
     * frames arrive, or null is passed on.
     */
    public ImageView rightImage;
    public ImageView leftImage;
    public ImageView topImage;
    public ImageView bottomImage;
    public TextView topText;
    public TextView bottomText;

    /**
     * Receives both success (code 0, message "success") from startPreview and every failure sent
     * through reportError.
     */
    public interface ResultCallback {
        void onResult(CameraResult result);
    }
    /**
     * A single instance is held in result and passed to every callback, so a receiver that keeps
     * the object will see its code and message change on the next report.
     */
    public class CameraResult {
        private int code = 0;
        private String message = null;

        public void reset() {
            code = 0;
            message = null;
        }

        public void setCode(int c) {
            code = c;
        }

        public int getCode() {
            return code;
        }

        public void setMessage(String msg) {
            message = msg;
        }

        public String getMessage() {
            return message;
        }
    }

    /**
     * Static flags are shared by all instances: a second controller overwrites what the first one
     * wrote.
     */
    private static String logTag = "we-camera";
    private static boolean cameraThreadIdle = true;
    private static boolean recordStopped = true;
    private static boolean faceCheckStopped = true;


    private Context context = null;
    private boolean cameraOpened = false;
    private boolean recording = false;
    private boolean previewing = false;
    private boolean initialized = false;
    private boolean faceCheckRunning = false;

    private ResultCallback callback;
    private CameraResult result;

    private Camera camera;
    private int cameraId;
    private int cameraFacing;
    private CamcorderProfile camcorderProfile;
    private int previewWidth;
    private int previewHeight;
    private int pictureFormat;
    private int hintOrientation;
    private String videoFilePath;

    private SurfaceHolder surfaceHolder;
    private MediaRecorder mediaRecorder;

    /**
     * Decides whether camera work runs on cameraThread through cameraHandler or directly on the
     * calling thread; it is fixed by the constructor.
     */
    private boolean useCameraThread = true;
    private HandlerThread cameraThread;
    private Handler cameraHandler;
    private boolean faceCheckEnabled;
    private HandlerThread faceCheckThread;
    private FaceVerifyStatus.Mode mode;
    private FaceDetectController frameProcessor;


    /**
     * Reports the static flag written only after a posted start or stop has run, so right after
     * startMediaRecord returns in threaded mode it may still read true.
     */
    public static boolean isRecordStopped() {
        return recordStopped;
    }

    public void setMode(FaceVerifyStatus.Mode mode) {
        this.mode = mode;
    }

    /**
     * Always targets the front-facing camera; the status object is handed to the frame processor
     * and not kept here.
     */
    public CameraController (Context c,
                             ResultCallback callback,
                             boolean useCameraThread,
                             boolean enableFaceCheck,
                             FaceVerifyStatus status) {
        context = c;
        cameraOpened = false;
        recording = false;
        previewing = false;

        this.callback = callback;
        this.result = new CameraResult();
        this.cameraFacing = Camera.CameraInfo.CAMERA_FACING_FRONT;
        this.useCameraThread = useCameraThread;

        cameraThread = null;
        this.faceCheckEnabled = enableFaceCheck;
        faceCheckThread = null;
        frameProcessor = new FaceDetectController(c);
        frameProcessor.setVerifyStatus(status);
    }

    /**
     * Must be called before the surface is created, because registering this object as callback is
     * what makes the lifecycle methods below run at all.
     */
    public void bindSurfaceHolder(SurfaceHolder surfaceHolder) {
        this.surfaceHolder = surfaceHolder;
        this.surfaceHolder.addCallback(this);
    }

    /**
     * Only sets the running flags and starts an idle thread; preview frames are processed in
     * onPreviewFrame on the thread the camera was opened on, gated by faceCheckRunning.
     */
    public void startFaceCheck() {
        if (faceCheckEnabled && faceCheckThread == null) {
            Logger.info(logTag, "start faceCheck thread");
            faceCheckRunning = true;
            faceCheckStopped = false;
            faceCheckThread = new HandlerThread("facecheck");
            faceCheckThread.start();
        }
    }

    /**
     * Called from the UI-side surfaceDestroyed; the 500 ms sleep blocks that caller before the
     * thread is told to quit and joined.
     */
    public void stopFaceCheck() {
        if (faceCheckEnabled && faceCheckThread != null) {
            Logger.info(logTag, "stop faceCheck thread");
            try {
                Thread.sleep(500, 0);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            // quitSafely exists from API 18; older versions fall back to quit, which drops
            // messages still queued.
            if (Build.VERSION.SDK_INT >= 18) {
                faceCheckThread.quitSafely();
            } else {
                faceCheckThread.quit();
            }

            // If join is interrupted, the thread reference is kept, so a later start call sees it
            // as still running and does nothing.
            try {
                faceCheckThread.join();
                faceCheckThread = null;
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            faceCheckRunning = false;
            faceCheckStopped = true;
            Logger.info(logTag, "stop faceCheck thread finish");
        }
    }

    /**
     * Frames and camera calls depend on this looper: a camera opened from a posted runnable
     * delivers its preview callbacks on this thread.
     */
    public void startCameraThread() {
        if (useCameraThread && cameraThread == null) {
            Logger.info(logTag, "start camera thread");
            cameraThreadIdle = false;
            cameraThread = new HandlerThread("CameraBackground");
            cameraThread.start();
            cameraHandler = new Handler(cameraThread.getLooper());
        }
    }

    /**
     * The sleep before quitting gives runnables already posted, such as closeCamera from
     * surfaceDestroyed, time to run; with quitSafely any that remain still run before the looper
     * ends.
     */
    public void stopCameraThread() {
        if (useCameraThread && cameraThread != null) {
            Logger.info(logTag, "stop camera thread");
            try {
                Thread.sleep(500, 0);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            if (Build.VERSION.SDK_INT >= 18) {
                cameraThread.quitSafely();
            } else {
                cameraThread.quit();
            }

            // cameraHandler is cleared together with the thread, so later posts hit the null check
            // and report ERROR_NO_BACK_THREAD instead.
            try {
                cameraThread.join();
                cameraThread = null;
                cameraHandler = null;
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            cameraThreadIdle = true;
            Logger.info(logTag, "stop camera thread finish");
        }
    }

    @Override
    public void surfaceCreated(final SurfaceHolder holder) {
        Logger.info(logTag, "surfaceCreated");
        // Clears the last code and message so a new surface starts with code 0.
        result.reset();
        // In threaded mode the camera is opened on the background thread; startCameraThread is a
        // no-op if the thread already exists.
        if (useCameraThread) {
            startCameraThread();
            if (cameraHandler != null) {
                cameraHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        openCamera();
                    }
                });
            } else {
                reportError(ERROR_NO_BACK_THREAD, "back thread is not running");
            }
        } else {
            openCamera();
        }
    }

    @Override
    public void surfaceChanged(final SurfaceHolder holder, int format, int width, int height) {
        Logger.info(logTag, "surfaceChanged");
        // If preview can not be started, just return.
        if (surfaceHolder.getSurface() == null) {
            return;
        }
        if (useCameraThread) {
            if (cameraHandler != null) {

                // Posted after openCamera, so on the single camera thread the preview always
                // starts after the open finished; face check starts only in this threaded branch.
                cameraHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        startPreview(holder);
                        startFaceCheck();
                    }
                });
            } else {
                reportError(ERROR_NO_BACK_THREAD, "back thread is not running");
            }
        } else {
            // In direct mode startFaceCheck is not called here, so faceCheckRunning stays false
            // and frames are not passed to the detector.
            startPreview(holder);
        }
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        Logger.info(logTag, "surfaceDestroyed");
        // Unregistering first stops further lifecycle calls for this holder.
        holder.removeCallback(this);

        if (useCameraThread) {
            if (cameraHandler != null) {
                // closeCamera is queued before the threads are stopped, and stopCameraThread waits
                // for the looper to end, so the camera is released before this method returns in
                // the usual case.
                cameraHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        closeCamera();
                    }
                });
                if (faceCheckRunning) {
                    stopFaceCheck();
                }
                stopCameraThread();
            } else {
                reportError(ERROR_NO_BACK_THREAD, "back thread is not running");
            }
        } else {
            closeCamera();
        }
    }


    @Override
    public void onPreviewFrame(byte[] data, Camera camera) {
        // Frames reach the detector only while the face check flag is set; the views are refreshed
        // each frame in case they were reassigned.
        if (faceCheckRunning) {
            frameProcessor.setViews(topImage, bottomImage, topText, bottomText, leftImage, rightImage);
            frameProcessor.detectFrame(data, previewWidth, previewHeight);
        }
    }

    /**
     * Fills the shared result and notifies the callback if one exists; the message is logged even
     * without a callback.
     */
    public void reportError(int code, String msg) {
        result.setCode(code);
        result.setMessage(msg);
        Logger.error(logTag, msg);
        if (callback != null) {
            callback.onResult(result);
        }
    }

    /**
     * Finds and opens the camera, sets focus, display orientation, preview size and frame rate,
     * and returns whether the camera is ready; each failure is reported with a code and leaves
     * cameraOpened false.
     */
    private boolean openCamera() {
        Logger.info(logTag, "start open camera");
        cameraOpened = false;
        Camera.CameraInfo cameraInfo = new Camera.CameraInfo();
        try {
            int cameraCount = Camera.getNumberOfCameras();
            if (cameraCount < 1) {
                reportError(ERROR_NO_CAMERA_DEVICE, "no camera device found");
                return cameraOpened;
            }
            // With one camera, id 0 is opened whatever its facing, and cameraId keeps its current
            // value; with several, the first camera whose facing equals cameraFacing is taken.
            if (1 == cameraCount) {
                camera = Camera.open(0);
            } else {
                for (int i=0; i<cameraCount; i++) {
                    Camera.getCameraInfo(i, cameraInfo);
                    if (cameraInfo.facing == cameraFacing) {
                        cameraId = i;
                        camera = Camera.open(i);
                        break;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            reportError(ERROR_NO_CAMERA_DEVICE, "Open Camera error: "+e.toString());
            return cameraOpened;
        }

        // camera stays null when no camera had the requested facing.
        if( camera==null ) {
            reportError(ERROR_NO_CAMERA_DEVICE, "do not find front camera");
        } else {
            Logger.info(logTag, "camera id: " + cameraId);

            Camera.Parameters parameters = null;
            try {
                parameters = camera.getParameters();
            } catch (Exception e) {
                e.printStackTrace();
                Logger.info(logTag, "Camera.getParameters failed!!: " + e.getLocalizedMessage());
                camera.release();
                camera = null;
                reportError(ERROR_NO_CAMERA_PARAMETER, "cant get camera parameters!");
                return cameraOpened;
            }
            List<String> focusModes = parameters.getSupportedFocusModes();
            // Auto focus is forced when a specific account login activity resolves on the device;
            // otherwise continuous video focus is preferred, then auto, and the mode is left
            // unchanged if neither is listed.
            if (isGioneeDevice()) {
                parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_AUTO);
                Logger.info(logTag, "Gionee Phone set camera focus mode auto");
            } else if(focusModes != null
                    && focusModes.indexOf(Camera.Parameters.FOCUS_MODE_CONTINUOUS_VIDEO) >= 0) {
                parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_VIDEO);
                Logger.info(logTag, "set camera focus mode continuous video");
            } else if(focusModes != null
                    && focusModes.indexOf(Camera.Parameters.FOCUS_MODE_AUTO) >= 0){
                parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_AUTO);
                Logger.info(logTag, "set camera focus mode auto");
            }

            // The finally block reads the parameters back, so the later settings start from what
            // the driver accepted even if this set failed.
            try {
                camera.setParameters(parameters);
            } catch (Exception e) {
                e.printStackTrace();
                Logger.info(logTag, "Camera.setParameters.setPreviewSize failed!!: " + e.getLocalizedMessage());
            }finally {
                parameters = camera.getParameters();
            }

            Camera.getCameraInfo(cameraId, cameraInfo);

            // Converts the display rotation constant to degrees for the orientation sums below.
            int degrees = 0;
            int rotation = ((WindowManager) (context.getSystemService(Context.WINDOW_SERVICE)))
                    .getDefaultDisplay().getRotation();
            switch (rotation) {
                case android.view.Surface.ROTATION_0:
                    degrees = 0;
                    break;
                case android.view.Surface.ROTATION_90:
                    degrees = 90;
                    break;
                case android.view.Surface.ROTATION_180:
                    degrees = 180;
                    break;
                case android.view.Surface.ROTATION_270:
                    degrees = 270;
                    break;
            }
            int videoOrietation = 0;
            // Front camera example: sensor orientation 270 with display rotation 0 gives
            // hintOrientation (270+0)%360 = 270 and display orientation (360-270)%360 = 90,
            // undoing the mirror of the front image.
            if (cameraInfo.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
                hintOrientation = (cameraInfo.orientation + degrees) % 360;
                videoOrietation = (360 - hintOrientation) % 360;
                Logger.info(logTag, "debug camera orientation is " + cameraInfo.orientation + " ui degrees is " + degrees);
            } else {
                // Back camera example: sensor 90 with display rotation 90 gives (90-90+360)%360 =
                // 0, used for both display and recording hint.
                videoOrietation = (cameraInfo.orientation - degrees + 360) % 360;
                hintOrientation = videoOrietation;
            }
            camera.setDisplayOrientation(videoOrietation);
            Logger.info(logTag, "videoOrietation is" + videoOrietation);
            Logger.info(logTag, "hintOrietation is" + hintOrientation);


            // configurePreviewSize also picks camcorderProfile, which prepareRecorder later
            // depends on.
            pictureFormat = parameters.getPictureFormat();
            configurePreviewSize(parameters);
            parameters.setPreviewSize(previewWidth, previewHeight);

            // A failed set is only logged; the parameters are re-read so the fps choice works from
            // the driver's actual state.
            try {
                camera.setParameters(parameters);
            } catch (Exception e) {
                e.printStackTrace();
                Logger.info(logTag, "Camera.setParameters.setPreviewSize failed!!: " + e.getLocalizedMessage());
            }

            parameters = camera.getParameters();

            // Asks for 30 fps; chooseFps writes its choice into parameters, which are then
            // applied.
            int cameraFps = chooseFps(parameters, 30 * 1000);
            Logger.info(logTag, "choose camera fps is : " + cameraFps);
            try {
                camera.setParameters(parameters);
            } catch (Exception e) {
                e.printStackTrace();
                Logger.info(logTag, "Camera.setParameters.preview fps failed!!: " + e.getLocalizedMessage());
            }


            // Logs the size actually in effect, which can differ from previewWidth/previewHeight
            // if a set failed, while frames are still decoded with the fields.
            Camera.Size previewSize = camera.getParameters().getPreviewSize();
            Logger.info(logTag, "camera preview size is " + previewSize.width + " " + previewSize.height);
            cameraOpened = true;
        }

        return cameraOpened;
    }

    /**
     * Does nothing unless a camera is open and not yet previewing, so repeated surfaceChanged
     * calls do not restart the preview.
     */
    private void startPreview(SurfaceHolder holder) {
        try {
            if (null != camera && !previewing) {
                camera.setPreviewDisplay(holder);
                // set preview callback for facecheck
                camera.setPreviewCallback(this);
                startFrameProcessor();
                camera.startPreview();
                previewing = true;
                Logger.info(logTag, "start preview, is previewing");
                result.setCode(0);
                result.setMessage("success");
                // callback is called without a null check here, so a callback is required for a
                // successful start.
                callback.onResult(result);
            }
        } catch (IOException e) {
            e.printStackTrace();
            reportError(ERROR_CAMERA_PREVIEW, "IOException in camera preview: "+e.getMessage());
        } catch (RuntimeException e) {
            e.printStackTrace();
            reportError(ERROR_CAMERA_PREVIEW, "RunException in camera preview: "+e.getMessage());
        }
    }

    /**
     * Recording is stopped first because MediaRecorder holds the unlocked camera; preview and
     * detector are then stopped before release.
     */
    private void closeCamera() {
        Logger.info(logTag, "closeCamera start");
        if (camera != null) {
            if (recording) {
                stopRecording();
            }
            try {
                // previewing is cleared before stopPreview so a throw there still leaves the flag
                // false.
                if (previewing) {
                    previewing = false;
                    camera.stopPreview();
                    camera.setPreviewCallback(null);
                    frameProcessor.release();
                    Logger.info(logTag, "stop preview, not previewing");
                }
            } catch (Exception e) {
                e.printStackTrace();
                Logger.info(logTag, "Error setting camera preview: " + e.toString());
            }

            try {
                camera.release();
                camera = null;
            } catch (Exception e) {
                e.printStackTrace();
                Logger.info(logTag, "Error setting camera preview: " + e.toString());
            } finally {
                camera = null;
            }
        }
        Logger.info(logTag, "closeCamera end");
    }

    /**
     * Picks a recording profile (480P, else 720P, else QUALITY_HIGH) and a preview size, writing
     * previewWidth and previewHeight.
     */
    private void configurePreviewSize(
            Camera.Parameters parameters
    ) {
        if( CamcorderProfile.hasProfile(cameraId, CamcorderProfile.QUALITY_480P)) {
            camcorderProfile = CamcorderProfile.get(cameraId, CamcorderProfile.QUALITY_480P);
        } else if( CamcorderProfile.hasProfile(cameraId, CamcorderProfile.QUALITY_720P) ) {
            camcorderProfile = CamcorderProfile.get(cameraId, CamcorderProfile.QUALITY_720P);
        } else {
            camcorderProfile = CamcorderProfile.get(cameraId, CamcorderProfile.QUALITY_HIGH);
        }

        if (null != parameters.getSupportedVideoSizes()) {
            for (Camera.Size s : parameters.getSupportedVideoSizes()) {
                Logger.info(logTag, "video size : " + s.width + " " + s.height);
            }
        }

        if (null != parameters.getSupportedPreviewSizes()) {
            for (Camera.Size s : parameters.getSupportedPreviewSizes()) {
                Logger.info(logTag, "preview size : " + s.width + " " + s.height);
            }
        }


        // getSupportedVideoSizes returns null when video shares preview sizes; then the preview
        // size also becomes the recorded frame size.
        List<android.hardware.Camera.Size> supportedPreviewSizes = parameters.getSupportedPreviewSizes();
        // Without separate video sizes, start from the profile size.
        if (null == parameters.getSupportedVideoSizes()) {
            previewWidth = camcorderProfile.videoFrameWidth;
            previewHeight = camcorderProfile.videoFrameHeight;
            Logger.info(logTag, "preview size from profile is : " + previewWidth + " " + previewHeight);
            // find a preview size keeping the aspect ratio of the profile's video size
            Size size = findBestPreviewSize(supportedPreviewSizes,
                    camcorderProfile.videoFrameWidth, camcorderProfile.videoFrameHeight);
            if(size != null) {
                previewWidth = size.width;
                previewHeight = size.height;
            } else {
                Logger.info(logTag, "do not find proper preview size, use default");
                previewWidth = 640;
                previewHeight = 480;
            }

            // Overwriting the profile's frame size keeps recorder and preview at the same size, as
            // needed when they share sizes.
            camcorderProfile.videoFrameWidth = previewWidth;
            camcorderProfile.videoFrameHeight = previewHeight;
        } else {
            // Preview sizes with more pixels than the preferred preview size for video are removed
            // from the list before the best match is chosen; for example with a preferred 1280x720
            // (921600 pixels), 1920x1080 is dropped and 960x720 is kept.
            Size videoSize = parameters.getPreferredPreviewSizeForVideo();
            int videoPixelCount = videoSize.width * videoSize.height;
            if (supportedPreviewSizes != null) {
                for (Iterator<android.hardware.Camera.Size> it = supportedPreviewSizes.iterator(); it.hasNext(); ) {
                    Size s = it.next();
                    Logger.info(logTag, "size: " + s.width + "<>" + s.height);
                    if (s.width * s.height > videoPixelCount) {
                        it.remove();
                    }
                }
            }
            Size size = findBestPreviewSize(supportedPreviewSizes, camcorderProfile.videoFrameWidth,
                    camcorderProfile.videoFrameHeight);
            if(size != null) {
                previewWidth = size.width;
                previewHeight = size.height;
            } else {
                Logger.info(logTag, "do not find proper preview size, use default");
                previewWidth = 640;
                previewHeight = 480;
            }
        }
        Logger.info(logTag, "select preview size is : " + previewWidth + " " + previewHeight);
    }

    /**
     * Returns the size whose aspect ratio matches w:h within 0.001 and whose height is closest to
     * the shorter side; if none match, the closest height of any ratio; null only for a null list.
     */
    private Size findBestPreviewSize(List<Size> sizes, int w, int h) {
        Size optimalSize = null;
        if (sizes == null) {
            return optimalSize;
        }

        double minDiff = Double.MAX_VALUE;
        // Orientation of the target is ignored: 480x640 and 640x480 both give height 480, width
        // 640 and ratio 1.333.
        int targetHeight = Math.min(w, h);
        int targetWidth = Math.max(w, h);
        double targetRatio = ((double)targetWidth)/targetHeight;

        // find the one match with the aspect ratio
        for (Size size : sizes) {
            double ratio = (double) size.width / size.height;
            if (Math.abs(ratio - targetRatio) > 0.001) {
                continue;
            }
            // Strict less-than keeps the first of equally close sizes; example target 640x480 with
            // 1280x720 (ratio 1.778, skipped), 800x600 (diff 120) and 640x480 (diff 0) gives
            // 640x480.
            if (Math.abs(size.height - targetHeight) < minDiff) {
                optimalSize = size;
                minDiff = Math.abs(size.height - targetHeight);
            }
        }

        // Cannot find the one match the aspect ratio, ignore the requirement
        if (optimalSize == null) {
            Logger.info(logTag, "No preview size match the aspect ratio");
            minDiff = Double.MAX_VALUE;
            for (Size size : sizes) {
                if (Math.abs(size.height - targetHeight) < minDiff) {
                    optimalSize = size;
                    minDiff = Math.abs(size.height - targetHeight);
                }
            }
        }
        return optimalSize;
    }


    /**
     * Values are frames per second times 1000; the method writes the chosen rate into params and
     * returns it in the same unit, leaving applying params to the caller.
     */
    public static int chooseFps(Camera.Parameters params, int expectedThousandFps){
        int[] p = null;
        // A fixed range equal to the request wins at once; example 30000 with ranges [15000,30000]
        // and [30000,30000] returns 30000 from the second.
        for(int[]entry : params.getSupportedPreviewFpsRange())	{
            Logger.info(logTag, "entry: " + entry[0] + " - " + entry[1]);
            if((entry[0] == entry[1]) && (entry[0] == expectedThousandFps)){
                params.setPreviewFpsRange(entry[0], entry[1]);
                p= entry;
                Logger.info(logTag, "use preview fps range: " + p[0] + " " + p[1]);
                return entry[0];
            }
        }
        // Otherwise the request is clamped to the current preview range: example 30000 against
        // [15000,24000] becomes 24000, and a fixed current range replaces it outright.
        int[] temp = new int[2];
        params.getPreviewFpsRange(temp);
        if(temp[0] == temp[1]){
            expectedThousandFps = temp[0];
        } else {
            if(expectedThousandFps > temp[1]){
                expectedThousandFps = temp[1];
            }
            if(expectedThousandFps < temp[0]){
                expectedThousandFps = temp[0];
            }
        }
        String previewFpsValuesStr = params.get("preview-frame-rate-values");
        // The presence test is a substring match on the comma list; when the whole number is
        // absent, the first listed rate above the request is used, example 24000 with "15,20,25"
        // sets 25 and returns 25000.
        if (!TextUtils.isEmpty(previewFpsValuesStr) && !previewFpsValuesStr.contains("" + expectedThousandFps / 1000)) {
            String[] tmpFps = previewFpsValuesStr.split(",");
            for (String tmp : tmpFps) {
                int fps = Integer.parseInt(tmp) * 1000;
                if (expectedThousandFps < fps) {
                    params.setPreviewFrameRate(fps / 1000);
                    return fps;
                }
            }
            // If no listed rate is higher, the request is lowered to the last listed rate when
            // that one is smaller.
            if (tmpFps.length > 0) {
                int fps = Integer.parseInt(tmpFps[tmpFps.length - 1]) * 1000;
                if (expectedThousandFps > fps) {
                    expectedThousandFps = fps;
                }
            }
        }
        // Integer division drops any fraction below 1000, so 24500 sets 24 but 24500 is returned.
        params.setPreviewFrameRate(expectedThousandFps / 1000);
        return expectedThousandFps;
    }

    /**
     * Runs startRecording on the camera thread when it exists, so it is ordered after the preview
     * start; recordStopped becomes false even if recording failed to start.
     */
    public void startMediaRecord() {
        Logger.info(logTag, "interface start media record : ");
        if (useCameraThread) {
            if (cameraHandler != null) {
                cameraHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        startRecording();
                        recordStopped = false;
                    }
                });
            } else {
                reportError(ERROR_NO_BACK_THREAD, "back thread is not running");
            }
        } else {
            startRecording();
            recordStopped = false;
        }
    }

    /**
     * Like startMediaRecord, recordStopped becomes true after the stop ran, whether or not
     * anything was recording.
     */
    public void stopMediaRecord() {
        Logger.info(logTag, "interface stop media record : ");
        if (useCameraThread) {
            if (cameraHandler != null) {
                cameraHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        stopRecording();
                        recordStopped = true;
                    }
                });
            } else {
                reportError(ERROR_NO_BACK_THREAD, "back thread is not running");
            }
        } else {
            stopRecording();
            recordStopped = true;
        }
    }

    /**
     * Not previewing is reported but the method continues; prepareRecorder then returns false, so
     * no recording starts.
     */
    public void startRecording() {
        Logger.info(logTag, "startMediaRecord start");

        if( !previewing ) {
            reportError(ERROR_START_RECORD_NOT_PREVIEW, "start record,but camera is not previewing");
        }
        if (recording) {
            Logger.info(logTag, "waring is already in recode state");
        } else {
            // When start throws, isCheckVideo decides between reporting ERROR_START_RECORD and
            // reconnecting the camera to restore the preview.
            if (prepareRecorder()) {
                try {
                    mediaRecorder.start();
                    recording = true;
                } catch (RuntimeException e) {
                    e.printStackTrace();
                    Logger.warn(logTag, "start media record failed: " + e.toString());
                    //RuntimeException extends Exception, we can not distinguish one by one
                    if (WbCloudFaceVerifySdk.getInstance().isCheckVideo()) {
                        reportError(ERROR_START_RECORD, "start media record failed: " + e.toString());
                    } else {
                        Logger.warn(logTag, "ignore start record failed,reconnect camera");
                        reconnectCamera();
                    }
                }
            }
            Logger.info(logTag, "startMediaRecord end");
        }
    }

    /**
     * reconnect regains the camera after MediaRecorder used it, then the preview is restarted on
     * the bound holder with this object as frame callback; failures are reported as
     * ERROR_RECONNECT.
     */
    private void reconnectCamera() {
        if (camera != null) {
            try {
                camera.reconnect();
                camera.stopPreview();
                camera.setPreviewDisplay(surfaceHolder);
                camera.setPreviewCallback(this);
                camera.startPreview();
            } catch (Exception e) {
                e.printStackTrace();
                Logger.warn(logTag, "reconnect camera failed:" + e.toString());
                reportError(ERROR_RECONNECT, "reconnect camera failed:" + e.toString());
            }
        }
    }

    /**
     * Does nothing unless recording; the MIDDLE mode ends by reconnecting the camera, the other
     * modes by locking it back.
     */
    public void stopRecording() {
        Logger.info(logTag, "stop media record : " + recording);
        if (recording) {
            if (!mode.equals(FaceVerifyStatus.Mode.MIDDLE)) {
                Logger.info(logTag, "Easy or Advanced mode stops Record!");
                if (mediaRecorder != null) {
                    try {
                        // recording is cleared before stop so a throwing stop still leaves the
                        // state not recording.
                        recording = false;
                        mediaRecorder.stop();
                    } catch (Exception e) {
                        e.printStackTrace();
                        Logger.info(logTag, "stop media recode failed: " + e.toString());
                        // On a failed stop the recorder is torn down and the camera locked before
                        // the error returns, so the camera stays usable.
                        mediaRecorder.reset(); // clear recorder configuration
                        mediaRecorder.release(); // release the recorder object
                        mediaRecorder = null;
                        if (camera != null) {
                            camera.lock(); // lock camera for later use
                        }
                        reportError(ERROR_STOP_RECORD, "stop media recode failed: " + e.toString());
                        return;
                    }
                }
                if (mediaRecorder != null) {
                    mediaRecorder.reset(); // clear recorder configuration
                    mediaRecorder.release(); // release the recorder object
                    mediaRecorder = null;
                }
                if (camera != null) {
                    camera.lock(); // lock camera for later use
                }
            }
            else {
                Logger.info(logTag, "Middle mode stops Record!");
                // In this mode a failed stop is reported and ends the method only when
                // isCheckVideo is set; otherwise the camera is still reconnected.
                if (mediaRecorder != null) {
                    try {
                        recording = false;
                        mediaRecorder.stop();
                        mediaRecorder.reset(); // clear recorder configuration
                        mediaRecorder.release(); // release the recorder object
                        mediaRecorder = null;
                    } catch (Exception e) {
                        e.printStackTrace();
                        Logger.info(logTag, "stop media recode failed: " + e.toString());
                        if (WbCloudFaceVerifySdk.getInstance().isCheckVideo()) {
                            reportError(ERROR_STOP_RECORD, "stop media recode failed: " + e.toString());
                            return;
                        }
                    }
                }
                reconnectCamera();
            }

            // videoFilePath was set by prepareRecorder; the logged length shows whether data was
            // written.
            File file = new File(videoFilePath);
            Logger.info(logTag, "stop media record end, recode file size is " + file.length());
        }
    }


    /**
     * Builds and prepares a MediaRecorder on the unlocked camera; returns true only when prepare
     * succeeded, and false without side effects when not previewing.
     */
    private boolean prepareRecorder() {

        boolean prepared = false;

        if (previewing) {
            // The profile's bit rate and audio sample rate are overwritten on each prepare; the
            // frame size comes from configurePreviewSize.
            camcorderProfile.videoBitRate = 819200;
            camcorderProfile.audioSampleRate = 16000;
            Logger.info(logTag, "recorder video size: "+camcorderProfile.videoFrameWidth+" x "+camcorderProfile.videoFrameHeight);
            mediaRecorder = new MediaRecorder();
            try {
                // The camera must be unlocked before it is handed to the recorder; every failure
                // path below locks it again.
                camera.unlock();
                mediaRecorder.setCamera(camera);
                mediaRecorder.setOrientationHint(hintOrientation);

                // Step 2: Set sources
                mediaRecorder.setAudioSource(MediaRecorder.AudioSource.DEFAULT);
                mediaRecorder.setVideoSource(MediaRecorder.VideoSource.CAMERA);
                camcorderProfile.fileFormat = MediaRecorder.OutputFormat.MPEG_4;
                mediaRecorder.setProfile(camcorderProfile);


                // Step 5: Set the preview output

                videoFilePath = createVideoFilePath(context);
                // createVideoFilePath returns null only when the directory cannot be made; with
                // isCheckVideo set this aborts, otherwise a path from CommonUtils is tried.
                if (videoFilePath == null) {
                    Logger.warn(logTag, "get video file path failed");
                    //videoFilePath is null,so just reportError cause of we have
                    //not created video file yet
                    if (WbCloudFaceVerifySdk.getInstance().isCheckVideo()) {
                        reportError(ERROR_GET_VIDEO_FILE, "get video file path failed");
                        return prepared;
                    } else {
                        Logger.warn(logTag, "ignore get video file path failed,give address again!");
                        videoFilePath = CommonUtils.createVideoFilePath(context);
                    }

                }
                Logger.info(logTag, "Video Path: " + videoFilePath);
                mediaRecorder.setOutputFile(videoFilePath);
                mediaRecorder.setPreviewDisplay(surfaceHolder.getSurface());

                // Step 6: Prepare configured MediaRecorder
                mediaRecorder.prepare();
                prepared = true;
            } catch (Exception e) {
                e.printStackTrace();
                Logger.info(logTag, "Exception preparing MediaRecorder: " + e.getMessage());
                if (mediaRecorder != null) {
                    mediaRecorder.reset(); // clear recorder configuration
                    mediaRecorder.release(); // release the recorder object
                    mediaRecorder = null;
                }
                // if prepare record failed, we should revoke the camera.lock.
                camera.lock();
                // without video checking, fall back to reconnecting the camera
                if (WbCloudFaceVerifySdk.getInstance().isCheckVideo()) {
                    reportError(ERROR_PREPARE_RECORD, "Exception preparing MediaRecorder: " + e.getMessage());
                } else {
                    Logger.warn(logTag, "ignore Exception preparing MediaRecorder,reconnect camera");
                    reconnectCamera();
                }
            }

        }
        return prepared;
    }

    /**
     * Holds the path from the most recent prepareRecorder call, or null before any.
     */
    public String getVideoFilePath() {
        return videoFilePath;
    }

    /**
     * Builds a file path under the app's internal files directory in the "openaccount" folder,
     * creating it if missing; the name uses the current time in milliseconds, for example
     * VID_1000.mp4, so two calls in the same millisecond give the same path.
     */
    public static String createVideoFilePath(Context c) {
        File videoFileDir = new File(
                c.getFilesDir().getPath() + File.separator + "openaccount");
        if (!videoFileDir.exists()) {
            if (videoFileDir.mkdirs() == false) {
                Logger.info(logTag, "failed to createAdapter media dir!");
                return null;
            }
        }
        String videoName = "VID_" + System.currentTimeMillis() + ".mp4";

        String videoFilePath = videoFileDir.getPath() + File.separator + videoName;
        return videoFilePath;
    }



    /**
     * Delegates to the frame processor; the result depends on what detection has stored.
     */
    public String getFrameData() {
        return frameProcessor.getImagePath();
    }


    /**
     * Several codes share values (-20, -1 and -2 each appear twice), so receivers that must tell
     * those cases apart have to use the message too.
     */
    public static final int ERROR_PREPARE_RECORD = -20;
    public static final int ERROR_START_RECORD = -21;
    public static final int ERROR_STOP_RECORD = -20;
    public static final int ERROR_GET_VIDEO_FILE = -10;
    public static final int ERROR_NO_CAMERA_DEVICE = -1;
    public static final int ERROR_NO_CAMERA_PARAMETER = -1;
    public static final int ERROR_CAMERA_PREVIEW = -2;
    public static final int ERROR_NO_BACK_THREAD = -30;
    public static final int ERROR_START_RECORD_NOT_PREVIEW = -2;
    public static final int ERROR_RECONNECT = -60;

    /**
     * Returns true when the package manager resolves an activity for the fixed package and class
     * name; used only to pick auto focus in openCamera.
     */
    public boolean isGioneeDevice() {
        Intent intent = new Intent();
        intent.setClassName("com.gionee.account",
                "com.gionee.account.activity.LoginActivity");
        List<ResolveInfo> list = context.getPackageManager()
                .queryIntentActivities(intent,
                        PackageManager.MATCH_DEFAULT_ONLY);
        if (list.size() > 0) {
            return true;
        }
        return false;
    }

    /**
     * Called from startPreview before frames flow; closeCamera calls release on the same
     * processor.
     */
    public void startFrameProcessor() {
        frameProcessor.initDetector();
    }
}
