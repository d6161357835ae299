package com.evnovia.pdfscanner.home;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.AppOpsManager;
import android.content.Context;
import android.content.Intent;
import android.os.Process;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.evnovia.pdfscanner.R;
import com.evnovia.pdfscanner.Robo;
import com.evnovia.pdfscanner.room.AppDatabase;
import com.evnovia.pdfscanner.screen.home.MainActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;

import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowEnvironment;

/** Steps the home-area tests share: start home as the app does, reach list rows and dialogs. */
final class Home {
    private Home() {
    }

    static Context ctx() {
        return ApplicationProvider.getApplicationContext();
    }

    /** Starts MainActivity as the splash does; tour=false marks the first-run tooltip tour as seen. */
    static MainActivity main(boolean tour) throws Exception {
        return main(tour, () -> { });
    }

    /** Same, running the given step (e.g. storing data) on the fresh store before home starts. */
    static MainActivity main(boolean tour, Runnable before) throws Exception {
        ShadowEnvironment.addExternalDir("emulated/0");
        Field db = AppDatabase.class.getDeclaredField("instance");
        db.setAccessible(true);
        if (db.get(null) != null) ((AppDatabase) db.get(null)).close();
        db.set(null, null); // the singleton of an earlier test points at that test's files
        Field paths = FileProvider.class.getDeclaredField("sCache");
        paths.setAccessible(true);
        ((java.util.Map<?, ?>) paths.get(null)).clear(); // so are the provider's cached roots
        String local = MainActivity.class.getName().substring(ctx().getPackageName().length() + 1);
        ctx().getSharedPreferences(local, Context.MODE_PRIVATE).edit().putBoolean("tooltip_first", tour).commit();
        before.run();
        return Robo.open(new Intent(ctx(), MainActivity.class));
    }

    /** Gives or takes the all-files storage access the user grants in the system settings. */
    static void access(boolean granted) {
        shadowOf(ctx().getSystemService(AppOpsManager.class)).setMode(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE,
                Process.myUid(), ctx().getPackageName(), granted ? AppOpsManager.MODE_ALLOWED : AppOpsManager.MODE_ERRORED);
    }

    /** Taps a bottom tab of the home screen. */
    static void tab(MainActivity home, int id) {
        home.findViewById(id).performClick();
        Robo.idle(500);
    }

    /** The row view at an adapter position of a list on the activity's screen. */
    static View row(android.app.Activity a, int listId, int pos) {
        return row(a.getWindow().getDecorView(), listId, pos);
    }

    /** The row view at an adapter position, after the list has settled. */
    static View row(View root, int listId, int pos) {
        RecyclerView list = root.findViewById(listId);
        for (int i = 0; i == 0 || i < 30 && list.findViewHolderForAdapterPosition(pos) == null; i++) {
            try {
                Thread.sleep(50); // Room, the file scans and renames answer from background threads
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            Robo.idle(200);
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 1080, 4000);
        }
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(pos);
        assertNotNull("no row " + pos, holder);
        return holder.itemView;
    }

    /** The file names a document list shows, in order (ad rows have none). */
    static java.util.List<String> names(View root, int listId) {
        java.util.List<String> names = new java.util.ArrayList<>();
        row(root, listId, 0);
        RecyclerView list = root.findViewById(listId);
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            TextView name = row(root, listId, i).findViewById(R.id.itemView_acFilesHolder_FileNameTV);
            if (name != null) names.add(name.getText().toString());
        }
        return names;
    }

    static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    /** Types into the latest alert dialog's rename field (when given) and presses a button. */
    static void answer(String name, int button) {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        if (name != null) ((EditText) dialog.findViewById(R.id.renameEditText2)).setText(name);
        dialog.getButton(button).performClick();
        Robo.idle(300);
    }

    /** Writes a small file with the given text. */
    static File file(File dir, String name, String text) throws IOException {
        dir.mkdirs();
        File f = new File(dir, name);
        try (FileOutputStream out = new FileOutputStream(f)) {
            out.write(text.getBytes());
        }
        return f;
    }
}
