/*
 * Runs the face-capture screen of a verification flow. It sets up the camera preview, voice
 * prompts and on-screen hints, records a short video, and hands the video path and captured frame
 * data to an UploadVideoFragment. A FaceVerifyStatus object holds the current step and calls back
 * into the overrides here, while a CameraController reports camera and recording errors through
 * cameraListener. After recording, EASY and ADVANCED modes move straight to upload, MIDDLE runs an
 * action-detection step first, and the reading step shows eight digits one at a time while
 * recording. Setting the state to FINISHED is the shared stop signal that the delayed recording
 * and upload steps check before doing any work.
 */
package com.webank.wbcloudfaceverify2.ui.fragment;

import android.animation.Animator;
import android.animation.AnimatorInflater;
import android.animation.AnimatorSet;
import android.content.Context;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.AnimationDrawable;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.webank.common.log.Logger;
import com.webank.api.request.BaseResponse;
import com.webank.api.request.ResponseCallback;
import com.webank.common.thread.TaskScheduler;
import com.webank.wbcloudfaceverify2.R;
import com.webank.wbcloudfaceverify2.Request.GetFaceActiveCompareType;
import com.webank.wbcloudfaceverify2.tools.CommonUtils;
import com.webank.wbcloudfaceverify2.tools.ErrorCode;
import com.webank.wbcloudfaceverify2.tools.WakeLockManager;
import com.webank.wbcloudfaceverify2.tools.WbCloudFaceVerifySdk;
import com.webank.wbcloudfaceverify2.ui.FaceVerifyActivity;
import com.webank.wbcloudfaceverify2.ui.FaceVerifyStatus;
import com.webank.wbcloudfaceverify2.ui.component.HomeKeyWatcher;
import com.webank.wbcloudfaceverify2.ui.component.LogoProgressDialog;
import com.webank.wbcloudfaceverify2.ui.component.PreviewFrameLayout;
import com.webank.wbcloudfaceverify2.ui.component.TitleBar;
import com.webank.wbcloudfaceverify2.ui.component.TwoButtonDialog;
import com.webank.wbcloudfaceverify2.ui.facedetect.CameraController;

import java.io.File;

/**
 * Implements both status callback interfaces, so verifyStatus (built in onCreate with this
 * fragment passed twice) drives both the on-screen hints and the detection steps through the
 * overrides below.
 */
public class FaceRecordFragment extends BaseFragment
    implements FaceVerifyStatus.ViewCallback, FaceVerifyStatus.DetectCallback {
    private static final String TAG = "FaceRecordFragment";
    /**
     * Milliseconds between starting and stopping the recorder in startRecord. Polling for the stop
     * begins 300 ms after that, so the first completion check comes about 2800 ms after recording
     * starts.
     */
    private static final long CAPTURE_RECORD_VIDEO = 2500;
    /**
     * Message codes for animHandler. STAY reveals the big digit, BEGIN starts bigAnimatorSet and
     * END starts the big digit's fade-out.
     */
    private static final int MESSAGE_BIG_NUM_STAY = 100;
    private static final int MESSAGE_BIG_NUM_BEGIN = 200;
    private static final int MESSAGE_BIG_NUM_END = 300;
    private WbCloudFaceVerifySdk verifySdk;
    private LinearLayout rootLayout;
    private RelativeLayout backgroundLayout;

    private PreviewFrameLayout previewLayout;
    private SurfaceView previewSurface;
    private ImageView frameImage, blueFrame, redFrame;
    private TextView commandText, tipText;
    private ImageView eyeDetectGif, lightIcon;
    private ImageView faceVerifyGif;
    private LinearLayout unReadWordLayout;
    private ImageView readyText;
    private ImageView readyTextChanged;

    private ImageView readingWordView;
    private ImageView readingGif;
    private ImageView whiteShelter;

    private CameraController recordController;

    private HomeKeyWatcher homeKeyWatcher;
    private FaceVerifyStatus.Mode mode;
    /**
     * Index of the digit being shown in the reading animation, 0 to 7. The big fade-out listener
     * raises it, and reaching 8 ends the recording. onPreview resets it to 0 in ADVANCED mode.
     */
    private int currentNum = 0;
    /**
     * The eight-character digit string for the reading step. Each character c selects the mipmap
     * named "num" + c, so '3' gives num3, and is also written into the small word view at its
     * position.
     */
    private String lipString;
    private FaceVerifyStatus verifyStatus;
    /**
     * A WakeLockManager, not a countdown. It is acquired in onResume and released in onPause, so
     * the lock is held only while the fragment is resumed.
     */
    private WakeLockManager timer = new WakeLockManager(120 * 1000);
    /**
     * Set by any camera result code that cameraListener does not handle explicitly. Once it is
     * true, codes -1 and -2 only log a warning instead of showing the camera-permission dialog.
     */
    private boolean cameraOpened = false;
    private boolean muted;
    /**
     * True when the fragment was created with the isTryAgain argument, or after the user picks
     * retry in the retry dialog. In MIDDLE mode onPreview then always fetches the action types
     * again.
     */
    private boolean tryAgain;
    /**
     * Counts the 250 ms polls made by waitRecordFinished. Once it is above 5, the wait proceeds as
     * if the recording had stopped.
     */
    private int recordCheckCount = 0;
    private Animator smallTextFadeIn, bigTextFadeIn, smallTextFadeOut, bigTextFadeOut;
    private AnimatorSet smallAnimatorSet, bigAnimatorSet;
    private TwoButtonDialog resultDialog;
    /**
     * Shown only when the ready bar finishes before requestLips has run. logoDialogShown records
     * that, so requestLips knows to dismiss it.
     */
    final LogoProgressDialog logoDialog = LogoProgressDialog.newInstance();
    private boolean logoDialogShown = false;
    /**
     * Both flags must be true before the digits appear. Whichever of the ready-bar end or
     * requestLips sets its flag last triggers startNumShow (see isReadyComplete).
     */
    private boolean readyFinished = false;
    private boolean lipsRequested = false;
    /**
     * True between onPause and onResume. The animation end listeners, requestLips and startNumShow
     * check it, so the digit chain stops and no recording starts while the fragment is paused.
     */
    private boolean paused;
    /**
     * voiceSoundPool plays one-off prompts and is rebuilt on every playVoice call. loopSoundPool
     * holds the looping sound started in onFindEye. The two ids are the values returned by load
     * and are later passed to play and stop.
     */
    private SoundPool voiceSoundPool, loopSoundPool;
    private int voiceStreamId, loopStreamId;
    /**
     * Each action prompt cancels the other two timers, so only one prompt voice repeats at a time.
     * onStop, onUpload and onFinished cancel all three.
     */
    private CountDownTimer blinkTimer, openMouthTimer, shakeHeadTimer;
    private AudioManager audioManager;

    /**
     * Reads the retry flag, builds the verify status for the SDK's current mode, adjusts audio so
     * prompts can be heard, and registers the home-key handler. The watcher itself is only started
     * in onResume and stopped in onPause.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        Logger.info(TAG, "onCreate");
        super.onCreate(savedInstanceState);
        // The arguments bundle is optional. Without it, tryAgain keeps its default of false.
        if(getArguments()!=null){
            tryAgain = getArguments().getBoolean("isTryAgain");
            Logger.info(TAG, "isTryAgain ="+tryAgain);
        }

        // The mode decides which branch onPreview, onRecordStopped, onActiveDetect and
        // checkRecordFile take.
        verifySdk = WbCloudFaceVerifySdk.getInstance();
        mode = verifySdk.getFaceMode();
        verifyStatus = new FaceVerifyStatus(getActivity(), mode, this, this);
        muted = false;
        audioManager = (AudioManager) getActivity().getApplicationContext().getSystemService(Context.AUDIO_SERVICE);

        // Forces the ringer to normal, because the prompt sound pools play on the system stream.
        // The two log lines record ringer mode and stream volumes for diagnosis.
        audioManager.setRingerMode(AudioManager.RINGER_MODE_NORMAL);
        Logger.info(TAG,"onCreate:模式为 "+audioManager.getRingerMode()+"音量"+audioManager.getStreamMaxVolume(1));
        Logger.info(TAG,"onCreate:最大铃声音量"+audioManager.getStreamMaxVolume(AudioManager.STREAM_RING)+"当前铃声音量为"+audioManager.getStreamVolume(AudioManager.STREAM_RING));

        // If any of the system, music or ring streams is at volume zero, setStreamVolume is called
        // on the system stream. Otherwise the ringer is set to normal again.
        if(audioManager.getStreamVolume(AudioManager.STREAM_SYSTEM)==0||audioManager.getStreamVolume(AudioManager.STREAM_MUSIC)==0||audioManager.getStreamVolume(AudioManager.STREAM_RING)==0){
            audioManager.setStreamVolume(AudioManager.STREAM_SYSTEM,0, -100);
        }else {
            audioManager.setRingerMode(AudioManager.RINGER_MODE_NORMAL);
        }

        // Pressing home counts as a user cancel. The steps are the same as for the title back
        // button and the hardware back key, differing only in the message text.
        homeKeyWatcher = new HomeKeyWatcher(getActivity());
        homeKeyWatcher.setCallback(new HomeKeyWatcher.HomeKeyCallback() {
            @Override
            public void onHomeKey() {
                Logger.error(TAG, "onHomePressed");
                // The finished flag is set before either listener is told.
                verifySdk.setIsFinishedVerify(true);
                if (verifySdk.getFaceVerifyResultListener() != null) {
                    verifySdk.getFaceVerifyResultListener()
                            .onFinish(ErrorCode.FACEVERIFY_ERROR_CANCELED_DURING, verifySdk.isShowGuide(),
                                    null, "手机home键：用户验证中取消");
                }
                // Both listener kinds are notified when set. The secure variant takes two extra
                // trailing arguments, passed here as null.
                if (verifySdk.getFaceVerifyResultForSecureListener() != null) {
                    verifySdk.getFaceVerifyResultForSecureListener()
                            .onFinish(ErrorCode.FACEVERIFY_ERROR_CANCELED_DURING, verifySdk.isShowGuide(),
                                    null, "手机home键：用户验证中取消", null, null);
                }
                // The dialog is dismissed and the field cleared before finishing, so no result
                // dialog is left showing on the finishing activity.
                if(resultDialog!=null){
                    resultDialog.dismiss();
                    resultDialog = null;
                }
                getActivity().finish();
            }

            // Recent-apps and long-press only log; verification carries on.
            @Override
            public void onRecentApps() {
                Logger.error(TAG, "onHomeLongPressed");

            }
        });
    }

    /**
     * Inflates the screen layout, then sets the title, the title-bar buttons and the views.
     * initViews must come after inflateContent, because every findContentView lookup depends on
     * the inflated layout.
     */
    @Override
    public void initContent() {
        Logger.info(TAG, "setFragmentView");
        inflateContent(R.layout.activity_cloud_face_verify);
        setTitle("人脸验证");

        resetTitleBar();
        /**返回键*/
        setTitleClickListener(new TitleBar.ClickListener() {
            // Title back button: the same cancel sequence as the home key, with its own message.
            @Override
            public void onLeftClick() {
                verifySdk.setIsFinishedVerify(true);
                if (verifySdk.getFaceVerifyResultListener() != null) {
                    verifySdk.getFaceVerifyResultListener()
                            .onFinish(ErrorCode.FACEVERIFY_ERROR_CANCELED_DURING, verifySdk.isShowGuide(),
                                    null, "左上角返回键：用户验证中取消");
                }
                if (verifySdk.getFaceVerifyResultForSecureListener() != null) {
                    verifySdk.getFaceVerifyResultForSecureListener()
                            .onFinish(ErrorCode.FACEVERIFY_ERROR_CANCELED_DURING, verifySdk.isShowGuide(),
                                    null, "左上角返回键：用户验证中取消", null, null);
                }
                if(resultDialog!=null){
                    resultDialog.dismiss();
                    resultDialog = null;
                }
                getActivity().finish();
            }

            // Toggles mute. The icon depends on the color mode, and muting only switches the
            // ringer to silent.
            @Override
            public void onRightClick() {
                Logger.info(TAG, "onRightClick: 上一次手机的情景模式为 "+audioManager.getRingerMode()+"上一次手机的音量是"+audioManager.getStreamMaxVolume(1));

                // muted tracks the toggle, so each click flips between the silent and normal
                // branches.
                if (!muted) {
                    muted = true;
                    if(verifySdk.getColorMode().equals("white")){
                        setRightImageResource(R.mipmap.white_none_voice);
                    }else{
                        setRightImageResource(R.mipmap.none_voice);
                    }
                    audioManager.setRingerMode(AudioManager.RINGER_MODE_SILENT);
                    Logger.info(TAG, "is  silence true: 当前手机的情景模式 "+audioManager.getRingerMode()+"当前手机的音量是"+audioManager.getStreamMaxVolume(1));

                } else {
                    muted = false;
                    if(verifySdk.getColorMode().equals("white")){
                        setRightImageResource(R.mipmap.white_voice);
                    }else{
                        setRightImageResource(R.mipmap.voice);
                    }
                    audioManager.setRingerMode(AudioManager.RINGER_MODE_NORMAL);
                    // On unmute, a zero system or music volume gets the same setStreamVolume call
                    // as in onCreate.
                    if(audioManager.getStreamVolume(AudioManager.STREAM_SYSTEM)==0||audioManager.getStreamVolume(AudioManager.STREAM_MUSIC)==0){
                        audioManager.setStreamVolume(AudioManager.STREAM_SYSTEM,0, -100);
                    }
                }
            }

        });
        initViews();
    }

    /**
     * Builds the eye-detect animation in code, starts its drawable while the view is still hidden,
     * and adds it to the background layout. initViews passes it to the camera controller as
     * leftImage. The drawable must be Animatable, or the cast throws.
     */
    public void initEyeGif() {
        backgroundLayout = (RelativeLayout) findContentView(R.id.background_main);
        eyeDetectGif = new ImageView(getActivity());
        eyeDetectGif.setImageResource(R.drawable.eye_detect_gif);
        eyeDetectGif.setVisibility(View.GONE);
        ((Animatable) eyeDetectGif.getDrawable()).start();
        backgroundLayout.addView(eyeDetectGif);
    }

    /**
     * Looks up every view, applies the color theme, fixes the preview aspect ratio and creates the
     * camera controller. It runs once from initContent.
     */
    private void initViews() {
        rootLayout = (LinearLayout) findContentView(R.id.cloud_face_verify_ll);
        previewSurface = (SurfaceView) findContentView(R.id.id_detection_preview);
        previewLayout = (PreviewFrameLayout) findContentView(R.id.previewLayout);
        frameImage = (ImageView) findContentView(R.id.id_card_frame_iv);
        blueFrame = (ImageView) findContentView(R.id.id_card_frame_iv_blue);
        redFrame = (ImageView) findContentView(R.id.id_card_frame_iv_red);
        commandText = (TextView) findContentView(R.id.face_command);
        tipText = (TextView) findContentView(R.id.face_record_tip);
        lightIcon = (ImageView) findContentView(R.id.lightIcon);
        faceVerifyGif = (ImageView) findContentView(R.id.face_verify_gif);
        unReadWordLayout = (LinearLayout) findContentView(R.id.unReadWord);
        readyText = (ImageView) findContentView(R.id.ready_text);
        readyTextChanged = (ImageView) findContentView(R.id.ready_text_changed);
        readingWordView = (ImageView) findContentView(R.id.ivReadingWord);
        readingGif = (ImageView) findContentView(R.id.reading_gif);
        whiteShelter = (ImageView) findContentView(R.id.whiteShelter);

        // Two themes: "white" uses the white-mode images and colors, and any other value uses the
        // default set. The same string comparison recurs wherever colors or icons are chosen.
        if(verifySdk.getColorMode().equals("white")){
            rootLayout.setBackgroundResource(R.color.cf_white);
            frameImage.setImageResource(R.mipmap.white_dtct_face_outline_white);
            blueFrame.setImageResource(R.mipmap.white_dtct_face_outline_blue);
            redFrame.setImageResource(R.mipmap.white_dtct_face_outline_red);
            unReadWordLayout.setBackgroundResource(R.drawable.white_face_words_bg);
            readyText.setImageResource(R.mipmap.ready_read_grey);
            tipText.setTextColor(getResources().getColor(R.color.white_tips_color));
            // The eight dots are found by name, faceStar0 to faceStar7, and the seven gaps between
            // them, faceGap0 to faceGap6. That is why the gap step is skipped when i is 7.
            for (int i = 0; i < 8; i++) {
                ImageView starView = (ImageView) findContentView(getResources().getIdentifier("faceStar" + i, "id", getActivity().getPackageName()));
                starView.setImageResource(R.mipmap.white_dot);
                if (i < 7) {
                    View gapView = (View) findContentView(
                            getResources().getIdentifier("faceGap" + i, "id", getActivity().getPackageName()));
                    gapView.setBackgroundResource(R.color.cloud_white_grey_bg);
                }
            }
        }else{
            rootLayout.setBackgroundResource(R.color.cf_upload_bg);
            frameImage.setImageResource(R.mipmap.cf_dtct_face_outline_white);
            blueFrame.setImageResource(R.mipmap.cf_dtct_face_outline_blue);
            redFrame.setImageResource(R.mipmap.cf_dtct_face_outline_red);
            unReadWordLayout.setBackgroundResource(R.drawable.face_words_bg);
            readyText.setImageResource(R.mipmap.white_ready_read);
            tipText.setTextColor(getResources().getColor(R.color.cf_white)
            );
            for (int i = 0; i < 8; i++) {
                ImageView starView = (ImageView) findContentView(getResources().getIdentifier("faceStar" + i, "id", getActivity().getPackageName()));
                starView.setImageResource(R.mipmap.dot);
                if (i < 7) {
                    View gapView = (View) findContentView(
                            getResources().getIdentifier("faceGap" + i, "id", getActivity().getPackageName()));
                    gapView.setBackgroundResource(R.color.cloud_grey_bg);
                }
            }
        }

        // The preview frame gets a 4.0 / 3.0 aspect ratio.
        previewLayout.setAspectRatio(4.0 / 3.0);
        initEyeGif();

        // The controller receives cameraListener for its results and verifyStatus. Its frame, text
        // and icon fields and its mode are set before the camera thread starts.
        recordController = new CameraController(getActivity(), cameraListener, true, true, verifyStatus);
        recordController.topImage = blueFrame;
        recordController.bottomImage = redFrame;
        recordController.topText = tipText;
        recordController.bottomText = commandText;
        recordController.leftImage = eyeDetectGif;
        recordController.rightImage = lightIcon;
        recordController.setMode(mode);
        // onStart binds the surface holder and calls startCameraThread again.
        recordController.startCameraThread();
    }

    /**
     * Clears the destroyed flag and, once the controller exists, binds the preview surface and
     * starts the camera thread on every start.
     */
    @Override
    public void onStart() {
        Logger.info(TAG, "onStart");
        super.onStart();
        // With the flag cleared, showRetryDialog and showErrorDialog can show their dialogs again.
        verifySdk.setIsDestroyed(false);
        // Skipped while recordController is still null.
        if (recordController != null) {
            SurfaceHolder holder = previewSurface.getHolder();
            recordController.bindSurfaceHolder(holder);
            recordController.startCameraThread();
        }
    }

    /**
     * Marks the fragment active, reinstalls back-key handling, starts the home-key watcher, takes
     * the wake lock, and puts the status back at PREVIEW on every resume.
     */
    @Override
    public void onResume() {
        super.onResume();
        Logger.info(TAG, "onResume");
        paused = false;
        // The key listener depends on the root view having focus, which this call requests each
        // time.
        initKeyListener();
        if (homeKeyWatcher != null) {
            homeKeyWatcher.startWatching();
        }
        timer.acquireWakeLock(getActivity());
        verifyStatus.setCurrentState(FaceVerifyStatus.VerifyState.PREVIEW);
    }

    /**
     * Marks the fragment paused, stops both sound pools, stops the home-key watcher and releases
     * the wake lock.
     */
    @Override
    public void onPause() {
        Logger.info("TEST", "onPause");
        super.onPause();
        // paused halts the digit animation chain at its next end listener, and keeps requestLips
        // and startNumShow from starting work.
        paused = true;

        stopVoices();
        if (homeKeyWatcher != null) {
            homeKeyWatcher.stopWatching();
        }
        timer.releaseWakeLock();
    }

    /**
     * Tears down the per-attempt work: the dot animation, the status, the three prompt timers and
     * the sounds.
     */
    @Override
    public void onStop() {
        Logger.debug("TEST", "onStop");
        super.onStop();
        clearReadyAnim();
        // FINISHED makes startRecord, onRecordStopped, uploadVideo and uploadNullVideo return
        // early if their delayed callbacks fire after the stop.
        verifyStatus.setCurrentState(FaceVerifyStatus.VerifyState.FINISHED);
        if (blinkTimer != null) {
            blinkTimer.cancel();
            blinkTimer = null;
        }
        if (shakeHeadTimer != null) {
            shakeHeadTimer.cancel();
            shakeHeadTimer = null;
        }
        if (openMouthTimer != null) {
            openMouthTimer.cancel();
            openMouthTimer = null;
        }
        stopVoices();
    }

    /**
     * After this, the destroyed flag keeps both dialog helpers from showing a dialog, although
     * their state change still happens.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        Logger.debug(TAG, "onDestroy");
        verifySdk.setIsDestroyed(true);

        stopVoices();
    }

    /**
     * Fetches the action types used in MIDDLE mode. loginException is "1" when isFromResume is
     * true, which onPreview passes when no types are stored, and "0" on the retry path. Success
     * needs a non-null response with code "0" and a non-null result, whose activeType is stored on
     * the SDK. Every other outcome, including onFailure, shows the retry dialog with
     * FACEVERIFY_ERROR_NETWORK_ACTIVE.
     */
    private void requestActiveType(boolean isFromResume) {
        final GetFaceActiveCompareType.RequestParam requestParam = new GetFaceActiveCompareType.RequestParam();
        if(isFromResume){
            requestParam.loginException = "1";
        }else{
            requestParam.loginException = "0";
        }
        GetFaceActiveCompareType.requestExec(requestParam,
            new ResponseCallback<GetFaceActiveCompareType.Result>() {
                @Override
                public void onSuccess(BaseResponse baseResponse,
                    GetFaceActiveCompareType.Result result) {
                    if (baseResponse != null) {
                        if (baseResponse.code.equals("0")) {
                            if (result != null) {
                                verifySdk.setActivityTypes(result.activeType);
                            } else {
                                Logger.warn(TAG, "result is null!");
                                showRetryDialog(getString(R.string.network_fail),
                                        getString(R.string.network_error),
                                        ErrorCode.FACEVERIFY_ERROR_NETWORK_ACTIVE, null, "result为空");
                            }
                        } else {
                            Logger.warn(TAG,
                                "baseResponse code:" + baseResponse.code + "; Msg: " + baseResponse.msg);
                            // The server code and message become the last two dialog arguments and
                            // reach onFinish if the user declines the retry.
                            showRetryDialog(getString(R.string.network_fail),
                                    getString(R.string.network_error),
                                    ErrorCode.FACEVERIFY_ERROR_NETWORK_ACTIVE, baseResponse.code, baseResponse.msg);
                        }
                    } else {
                        Logger.warn(TAG, "baseResponse is null!");
                        showRetryDialog(getString(R.string.network_fail),
                                getString(R.string.network_error),
                                ErrorCode.FACEVERIFY_ERROR_NETWORK_ACTIVE, null, "baseResponse is null!");
                    }
                }

                @Override
                public void onFailure(String errorMessage) {
                    Logger.warn(TAG, "fail：" + errorMessage);
                    showRetryDialog(getString(R.string.network_fail),
                            getString(R.string.request_fail),
                            ErrorCode.FACEVERIFY_ERROR_NETWORK_ACTIVE, null, errorMessage);
                }
            });
    }

    /**
     * Stores the current network type on the SDK. The type strings "NETWORN_NONE" and "NETWORN_2G"
     * are refused: the error dialog is shown, which also sets FINISHED, and false is returned so
     * onPreview stops early. Any other type returns true.
     */
    private boolean checkNetworkType() {
        String netType = CommonUtils.getNetworkType(getActivity());
        WbCloudFaceVerifySdk.setNetType(netType);
        if (netType.equals("NETWORN_NONE") || netType.equals("NETWORN_2G")) {
            showErrorDialog(getString(R.string.network_not_surport),
                    ErrorCode.FACEVERIFY_ERROR_NETWORK, "无网络或2G网络");
            return false;
        }
        return true;
    }
    /**
     * Fixed-length recording: start the recorder, stop it CAPTURE_RECORD_VIDEO ms later on
     * TaskScheduler, then after another 300 ms begin polling for completion. Nothing starts if the
     * status is already FINISHED.
     */
    private void startRecord() {
        if (verifyStatus.getCurrentState().equals(FaceVerifyStatus.VerifyState.FINISHED)) {
            Logger.info(TAG, "On finish Step,No more works!");
            return;
        }

        recordController.startMediaRecord();
        Logger.debug(TAG, "startRecord");
        TaskScheduler.postDelayed(new Runnable() {
            @Override public void run() {
                Logger.debug(TAG, "stopRecord");
                recordController.stopMediaRecord();
                // Posted through a view, so the polling starts on the UI thread.
                tipText.postDelayed(new Runnable() {
                    @Override public void run() {
                        waitRecordFinished();
                    }
                }, 300);
            }
        }, CAPTURE_RECORD_VIDEO);
    }

    /**
     * Validates the recording before upload. With no video path, it reports -10 when the SDK
     * checks video and otherwise uploads a bundled placeholder. With a path, null frame data
     * reports -40. A file over 2000000 bytes reports -50 and stops. Example: a 60000-byte MIDDLE
     * recording passes every check and goes to uploadVideo.
     */
    private void checkRecordFile() {
        Logger.info(TAG, "checkRecordFile");
        if (recordController != null) {
            if (recordController.getVideoFilePath() != null) {
                if (recordController.getFrameData() == null) {
                    Logger.error(TAG, "mCamera.getCapturePicFile is null!");
                    recordController.reportError(-40,
                        "The Capture Pic Path is null!");
                    return;
                }
                File outFile = new File(recordController.getVideoFilePath());

                if (mode.equals(FaceVerifyStatus.Mode.MIDDLE)) {
                    // In MIDDLE mode a file under 55000 bytes reports -10 without returning, so
                    // the size ceiling and the upload below still follow.
                    if (outFile.length() < 55000) {
                        Logger.error(TAG,
                                "MID MODE:The Record File Size is too small! outFile length=" + outFile.length());
                        recordController.reportError(-10,
                                "MID MODE:The Record File Size is too small! outFile length=" + outFile.length());
                    }
                }
                if (outFile.length() > 2000000) {
                    Logger.error(TAG,
                            "The Record File Size is too Big! outFile length=" + outFile.length());
                    recordController.reportError(-50,
                            "The Record File Size is too Big! outFile length=" + outFile.length());
                    return;
                }
                uploadVideo();
            } else {
                Logger.error(TAG, "mCamera.getMediaFile is null!");
                // The placeholder upload happens only when the SDK does not check video.
                if (verifySdk.isCheckVideo()) {
                    recordController.reportError(-10,
                            "The Record File Path is null!");
                } else {
                    Logger.error(TAG, "ignore mCamera.getMediaFile is null, upload a default file");
                    uploadNullVideo();
                }
            }
        }
    }

    /**
     * Polls CameraController.isRecordStopped every 250 ms. The counter rises only after each
     * nested call returns, so the checks see counts 0, 0, 1, 2, 3, 4, 5 and 6. That is eight
     * checks, the last about 1750 ms after the first, and the last goes on to onRecordStopped
     * whether or not the recorder reports stopped.
     */
    private void waitRecordFinished() {
        Logger.debug(TAG, "checkRecordIsFinished! checkIsRecordStoppedNum=" + recordCheckCount);
        if (CameraController.isRecordStopped()) {
            onRecordStopped();
        } else if (recordCheckCount > 5) {
            Logger.debug(TAG, "error: media record do not finish, but check start==========");
            onRecordStopped();
        } else {
            TaskScheduler.postDelayed(new Runnable() {
                @Override public void run() {
                    waitRecordFinished();
                    recordCheckCount++;
                }
            }, 250);
        }
    }

    /**
     * Picks the next state after recording. EASY and ADVANCED go to UPLOAD. MIDDLE goes to
     * ACTIVEDETECT with an empty, visible tip line for the action prompts. Any other mode leaves
     * the state unchanged. A FINISHED status returns early.
     */
    private void onRecordStopped() {
        if (verifyStatus.getCurrentState().equals(FaceVerifyStatus.VerifyState.FINISHED)) {
            Logger.info(TAG, "On finish Step,No more works!");
            return;
        }
        if (mode.equals(FaceVerifyStatus.Mode.EASY) || mode.equals(
            FaceVerifyStatus.Mode.ADVANCED)) {
            verifyStatus.setCurrentState(FaceVerifyStatus.VerifyState.UPLOAD);
        } else if (mode.equals(FaceVerifyStatus.Mode.MIDDLE)) {
            verifyStatus.setCurrentState(FaceVerifyStatus.VerifyState.ACTIVEDETECT);
            tipText.setText("");
            tipText.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Sets FINISHED first, which stops pending recording and upload steps. An existing dialog is
     * reused as built, so a second call's title, tips and code are not applied; onPreview clears
     * the field so the next failure builds a new one. yesText and noText are not labels: the
     * buttons show try_again and no_try, and the two strings pass unchanged to onFinish when the
     * user declines.
     */
    private void showRetryDialog(String title,
        String tips, final int code, final String yesText, final String noText) {
        verifyStatus.setCurrentState(FaceVerifyStatus.VerifyState.FINISHED);
        if (resultDialog == null) {
            resultDialog = new TwoButtonDialog(getActivity()).setTitleText(title).setTipText(tips)
                    .setYesText(getResources().getString(R.string.try_again))
                    .setNoText(getResources().getString(R.string.no_try));
            resultDialog.setButtonListener(new TwoButtonDialog.ButtonListener() {
                // Retry sets tryAgain and moves the status back to PREVIEW. In MIDDLE mode
                // onPreview then fetches the action types again.
                @Override
                public void onYes() {
                    resultDialog.dismiss();
                    tryAgain = true;
                    verifyStatus.setCurrentState(FaceVerifyStatus.VerifyState.PREVIEW);
                }

                // Declining ends verification: the code and the two forwarded strings go to both
                // listener kinds, then the activity finishes.
                @Override
                public void onNo() {
                    resultDialog.dismiss();
                    verifySdk.setIsFinishedVerify(true);
                   if (verifySdk.getFaceVerifyResultListener() != null) {
                       verifySdk.getFaceVerifyResultListener()
                           .onFinish(code, verifySdk.isShowGuide(),
                               yesText,
                               noText);
                   }
                    if (verifySdk.getFaceVerifyResultForSecureListener() != null) {
                        verifySdk.getFaceVerifyResultForSecureListener()
                            .onFinish(code, verifySdk.isShowGuide(), yesText, noText, null, null);
                    }
                    getActivity().finish();
                }
            });
        }
        // Once the destroyed flag is set, no dialog is shown; FINISHED above is still applied.
        if (!verifySdk.isDestroyed()) {
            resultDialog.show();
        }
    }

    /**
     * Single-button error dialog. Its button reports the code and message to both listeners and
     * finishes the activity. No "no" text is set and onNo does nothing. As in showRetryDialog,
     * FINISHED is set first and an existing dialog is reused.
     */
    private void showErrorDialog(String tips, final int code, final String message) {
        verifyStatus.setCurrentState(FaceVerifyStatus.VerifyState.FINISHED);
        if (resultDialog == null) {
            resultDialog =
                    new TwoButtonDialog(getActivity()).setTitleText(getString(R.string.verify_error))
                            .setTipText(tips)
                            .setYesText("知道了");
            resultDialog.setButtonListener(new TwoButtonDialog.ButtonListener() {
                @Override
                public void onYes() {
                    resultDialog.dismiss();
                    verifySdk.setIsFinishedVerify(true);
                    if (verifySdk.getFaceVerifyResultListener() != null) {
                        verifySdk.getFaceVerifyResultListener()
                                .onFinish(code, verifySdk.isShowGuide(),
                                        null,
                                        message);
                    }
                    if (verifySdk.getFaceVerifyResultForSecureListener() != null) {
                        verifySdk.getFaceVerifyResultForSecureListener()
                                .onFinish(code, verifySdk.isShowGuide(), null, message, null, null);
                    }
                    getActivity().finish();
                }
                // Left empty; only onYes acts for this dialog.
                @Override public void onNo() {

                }
            });
        }
        if (!verifySdk.isDestroyed()) {
            resultDialog.show();
        }
    }

    /**
     * Plays one prompt from a raw resource. Any earlier pool is released first, cutting off a
     * prompt still playing. A new single-stream pool on STREAM_SYSTEM loads the sound, and
     * playback starts in the load-complete callback at full volume on both channels, with no loop
     * and normal rate.
     */
    public void playVoice(int voice) {
        Logger.info(TAG, "PlayVoice IN");
        if (voiceSoundPool != null) {
            voiceSoundPool.release();
        }
        voiceSoundPool = new SoundPool(1, AudioManager.STREAM_SYSTEM, 1);
        voiceStreamId = voiceSoundPool.load(getActivity(), voice, 1);
        // Playback has to wait for loading to complete, so it is started from this callback rather
        // than right after load.
        voiceSoundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
            @Override
            public void onLoadComplete(SoundPool soundPool, int i, int i1) {
                Logger.info(TAG, "PlayVoice BEGIN");
                soundPool.play(voiceStreamId, 1, 1, 1, 0, 1);
            }
        });
    }

    /**
     * Loads the in_mos sound into a new single-stream pool without playing it; onFindEye later
     * plays it on a loop. The listener only logs the load result. onPreview calls this on each
     * attempt.
     */
    private void initLoopSoundPool() {
        Logger.info(TAG, "PlayVoice initVoiceLoop");
        loopSoundPool = new SoundPool(1, AudioManager.STREAM_SYSTEM, 1);
        loopStreamId = loopSoundPool.load(getActivity(), R.raw.in_mos, 1);
        loopSoundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
            @Override
            public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
                Logger.info(TAG, "soundPool= "+soundPool+"; sanmpleId="+sampleId+"; status="+status);
            }
        });

    }

    /**
     * Stops both the one-off prompt and the looping sound. It is called from the lifecycle methods
     * and from the detection steps.
     */
    public void stopVoices() {
        stopVoicePool();
        stopLoopVoice();

    }

    /**
     * Acts only when a pool exists and a sample id above 0 was returned by load. The field still
     * points at the released pool until playVoice replaces it.
     */
    public void stopVoicePool() {
        if (voiceSoundPool != null && voiceStreamId > 0) {
            voiceSoundPool.stop(voiceStreamId);
            voiceSoundPool.release();
            voiceSoundPool.setOnLoadCompleteListener(null);
        }
    }

    /**
     * Same guard and sequence for the looping sound, which onReadNum stops on its own when the
     * reading step starts.
     */
    public void stopLoopVoice() {
        if (loopSoundPool != null && loopStreamId > 0) {
            loopSoundPool.stop(loopStreamId);
            loopSoundPool.release();
            loopSoundPool.setOnLoadCompleteListener(null);
        }
    }

    /**
     * Hands off to the upload screen. The video path and frame data are stored on the SDK and also
     * passed as the "videoPath" and "picPath" arguments. A FINISHED status returns early.
     */
    private void uploadVideo() {
        if (verifyStatus.getCurrentState().equals(FaceVerifyStatus.VerifyState.FINISHED)) {
            Logger.info(TAG, "On finish Step,No more works!");
            return;
        }
        Logger.info(TAG, "startFaceUplaod!");
        verifySdk.setVideoPath(recordController.getVideoFilePath());
        verifySdk.setPicPath(recordController.getFrameData());
        Bundle bundle = new Bundle();
        bundle.putString("videoPath", recordController.getVideoFilePath());
        bundle.putString("picPath", recordController.getFrameData());
        if (getActivity() != null) {
            UploadVideoFragment uploadVideoFragment = new UploadVideoFragment();
            uploadVideoFragment.setArguments(bundle);
            // This fragment is hidden rather than removed, so it stays in the fragment manager
            // beneath the upload fragment. The transaction is skipped when the fragment no longer
            // has an activity.
            getFragmentManager().beginTransaction().hide(FaceRecordFragment.this)
                    .add(R.id.fragment_container, uploadVideoFragment,
                            FaceVerifyActivity.FragmentType.UploadVideoFragment.name())
                    .commit();
        }
    }

    /**
     * Used when there is no video file and video checking is off. It copies the bundled
     * error_record raw resource to a new file path and uploads that with the real frame data, the
     * same way uploadVideo does.
     */
    private void uploadNullVideo() {
        if (verifyStatus.getCurrentState().equals(FaceVerifyStatus.VerifyState.FINISHED)) {
            Logger.info(TAG, "On finish Step,No more works!");
            return;
        }
        Logger.info(TAG, "startNullFaceUplaod!");
        final String videoPath = CommonUtils.createVideoFilePath(getActivity());
        File createFile = new File(videoPath);
        // A failed copy shows the media-record error dialog instead of uploading.
        if (!CommonUtils.copyStreamToFile(getResources().openRawResource(R.raw.error_record),
                createFile)) {
            String fail = getActivity().getResources().getString(R.string.video_record_failed);
            Logger.error(TAG, fail + ":Utils.inputstreamToFile failed!");
            showErrorDialog(fail, ErrorCode.FACEVERIFY_ERROR_MEDIARECORD,
                    "Utils.inputstreamToFile failed!");
            return;
        }
        verifySdk.setVideoPath(videoPath);
        verifySdk.setPicPath(recordController.getFrameData());
        Bundle bundle = new Bundle();
        bundle.putString("videoPath", videoPath);
        bundle.putString("picPath", recordController.getFrameData());
        if (getActivity() != null) {
            UploadVideoFragment uploadVideoFragment = new UploadVideoFragment();
            uploadVideoFragment.setArguments(bundle);
            getFragmentManager().beginTransaction().hide(FaceRecordFragment.this)
                    .add(R.id.fragment_container, uploadVideoFragment,
                            FaceVerifyActivity.FragmentType.UploadVideoFragment.name())
                    .commit();
        }
    }

    /**
     * Start of each attempt. It reloads the loop sound, drops the old dialog reference so the next
     * failure builds a fresh dialog, and hides every hint and reading view. After the network
     * check it prepares the mode-specific voice and animation, and in MIDDLE mode the action
     * types. It returns true on every path.
     */
    @Override
    public boolean onPreview() {
        Logger.debug(TAG, "preview");
        initLoopSoundPool();
        if (resultDialog != null) {
            resultDialog = null;
        }
        commandText.setTextColor(getResources().getColor(R.color.sdk_base_blue));
        commandText.setText(R.string.keep_face_in);
        blueFrame.setVisibility(View.GONE);
        redFrame.setVisibility(View.GONE);
        lightIcon.setVisibility(View.GONE);
        tipText.setVisibility(View.GONE);
        faceVerifyGif.setVisibility(View.GONE);
        readingWordView.setVisibility(View.GONE);
        unReadWordLayout.setVisibility(View.GONE);
        readyText.setVisibility(View.GONE);
        readyTextChanged.setVisibility(View.GONE);
        readingGif.setVisibility(View.INVISIBLE);

        // On an unusable network the error dialog is already up and FINISHED is set, so no voice,
        // animation or request follows.
        if (!checkNetworkType()) {
            return true;
        }

        // ADVANCED mode resets all eight dots to opaque and all digit words to transparent,
        // rewinds currentNum and prepares the digit animators, with the guide voice. Other modes
        // play the keep-face-in voice.
        if (mode == FaceVerifyStatus.Mode.ADVANCED) {
            for (int i = 0; i < 8; i++) {
                int wordId = getResources().getIdentifier("faceWord" + i, "id", getActivity().getPackageName());
                int starId = getResources().getIdentifier("faceStar" + i, "id", getActivity().getPackageName());
                TextView wordView = (TextView) findContentView(wordId);
                ImageView starView = (ImageView) findContentView(starId);
                starView.setAlpha(1f);
                wordView.setAlpha(0f);
            }
            currentNum = 0;
            startBigNumAnimation();
            playVoice(R.raw.cf_guide_voice);
        } else {
            playVoice(R.raw.keep_face_in);
        }

        // A retry always fetches the action types again. Otherwise they are fetched only when
        // login left none on the SDK.
        if (mode.equals(FaceVerifyStatus.Mode.MIDDLE)) {
            if(tryAgain){
                requestActiveType(false);
            }else{
                if(verifySdk.getActivityTypes()==null){
                    Logger.info(TAG, "Oops! Login didnt get activeTypes!Try again!");
                    requestActiveType(true);
                }
                Logger.info(TAG, "Already Has activeTypes!mWbCloudFaceVerifySdk.getActivityTypes() ="+verifySdk.getActivityTypes());
            }
        }
        return true;
    }

    /**
     * Shows the blue frame once a face is found.
     */
    @Override
    public boolean onFindFace() {
        Logger.debug(TAG, "findFace");

        blueFrame.setVisibility(View.VISIBLE);
        return false;
    }

    /**
     * Shows the blue frame and starts the loop sound from onPreview.
     */
    @Override
    public boolean onFindEye() {
        Logger.debug(TAG, "findEye");
        blueFrame.setVisibility(View.VISIBLE);
        // A loop count of -1 repeats the sound until stopLoopVoice or stopVoices runs.
        // loopSoundPool must already exist from onPreview.
        loopSoundPool.play(loopStreamId, 1, 1, 1, -1, 1);
        return true;
    }

    /**
     * Swaps the eye animation for the face-verify animation and starts the fixed-length recording.
     */
    @Override
    public boolean onRecord() {
        Logger.debug(TAG, "record");
        commandText.setTextColor(getResources().getColor(R.color.sdk_base_blue));
        blueFrame.setVisibility(View.VISIBLE);
        tipText.setText("");
        eyeDetectGif.setVisibility(View.GONE);
        // The face-verify drawable must be Animatable for the start call below.
        faceVerifyGif.setVisibility(View.VISIBLE);
        ((Animatable) faceVerifyGif.getDrawable()).start();
        startRecord();
        return false;
    }

    /**
     * Starts the digit-reading step. Both gate flags are cleared, the ready-bar animation starts,
     * and requestLips runs straight after. So lipsRequested is normally already true when the 3500
     * ms bar ends, and the digits start from the bar's onFinish.
     */
    @Override
    public boolean onReadNum() {
        Logger.debug(TAG, "readNum");
        readyFinished = false;
        lipsRequested = false;
        commandText.setText(R.string.read_num);
        tipText.setText("");
        eyeDetectGif.setVisibility(View.GONE);
        // The eye-found loop sound stops once reading begins.
        stopLoopVoice();
        startReadyTimer();
        Logger.info(TAG, "readNum startRequestLips");
        requestLips();
        return false;
    }

    /**
     * Stops the verify animation and sounds. Only MIDDLE mode then passes the stored action types
     * to verifyStatus and starts detection; other modes just show the frame.
     */
    @Override public boolean onActiveDetect() {
        Logger.debug(TAG, "activeDetect");
        faceVerifyGif.setVisibility(View.GONE);
        stopVoices();
        blueFrame.setVisibility(View.VISIBLE);
        if (mode.equals(FaceVerifyStatus.Mode.MIDDLE)) {
            verifyStatus.setActivityTypes(verifySdk.getActivityTypes());
            verifyStatus.startActiveDetect();
        }
       return false;

    }

    /**
     * Cancels every prompt timer and stops all sounds before checking and uploading the recording.
     */
    @Override public boolean onUpload() {
        if (blinkTimer != null) {
            blinkTimer.cancel();
            blinkTimer = null;
        }
        if (shakeHeadTimer != null) {
            shakeHeadTimer.cancel();
            shakeHeadTimer = null;
        }
        if (openMouthTimer != null) {
            openMouthTimer.cancel();
            openMouthTimer = null;
        }
        stopVoices();
        Logger.debug(TAG, "upload");
        blueFrame.setVisibility(View.VISIBLE);
        checkRecordFile();
        return false;
    }

    /**
     * Chooses 72000 and the active-detect tips when the timeout hit during action detection, and
     * 71000 with the normal tips otherwise. The message is passed as the last dialog argument, so
     * it reaches onFinish only if the user declines the retry.
     */
    @Override public boolean onTimeout() {
        int code;
        int tips;
        String dialogMessage;
        if (verifyStatus.isActiveDetectStep()) {
            code = 72000;
            tips = R.string.verify_timeout_tips_active_detect;
            dialogMessage = "活体检测超时";
        } else {
            code = 71000;
            tips = R.string.verify_timeout_tips_normal;
            dialogMessage = "人脸在框检测超时";
        }
        showRetryDialog(getString(R.string.verify_timeout), getString(tips), code,null,dialogMessage);
        return false;
    }

    /**
     * Only stops the prompt timers and sounds.
     */
    @Override public boolean onFinished() {
        Logger.debug(TAG, "finished!");
        if (blinkTimer != null) {
            blinkTimer.cancel();
            blinkTimer = null;
        }
        if (shakeHeadTimer != null) {
            shakeHeadTimer.cancel();
            shakeHeadTimer = null;
        }
        if (openMouthTimer != null) {
            openMouthTimer.cancel();
            openMouthTimer = null;
        }
        stopVoices();
        return false;
    }

    /**
     * Cancels the blink and head timers and prompts the user to open the mouth.
     */
    @Override public boolean onOpenMouth() {
        if (blinkTimer != null) {
            blinkTimer.cancel();
            blinkTimer = null;
        }
        if (shakeHeadTimer != null) {
            shakeHeadTimer.cancel();
            shakeHeadTimer = null;
        }
        Logger.debug(TAG, "openMouth");
        commandText.setText(R.string.open_mouth);
        // The 15000 ms timer ticks every 3000 ms, replaying the voice roughly every 3 s for 15 s.
        // onFinish does nothing, so the prompts simply stop.
        openMouthTimer = new CountDownTimer(15000, 3000) {
            @Override public void onTick(long millisUntilFinished) {
                playVoice(R.raw.open_mouth);
            }

            @Override public void onFinish() {

            }
        }.start();

        return false;
    }

    /**
     * Head-shake prompt: cancels the blink and mouth timers, then repeats the shake-head voice on
     * the same 15000 ms / 3000 ms schedule.
     */
    @Override public boolean onShakeHead() {
        if (blinkTimer != null) {
            blinkTimer.cancel();
            blinkTimer = null;
        }
        if (openMouthTimer != null) {
            openMouthTimer.cancel();
            openMouthTimer = null;
        }
        Logger.debug(TAG, "shakeHead");
        shakeHeadTimer = new CountDownTimer(15000, 3000) {
            @Override public void onTick(long millisUntilFinished) {
                playVoice(R.raw.shake_head);
            }

            @Override public void onFinish() {

            }
        }.start();
        commandText.setText(R.string.shake_head);
        return false;
    }

    /**
     * Blink prompt: cancels the head and mouth timers, then repeats the blink voice on the same
     * 15000 ms / 3000 ms schedule.
     */
    @Override public boolean onBlink() {
        if (shakeHeadTimer != null) {
            shakeHeadTimer.cancel();
            shakeHeadTimer = null;
        }
        if (openMouthTimer != null) {
            openMouthTimer.cancel();
            openMouthTimer = null;
        }
        Logger.debug(TAG, "blinking");
        blinkTimer = new CountDownTimer(15000, 3000) {
            @Override public void onTick(long millisUntilFinished) {
                playVoice(R.raw.blinking);
            }

            @Override public void onFinish() {

            }
        }.start();

        commandText.setText(R.string.blink);
        return false;
    }

    /**
     * Animates the ready bar. readyTextChanged starts at width 0 over readyText and, on each 10 ms
     * tick of a 3500 ms timer, grows to the elapsed fraction of readyText's measured width.
     * Example: with 1750 ms left and a 200 px measured width, (3500 - 1750) / 3500 = 0.5 gives 100
     * px.
     */
    private void startReadyTimer() {
        Logger.info(TAG, "Start Timer Ready Show！");
        readyText.setVisibility(View.VISIBLE);
        readyTextChanged.setVisibility(View.VISIBLE);
        RelativeLayout.LayoutParams tempParams =
                new RelativeLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT);
        readyTextChanged.setLayoutParams(tempParams);
        // measure(0, 0) passes unspecified measure specs, giving the image's natural width even
        // before layout has run.
        readyText.measure(0, 0);
        final int readyTextWdith = readyText.getMeasuredWidth();
        CountDownTimer timer = new CountDownTimer(3500, 10) {
            public void onTick(long millis) {
                float readyTextChangeWidth =
                        (float) ((3500 - millis) / 3500.0) * readyTextWdith;
                RelativeLayout.LayoutParams actRdparams =
                        new RelativeLayout.LayoutParams((int) (readyTextChangeWidth),
                                ViewGroup.LayoutParams.WRAP_CONTENT);
                readyTextChanged.setLayoutParams(actRdparams);
                readyTextChanged.postInvalidate();
                backgroundLayout.invalidate();
            }

            // At the end the bar hides, the reading tip and reading animation appear, and the
            // white theme also shows its shelter image.
            public void onFinish() {
                Logger.info(TAG, "Ready Show END!");
                RelativeLayout.LayoutParams finishparams =
                        new RelativeLayout.LayoutParams(readyTextChanged.getWidth(),
                                ViewGroup.LayoutParams.WRAP_CONTENT);
                readyTextChanged.setLayoutParams(finishparams);
                readyFinished = true;
                readyText.setVisibility(View.GONE);
                readyTextChanged.setVisibility(View.GONE);
                tipText.setText(R.string.cloud_read);
                if (verifySdk.getColorMode().equals("white")) {
                    whiteShelter.setVisibility(View.VISIBLE);
                }
                readingGif.setVisibility(View.VISIBLE);
                ((AnimationDrawable) readingGif.getDrawable()).start();
                // If requestLips has not run yet, the progress dialog covers the wait until it
                // does.
                if (!lipsRequested) {
                    logoDialog.show(getFragmentManager(), "LogoProgressDialog");
                    logoDialogShown = true;
                }

                // When both flags are set here, the digits start 300 ms later. Otherwise
                // requestLips starts them when it runs.
                if (isReadyComplete()) {
                    Logger.info(TAG, "Ready animation finished");
                    Handler timerHandler = new Handler();
                    timerHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            startNumShow();
                        }
                    }, 300);
                }
            }
        };
        timer.start();
    }

    /**
     * Switches the screen to the digit area and marks lips as requested. The flag is set before
     * the paused check, so even a paused call counts toward the gate. Only an unpaused call sets
     * the digit string, dismisses the progress dialog and may start the digits.
     */
    private void requestLips() {
        Logger.info(TAG, "request lips");
        commandText.setVisibility(View.GONE);
        readingWordView.setVisibility(View.VISIBLE);
        unReadWordLayout.setVisibility(View.VISIBLE);
        lipsRequested = true;
        if (paused) {
            Logger.info(TAG, "request onSuccess ispaused");
            return;
        }
        // The digit string is the fixed default here, and startNumShow needs exactly eight
        // characters.
        lipString = "12345678"; //默认

        // The dismiss allows state loss, so it does not throw if the fragment's state has already
        // been saved.
        if (logoDialogShown && logoDialog != null) {
            logoDialog.dismissAllowingStateLoss();
        }

        if (isReadyComplete()) {
            Logger.info(TAG, "Ready animation finished");
            startNumShow();
        }
    }

    /**
     * True only once the ready bar has finished and requestLips has run.
     */
    private boolean isReadyComplete() {
        if (readyFinished && lipsRequested) {
            return true;
        }
        return false;
    }
    /**
     * The big-digit animators must be built first, because initSmallTextAnimator puts
     * bigTextFadeIn into the new bigAnimatorSet.
     */
    private void startBigNumAnimation() {
        initBigTextAnimator();
        initSmallTextAnimator(currentNum);
    }

    /**
     * Both big-digit animators target readingWordView. Their end listeners form the loop that
     * steps through the eight digits and ends the recording. Each listener does nothing while
     * paused, which breaks the loop.
     */
    private void initBigTextAnimator() {
        Logger.info(TAG, "Init big text animator!");
        bigTextFadeIn =
                AnimatorInflater.loadAnimator(getActivity(), R.animator.big_text_fadein_animator);
        bigTextFadeIn.setTarget(readingWordView);
        bigTextFadeIn.addListener(new EmptyAnimatorListener() {
            @Override
            public void onAnimationEnd(Animator animator) {
                if (!paused) {
                    Logger.info(TAG, "bigText FadeIn End!");
                    // After a fade-in ends, STAY is sent at once, the fade-out at 1000 ms and, for
                    // digits 0 to 6, the next BEGIN at 1200 ms. BEGIN starts whatever
                    // bigAnimatorSet holds at that moment, so the next digit appears only if the
                    // fade-out has ended and rebuilt the set within those 200 ms.
                    animHandler.sendEmptyMessage(MESSAGE_BIG_NUM_STAY);
                    animHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            Logger.info(TAG, "bigText FadeOut Begin!");
                            animHandler.sendEmptyMessage(MESSAGE_BIG_NUM_END);
                        }
                    }, 1000);
                    // For the last digit, at currentNum 7, no BEGIN is queued. Its fade-out end
                    // moves currentNum to 8 and ends the recording.
                    if (currentNum < 7) {
                        animHandler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                Logger.info(TAG,
                                        "--------------MESSAGE_BIG_NUM_BEGIN-----------------");
                                animHandler.sendEmptyMessage(MESSAGE_BIG_NUM_BEGIN);
                            }
                        }, 1200);
                    }
                }
            }
        });
        bigTextFadeOut =
                AnimatorInflater.loadAnimator(getActivity(), R.animator.big_text_fadeout_animator);
        bigTextFadeOut.setTarget(readingWordView);
        bigTextFadeOut.addListener(new EmptyAnimatorListener() {
            @Override
            public void onAnimationEnd(Animator animator) {
                if (!paused) {
                    Logger.info(TAG, "bigText FadeOut End!");
                    Logger.info(TAG, "mNowNum is" + currentNum);
                    // Example: after digit 2 fades out, currentNum becomes 3, readingWordView gets
                    // the mipmap "num" + lipString.charAt(3), and the small animators move to
                    // position 3.
                    currentNum++;
                    if (currentNum < 8) {
                        int rdNum = getResources().getIdentifier(
                                "num" + lipString.charAt(currentNum), "mipmap",
                                getActivity().getPackageName());
                        readingWordView.setImageResource(rdNum);
                        initSmallTextAnimator(currentNum);
                    } else {
                        Logger.info(TAG, "stop Record and upload!");
                        // Stops the recording once the eighth digit has faded and starts
                        // completion polling 300 ms later, as startRecord does.
                        recordController.stopMediaRecord();
                        Handler timerHandler = new Handler();
                        timerHandler.postDelayed(new Runnable() {
                            @Override public void run() {
                                waitRecordFinished();
                            }
                        }, 300);
                    }
                }
            }
        });
    }

    /**
     * Builds the per-position animators. The dot at position fades out, its end listener writes
     * lipString.charAt(position) into the word view, and then the word fades in. A new
     * bigAnimatorSet plays this pair together with bigTextFadeIn, so the small and big animations
     * of one digit run at the same time. Views are looked up as faceWord and faceStar plus
     * position.
     */
    private void initSmallTextAnimator(final int position) {
        Logger.info(TAG, "Init small text animator!");
        int textId = getResources().getIdentifier("faceWord" + position, "id", getActivity().getPackageName());
        int startId = getResources().getIdentifier("faceStar" + position, "id", getActivity().getPackageName());
        final TextView textView = (TextView) findContentView(textId);
        final ImageView starView = (ImageView) findContentView(startId);
        if (verifySdk.getColorMode().equals("white")) {
            textView.setTextColor(getResources().getColor(R.color.white_tips_color));
        } else {
            textView.setTextColor(getResources().getColor(R.color.cf_white));
        }
        smallTextFadeIn =
                AnimatorInflater.loadAnimator(getActivity(), R.animator.small_text_fadein_animator);
        smallTextFadeIn.setTarget(textView);
        smallTextFadeOut =
                AnimatorInflater.loadAnimator(getActivity(), R.animator.small_text_fadeout_animator);
        smallTextFadeOut.setTarget(starView);
        smallTextFadeOut.addListener(new EmptyAnimatorListener() {
            @Override
            public void onAnimationEnd(Animator animator) {
                // The guard keeps charAt inside the eight-character string.
                if (position < 8) {
                    String nowRdWord = String.valueOf(lipString.charAt(position));
                    textView.setText(nowRdWord);
                }
            }
        });
        // The dot must fade before the word appears, hence the sequential order.
        smallAnimatorSet = new AnimatorSet();
        smallAnimatorSet.playSequentially(smallTextFadeOut, smallTextFadeIn);
        bigAnimatorSet = new AnimatorSet();
        bigAnimatorSet.playTogether(bigTextFadeIn, smallAnimatorSet);
    }

    /**
     * Created at field initialization, so it runs on the looper of the thread that constructs the
     * fragment, and every animator start happens there.
     */
    private Handler animHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message message) {
            switch (message.what) {
                case MESSAGE_BIG_NUM_BEGIN:
                    Logger.info(TAG, "BIG NUM FADE IN");
                    bigAnimatorSet.start();
                    break;

                case MESSAGE_BIG_NUM_STAY:
                    Logger.info(TAG, "BIG NUM STAY");
                    // STAY reveals the big digit only while currentNum is below 8.
                    if (currentNum < 8) {
                        readingWordView.post(new Runnable() {
                            @Override
                            public void run() {
                                readingWordView.setVisibility(View.VISIBLE);
                            }
                        });
                    }
                    break;

                case MESSAGE_BIG_NUM_END:
                    Logger.info(TAG, "BIG NUM FADE OUT");
                    bigTextFadeOut.start();
                    break;
                default:
                break;
            }
            // Each message invalidates the background layout so the animated views redraw.
            backgroundLayout.invalidate();
            return false;
        }
    });

    /**
     * Starts the recording and the first digit, and does nothing while paused. Recording begins
     * before the digit string is checked; a null string or one not exactly eight characters long
     * only logs an error, and no digit is shown.
     */
    private void startNumShow() {
        Logger.info(TAG, "isPaused: " + paused);
        if (paused) {
            return;
        }
        // Recording runs for the whole digit sequence and is stopped by the big fade-out listener
        // after the eighth digit.
        recordController.startMediaRecord();
        // Digit 0's image is then set but kept invisible until the STAY message, and BEGIN starts
        // the first bigAnimatorSet.
        if (lipString == null || lipString.length() != 8) {
            Logger.error(TAG, "lipStr length is " + lipString);
            return;
        }
        Logger.info(TAG, "StartTimerNumShow");
        Logger.info(TAG, "lipStr.charAt(0)= " + lipString.charAt(0));
        int bigWordId = getResources()
                .getIdentifier("num" + lipString.charAt(0), "mipmap", getActivity().getPackageName());
        readingWordView.setImageResource(bigWordId);
        readingWordView.setVisibility(View.INVISIBLE);
        Logger.info(TAG, "--------------MESSAGE_BIG_NUM_BEGIN-----------------");
        animHandler.sendEmptyMessage(MESSAGE_BIG_NUM_BEGIN);
    }

    /**
     * Removes the listeners registered on smallAnimatorSet, then ends and cancels it. The
     * big-digit animators are not touched here.
     */
    private void clearReadyAnim() {
        Logger.info(TAG, "clear readyAnim");
        if (smallAnimatorSet != null) {
            smallAnimatorSet.removeAllListeners();
            smallAnimatorSet.end();
            smallAnimatorSet.cancel();
        }
    }

    /**
     * The root view is made focusable in touch mode and given focus so it receives key events.
     * getView must be non-null, which holds when this runs from onResume.
     */
    private void initKeyListener() {
        getView().setFocusableInTouchMode(true);
        getView().requestFocus();
        getView().setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only the release of the back key is handled: it runs the cancel sequence and
                // consumes the event. Every other key returns false and passes on.
                if (event.getAction() == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_BACK) {
                    verifySdk.setIsFinishedVerify(true);
                    if (verifySdk.getFaceVerifyResultListener() != null) {
                        verifySdk.getFaceVerifyResultListener()
                                .onFinish(ErrorCode.FACEVERIFY_ERROR_CANCELED_DURING, verifySdk.isShowGuide(),
                                        null, "手机返回键：用户验证中取消");
                    }
                    if (verifySdk.getFaceVerifyResultForSecureListener() != null) {
                        verifySdk.getFaceVerifyResultForSecureListener()
                                .onFinish(ErrorCode.FACEVERIFY_ERROR_CANCELED_DURING, verifySdk.isShowGuide(),
                                        null, "手机返回键：用户验证中取消", null, null);
                    }
                    if(resultDialog!=null){
                        resultDialog.dismiss();
                        resultDialog = null;
                    }
                    getActivity().finish();
                    return true;
                }
                return false;
            }
        });
    }

    /**
     * No-op start, cancel and repeat callbacks. Being abstract, subclasses supply only
     * onAnimationEnd.
     */
    private abstract static class EmptyAnimatorListener implements Animator.AnimatorListener {
        @Override public void onAnimationStart(Animator animation) {

        }

        @Override public void onAnimationCancel(Animator animation) {

        }

        @Override public void onAnimationRepeat(Animator animation) {

        }
    }

    /**
     * Maps CameraController result codes to dialogs. -50 and -40 always show a media-record error,
     * and -60 a camera error. -21, -20 and -10 show an error only when the SDK checks video and
     * are ignored otherwise. -1 and -2 show the camera-permission error only until cameraOpened is
     * set.
     */
    private CameraController.ResultCallback cameraListener = new CameraController.ResultCallback() {
        @Override
        public void onResult(CameraController.CameraResult result) {
            switch (result.getCode()) {
                case -50: {
                    String fail = getActivity().getResources().getString(R.string.video_record_failed);
                    Logger.error(TAG, fail + ": " + result.getMessage());
                    showErrorDialog(fail,
                            ErrorCode.FACEVERIFY_ERROR_MEDIARECORD, result.getMessage());
                    break;
                }
                // -21 uses the audio-permission text, where -20 and -10 use the record-failed
                // text.
                case -21: {
                    if(verifySdk.isCheckVideo()){
                        String fail =
                                getActivity().getResources().getString(R.string.open_audio_permission);
                        Logger.error(TAG, fail + ": " + result.getMessage());

                        showErrorDialog(fail,
                                ErrorCode.FACEVERIFY_ERROR_MEDIARECORD, result.getMessage());
                    }

                    break;
                }
                case -20:
                case -10: {
                    if(verifySdk.isCheckVideo()) {
                        String fail =
                            getActivity().getResources().getString(R.string.video_record_failed);

                        Logger.error(TAG, fail + ": " + result.getMessage());
                        showErrorDialog(fail,
                            ErrorCode.FACEVERIFY_ERROR_MEDIARECORD, result.getMessage());
                    }

                    break;
                }
                // Before the camera has sent any other code these show the permission error;
                // afterwards they only log.
                case -2:
                case -1: {
                    if (!cameraOpened) {
                        String fail =
                                getActivity().getResources().getString(R.string.open_camera_permission);
                        Logger.error(TAG, fail + ": " + result.getMessage());
                        showErrorDialog(fail, ErrorCode.FACEVERIFY_ERROR_CAMERA, result.getMessage());
                    } else {
                        Logger.warn(TAG, "restart camera error");
                    }
                    break;
                }
                case -40: {
                    String fail = getActivity().getResources().getString(R.string.get_pic_failed);
                    Logger.error(TAG, fail + ": " + result.getMessage());
                    showErrorDialog(fail,
                            ErrorCode.FACEVERIFY_ERROR_MEDIARECORD, result.getMessage());
                    break;
                }
                case -60: {
                    String fail =
                            getActivity().getResources().getString(R.string.reconncet_camera_failed);
                    Logger.error(TAG, fail + ": " + result.getMessage());
                    showErrorDialog(fail, ErrorCode.FACEVERIFY_ERROR_CAMERA, result.getMessage());
                    break;
                }
                // Any code not listed, for example 0, marks the camera as opened, so a later -1
                // only logs "restart camera error".
                default: {
                    cameraOpened = true;
                    break;
                }
            }
        }
    };
}
