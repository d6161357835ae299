package com.evnovia.pdfscanner.tools;

import static com.evnovia.pdfscanner.Robo.until;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.evnovia.pdfscanner.R;
import com.evnovia.pdfscanner.Robo;
import com.evnovia.pdfscanner.screen.home.MainActivity;
import com.tom_roush.pdfbox.android.PDFBoxResourceLoader;
import com.tom_roush.pdfbox.pdmodel.PDDocument;
import com.tom_roush.pdfbox.pdmodel.PDPage;
import com.tom_roush.pdfbox.pdmodel.PDPageContentStream;
import com.tom_roush.pdfbox.pdmodel.common.PDRectangle;
import com.tom_roush.pdfbox.pdmodel.encryption.AccessPermission;
import com.tom_roush.pdfbox.pdmodel.encryption.StandardProtectionPolicy;
import com.tom_roush.pdfbox.pdmodel.font.PDType1Font;

import java.io.File;

import org.junit.Before;
import org.robolectric.shadows.ShadowEnvironment;

/** Shared steps of the tool tests: a device with shared storage, test PDFs, the Tools tab and its single-PDF picker. */
abstract class ToolsBase {
    final Context c = ApplicationProvider.getApplicationContext();
    File storage;

    /** Gives the device shared storage and the storage permissions the picker asks for. */
    @Before
    public void device() {
        ShadowEnvironment.addExternalDir("emulated/0");
        storage = Environment.getExternalStorageDirectory();
        storage.mkdirs();
        shadowOf((Application) c).grantPermissions(Manifest.permission.MANAGE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        PDFBoxResourceLoader.init(c);
    }

    /** Writes a PDF in shared storage with "Page n" on each page, locked when a password is given. */
    File pdf(String name, String password, int pages) throws Exception {
        File f = new File(storage, name);
        try (PDDocument d = new PDDocument()) {
            for (int i = 0; i < pages; i++) {
                PDPage p = new PDPage(PDRectangle.A4);
                d.addPage(p);
                try (PDPageContentStream cs = new PDPageContentStream(d, p)) {
                    cs.beginText();
                    cs.setFont(PDType1Font.HELVETICA, 30);
                    cs.newLineAtOffset(80, 700);
                    cs.showText("Page " + (i + 1));
                    cs.endText();
                }
            }
            if (password != null) d.protect(new StandardProtectionPolicy(password, password, new AccessPermission()));
            d.save(f);
        }
        return f;
    }

    /** Opens the home screen, its Tools tab, taps the tool (an included tool button) and opens the screen it starts. */
    <T extends Activity> T tool(int button) {
        MainActivity home = Robo.open(new Intent(c, MainActivity.class));
        home.findViewById(R.id.item_tool).performClick();
        Robo.idle(300);
        View layout = home.findViewById(button);
        ((ViewGroup) ((ViewGroup) layout).getChildAt(0)).getChildAt(0).performClick();
        return Robo.open(Robo.next(home));
    }

    /** The next activity the screen starts, waiting for its background task in real time. */
    static Intent started(Activity a) {
        until(() -> shadowOf(a).peekNextStartedActivity() != null, a.getClass().getSimpleName() + " starts a screen");
        return shadowOf(a).getNextStartedActivity();
    }

    /** Waits for the picker to list the file and taps its row. */
    static void pick(Activity picker, File file) {
        RecyclerView list = picker.findViewById(R.id.recycleViewEditor);
        View[] row = {null};
        until(() -> {
            for (int i = 0; i < list.getChildCount(); i++) {
                View v = list.getChildAt(i);
                TextView name = v.findViewById(R.id.itemView_acFilesHolder_FileNameTV);
                if (name.getText().toString().startsWith(file.getName().replace(".pdf", ""))) row[0] = v;
            }
            return row[0] != null;
        }, "picker lists " + file.getName());
        row[0].findViewById(R.id.rll_main).performClick();
    }
}
