package com.evnovia.pdfscanner;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import androidx.test.core.app.ApplicationProvider;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowEnvironment;

/**
 * Starts the app: resolves the manifest's LAUNCHER activity, starts it under Robolectric, lets the splash route
 * (first run: onboarding, then Skip), taps through the home tabs, then starts the launcher again (a later run goes
 * straight home). Writes a screenshot of each screen it reaches to target/screenshots/. Not matched by Surefire's
 * default includes: run it with  mvn -q test -Dtest=LaunchApp
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xhdpi")
public class LaunchApp {

    private int shot;

    @Test
    public void start() throws Exception {
        Context context = ApplicationProvider.getApplicationContext();
        // the device's shared storage, which the documents tab lists
        ShadowEnvironment.addExternalDir("emulated/0");
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        assertNotNull("no LAUNCHER activity in the manifest", launch);

        Activity splash = open(launch);
        Activity onboarding = open(next(splash));
        onboarding.findViewById(R.id.btn_skip).performClick();
        Activity home = open(next(onboarding));
        for (int tab : new int[] {R.id.item_tool, R.id.item_settings, R.id.item_document, R.id.item_scan}) {
            home.findViewById(tab).performClick();
            idle(300);
            write(home);
        }
        open(next(open(launch)));
    }

    /** Starts the activity an intent names, lets it settle and writes its screenshot. */
    @SuppressWarnings("unchecked")
    private Activity open(Intent intent) throws Exception {
        Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        System.out.println("start: " + cls.getName());
        Activity activity = Robolectric.buildActivity(cls, intent).setup().get();
        idle(300);
        write(activity);
        return activity;
    }

    /** The next activity the given one starts, waiting up to 5 s of its clock. */
    private Intent next(Activity activity) {
        for (int i = 0; i < 50; i++) {
            Intent intent = shadowOf(activity).getNextStartedActivity();
            if (intent != null) return intent;
            idle(100);
        }
        throw new AssertionError(activity.getClass().getSimpleName() + " started no activity");
    }

    private static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /** Draws the activity's window into target/screenshots/launch-N-<Activity>.png. */
    private void write(Activity activity) throws Exception {
        View decor = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, decor.getWidth()), Math.max(1, decor.getHeight()),
                Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        File dir = new File("target/screenshots");
        dir.mkdirs();
        File png = new File(dir, "launch-" + (shot++) + "-" + activity.getClass().getSimpleName() + ".png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screenshot: " + png);
    }
}
