/*
 * Covers the search screen over all documents and the source lists a conversion picks its file
 * from. setUp writes five small files into external Documents with modification times one minute
 * apart, newest first, and the expected orders below follow that sequence. Search is reached the
 * way a user reaches it, from the scan tab's button, and every list is read through Home.names,
 * which waits for the background file scan. Typed queries are given a sleep and then an idle so
 * the filter's background result reaches the list before it is read.
 */
package com.evnovia.pdfscanner.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.widget.EditText;

import com.evnovia.pdfscanner.R;
import com.evnovia.pdfscanner.Robo;
import com.evnovia.pdfscanner.convert.ConvertActivity;
import com.evnovia.pdfscanner.convert.task.ConvertType;
import com.evnovia.pdfscanner.pdfviewer.PDFViewerActivity;
import com.evnovia.pdfscanner.screen.OfficeViewerScreenActivity;
import com.evnovia.pdfscanner.screen.home.MainActivity;

import java.io.File;
import java.util.Arrays;
import java.util.Collections;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Search over all documents, and the source lists a conversion picks its file from. */
@RunWith(RobolectricTestRunner.class)
public class SearchAndConvertListsTest {

    /**
     * The Documents folder on emulated external storage, shared by setUp and the tests that add or
     * check files.
     */
    private File docs;

    @Before
    public void setUp() throws Exception {
        ShadowEnvironment.addExternalDir("emulated/0");
        docs = new File(Environment.getExternalStorageDirectory(), "Documents");
        // time is decreased before each use, so invoice.pdf is a minute older than this base and
        // each later name a further minute older.
        long time = 1_700_000_000_000L;
        for (String name : new String[] {"invoice.pdf", "plan.docx", "budget.xlsx", "talk.pptx", "Invoice-2.docx"}) {
            Home.file(docs, name, "x").setLastModified(time -= 60_000);
        }
    }

    /** Opens search from the scan tab's search button. */
    private Activity search() throws Exception {
        MainActivity home = Home.main(false);
        home.findViewById(R.id.btn_search).performClick();
        // Robo.next returns the intent home recorded, and Robo.open starts it as a real activity.
        return Robo.open(Robo.next(home));
    }

    @Test
    public void typingFiltersAllDocumentsByName() throws Exception {
        Activity search = search();
        // All five files appear before anything is typed.
        assertEquals(5, Home.names(search.getWindow().getDecorView(), R.id.rcv_file).size());
        ((EditText) search.findViewById(R.id.et_search)).setText("INVOICE");
        // The filter publishes from a background thread, so a short sleep has to come before the
        // idle.
        Thread.sleep(200);
        Robo.idle(300);
        // "INVOICE" matches both names whatever their case, and also the different extensions.
        assertEquals(Arrays.asList("invoice.pdf", "Invoice-2.docx"), Home.names(search.getWindow().getDecorView(), R.id.rcv_file));
    }

    /** Types a query and lets the filter publish. */
    private static void type(Activity search, String query) throws Exception {
        ((EditText) search.findViewById(R.id.et_search)).setText(query);
        Thread.sleep(200);
        Robo.idle(300);
    }

    /** Taps one action of a listed row's sheet. */
    private static void action(View root, int pos, int id) {
        // Opens the row's menu sheet, then taps one entry in the newest dialog.
        Home.row(root, R.id.rcv_file, pos).findViewById(R.id.itemView_acFilesHolder_btnMenu).performClick();
        Robo.idle(300);
        ShadowDialog.getLatestDialog().findViewById(id).performClick();
        Robo.idle(300);
    }

    @Test
    public void rowActionsKeepOtherFilesAndDeletedOnesStayGone() throws Exception {
        // An upper-case extension is still picked up as a document.
        Home.file(docs, "NOTES.PDF", "x");
        Activity search = search();
        View root = search.getWindow().getDecorView();
        assertTrue(Home.names(root, R.id.rcv_file).contains("NOTES.PDF"));

        type(search, "plan");
        action(root, 0, R.id.lyt_rename);
        // Invoice-2 is the base name of a file that already exists, and the test expects the
        // rename to be refused and plan.docx to stay where it is.
        Home.answer("Invoice-2", DialogInterface.BUTTON_POSITIVE);
        // Robo.until waits, because the refusal toast only appears after the rename is tried in
        // the background.
        Robo.until(() -> "Unable to rename file".equals(ShadowToast.getTextOfLatestToast()), "rename refused");
        assertTrue(new File(docs, "plan.docx").isFile());

        type(search, "invoice");
        // Row 0 of the "invoice" filter is invoice.pdf, which is the newer of the two matches.
        action(root, 0, R.id.lyt_delete);
        Home.answer(null, DialogInterface.BUTTON_POSITIVE);
        assertFalse(new File(docs, "invoice.pdf").exists());
        type(search, "");
        // Clearing the query restores the full list, and the deleted file must be gone from it
        // too, not only from the filtered view.
        assertFalse(Home.names(root, R.id.rcv_file).contains("invoice.pdf"));
    }

    @Test
    public void denyingStorageAccessClosesSearch() throws Exception {
        // Storage access is withheld before search opens, so search asks for it with a dialog.
        Home.access(false);
        Activity search = search();
        Home.answer(null, DialogInterface.BUTTON_POSITIVE);
        // Pressing the positive button started another activity; returning RESULT_CANCELED from it
        // stands for the user backing out without granting access, which must finish search.
        shadowOf(search).receiveResult(Robo.next(search), Activity.RESULT_CANCELED, null);
        Robo.idle(300);
        assertTrue(search.isFinishing());
    }

    @Test
    public void convertSourceListsShowTheirTypeAndHandThePickOn() throws Exception {
        Object[][] cases = {
                {ConvertType.DOC_TO_PDF, Arrays.asList("plan.docx", "Invoice-2.docx"), OfficeViewerScreenActivity.class},
                {ConvertType.XLS_TO_PDF, Collections.singletonList("budget.xlsx"), OfficeViewerScreenActivity.class},
                {ConvertType.PPT_TO_PDF, Collections.singletonList("talk.pptx"), OfficeViewerScreenActivity.class},
                {ConvertType.PDF_TO_DOC, Collections.singletonList("invoice.pdf"), PDFViewerActivity.class},
        };
        // Each case is a conversion type, the files its list must show in order, and the viewer a
        // pick must open.
        for (Object[] c : cases) {
            Activity convert = Robo.open(ConvertActivity.newIntent(Home.ctx(), (ConvertType) c[0]));
            Activity list = Robo.open(Robo.next(convert));
            // Only files of the type being converted are listed, e.g. the two .docx files for
            // DOC_TO_PDF.
            assertEquals(c[1], Home.names(list.getWindow().getDecorView(), R.id.rcv_file));
            Home.row(list.getWindow().getDecorView(), R.id.rcv_file, 0).performClick();
            Intent picked = Robo.next(list);
            assertEquals(((Class<?>) c[2]).getName(), picked.getComponent().getClassName());
            assertTrue(picked.getBooleanExtra("is_convert_file", false));
            // Once the pick has been passed to the viewer, the list screen closes itself.
            assertTrue(list.isFinishing());
        }
    }
}
