/*
 * Drives both update checks against releases inserted into the test server's store. The home
 * screen's check and the web app's own check each show a titled update dialog, an optional one
 * with a later button or a non-cancelable forced one. Accepting downloads the APK and starts a
 * view intent for the system installer. Helpers wait for the check threads or background tasks to
 * end, then pick the update dialogs out of everything ShadowDialog has shown. Each release is
 * published before the screen whose check should see it is started.
 */
package com.lanbevo.waplink;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Environment;

import com.health.zyyy.patient.AppTestSupport;
import com.health.zyyy.patient.home.activity.home.HomeActivity;
import com.lanbevo.waplink.activity.WapLinkMainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.zip.ZipFile;

import static com.lanbevo.waplink.WapLinkMainActivityTest.openFromHome;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The app's update (UpdateUitl at the home screen's start, com.pelvofen.updata) and the web app's
 * own (waplink UpdataManager): the server's releases decide between no dialog, an optional and a
 * forced update; the installer is downloaded from the server and handed to the system's installer.
 */
public class AppUpdateTest extends AppTestSupport {

    /** The hospital publishes a release of the app (installed here: 1.0). */
    private void publish(String edition, boolean mandatory) {
        // A LinkedHashMap keeps the columns in insertion order for the store's insert.
        Map<String, Object> release = new LinkedHashMap<>();
        release.put("app_type", "android");
        release.put("edition", edition);
        release.put("content", "修复已知问题");
        // The download path is built from the edition, for example "1.1" gives
        // /wap/apk/zyyy_1.1.apk.
        release.put("link", "/wap/apk/zyyy_" + edition + ".apk");
        // The flag is stored as a string, "1" for a forced update and "0" for an optional one.
        release.put("is_update", mandatory ? "1" : "0");
        // Holds the store's monitor during the insert, so the insert cannot interleave with other
        // code that locks the same store object.
        synchronized (server.getStore()) {
            server.getStore().insert("app_releases", release);
        }
    }

    /** Starts the home screen and waits until its version check has been answered. */
    private static HomeActivity startHome() {
        // setup() takes the activity through create, start and resume, which starts the version
        // check.
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // The home screen's check runs on a thread named UpdataManager; once no such thread is
        // alive, its answer has come back.
        waitFor(() -> Thread.getAllStackTraces().keySet().stream().noneMatch(t -> "UpdataManager".equals(t.getName())));
        waitFor(() -> true);
        return home;
    }

    /** Waits until the background tasks started so far (the web app's version check) are done. */
    private static void afterBackgroundTasks() {
        // execute() queues on AsyncTask's serial executor, so when this empty task finishes, every
        // task queued earlier on that executor, such as the web app's check, has finished too.
        AsyncTask<Void, Void, Void> marker = new AsyncTask<Void, Void, Void>() {
            @Override
            protected Void doInBackground(Void... nothing) {
                return null;
            }
        };
        marker.execute();
        waitFor(() -> marker.getStatus() == AsyncTask.Status.FINISHED);
    }

    /** The update dialogs shown so far ("发现新版本"). */
    private static List<AlertDialog> updateDialogs() {
        List<AlertDialog> found = new ArrayList<>();
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            // ProgressDialog extends AlertDialog, so the download progress dialog is excluded
            // explicitly; the title prefix picks out the update dialogs.
            if (dialog instanceof AlertDialog && !(dialog instanceof ProgressDialog)
                    && String.valueOf(shadowOf((AlertDialog) dialog).getTitle()).startsWith("发现新版本")) {
                found.add((AlertDialog) dialog);
            }
        }
        return found;
    }

    /**
     * The web app's own update dialog for edition, once shown (the home screen that opens the web
     * app checks the app's update too, and its dialog may come after this one).
     */
    private static AlertDialog webAppAlert(String edition) {
        for (AlertDialog dialog : updateDialogs()) {
            // The message begins with the edition, for example "最新版本：1.1", which tells the web
            // app's dialog apart from the home screen's, shown alongside it.
            if (dialog.isShowing() && shadowOf(dialog).getMessage().toString().startsWith("最新版本：" + edition)) {
                return dialog;
            }
        }
        return null;
    }

    private static AlertDialog shownAlert() {
        List<AlertDialog> dialogs = updateDialogs();
        // Only the most recent update dialog counts, and only while it is still showing; otherwise
        // the result is null.
        AlertDialog last = dialogs.isEmpty() ? null : dialogs.get(dialogs.size() - 1);
        return last != null && last.isShowing() ? last : null;
    }

    @Test
    public void homeScreenOffersNothingAnOptionalOrAForcedUpdate() throws Exception {
        // With no release in the store the installed 1.0 is current, so no update dialog shows.
        startHome();
        assertNull(shownAlert());

        // 1.1 is newer than the installed 1.0 and not mandatory, so the dialog offers a later
        // button.
        publish("1.1", false);
        HomeActivity home = startHome();
        waitFor(() -> shownAlert() != null);
        AlertDialog optional = shownAlert();
        assertEquals("以后再说", optional.getButton(DialogInterface.BUTTON_NEGATIVE).getText().toString());
        optional.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Waits until the download has finished and the installer's ACTION_VIEW intent is next
        // among the started activities; peeking leaves it for the read below.
        waitFor(() -> shadowOf(home).peekNextStartedActivity() != null
                && Intent.ACTION_VIEW.equals(shadowOf(home).peekNextStartedActivity().getAction()));
        Intent install = shadowOf(home).getNextStartedActivity();
        assertEquals("application/vnd.android.package-archive", install.getType());
        // The downloaded file is a real zip with assets/release.txt, so the server's APK reached
        // the disk intact.
        try (ZipFile apk = new ZipFile(new File(install.getData().getPath()))) {
            assertNotNull(apk.getEntry("assets/release.txt"));
        }

        publish("1.2", true);
        HomeActivity forced = startHome();
        waitFor(() -> shownAlert() != null);
        AlertDialog mustUpdate = shownAlert();
        // A forced update cannot be dismissed, and its negative button finishes the home screen
        // instead of postponing.
        assertFalse(shadowOf(mustUpdate).isCancelable());
        mustUpdate.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        waitFor(forced::isFinishing);
    }

    @Test
    public void webAppOffersNothingAnOptionalOrAForcedUpdate() throws Exception {
        // The web app saves its download to external storage, so the state is set to mounted
        // before the first check.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        startHome();
        openFromHome();
        // The first web app check runs as a background task, so it is awaited before asserting
        // that no dialog appeared.
        afterBackgroundTasks();
        assertNull(shownAlert());

        publish("1.1", false);
        WapLinkMainActivity wap = openFromHome();
        waitFor(() -> webAppAlert("1.1") != null);
        webAppAlert("1.1").getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> shadowOf(wap).peekNextStartedActivity() != null
                && Intent.ACTION_VIEW.equals(shadowOf(wap).peekNextStartedActivity().getAction()));
        Intent install = shadowOf(wap).getNextStartedActivity();
        // The file lands under external storage as zj.health.zyyy/download/zj.health.zyyy plus the
        // edition, here 1.1, plus .apk.
        assertEquals(new File(Environment.getExternalStorageDirectory(), "zj.health.zyyy/download/zj.health.zyyy1.1.apk").getPath(),
                install.getData().getPath());
        try (ZipFile apk = new ZipFile(new File(install.getData().getPath()))) {
            assertNotNull(apk.getEntry("assets/release.txt"));
        }

        publish("1.2", true);
        WapLinkMainActivity forced = openFromHome();
        waitFor(() -> webAppAlert("1.2") != null);
        // The forced web app dialog labels its negative button as exit, and pressing it finishes
        // the web app.
        assertEquals("退出", webAppAlert("1.2").getButton(DialogInterface.BUTTON_NEGATIVE).getText().toString());
        webAppAlert("1.2").getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        waitFor(forced::isFinishing);
    }
}
