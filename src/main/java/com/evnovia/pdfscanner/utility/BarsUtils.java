package com.evnovia.pdfscanner.utility;

import android.app.Activity;
import android.view.Window;

import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsControllerCompat;

/**
 * Colours the status and navigation bars and picks dark or light bar icons, for an activity or for
 * a dialog's own window. Screens call it from setUpView, dialogs from onStart.
 */
public class BarsUtils {

    /**
     * Sets the status bar colour of the activity's window (0 makes it transparent).
     */
    public static void setStatusBarColor(Activity activity, int color) {
        setStatusBarColor(activity.getWindow(), color);
    }

    /**
     * Sets the status bar colour of the window; a null window (dialog not shown) is left alone.
     */
    public static void setStatusBarColor(Window window, int color) {
        if (window == null) return;
        window.setStatusBarColor(color);
    }

    /**
     * Sets the navigation bar colour of the activity's window.
     */
    public static void setNavigationBarColor(Activity activity, int color) {
        setNavigationBarColor(activity.getWindow(), color);
    }

    /**
     * Sets the navigation bar colour of the window.
     */
    public static void setNavigationBarColor(Window window, int color) {
        if (window == null) return;
        window.setNavigationBarColor(color);
    }

    /**
     * True draws dark status bar icons, for light backgrounds; false draws light icons.
     */
    public static void setAppearanceLightStatusBars(Activity activity, boolean isLight) {
        setAppearanceLightStatusBars(activity.getWindow(), isLight);
    }

    /**
     * Same as the activity variant, for a given window.
     */
    public static void setAppearanceLightStatusBars(Window window, boolean isLight) {
        if (window == null) return;
        getController(window).setAppearanceLightStatusBars(isLight);
    }

    /**
     * True draws dark navigation bar icons, for light backgrounds; false draws light icons.
     */
    public static void setAppearanceLightNavigationBars(Activity activity, boolean isLight) {
        setAppearanceLightNavigationBars(activity.getWindow(), isLight);
    }

    /**
     * Same as the activity variant, for a given window.
     */
    public static void setAppearanceLightNavigationBars(Window window, boolean isLight) {
        if (window == null) return;
        getController(window).setAppearanceLightNavigationBars(isLight);
    }

    private static WindowInsetsControllerCompat getController(Window window) {
        return WindowCompat.getInsetsController(window, window.getDecorView());
    }
}
