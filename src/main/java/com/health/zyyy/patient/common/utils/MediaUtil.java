/*
 * Singleton that keeps one MediaRecorder for voice capture and one MediaPlayer for playback in
 * instance fields across calls. startRecording sets up AMR narrow-band capture to a file. It then
 * starts a thread that posts a per-second countdown to the caller's Handler and stops recording
 * when time runs out. stopRecording ends capture and returns the file, and deleteRecording removes
 * it. startPlaying toggles playback of a voice item, driving the view holder's animation and
 * telling the holder when playback stops. releasePlayer frees the player.
 */
package com.health.zyyy.patient.common.utils;

import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.health.zyyy.patient.home.activity.home.adapter.MediaFactoryAdapter;

import java.io.File;
import java.io.IOException;

public class MediaUtil{
	private MediaRecorder recorder;
	private MediaPlayer player;
	private File outputFile;
	public static final boolean DEBUG = true;
	public static final String TAG = "MediaUtil";
	/**
	 * The countdown thread reads this flag and stopRecording clears it, possibly from another
	 * thread, so it is volatile. Clearing it ends the countdown loop.
	 */
	private volatile boolean recording = false;
	/**
	 * Together with playingView, this marks the item now playing. A second tap on the same path
	 * stops it, and a tap on another path resets the old view first.
	 */
	private String playingPath;
	private View playingView;
	private AnimationDrawable animation;
	/** 录音倒计时消息 */
	public static final int MSG_COUNTDOWN = 100;
	/**
	 * Created once in the static block. getInstance always returns this object, so all callers
	 * share the recorder and player state.
	 */
	private static MediaUtil instance;
	static{
		instance = new MediaUtil();
	}
	private MediaUtil(){
	}
	public static MediaUtil getInstance(){
		return instance;
	}
	/**
	 * 开始录音
	 * @param path
	 */
	public void startRecording(final String path,final Handler handler){
		// Both are required: path becomes the output file and handler receives the countdown
		// messages.
		if(path == null || handler == null){
			throw new RuntimeException("path or handler is null");
		}
		// A reused recorder must be reset to its initial state before the set calls below. Those
		// calls must run in this order, source then format then encoder, for MediaRecorder to
		// accept them.
		if(recorder != null){
			recorder.reset();
		}else{
			recorder = new MediaRecorder(); 
		}
		recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
		recorder.setOutputFormat(MediaRecorder.OutputFormat.AMR_NB);
		recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
		// 8000 Hz mono is the sampling setup for the AMR narrow-band encoder.
		recorder.setAudioSamplingRate(8000);
		recorder.setAudioChannels(1);
		outputFile = new File(path);
		// Any earlier file at the path is deleted so the new recording starts from an empty file.
		// A createNewFile failure is only logged.
		if(outputFile.exists()){
			outputFile.delete();
		}
		try {
			outputFile.createNewFile();
		} catch (IOException e) {
			if(DEBUG){
				e.printStackTrace();
			}
		}
		recorder.setOutputFile(outputFile.getAbsolutePath());
		try {
			recorder.prepare();
			recorder.start();
		} catch (IllegalStateException e) {
			if(DEBUG){
				e.printStackTrace();
			}
			recorder.release();
			recorder = null;
			return;
		} catch (IOException e) {
			if(DEBUG){
				e.printStackTrace();
			}
			recorder.release();
			recorder = null;
			return;
		}
		// Set only after start succeeds; the thread below loops while it stays true.
		recording = true;
		new Thread(){
			// Starts at 60 and drops by one each second, so the handler sees arg1 59, 58 and so on
			// down to 0. At 0 the thread calls stopRecording itself, sends that last message, and
			// the loop then exits because recording is false.
			private volatile int countdown = 60;
			@Override
			public void run() {
				while(recording){
					try {
						Thread.sleep(1000);
					} catch (InterruptedException e) {
						if(DEBUG){
							e.printStackTrace();
						}
					}
					// Rechecked after the sleep so nothing is sent once stopRecording has run
					// during that second.
					if(recording){
						Message message = handler.obtainMessage();
						message.what = MSG_COUNTDOWN;
						countdown--;
						if(countdown < 1){
							instance.stopRecording();
						}
						message.arg1 = countdown;
						handler.sendMessage(message);
					}
				}
			}
		}.start();
	}
	/**
	 * A second call finds recorder null and only returns outputFile again.
	 */
	public File stopRecording(){
		recording = false;
		if(recorder != null){
			recorder.stop();
			recorder.release();
			recorder = null;
		}
		return outputFile;
	}
	public File getOutputFile(){
		return outputFile;
	}
	
	/**
	 * Stops capture before the file is deleted. It relies on a prior startRecording, because
	 * outputFile is null until the first one.
	 */
	public void deleteRecording(){
		stopRecording().delete();
	}
	/**
     * 停止播放
     */
    public void stopPlaying() {
        // stop and reset keep the player allocated so startPlaying can reuse it; only
        // releasePlayer frees it.
        if (player != null && player.isPlaying()){
            player.stop();
            player.reset();
        }
    }
	/**
	 * 开始播放，再次点击正在播放的同一条语音时停止播放
	 * @param path
	 */
	public void startPlaying(String streamUrl, final MediaFactoryAdapter.MediaViewHolder<?> holder, final String path) {
        try {
            // A tap on the path already playing counts as a stop: the holder is told, the player
            // is stopped and reset, the view is reset, and the method returns without playing
            // again.
            if (playingPath != null && path.equals(playingPath) && player != null && player.isPlaying()) {
                playingView = holder.getVoiceView(path);
                animation = (AnimationDrawable) playingView.getBackground();
                holder.onPlayStop(path);
                player.stop();
                player.reset();
                holder.resetView(playingView);
                return;
            } else {
                // Otherwise the previous view is reset and any playing item is stopped and
                // reported under its old path. The player is then reused after reset or created,
                // and the new item's animation starts.
                holder.resetView(playingView);
                if (player != null) {
                    if (player.isPlaying()) {
                        holder.onPlayStop(playingPath);
                        player.stop();
                    }
                    player.reset();
                } else {
                    player = new MediaPlayer();
                }
                playingPath = path;
                playingView = holder.getVoiceView(path);
                animation = (AnimationDrawable) playingView.getBackground();
                animation.start();
            }
        } catch (Exception e) {
            if (DEBUG) {
                e.printStackTrace();
            }
        }

        try {
            // setDataSource needs an idle player, either new or reset, which the branch above
            // supplies. prepare is synchronous, so this call blocks until the source is ready.
            player.setDataSource(streamUrl);
            player.prepare();
            player.start();
            // When playback ends on its own, the view is reset, the holder is told, and the player
            // is released and nulled. The next startPlaying then creates a fresh player.
            player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {

                @Override
                public void onCompletion(MediaPlayer mp) {
                    holder.resetView(holder.getVoiceView(path));
                    holder.onPlayStop(path);
                    animation = null;
                    player.stop();
                    player.release();
                    player = null;
                }
            });
        } catch (IllegalArgumentException e) {
            if (DEBUG) {
                e.printStackTrace();
            }
        } catch (SecurityException e) {
            if (DEBUG) {
                e.printStackTrace();
            }
        } catch (IllegalStateException e) {
            if (DEBUG) {
                e.printStackTrace();
            }
        } catch (IOException e) {
            if (DEBUG) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Does nothing when no player exists. Otherwise it stops and releases the player, and the next
     * startPlaying creates a new one.
     */
    public void releasePlayer() {
        if (player == null) {
            return;
        }
        player.stop();
        player.release();
        player = null;
    }
}
