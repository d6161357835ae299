package com.evnovia.pdfscanner;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.appcompat.widget.Toolbar;

import androidx.core.content.FileProvider;

import java.lang.reflect.Field;
import java.util.Map;

import java.time.Duration;
import java.util.ArrayList;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;

/** Small helpers the tests share: start an activity as the app would, follow the one it starts, run the clock. */
public final class Robo {
    private Robo() {
    }

    /**
     * Starts (create, start, resume, visible) the activity the intent names and lets it settle. FileProvider keeps
     * the roots of the first test's data folders in a static cache; it is emptied so this test's folders are used.
     */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T open(Intent intent) {
        try {
            Field roots = FileProvider.class.getDeclaredField("sCache");
            roots.setAccessible(true);
            ((Map<?, ?>) roots.get(null)).clear();
            Class<T> cls = (Class<T>) Class.forName(intent.getComponent().getClassName());
            T activity = Robolectric.buildActivity(cls, intent).setup().get();
            idle(300);
            return activity;
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * The next activity the given one started, waiting up to 5 s of the main looper's clock and about 5 s of real
     * time (screens that load on a background thread start the next one when it is done).
     */
    public static Intent next(Activity activity) {
        for (int i = 0; i < 100; i++) {
            Intent intent = shadowOf(activity).getNextStartedActivity();
            if (intent != null) return intent;
            idle(50);
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        throw new AssertionError(activity.getClass().getSimpleName() + " started no activity");
    }

    /** Runs the main looper for the given time. */
    public static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /** Runs the main looper and real time, up to a minute, until the condition holds (background tasks run on real threads). */
    public static void until(BooleanSupplier ok, String what) {
        for (long end = System.currentTimeMillis() + 60_000; System.currentTimeMillis() < end && !ok.getAsBoolean(); ) {
            idle(50);
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        if (!ok.getAsBoolean()) throw new AssertionError(what);
    }

    /** Clicks the shown view with the id (layouts that include a toolbar hold a hidden view of the same id). */
    public static void click(Activity activity, int id) {
        ArrayList<View> all = new ArrayList<>();
        all.add(activity.getWindow().getDecorView());
        for (int i = 0; i < all.size(); i++) {
            View v = all.get(i);
            if (v.getId() == id && v.isShown()) {
                v.performClick();
                return;
            }
            if (v instanceof ViewGroup g) {
                for (int k = 0; k < g.getChildCount(); k++) all.add(g.getChildAt(k));
            }
        }
        throw new AssertionError("no shown view " + activity.getResources().getResourceEntryName(id));
    }

    /** Taps the back arrow of the screen's toolbar and checks that it closes the screen. */
    public static void up(Activity activity) {
        Toolbar bar = activity.findViewById(R.id.toolbar);
        for (int i = 0; i < bar.getChildCount(); i++) {
            if (bar.getChildAt(i) instanceof ImageButton b && b.getDrawable() == bar.getNavigationIcon()) {
                b.performClick();
                idle(300);
                if (!activity.isFinishing()) throw new AssertionError("back arrow left the screen open");
                return;
            }
        }
        throw new AssertionError("no back arrow on " + activity.getClass().getSimpleName());
    }
}
