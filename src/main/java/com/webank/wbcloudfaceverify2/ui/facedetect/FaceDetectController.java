/*
 * Runs a camera face liveness check. Each frame passed to detectFrame goes to the YoutuLiveCheck
 * detector on a background task, and the stored face status then drives hints, prompt sounds and
 * the shared FaceVerifyStatus state. setViews and setVerifyStatus must be called before results
 * arrive, because the result handler uses those fields without null checks. In FINDFACE the
 * controller checks light, position, size and pose, saves a photo and moves to FINDEYE. In FINDEYE
 * it places a marker over the left eye, and in ACTIVEDETECT it waits for the requested blink,
 * mouth or head action. A 15-second limit from the status start time switches the flow to
 * OUTOFTIME.
 */
package com.webank.wbcloudfaceverify2.ui.facedetect;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.AudioManager;
import android.media.SoundPool;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tencent.youtulivecheck.YoutuLiveCheck;
import com.webank.common.log.Logger;
import com.webank.common.thread.TaskScheduler;
import com.webank.wbcloudfaceverify2.R;
import com.webank.wbcloudfaceverify2.tools.CommonUtils;
import com.webank.wbcloudfaceverify2.tools.WbCloudFaceVerifySdk;
import com.webank.wbcloudfaceverify2.ui.FaceVerifyStatus;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.concurrent.Callable;

class FaceDetectController {
    private byte[] frameData = null;
    private FaceVerifyStatus verifyStatus;

    private ImageView idleIcon, activeIcon;
    private TextView hintText, titleText;
    private ImageView eyeMarker;
    private String imagePath;
    private WbCloudFaceVerifySdk sdk;
    private int frameWidth;
    private ImageView faceGuide;
    private int frameHeight;
    private YoutuLiveCheck liveCheck = YoutuLiveCheck.getInstance();
    /**
     * Holds the latest result of DoDetectionProcess and is null until one completes. A frame that
     * runDetection skips leaves the previous value in place, so the handler may act on an older
     * detection.
     */
    private YoutuLiveCheck.FaceStatus faceStatus = null;
    /**
     * Set once a photo has been written, so that ACTIVEDETECT saves at most one photo after
     * FINDFACE (or after MIDDLE mode skipped it there).
     */
    private boolean resultImageSaved;
    /**
     * Volatile because runDetection runs on the scheduler's worker, and the flag tells it to skip
     * frames while a detection is still in progress.
     */
    private volatile boolean detecting;
    private SoundPool soundPool;
    /**
     * These two flags make the light and distance prompts play at most once each; nothing here
     * sets them back to false.
     */
    private boolean keepBrightPlayed;
    private boolean nearPlayed;
    /**
     * Maps 0, 1 and 2 to the ids that SoundPool.load returned for the keep-light, near-phone and
     * good sounds.
     */
    private HashMap<Integer, Integer> soundIds = new HashMap<>();
    /**
     * While true, handleFaceStatus ignores every frame, which covers the 500 ms between a passed
     * action and the call to onActionPassed.
     */
    private boolean actionPassing;
    private Context context;

    /**
     * Registers the licence from the SDK singleton, initializes the shared detector, then loads
     * the prompt sounds, so soundPool exists before any frame can play one.
     */
    FaceDetectController(Context context) {
        sdk = WbCloudFaceVerifySdk.getInstance();
        this.context = context;
        YoutuLiveCheck.initLicenceStr(context,
                sdk.getYoutuLicence());
        liveCheck.init(context,
                "", 1, true);
        initSounds();
    }

    public void setViews(ImageView idleIcon, ImageView activeIcon, TextView hintText, TextView title, ImageView markerView, ImageView fGuide) {
        this.idleIcon = idleIcon;
        this.activeIcon = activeIcon;
        this.hintText = hintText;
        this.titleText = title;
        this.eyeMarker = markerView;
        this.faceGuide = fGuide;

    }

    public void setVerifyStatus(FaceVerifyStatus status) {
        this.verifyStatus = status;
    }


    /**
     * The detection runs off the calling thread. The callback ignores the returned status and
     * reads the faceStatus field, which runDetection sets.
     */
    void detectFrame(final byte[] data, final int width, final int height) {

        this.frameWidth = width;
        this.frameHeight = height;
        TaskScheduler.execute(new Callable<YoutuLiveCheck.FaceStatus>() {
            @Override
            public YoutuLiveCheck.FaceStatus call() throws Exception {
                return detect();
            }

            public YoutuLiveCheck.FaceStatus detect() throws Exception {
                return runDetection(data, width, height);
            }
        }, new TaskScheduler.Callback<YoutuLiveCheck.FaceStatus>() {
            @Override
            public void onResult(YoutuLiveCheck.FaceStatus status) {
                // The arguments are passed as (height, width). Inside handleFaceStatus the
                // parameter named width therefore holds the frame height, and height holds the
                // frame width.
                handleFaceStatus(height, width);
            }
        });
    }

    /**
     * Turns the current faceStatus into UI feedback and state changes, according to the current
     * VerifyState. Except for the eye-marker branch, each branch calls isTimeout first, and that
     * call may itself switch the state to OUTOFTIME.
     */
    private void handleFaceStatus(int width, int height) {
        // Frames are handled only in states outside this list and while no passed action is
        // pending. This leaves a null status, FINDFACE, FINDEYE and ACTIVEDETECT as the cases
        // below.
        if (!verifyStatus.getCurrentState().equals(FaceVerifyStatus.VerifyState.PREVIEW)
                && !verifyStatus.getCurrentState().equals(FaceVerifyStatus.VerifyState.RECORD)
                && !verifyStatus.getCurrentState().equals(FaceVerifyStatus.VerifyState.UPLOAD)
                && !verifyStatus.getCurrentState().equals(FaceVerifyStatus.VerifyState.READNUM)
                && !verifyStatus.getCurrentState().equals(FaceVerifyStatus.VerifyState.OUTOFTIME)
                && !verifyStatus.getCurrentState().equals(FaceVerifyStatus.VerifyState.FINISHED)
                && !actionPassing) {

            // When there is no detection result yet, the view is reset to the red, hint-free idle
            // look.
            if (faceStatus == null) {
                if (!isTimeout()) {
                    Logger.log("FaceDetect", "faceStatus null");
                    resetFaceView();
                }

            } else if (verifyStatus.getCurrentState().equals(FaceVerifyStatus.VerifyState.FINDFACE)) {

                if (!isTimeout()) {                                        // 寻找人脸阶段
                    // A light score under 85 shows the keep-bright hint with the face guide, and
                    // the prompt sound plays only the first time.
                    if (faceStatus.illumination_score < 85) {

                        Logger.log("FaceDetect",
                                faceStatus.illumination_score + " 角度p|y|r=" + faceStatus.pitch + "|" + faceStatus.yaw + "|" + faceStatus.roll + " 太暗或不均匀");
                        showIdleFrame();
                        faceGuide.setVisibility(View.VISIBLE);
                        hintText.setVisibility(View.VISIBLE);
                        hintText.setText(R.string.keep_bright);
                        if (!keepBrightPlayed) {
                            soundPool.play(soundIds.get(0), 1, 1, 1, 0, 1);
                            keepBrightPlayed = true;
                        }
                    } else if (faceStatus.x < 0 || faceStatus.y < 0 || (faceStatus.x + faceStatus.w > width)
                            || (faceStatus.y + faceStatus.h > height)) {
                        // The face box must lie inside the frame as passed in. For example, with
                        // width holding 480, a face at x=400 and w=100 ends at 500 > 480, so the
                        // near prompt is shown.
                        Logger.log("FaceDetect",
                                faceStatus.illumination_score + " 角度p|y|r=" + faceStatus.pitch + "|" + faceStatus.yaw + "|" + faceStatus.roll + " 超出屏幕");
                        showTip(R.string.near);
                        if (!nearPlayed) {
                            soundPool.play(soundIds.get(1), 1, 1, 1, 0, 1);
                            nearPlayed = true;
                        }
                    } else {
                        // A face box narrower or shorter than 96 in either dimension counts as too
                        // far away.
                        if (faceStatus.w < 96 || faceStatus.h < 96) {
                            Logger.log("FaceDetect",
                                    faceStatus.illumination_score + " 角度p|y|r=" + faceStatus.pitch + "|" + faceStatus.yaw + "|" + faceStatus.roll + " 人脸太小");
                            showTip(R.string.faraway);
                        } else {
                            if (faceStatus.save_photo == 1) {                   // 能生成有效照片才有这个标记
                                Logger.log("FaceDetect",
                                        faceStatus.illumination_score + " 角度p|y|r=" + faceStatus.pitch + "|" + faceStatus.yaw + "|" + faceStatus.roll + " 保存照片 :D");

                                // In MIDDLE mode no photo is saved here, and resultImageSaved
                                // stays false, so ACTIVEDETECT saves one later instead.
                                if (!verifyStatus.getMode().equals(FaceVerifyStatus.Mode.MIDDLE)) {
                                    saveBitmap(liveCheck.GetResultImage());
                                    resultImageSaved = true;
                                }
                                showFaceFoundView();
                                faceGuide.setVisibility(View.GONE);
                                hintText.setVisibility(View.VISIBLE);
                                // Moving to FINDEYE ends the face search. Later frames take the
                                // eye-marker branch.
                                verifyStatus.setCurrentState(FaceVerifyStatus.VerifyState.FINDEYE);
                            } else {
                                Logger.log("FaceDetect",
                                        faceStatus.illumination_score + " 角度p|y|r=" + faceStatus.pitch + "|" + faceStatus.yaw + "|" + faceStatus.roll + " 姿态不端正");
                                resetFaceView();
                            }
                        }
                    }
                }
            } else if (verifyStatus.getCurrentState().equals(FaceVerifyStatus.VerifyState.FINDEYE)) {

                if (!isTimeout()) {
                    // Places the eye marker at the left eye detected in this frame, repositioning
                    // it on every frame handled in FINDEYE.
                    Logger.log("FaceDetect", "EYEPOS:" + faceStatus.lefteye.x + "  ,  " + faceStatus.lefteye.y + " " + faceStatus.righteye.x + "," + faceStatus.righteye.y);
                    RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(CommonUtils.dpToPx(context, 45f), CommonUtils.dpToPx(context, 45f));
                    DisplayMetrics dm = context.getResources().getDisplayMetrics();
                    Logger.debug("FaceDetect", "heightPixels=" + dm.heightPixels + "  ; widthPixels=" + dm.widthPixels + "  ; width=" + height + "  ; height=" + width);

                    // map the left eye position from frame coordinates to screen coordinates
                    float widthTrans = ((float) dm.widthPixels / (float) width);
                    float heightTrans = ((float) dm.heightPixels / (float) height);
                    Logger.debug("FaceDetect", "widthTrans=" + widthTrans + "  ; heightTrans=" + heightTrans);
                    // For example, with widthPixels 1080 and width holding 480, widthTrans is
                    // 2.25, so a left eye at x=200 maps to 450 screen pixels.
                    float x = faceStatus.lefteye.x * widthTrans;
                    float y = faceStatus.lefteye.y * heightTrans;
                    float z = CommonUtils.dpToPx(context, 48f);
                    Logger.debug("FaceDetect", "x=" + x + "  ; y=" + y + "  ; z=" + z + "  ; X-50=" + (x - 50) + "  ; y-z-50=" + (y - z - 50));
                    Logger.debug("FaceDetect", "eyeRect.getWidth=" + eyeMarker.getWidth() / 2 + "  ; eyeRect.getWidth/2=" +
                            eyeMarker.getWidth() / 2 + "  ; x - eyeRect.getWidth()/2=" + (x - eyeMarker.getWidth() / 2) + "  ; y -z- eyeRect.getheight()/2=" + (y - z - eyeMarker.getHeight() / 2));
                    // Centers the marker on the eye with a fixed 5 px shift left. The top is
                    // raised by 48 dp and lowered by 10 px. With x=450 and a 90 px marker,
                    // leftMargin = 450 - 45 - 5 = 400.
                    params.leftMargin = (int) (x - eyeMarker.getWidth() / 2 - (float) 5);
                    params.topMargin = (int) (y - z - eyeMarker.getHeight() / 2 + (float) 10);
                    Logger.debug("FaceDetect", "after transform:" + params.leftMargin + "  ,  " + params.topMargin);
                    // The new layout params replace the marker's existing rules and margins, so
                    // its position relative to the parent comes only from leftMargin and
                    // topMargin.
                    eyeMarker.setId(0);
                    eyeMarker.setLayoutParams(params);
                    eyeMarker.setVisibility(View.VISIBLE);
                }
            } else if (verifyStatus.getCurrentState().equals(FaceVerifyStatus.VerifyState.READNUM)) {
            } else if (verifyStatus.getCurrentState().equals(FaceVerifyStatus.VerifyState.ACTIVEDETECT)) {
                Logger.log("FaceDetect", faceStatus.illumination_score + " 角度p|y|r=" + faceStatus.pitch + "|" + faceStatus.yaw + "|" + faceStatus.roll);
                // Each frame in this state marks the status as actively detecting and shows the
                // face-found look, before the timeout is checked.
                verifyStatus.setActiveDetecting(true);
                showFaceFoundView();
                hintText.setVisibility(View.GONE);
                if (!isTimeout()) {                                        // 验证人脸阶段
                    // Saves the first usable photo if none exists yet. This is where MIDDLE mode
                    // gets its photo.
                    if (!resultImageSaved && faceStatus.save_photo == 1) {                   // 能生成有效照片才有这个标记
                        Logger.log("FaceDetect",
                                faceStatus.illumination_score + " 角度p|y|r=" + faceStatus.pitch + "|" + faceStatus.yaw + "|" + faceStatus.roll + "保存照片 :D  " + verifyStatus.getCurrentAction());
                        saveBitmap(liveCheck.GetResultImage());
                        resultImageSaved = true;
                    }

                    if (verifyStatus.getCurrentAction()
                            .equals(FaceVerifyStatus.ActionType.BLINKING)) {
                        // An action is checked only after more than 1000 ms since the status start
                        // time. Before that, a positive flag from the detector is ignored.
                        if (System.currentTimeMillis() - verifyStatus.getStartTime() >
                                1000) {
                            if (faceStatus.liveness_eye == 1) {
                                Logger.log("FaceDetect", "liveness_eye blinking pass");
                                onLivenessPassed();
                            } else {
                                hintText.setVisibility(View.GONE);
                                Logger.log("FaceDetect", "liveness_eye blinking fail");
                            }
                        }
                    } else if (verifyStatus.getCurrentAction()
                            .equals(FaceVerifyStatus.ActionType.OPENMOUTH)) {
                        if (System.currentTimeMillis() - verifyStatus.getStartTime() >
                                1000) {
                            if (faceStatus.liveness_mouth == 1) {
                                Logger.log("FaceDetect", "liveness_mouth open pass");
                                onLivenessPassed();
                            } else {
                                Logger.log("FaceDetect", "liveness_mouth open fail");
                            }
                        }

                    } else if (verifyStatus.getCurrentAction()
                            .equals(FaceVerifyStatus.ActionType.SHAKEHEAD)) {
                        if (System.currentTimeMillis() - verifyStatus.getStartTime() >
                                1000) {
                            if (faceStatus.liveness_head == 1) {
                                Logger.log("FaceDetect", "liveness_head shaking pass");
                                onLivenessPassed();
                            } else {
                                Logger.log("FaceDetect", "liveness_head shaking fail");
                            }

                        }
                    }

                }
            }

        }
    }

    /**
     * Returns null without detecting when a detection is already running or data is null. In both
     * cases faceStatus keeps its old value.
     */
    private YoutuLiveCheck.FaceStatus runDetection(byte[] data, int width, int height) {
        if (!detecting) {
            detecting = true;
            frameData = data;

            if (frameData == null) {
                Logger.log("FrameData is null!");

                detecting = false;
            } else {

                // The detection writes faceStatus before the detecting flag is cleared, so the
                // callback sees the result for this frame.
                faceStatus = liveCheck.DoDetectionProcess(frameData, width, height);

                detecting = false;

                return faceStatus;
            }
        }
        return null;
    }

    /**
     * Calls the detector's DoDetectionInit on the shared YoutuLiveCheck instance.
     */
    void initDetector() {
        liveCheck.DoDetectionInit();
    }

    /**
     * Writes the bitmap as a quality-90 JPEG into a WebankImage folder under the app's internal
     * files directory. A null bitmap does nothing.
     */
    private void saveBitmap(Bitmap bitmap) {
        if (bitmap != null) {
            File appDir = new File(context.getFilesDir().getPath() +
                    File.separator + "WebankImage");
            if (!appDir.exists()) {
                // A failed mkdirs is only logged. Opening the file then fails, and the method
                // returns early.
                if (!appDir.mkdirs()) {
                    Logger.log("FaceDetect", "failed to createAdapter media dir!");
                }

            }

            // The file name is IMG_ followed by the current milliseconds, so two saves in the same
            // millisecond write to the same file.
            String exception = "" + System.currentTimeMillis();
            String fileName = "IMG_" + exception + ".jpg";
            File file = new File(appDir, fileName);

            FileOutputStream os = null;
            try {
                os = new FileOutputStream(file);
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            }
            // If the stream could not be opened, imagePath keeps its previous value, or null.
            if (os == null) {
                return;
            }

            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, os);

            try {
                os.flush();
            } catch (IOException e) {
                e.printStackTrace();
            }

            try {
                os.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
            // The path is recorded even when flush or close threw an exception, so it can name an
            // incomplete file.
            imagePath = appDir.getPath() + File.separator + fileName;
        }
    }


    /**
     * Returns the path of the last photo written by saveBitmap, or null if none has been written.
     */
    public String getImagePath() {
        return imagePath;
    }

    /**
     * Hides idleIcon and shows activeIcon. showFaceFoundView does the reverse.
     */
    private void showIdleFrame() {
        idleIcon.setVisibility(View.GONE);
        activeIcon.setVisibility(View.VISIBLE);
    }

    /**
     * Also turns the title blue. resetFaceView turns it red.
     */
    private void showFaceFoundView() {
        activeIcon.setVisibility(View.GONE);
        idleIcon.setVisibility(View.VISIBLE);
        titleText.setTextColor(context.getResources().getColor(R.color.sdk_base_blue));
    }

    /**
     * Resets the view before setting the text, because resetFaceView clears the hint to an empty
     * string.
     */
    private void showTip(int msg) {
        resetFaceView();
        hintText.setText(msg);
    }

    /**
     * Shows an empty hint, hides the face guide and sets the title red. This is the look used for
     * a missing face, a bad pose or a positional tip.
     */
    private void resetFaceView() {
        hintText.setVisibility(View.VISIBLE);
        titleText.setTextColor(context.getResources().getColor(R.color.cf_red));
        faceGuide.setVisibility(View.GONE);
        hintText.setText("");
        showIdleFrame();
    }

    /**
     * Blocks frame handling, plays the good sound, and after 500 ms advances the action through
     * verifyStatus before unblocking. This order keeps a second pass from firing during the delay.
     */
    private void onLivenessPassed() {
        actionPassing = true;
        soundPool.play(soundIds.get(2), 1, 1, 1, 0, 1);
        // The delay is posted through the faceGuide view, so the Runnable runs on that view's UI
        // thread.
        faceGuide.postDelayed(new Runnable() {
            @Override
            public void run() {
                verifyStatus.onActionPassed();
                actionPassing = false;
            }
        }, 500);
    }


    /**
     * Elapsed time over 15000 ms since the status start time sets OUTOFTIME and returns true. The
     * top guard in handleFaceStatus then drops all later frames.
     */
    private boolean isTimeout() {
        if (System.currentTimeMillis() - verifyStatus.getStartTime() > 15000) {
            verifyStatus.setCurrentState(FaceVerifyStatus.VerifyState.OUTOFTIME);
            return true;

        }
        return false;
    }

    private void initSounds() {
        // The pool allows at most 3 sounds at once on the system stream. The ids loaded here are
        // the values looked up by key in soundIds.
        soundPool = new SoundPool(3, AudioManager.STREAM_SYSTEM, 0);
        soundIds.put(0, soundPool.load(context, R.raw.keep_light, 1));
        soundIds.put(1, soundPool.load(context, R.raw.near_phone, 1));
        soundIds.put(2, soundPool.load(context, R.raw.good, 1));
    }

    /**
     * Frees only the sound pool. The shared detector is left as it is.
     */
    public void release() {
        if (soundPool != null) {
            soundPool.release();
        }
    }
}
