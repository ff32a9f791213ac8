/*
 * Stand-in for Tencent Youtu's YoutuLiveCheck face/liveness detector (not served on Maven
 * Central). The detector is a licensed native library; without it and its licence nothing can be
 * detected, so the stand-in refuses: the licence and init calls fail, detection finds no face
 * (null) and there is no result image - unless a test sets what is found with setDetection: every
 * frame then reports that face, and GetResultImage its photo.
 */
package com.tencent.youtulivecheck;

import android.content.Context;
import android.graphics.PointF;

public class YoutuLiveCheck {

    /** Licence check or initialisation refused: the detector is not here. */
    public static final int ERROR_NOT_LICENSED = -1;

    private static final YoutuLiveCheck INSTANCE = new YoutuLiveCheck();

    private static volatile FaceStatus detected;
    private static volatile android.graphics.Bitmap detectedPhoto;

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

    /**
     * For tests: what detection reports for the following frames (null: no face) and the photo of
     * that face (GetResultImage). The licence stays refused.
     */
    public static void setDetection(FaceStatus face, android.graphics.Bitmap photo) {
        detected = face;
        detectedPhoto = photo;
    }

    /** Finds no face (the detector is not here), or the face a test set. */
    public FaceStatus DoDetectionProcess(byte[] frame, int width, int height) {
        return frame == null ? null : detected;
    }

    public android.graphics.Bitmap GetResultImage() {
        return detected == null ? null : detectedPhoto;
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
