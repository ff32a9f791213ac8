/*
 * A Robolectric test that walks the real launch path. It resolves the launcher activity from the
 * package manager, builds it, and skips the guide pages to reach the button that opens
 * HomeActivity. It then drives the main looper until the home banner has its image. Helpers build
 * each activity through its full lifecycle, print every visible non-empty text in view order, and
 * render the decor view into a 480 by 800 PNG.
 */
package com.health.zyyy.patient;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.TransitionDrawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.health.zyyy.patient.home.activity.home.HomeActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;

import zj.health.zyyy.R;

import static org.robolectric.Shadows.shadowOf;

/**
 * The app's start (README): launches the manifest's launcher against the stand-in server, leaves
 * the guide as a user would, lets the home screen's first data arrive, prints the texts on the
 * screen and writes target/screen.png.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart extends AppTestSupport {

    @Test
    public void start() throws Exception {
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        ResolveInfo launcher = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(launch, 0);
        // Class.forName is needed because the launcher is known only by name, from the manifest.
        Activity activity = start(Class.forName(launcher.activityInfo.name), launch);
        print(activity);
        View go = activity.findViewById(R.id.go_to);
        // When go_to is not on the first screen, the guide pager is moved to its third page (index
        // 2), where the test expects the button to appear.
        if (go == null) {
            ((android.support.v4.view.ViewPager) activity.findViewById(R.id.guidePages)).setCurrentItem(2, false);
            waitFor(() -> activity.findViewById(R.id.go_to) != null);
            go = activity.findViewById(R.id.go_to);
        }
        go.performClick();
        // Under Robolectric the click only records the started Intent, so the test builds
        // HomeActivity from that Intent itself.
        Intent next = shadowOf(activity).getNextStartedActivity();
        final Activity home = start(HomeActivity.class, next);
        waitFor(() -> home.findViewById(R.id.home_page_1) != null);
        runStartedServices();
        final ImageView banner = (ImageView) home.findViewById(R.id.home_page_1);
        // The test takes a TransitionDrawable on the banner as the sign that its picture has
        // arrived. Three more seconds of main-looper time then let the rest of the screen settle.
        waitFor(() -> banner.getDrawable() instanceof TransitionDrawable);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        print(home);
        png(home, new File("target/screen.png"));
    }

    private static Activity start(Class<?> cls, Intent intent) {
        @SuppressWarnings("unchecked")
        Activity activity = Robolectric.buildActivity((Class<Activity>) cls, intent).setup().get();
        waitFor(() -> true);
        return activity;
    }

    private static void print(Activity activity) {
        System.out.println("==== " + activity.getClass().getSimpleName());
        texts(activity.getWindow().getDecorView());
    }

    private static void texts(View view) {
        // Hidden views and their children are skipped, so only text a user could see is printed.
        // Line breaks become spaces to keep one line per view.
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText().toString().replace('\n', ' '));
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i));
            }
        }
    }

    private static void png(Activity activity, File file) throws IOException {
        View root = activity.getWindow().getDecorView();
        // Exact specs force a 480 by 800 layout whatever the window size, matching the bitmap so
        // the whole view fits.
        root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 480, 800);
        Bitmap bitmap = Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888);
        // The first frame starts the pictures' fade-in; the second shows them as they end up.
        root.draw(new Canvas(bitmap));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("==== wrote " + file);
    }
}
