/*
 * Checks the app's start path: the launcher intent from the package manager, routing to onboarding
 * or home, onboarding itself, and the home screen's tabs and back handling. Routing depends on the
 * "first" flag in SharedPrefUtils. Without it, the start goes to OnboardingActivity. Once
 * onboarding's last Next or Skip stores the flag, later starts open MainActivity.
 */
package com.evnovia.pdfscanner.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.test.core.app.ApplicationProvider;

import com.evnovia.pdfscanner.R;
import com.evnovia.pdfscanner.Robo;
import com.evnovia.pdfscanner.fragments.documents.DocumentMultiFragment;
import com.evnovia.pdfscanner.fragments.main.MyDocumentFragment;
import com.evnovia.pdfscanner.fragments.main.SettingFragment;
import com.evnovia.pdfscanner.fragments.main.ToolFragment;
import com.evnovia.pdfscanner.screen.home.MainActivity;
import com.evnovia.pdfscanner.screen.home.OnboardingActivity;
import com.evnovia.pdfscanner.utility.SharedPrefUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The app's start: launcher, splash routing, onboarding and the home shell. */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {
    /**
     * Set fresh in setUp for every test.
     */
    private Context context;
    private Intent launch;

    @Before
    public void setUp() {
        context = ApplicationProvider.getApplicationContext();
        ShadowEnvironment.addExternalDir("emulated/0");
        // Resolved from the package manager, so the tests start from whatever activity the
        // manifest marks as the launcher.
        launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
    }

    @Test
    public void firstStartShowsOnboardingAndLaterStartGoesHome() {
        // With the "first" flag unset, the launcher must route to onboarding.
        Intent next = Robo.next(Robo.open(launch));
        assertEquals(OnboardingActivity.class.getName(), next.getComponent().getClassName());

        // Storing "first" as true makes the next launch route to MainActivity instead.
        SharedPrefUtils.saveData(context, "first", true);
        assertEquals(MainActivity.class.getName(), Robo.next(Robo.open(launch)).getComponent().getClassName());
    }

    @Test
    public void offlineStartStillRoutes() {
        // With no active network, routing must still happen; with "first" unset it goes to
        // onboarding.
        shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        assertEquals(OnboardingActivity.class.getName(), Robo.next(Robo.open(launch)).getComponent().getClassName());
    }

    @Test
    public void onboardingNextThroughLastStepStoresFirstAndOpensHome() {
        Activity onboarding = Robo.open(new Intent(context, OnboardingActivity.class));
        onboarding.findViewById(R.id.btn_next).performClick();
        onboarding.findViewById(R.id.btn_next).performClick();
        // Two Next taps leave onboarding open; the third is the last step.
        assertFalse(onboarding.isFinishing());
        onboarding.findViewById(R.id.btn_next).performClick();

        assertEquals(MainActivity.class.getName(), Robo.next(onboarding).getComponent().getClassName());
        assertTrue(onboarding.isFinishing());
        assertTrue(SharedPrefUtils.getBooleanData(context, "first"));
    }

    @Test
    public void onboardingSkipOpensHome() {
        Activity onboarding = Robo.open(new Intent(context, OnboardingActivity.class));
        // Skip must store "first" and open home just as finishing the steps does.
        onboarding.findViewById(R.id.btn_skip).performClick();
        assertEquals(MainActivity.class.getName(), Robo.next(onboarding).getComponent().getClassName());
        assertTrue(SharedPrefUtils.getBooleanData(context, "first"));
    }

    @Test
    public void bottomNavigationOpensEachTab() {
        FragmentActivity home = Robo.open(new Intent(context, MainActivity.class));
        assertTrue(shown(home) instanceof MyDocumentFragment);
        // The last tab, item_scan, leads back to MyDocumentFragment, the fragment home starts on.
        int[] tabs = {R.id.item_tool, R.id.item_settings, R.id.item_document, R.id.item_scan};
        Class<?>[] fragments = {ToolFragment.class, SettingFragment.class, DocumentMultiFragment.class,
                MyDocumentFragment.class};
        for (int i = 0; i < tabs.length; i++) {
            home.findViewById(tabs[i]).performClick();
            // Lets the fragment transaction finish before the container is checked.
            Robo.idle(300);
            assertEquals(fragments[i], shown(home).getClass());
        }
    }

    @Test
    public void backTwiceWithinThreeSecondsExits() {
        FragmentActivity home = Robo.open(new Intent(context, MainActivity.class));
        // The first back only shows the exit toast.
        home.onBackPressed();
        assertEquals("Press back again to exit", ShadowToast.getTextOfLatestToast());
        assertFalse(home.isFinishing());
        // After 3.5 s the three-second window has passed, so the next back counts as a new first
        // press and does not finish.
        Robo.idle(3500);
        home.onBackPressed();
        assertFalse(home.isFinishing());
        // One second later is inside the window, so this back finishes the activity.
        Robo.idle(1000);
        home.onBackPressed();
        assertTrue(home.isFinishing());
    }

    /**
     * The fragment currently in the home screen's container, which the tab tests check.
     */
    private static Fragment shown(FragmentActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.layout_fragment_container);
    }
}
