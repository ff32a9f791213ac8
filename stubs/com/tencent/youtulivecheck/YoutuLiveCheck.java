/*
 * Stand-in for Tencent Youtu's YoutuLiveCheck face/liveness detector (not served on Maven
 * Central). The detector is a licensed native library; without it and its licence nothing can be
 * detected, so the stand-in refuses: the licence and init calls fail, detection finds no face
 * (null) and there is no result image.
 */
package com.tencent.youtulivecheck;

import android.content.Context;
import android.graphics.PointF;

public class YoutuLiveCheck {

    /** Licence check or initialisation refused: the detector is not here. */
    public static final int ERROR_NOT_LICENSED = -1;

    private static final YoutuLiveCheck INSTANCE = new YoutuLiveCheck();

    private YoutuLiveCheck() {
    }

    public static YoutuLiveCheck getInstance() {
        return INSTANCE;
    }

    public static int initLicenceStr(Context context, String licence) {
        return ERROR_NOT_LICENSED;
    }

    public int init(Context context, String modelDir, int mode, boolean debug) {
        return ERROR_NOT_LICENSED;
    }

    public void DoDetectionInit() {
    }

    /** Finds no face: the detector is not here. */
    public FaceStatus DoDetectionProcess(byte[] frame, int width, int height) {
        return null;
    }

    public android.graphics.Bitmap GetResultImage() {
        return null;
    }

    /** What detection says about a face in a frame. */
    public static class FaceStatus {
        public int illumination_score;
        public float pitch;
        public float yaw;
        public float roll;
        public int x;
        public int y;
        public int w;
        public int h;
        public int save_photo;
        public PointF lefteye = new PointF();
        public PointF righteye = new PointF();
        public int liveness_eye;
        public int liveness_mouth;
        public int liveness_head;
    }
}
