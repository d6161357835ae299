package com.evnovia.pdfscanner.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Environment;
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
import org.robolectric.shadows.ShadowEnvironment;

/** Search over all documents, and the source lists a conversion picks its file from. */
@RunWith(RobolectricTestRunner.class)
public class SearchAndConvertListsTest {

    private File docs;

    @Before
    public void setUp() throws Exception {
        ShadowEnvironment.addExternalDir("emulated/0");
        docs = new File(Environment.getExternalStorageDirectory(), "Documents");
        long time = 1_700_000_000_000L;
        for (String name : new String[] {"invoice.pdf", "plan.docx", "budget.xlsx", "talk.pptx", "Invoice-2.docx"}) {
            Home.file(docs, name, "x").setLastModified(time -= 60_000);
        }
    }

    /** Opens search from the scan tab's search button. */
    private Activity search() throws Exception {
        MainActivity home = Home.main(false);
        home.findViewById(R.id.btn_search).performClick();
        return Robo.open(Robo.next(home));
    }

    @Test
    public void typingFiltersAllDocumentsByName() throws Exception {
        Activity search = search();
        assertEquals(5, Home.names(search.getWindow().getDecorView(), R.id.rcv_file).size());
        ((EditText) search.findViewById(R.id.et_search)).setText("INVOICE");
        Thread.sleep(200);
        Robo.idle(300);
        assertEquals(Arrays.asList("invoice.pdf", "Invoice-2.docx"), Home.names(search.getWindow().getDecorView(), R.id.rcv_file));
    }

    @Test
    public void denyingStorageAccessClosesSearch() throws Exception {
        Home.access(false);
        Activity search = search();
        Home.answer(null, DialogInterface.BUTTON_POSITIVE);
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
        for (Object[] c : cases) {
            Activity convert = Robo.open(ConvertActivity.newIntent(Home.ctx(), (ConvertType) c[0]));
            Activity list = Robo.open(Robo.next(convert));
            assertEquals(c[1], Home.names(list.getWindow().getDecorView(), R.id.rcv_file));
            Home.row(list.getWindow().getDecorView(), R.id.rcv_file, 0).performClick();
            Intent picked = Robo.next(list);
            assertEquals(((Class<?>) c[2]).getName(), picked.getComponent().getClassName());
            assertTrue(picked.getBooleanExtra("is_convert_file", false));
            assertTrue(list.isFinishing());
        }
    }
}
