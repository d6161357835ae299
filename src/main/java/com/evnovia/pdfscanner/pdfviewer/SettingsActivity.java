package com.evnovia.pdfscanner.pdfviewer;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.TypedValue;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SwitchCompat;

import com.evnovia.pdfscanner.R;

/**
 * The viewer settings: one switch per default-preference key that PDFViewerActivity,
 * PDFViewerHandleActivity and PasswordProtectActivity read when they load a document. Each switch
 * writes its key at once; the viewer reloads the document when this screen closes.
 */
public class SettingsActivity extends AppCompatActivity {
    /** Preference keys, their defaults (as the viewers read them) and their labels, in screen order. */
    private static final String[] KEYS = {"screen_on_pref", "quality_pref", "alias_pref", "scroll_pref",
            "snap_pref", "fling_pref", "pdftheme_pref"};
    private static final boolean[] DEFAULTS = {false, false, true, false, false, false, false};
    private static final int[] LABELS = {R.string.viewer_setting_screen_on, R.string.viewer_setting_quality,
            R.string.viewer_setting_antialias, R.string.viewer_setting_scroll, R.string.viewer_setting_snap,
            R.string.viewer_setting_fling, R.string.viewer_setting_night};

    /**
     * Builds the list of switches from the stored values.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(R.string.settings);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(this);
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, getResources().getDisplayMetrics());
        LinearLayout list = new LinearLayout(this);
        list.setOrientation(LinearLayout.VERTICAL);
        for (int i = 0; i < KEYS.length; i++) {
            String key = KEYS[i];
            SwitchCompat row = new SwitchCompat(this);
            row.setText(LABELS[i]);
            row.setPadding(padding, padding, padding, padding);
            row.setChecked(preferences.getBoolean(key, DEFAULTS[i]));
            row.setOnCheckedChangeListener((button, checked) -> preferences.edit().putBoolean(key, checked).apply());
            list.addView(row, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT));
        }
        ScrollView scrollView = new ScrollView(this);
        scrollView.addView(list);
        setContentView(scrollView);
    }

    /**
     * The up arrow closes the screen like Back.
     */
    @Override
    public boolean onSupportNavigateUp() {
        finish();
        return true;
    }
}
