/*
 * Robolectric tests that drive the face verification against a HospitalServer started for each
 * test. setUp registers a back and a front camera with 480P recording profiles and starts the
 * server. verificationIntent logs the SDK in against that server and returns the intent the SDK
 * starts, from which startVerification and the permission test build a FaceVerifyActivity.
 * runUntilScreen opens the preview surface, sets a fixed face as the detection result, feeds
 * camera frames and advances the main looper through runUntil until a given view exists.
 * Recorder.recordedBytes and the YoutuLiveCheck detection are static and outlive a test, so setUp
 * and tearDown reset them; results is an instance field, fresh for each test.
 */
package com.webank.wbcloudfaceverify2;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.hardware.Camera;
import android.media.CamcorderProfile;
import android.media.MediaRecorder;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.TextView;

import com.tencent.youtulivecheck.YoutuLiveCheck;
import com.webank.wbcloudfaceverify2.tools.ErrorCode;
import com.webank.wbcloudfaceverify2.tools.WbCloudFaceVerifySdk;
import com.webank.wbcloudfaceverify2.ui.FaceVerifyActivity;
import com.webank.wbcloudfaceverify2.ui.FaceVerifyStatus;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowCamcorderProfile;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaRecorder;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowSurfaceView;

import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import hospitalserver.FaceApis;
import hospitalserver.HospitalServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the face verification the way a caller does (WbCloudFaceVerifySdk set up with its
 * listener against the stand-in face server, FaceVerifyActivity started) and goes through the
 * guide, record, upload and result screens. The phone is Robolectric's: its cameras and recorder
 * (the two shadows below stand in for the preview surface and for the recording the camera and
 * microphone write); the Youtu detector stand-in finds the face the test puts before the camera.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class, shadows = {FaceVerifyTest.PreviewSurface.class, FaceVerifyTest.Recorder.class})
public class FaceVerifyTest {

    /** The preview surface of the phone's screen (Robolectric's holder has none, so no preview would start). */
    @Implements(SurfaceView.class)
    public static class PreviewSurface extends ShadowSurfaceView {
        /**
         * The single holder behind both getHolder and getFakeSurfaceHolder, so the callbacks the
         * app registers through getHolder are the ones runUntilScreen reads back and drives.
         */
        private final FakeSurfaceHolder holder = new FakeSurfaceHolder() {
            private final Surface surface = new Surface();

            @Override
            public Surface getSurface() {
                return surface;
            }
        };

        @Implementation
        @Override
        protected SurfaceHolder getHolder() {
            return holder;
        }

        @Override
        public FakeSurfaceHolder getFakeSurfaceHolder() {
            return holder;
        }
    }

    /** The camera and microphone's recording: stop() leaves that many bytes in the output file. */
    @Implements(MediaRecorder.class)
    public static class Recorder extends ShadowMediaRecorder {
        /**
         * Static because the app creates the MediaRecorder itself and the test cannot reach that
         * instance; 64 * 1024 is 65536 zero bytes, and setUp restores it since a static value
         * outlives each test.
         */
        static int recordedBytes = 64 * 1024;

        @Implementation
        @Override
        protected void stop() {
            super.stop();
            // Written after super.stop at the path the app gave setOutputFile, without append, so
            // the file ends with exactly recordedBytes zero bytes; with 0 it is empty, which the
            // empty-recording test relies on.
            try (FileOutputStream out = new FileOutputStream(getOutputPath())) {
                out.write(new byte[recordedBytes]);
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    private HospitalServer server;
    // One entry per onFinish call, {resultCode, nextShowGuide, faceCode, faceMsg}, read by index
    // in the tests.
    private final List<Object[]> results = new ArrayList<>();

    @Before
    public void setUp() {
        // Port 0 is passed here and the server's port is read back through getPort when
        // verificationIntent builds the SDK's base URL.
        server = HospitalServer.start(0);
        Camera.CameraInfo back = new Camera.CameraInfo();
        back.facing = Camera.CameraInfo.CAMERA_FACING_BACK;
        Camera.CameraInfo front = new Camera.CameraInfo();
        front.facing = Camera.CameraInfo.CAMERA_FACING_FRONT;
        // Id 0 is a back camera and id 1 a front one mounted at 270 degrees, so both facings exist
        // for whichever camera the record screen opens.
        front.orientation = 270;
        ShadowCamera.addCameraInfo(0, back);
        ShadowCamera.addCameraInfo(1, front);
        for (int camera = 0; camera < 2; camera++) {
            // Both ids get the same 480P profile: MPEG-4 with H.264 at 2,000,000 bit/s, 30 fps and
            // 640 x 480, and AAC at 96,000 bit/s, 44,100 Hz, one channel.
            ShadowCamcorderProfile.addProfile(camera, CamcorderProfile.QUALITY_480P, ShadowCamcorderProfile.createProfile(
                    0, CamcorderProfile.QUALITY_480P, MediaRecorder.OutputFormat.MPEG_4, MediaRecorder.VideoEncoder.H264,
                    2000000, 30, 640, 480, MediaRecorder.AudioEncoder.AAC, 96000, 44100, 1));
        }
        Recorder.recordedBytes = 64 * 1024;
    }

    @After
    public void tearDown() {
        // The detection is set through a static call, so clearing it keeps one test's face out of
        // the next.
        YoutuLiveCheck.setDetection(null, null);
        server.stop();
    }

    @Test
    public void easyModePassesWithTheServersAnswer() {
        FaceVerifyActivity activity = startVerification();
        runUntilScreen(activity, R.id.tip_type);

        assertEquals(activity.getString(R.string.verify_success), text(activity, R.id.tip_type));
        // After the complete button, exactly one result must have reached the listener and the
        // activity must be finishing.
        activity.findViewById(R.id.complete_button).performClick();

        // The first stored order is the verification just made; its faceCode ("1" on a pass) and
        // faceMsg must be what the listener was handed.
        Map<String, Object> order = server.getStore().list(FaceApis.ORDERS).get(0);
        assertEquals(1, results.size());
        assertEquals(ErrorCode.FACEVERIFY_NOERROR, results.get(0)[0]);
        assertEquals(true, results.get(0)[1]);
        assertEquals("1", order.get("faceCode"));
        assertEquals(order.get("faceCode"), results.get(0)[2]);
        assertEquals(order.get("faceMsg"), results.get(0)[3]);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void anEmptyRecordingFailsWithTheServersReason() {
        // With a zero-byte recording the uploaded video is empty; the server's reason text is
        // shown on the result screen and passed on as faceMsg, with faceCode "0".
        Recorder.recordedBytes = 0;
        FaceVerifyActivity activity = startVerification();
        runUntilScreen(activity, R.id.tip_type);

        assertEquals(activity.getString(R.string.verify_failed), text(activity, R.id.tip_type));
        assertEquals("视频为空", text(activity, R.id.reason));
        activity.findViewById(R.id.exit_button).performClick();

        assertEquals(1, results.size());
        assertEquals(ErrorCode.FACEVERIFY_ERROR_DEFAULT, results.get(0)[0]);
        assertEquals("0", results.get(0)[2]);
        assertEquals("视频为空", results.get(0)[3]);
    }

    @Test
    public void theGiveUpDialogOfTheUploadScreenShowsAgainAfterACancel() {
        FaceVerifyActivity activity = startVerification();
        runUntilScreen(activity, R.id.upload_rl);
        View upload = activity.getFragmentManager().findFragmentByTag("UploadVideoFragment").getView();
        upload.findViewById(R.id.left_button).performClick();
        // The later asserts check this same instance, so the dialog must be shown again after a
        // cancel rather than rebuilt.
        Dialog giveUp = ShadowDialog.getLatestDialog();
        giveUp.findViewById(R.id.button_no).performClick();
        assertFalse(giveUp.isShowing());
        upload.findViewById(R.id.left_button).performClick();
        assertTrue(giveUp.isShowing());

        giveUp.findViewById(R.id.button_no).performClick();
        // A back key release on the upload view must bring up the same give-up dialog as the left
        // button.
        upload.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertTrue(giveUp.isShowing());
    }

    @Test
    public void refusingToOpenThePermissionsReportsThePermissionError() {
        // No permissions are granted in this test and the camera permission asks for a rationale,
        // so the activity opens a dialog whose "no" button is pressed next.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .setShouldShowRequestPermissionRationale(Manifest.permission.CAMERA, true);
        FaceVerifyActivity activity = Robolectric.buildActivity(FaceVerifyActivity.class, verificationIntent()).setup().get();
        ShadowDialog.getLatestDialog().findViewById(R.id.button_no).performClick();

        assertEquals(1, results.size());
        assertEquals(ErrorCode.FACEVERIFY_ERROR_PERMISSION, results.get(0)[0]);
        assertTrue(activity.isFinishing());
    }

    private FaceVerifyActivity startVerification() {
        // Granted before building, since setup() already takes the activity through create, start
        // and resume.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        FaceVerifyActivity activity = Robolectric.buildActivity(FaceVerifyActivity.class, verificationIntent()).setup().get();
        activity.findViewById(R.id.bt_start_verify).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /**
     * What a caller does: set up the SDK, and once logged in start the verification with a
     * listener; the intent it starts.
     */
    private Intent verificationIntent() {
        // A plain activity plays the caller: the SDK gets it as its context, and its shadow later
        // yields the intent the SDK started.
        final Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        ConnectivityManager network = (ConnectivityManager) caller.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(network).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        final WbCloudFaceVerifySdk sdk = WbCloudFaceVerifySdk.getInstance();
        // The base URL points at this test's server under /face/; EASY is the mode the pass test
        // relies on.
        WbCloudFaceVerifySdk.InputData data = new WbCloudFaceVerifySdk.InputData(
                "http://127.0.0.1:" + server.getPort() + "/face/", "TIDA0001", "张三", "01", "110101199003071234",
                FaceVerifyStatus.Mode.EASY);
        // The intent appears only after login succeeds and startFaceVerify runs, so it is polled
        // for below; a failed login fails the test.
        sdk.init(caller, data, new WbCloudFaceVerifySdk.FaceVerifyLoginListener() {
            @Override
            public void onLoginSuccess() {
                sdk.startFaceVerify(caller, new WbCloudFaceVerifySdk.FaceVerifyResultListener() {
                    @Override
                    public void onFinish(int resultCode, boolean nextShowGuide, String faceCode, String faceMsg) {
                        results.add(new Object[]{resultCode, nextShowGuide, faceCode, faceMsg});
                    }
                });
            }

            @Override
            public void onLoginFailed(String errorCode, String errorMsg) {
                fail("login failed: " + errorCode + " " + errorMsg);
            }
        });
        final Intent[] started = new Intent[1];
        runUntil(new Condition() {
            @Override
            public boolean holds() {
                // getNextStartedActivity removes the intent from the caller's queue, so it is kept
                // as soon as it appears and then handed to FaceVerifyActivity as is.
                started[0] = shadowOf(caller).getNextStartedActivity();
                return started[0] != null;
            }
        });
        return started[0];
    }

    /**
     * The record screen's camera shows a face until the screen with the view appears (the upload
     * screen answers with the result screen).
     */
    private void runUntilScreen(final FaceVerifyActivity activity, final int view) {
        PreviewSurface surface = shadowOf_(activity.findViewById(R.id.id_detection_preview));
        SurfaceHolder holder = surface.getFakeSurfaceHolder();
        final List<Camera.PreviewCallback> cameras = new ArrayList<>();
        // A copy is iterated so callbacks that add or remove callbacks during surfaceCreated don't
        // break the loop.
        for (SurfaceHolder.Callback callback : new ArrayList<>(surface.getFakeSurfaceHolder().getCallbacks())) {
            callback.surfaceCreated(holder);
            callback.surfaceChanged(holder, PixelFormat.RGBX_8888, 480, 640);
            // Every holder callback is taken to be a preview callback too; one that isn't fails
            // here with a ClassCastException.
            cameras.add((Camera.PreviewCallback) callback);
        }
        YoutuLiveCheck.FaceStatus face = new YoutuLiveCheck.FaceStatus();
        // A 200 x 250 face box at (100, 150) spans x 100 to 300 and y 150 to 400; both eyes, at y
        // 240 and 80 pixels apart, lie inside it.
        face.illumination_score = 100;
        face.x = 100;
        face.y = 150;
        face.w = 200;
        face.h = 250;
        face.save_photo = 1;
        face.lefteye.set(160, 240);
        face.righteye.set(240, 240);
        Bitmap photo = Bitmap.createBitmap(200, 250, Bitmap.Config.ARGB_8888);
        photo.eraseColor(Color.rgb(200, 160, 140));
        YoutuLiveCheck.setDetection(face, photo);
        // A 640 x 480 frame at 12 bits per pixel (4:2:0 YUV): 307200 luma bytes plus 153600 chroma
        // bytes, 460800 in all, all zero.
        final byte[] frame = new byte[640 * 480 * 3 / 2];
        runUntil(new Condition() {
            @Override
            public boolean holds() {
                // Frames stop once the upload screen exists; from then on only the looper runs
                // until the view appears.
                if (activity.getFragmentManager().findFragmentByTag("UploadVideoFragment") == null) {
                    for (Camera.PreviewCallback camera : cameras) {
                        camera.onPreviewFrame(frame, null);
                    }
                }
                return activity.findViewById(view) != null;
            }
        });
    }

    // Named with a trailing underscore beside the static shadowOf import; the cast holds only
    // because PreviewSurface is listed in the @Config shadows.
    private static PreviewSurface shadowOf_(Object view) {
        return (PreviewSurface) org.robolectric.shadow.api.Shadow.extract(view);
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private interface Condition {
        boolean holds();
    }

    /** Lets the main looper's clock run (100 ms a step) while background work goes on, until the condition holds. */
    private static void runUntil(Condition condition) {
        // The condition is checked first, so one already true costs no looper time. Each round
        // adds 100 ms to the looper clock and sleeps 10 ms, so the 20000 ms wall-clock limit
        // allows at most about 2000 rounds, about 200 s of looper time.
        long end = System.currentTimeMillis() + 20000;
        while (!condition.holds()) {
            if (System.currentTimeMillis() > end) {
                fail("timed out");
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
