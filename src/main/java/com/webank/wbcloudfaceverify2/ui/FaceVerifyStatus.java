/*
 * Tracks which step a face verification is in and tells the screen when each step begins.
 * setCurrentState is the single place where the state changes: it records the start time, calls
 * the matching ViewCallback method and may queue a timed move to the next step on a main-looper
 * Handler. The action step keeps its own list of actions. setActivityTypes builds that list,
 * startActiveDetect and onActionPassed walk through it, and each action is handed to the
 * DetectCallback. Any state change drops every pending timed move, so only the newest step can
 * move itself on.
 */
package com.webank.wbcloudfaceverify2.ui;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.webank.common.log.Logger;

import java.util.ArrayList;
import java.util.List;

/**
 * The steps of one verification on the record screen. Each state change records the step's start
 * time and calls the screen's callback of that step. A callback that returns true lets the step
 * move on by itself after a pause (PREVIEW to FINDFACE, FINDEYE to RECORD, or READNUM in ADVANCED
 * mode); the other steps are moved on by the face detector, the recorder or the screen. In
 * ACTIVEDETECT the actions given by the server's activity types are asked for one after another,
 * and the last one passed moves on to UPLOAD. Call it on the main thread.
 */
public class FaceVerifyStatus {

    public enum Mode {
        EASY, MIDDLE, ADVANCED
    }

    public enum VerifyState {
        PREVIEW, FINDFACE, FINDEYE, RECORD, READNUM, ACTIVEDETECT, UPLOAD, OUTOFTIME, FINISHED
    }

    /** Activity type digits of the server: "1" blink, "2" open mouth, "3" shake head. */
    public enum ActionType {
        BLINKING, OPENMOUTH, SHAKEHEAD
    }

    public interface ViewCallback {
        boolean onPreview();

        boolean onFindFace();

        boolean onFindEye();

        boolean onRecord();

        boolean onReadNum();

        boolean onActiveDetect();

        boolean onUpload();

        boolean onTimeout();

        boolean onFinished();
    }

    public interface DetectCallback {
        boolean onBlink();

        boolean onOpenMouth();

        boolean onShakeHead();
    }

    /** Pause before looking for the face, while the first prompt plays. */
    static final long PREVIEW_PAUSE = 1000;
    /** Pause with the face found before recording (or reading the digits) starts. */
    static final long FIND_EYE_PAUSE = 1500;

    private final Mode mode;
    private final ViewCallback viewCallback;
    private final DetectCallback detectCallback;
    /**
     * Bound to the main looper, so the delayed moves always run on the main thread, one after
     * another with the callers' own calls.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());

    /**
     * Null until the first setCurrentState call.
     */
    private VerifyState currentState;
    private long startTime;
    private boolean activeDetecting;
    /**
     * Filled by setActivityTypes and never left empty by it; actionIndex points into this list and
     * reaches actions.size() once the last action has passed.
     */
    private final List<ActionType> actions = new ArrayList<>();
    private int actionIndex;

    public FaceVerifyStatus(Context context, Mode mode, ViewCallback viewCallback, DetectCallback detectCallback) {
        this.mode = mode;
        this.viewCallback = viewCallback;
        this.detectCallback = detectCallback;
    }

    public Mode getMode() {
        return mode;
    }

    public VerifyState getCurrentState() {
        return currentState;
    }

    /** When the current step (or the current action) started, System.currentTimeMillis(). */
    public long getStartTime() {
        return startTime;
    }

    public void setCurrentState(VerifyState state) {
        // A null state is ignored, and the current state and any pending move are kept.
        if (state == null) {
            return;
        }
        Logger.debug("FaceVerifyStatus", currentState + " -> " + state);
        // Cancels a pending moveOnLater, so a step that a detector moved on cannot be moved again
        // later by an old timer.
        handler.removeCallbacksAndMessages(null);
        currentState = state;
        startTime = System.currentTimeMillis();
        switch (state) {
            case PREVIEW:
                activeDetecting = false;
                if (viewCallback.onPreview()) {
                    // The first step of EASY, MIDDLE and ADVANCED alike; 1000 ms after PREVIEW the
                    // state becomes FINDFACE, unless something else changed it first.
                    moveOnLater(VerifyState.PREVIEW, VerifyState.FINDFACE, PREVIEW_PAUSE);
                }
                break;
            case FINDFACE:
                viewCallback.onFindFace();
                break;
            case FINDEYE:
                if (viewCallback.onFindEye()) {
                    // ADVANCED goes to READNUM; EASY and MIDDLE go to RECORD.
                    moveOnLater(VerifyState.FINDEYE,
                            mode == Mode.ADVANCED ? VerifyState.READNUM : VerifyState.RECORD, FIND_EYE_PAUSE);
                }
                break;
            case RECORD:
                viewCallback.onRecord();
                break;
            case READNUM:
                viewCallback.onReadNum();
                break;
            case ACTIVEDETECT:
                viewCallback.onActiveDetect();
                break;
            case UPLOAD:
                viewCallback.onUpload();
                break;
            case OUTOFTIME:
                viewCallback.onTimeout();
                break;
            case FINISHED:
                viewCallback.onFinished();
                break;
            default:
                break;
        }
    }

    private void moveOnLater(final VerifyState from, final VerifyState to, long pause) {
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // A second guard next to the cancel in setCurrentState: the move only happens if
                // the state is still the one the timer was set for.
                if (currentState == from) {
                    setCurrentState(to);
                }
            }
        }, pause);
    }

    /** The actions to ask for, as the server's activity type digits; none known means blinking. */
    public void setActivityTypes(String activityTypes) {
        actions.clear();
        if (activityTypes != null) {
            for (char c : activityTypes.toCharArray()) {
                // Only the digits 1 to 3 count, and duplicates are kept; "312" gives SHAKEHEAD,
                // BLINKING, OPENMOUTH, because c - '1' picks the enum position ('3' gives 2).
                if (c >= '1' && c <= '3') {
                    actions.add(ActionType.values()[c - '1']);
                }
            }
        }
        if (actions.isEmpty()) {
            actions.add(ActionType.BLINKING);
        }
        actionIndex = 0;
    }

    /** Asks for the first action. */
    public void startActiveDetect() {
        // This only happens if setActivityTypes was never called, and it gives a single BLINKING.
        if (actions.isEmpty()) {
            setActivityTypes(null);
        }
        actionIndex = 0;
        // Restarts the action timer, so the first action is timed from here and not from when the
        // state became ACTIVEDETECT.
        startTime = System.currentTimeMillis();
        askForAction();
    }

    /** The action asked for now. */
    public ActionType getCurrentAction() {
        if (actions.isEmpty()) {
            return ActionType.BLINKING;
        }
        // The index is capped at the last entry because it equals size() after the last pass; with
        // two actions and index 2 this returns actions.get(1).
        return actions.get(Math.min(actionIndex, actions.size() - 1));
    }

    /** The current action was seen: asks for the next one, or moves on to UPLOAD after the last. */
    public void onActionPassed() {
        // Passes are ignored outside ACTIVEDETECT, so that state must be set through
        // setCurrentState before actions can count.
        if (currentState != VerifyState.ACTIVEDETECT) {
            return;
        }
        actionIndex++;
        // With [BLINKING, SHAKEHEAD], the first pass moves the index to 1 and asks for SHAKEHEAD;
        // the second pass moves it to 2 and goes to UPLOAD, which sets a new start time.
        if (actionIndex >= actions.size()) {
            activeDetecting = false;
            setCurrentState(VerifyState.UPLOAD);
        } else {
            startTime = System.currentTimeMillis();
            askForAction();
        }
    }

    private void askForAction() {
        switch (getCurrentAction()) {
            case OPENMOUTH:
                detectCallback.onOpenMouth();
                break;
            case SHAKEHEAD:
                detectCallback.onShakeHead();
                break;
            case BLINKING:
            default:
                detectCallback.onBlink();
                break;
        }
    }

    /** Set by the face detector while it checks the actions; a timeout then counts as one of the action step. */
    public void setActiveDetecting(boolean activeDetecting) {
        this.activeDetecting = activeDetecting;
    }

    public boolean isActiveDetectStep() {
        return activeDetecting;
    }
}
