/*
 * Adds voice playback to the multi-type adapter. Each MediaViewHolder maps its item's mediaValue
 * to a cache file; a tap plays that file, or first downloads it on an AsyncTask. The adapter-wide
 * playingPath is the shared state: play sets it, onPlayStop clears it, and bind reads it so a
 * recycled row that shows the playing file gets its play animation back. getVoiceView(path) and
 * onPlayStop compare the path with the holder's current one, so a holder rebound to another row is
 * left alone.
 */
package com.health.zyyy.patient.home.activity.home.adapter;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.view.View;

import com.health.zyyy.patient.common.utils.AdapterUtils;
import com.health.zyyy.patient.common.utils.MediaUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;

/**
 * Multi-type adapter whose voice rows play their item's mediaValue (the voice file's URL). A tap
 * on a voice row downloads the file into getCacheDirectory() once, then plays it through
 * MediaUtil; a second tap on the playing row stops it.
 */
public abstract class MediaFactoryAdapter<E extends MediaTypeViewListenter> extends MultiTypeFactoryAdapter<E> {

    /** Local path of the voice file playing now, or null. */
    private String playingPath;

    public MediaFactoryAdapter(Context context, List<E> items) {
        super(context, items);
    }

    /** Folder the voice files are downloaded to. */
    protected abstract File getCacheDirectory();

    /** Animation list the voice view shows while its file plays. */
    protected abstract int getPlayAnimationRes();

    /** Background the voice view gets back when playing stops. */
    protected abstract int getStopAnimationRes();

    /** Local file of a voice URL: its md5 in the cache folder. */
    File getCacheFile(String url) {
        // The same URL always maps to the same file, so one download serves every row with that
        // URL; the .amr suffix is fixed whatever the URL's type.
        return new File(getCacheDirectory(), AdapterUtils.md5(url) + ".amr");
    }

    /**
     * Holder of a voice row. Subclasses name its views; bind sets up the click that loads and
     * plays the row's voice file.
     */
    public static abstract class MediaViewHolder<T extends MediaTypeViewListenter>
            implements MultiTypeFactoryAdapter.MultiTypeViewHolderFactory<T>, View.OnClickListener {

        /**
         * The adapter whose playingPath and resources this holder reads and writes.
         */
        protected final MediaFactoryAdapter<T> adapter;
        /** URL and local path of the voice file of the row bound now. */
        private String url;
        private String path;
        /**
         * True from the start of a download until its result comes back for this row; taps are
         * ignored in the meantime.
         */
        private boolean loading;

        public MediaViewHolder(MediaFactoryAdapter<T> adapter) {
            this.adapter = adapter;
        }

        /** The view whose background animates while the voice plays. */
        protected abstract View getVoiceView();

        /** Shown while the voice file downloads. */
        protected abstract View getProgressBar();

        /** Background of the voice view when the row is bound. */
        protected abstract int getAnimationRes();

        /** The view that takes the tap. */
        protected abstract View getRootView();

        /** Background of the voice view while its file downloads; 0 keeps the current one. */
        protected abstract int getPlaceholderId();

        @Override
        public void bind(T item, int position, MultiTypeFactoryAdapter<?> ad) {
            // Forwards to the typed bind, which reads playingPath and resources through this
            // holder's own adapter field.
            bind(item, position, adapter);
        }

        public void bind(T item, int position, MediaFactoryAdapter<?> adapter) {
            url = item.mediaValue;
            // No URL means no path, and onClick then does nothing.
            path = TextUtils.isEmpty(url) ? null : this.adapter.getCacheFile(url).getAbsolutePath();
            // Rebinding clears loading, so a download started for the previous row no longer
            // blocks taps on this one.
            loading = false;
            if (getProgressBar() != null) {
                getProgressBar().setVisibility(View.GONE);
            }
            View voice = getVoiceView();
            // A recycled row that shows the file playing now gets the play animation again and
            // restarts it.
            if (path != null && path.equals(this.adapter.playingPath)) {
                voice.setBackgroundResource(this.adapter.getPlayAnimationRes());
                Drawable background = voice.getBackground();
                if (background instanceof AnimationDrawable) {
                    ((AnimationDrawable) background).start();
                }
            } else {
                voice.setBackgroundResource(getAnimationRes());
            }
            getRootView().setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (path == null || loading) {
                return;
            }
            // Downloads are written under a .part name and renamed only when complete, so a file
            // found here is a finished one.
            if (new File(path).exists()) {
                play();
            } else {
                download();
            }
        }

        private void play() {
            // Only a different file changes the view and playingPath; a tap on the playing row
            // goes straight to startPlaying.
            if (!path.equals(adapter.playingPath)) {
                getVoiceView().setBackgroundResource(adapter.getPlayAnimationRes());
                adapter.playingPath = path;
            }
            // startPlaying gets the file, this holder and the path; getVoiceView(path) and
            // onPlayStop match against that same path.
            MediaUtil.getInstance().startPlaying(path, this, path);
        }

        private void download() {
            loading = true;
            if (getProgressBar() != null) {
                getProgressBar().setVisibility(View.VISIBLE);
            }
            if (getPlaceholderId() != 0) {
                getVoiceView().setBackgroundResource(getPlaceholderId());
            }
            // url and path are copied into finals because the fields change if the holder is
            // rebound while the task runs.
            final String loadUrl = url;
            final String loadPath = path;
            new AsyncTask<Void, Void, Boolean>() {
                @Override
                protected Boolean doInBackground(Void... params) {
                    // Runs off the main thread, where the network read and file writes happen.
                    return save(loadUrl, new File(loadPath));
                }

                @Override
                protected void onPostExecute(Boolean saved) {
                    // The holder may show another row by now: only its own file is played.
                    if (!loadPath.equals(path)) {
                        return;
                    }
                    loading = false;
                    if (getProgressBar() != null) {
                        getProgressBar().setVisibility(View.GONE);
                    }
                    getVoiceView().setBackgroundResource(getAnimationRes());
                    // A failed save only restores the resting background; no file exists, so the
                    // next tap tries the download again.
                    if (saved) {
                        play();
                    }
                }
            }.execute();
        }

        private static boolean save(String url, File file) {
            // Data goes to a sibling .part file that is renamed only after a full copy, so a
            // failed or cut download never leaves a file that onClick would take as finished.
            File part = new File(file.getPath() + ".part");
            HttpURLConnection connection = null;
            InputStream in = null;
            OutputStream out = null;
            try {
                file.getParentFile().mkdirs();
                connection = (HttpURLConnection) new URL(url).openConnection();
                in = connection.getInputStream();
                out = new FileOutputStream(part);
                AdapterUtils.copy(in, out);
                // Closed and nulled before the rename, so the data is written out first and the
                // finally block does not close the stream a second time.
                out.close();
                out = null;
                return part.renameTo(file);
            } catch (Exception e) {
                // Any failure, including a bad URL or an HTTP error status, removes the partial
                // file and returns false.
                part.delete();
                return false;
            } finally {
                AdapterUtils.closeQuietly(in);
                AdapterUtils.closeQuietly(out);
                if (connection != null) {
                    connection.disconnect();
                }
            }
        }

        /** The voice view, if this holder still shows the file at path; else null. */
        public View getVoiceView(String path) {
            // A null path never matches.
            return path != null && path.equals(this.path) ? getVoiceView() : null;
        }

        /** Called by MediaUtil when the file at path stops playing. */
        public void onPlayStop(String path) {
            // playingPath is cleared only when the stopped file is still the recorded one, so a
            // newer playback is not forgotten.
            if (path != null && path.equals(adapter.playingPath)) {
                adapter.playingPath = null;
            }
        }

        /** Stops a voice view's animation and gives it its resting background. */
        public void resetView(View view) {
            if (view == null) {
                return;
            }
            Drawable background = view.getBackground();
            if (background instanceof AnimationDrawable) {
                ((AnimationDrawable) background).stop();
            }
            // The resting background comes from the adapter's getStopAnimationRes, not from the
            // holder's getAnimationRes.
            view.setBackgroundResource(adapter.getStopAnimationRes());
        }
    }
}
