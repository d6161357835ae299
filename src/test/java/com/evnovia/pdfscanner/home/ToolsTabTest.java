/*
 * Checks the tools and settings tabs of the home screen. The big test walks a table of every tool
 * button and, for each one, checks its icon resource, taps it and compares the started screen and
 * one extra with the table. The picker test writes a PDF that cannot be rendered and waits for the
 * picker row to show its lock icon. Every test starts home through Home.main with the tour already
 * marked as seen, so no overlay gets in the way of the taps.
 */
package com.evnovia.pdfscanner.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.evnovia.pdfscanner.R;
import com.evnovia.pdfscanner.Robo;
import com.evnovia.pdfscanner.convert.ConvertActivity;
import com.evnovia.pdfscanner.convert.task.ConvertType;
import com.evnovia.pdfscanner.databinding.FragmentToolsBinding;
import com.evnovia.pdfscanner.databinding.LayoutButtonToolsBinding;
import com.evnovia.pdfscanner.filePicker.view.SinglePDFPickerActivity;
import com.evnovia.pdfscanner.fragments.main.SettingFragment;
import com.evnovia.pdfscanner.fragments.main.ToolFragment;
import com.evnovia.pdfscanner.screen.home.MainActivity;
import com.evnovia.pdfscanner.screen.pdfmaker.PDFMakerActivity;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The tools and settings tabs of the home screen. */
@RunWith(RobolectricTestRunner.class)
public class ToolsTabTest {

    /**
     * Columns: button binding, started screen, extra key, expected extra value, icon drawable.
     */
    @Test
    public void eachToolButtonOpensItsScreenWithItsExtras() throws Exception {
        // Tour marked as seen, so no overlay covers the tab or the buttons.
        MainActivity home = Home.main(false);
        Home.tab(home, R.id.item_tool);
        FragmentToolsBinding b = ((ToolFragment) home.getSupportFragmentManager()
                .findFragmentById(R.id.layout_fragment_container)).binding;
        Class<?> maker = PDFMakerActivity.class;
        Class<?> picker = SinglePDFPickerActivity.class;
        Class<?> convert = ConvertActivity.class;
        // Short names for the two extra keys most rows share, to keep the table readable.
        String act = "ActivityAction";
        String type = "_convert_type";
        Object[][] cases = {
                {b.layoutImageToPdf, maker, act, "CloudFileSearch", R.drawable.fragment_tool_ic_img_to_pdf},
                {b.layoutWebToPdf, maker, act, "HtmlActivity", R.drawable.fragment_tool_ic_web_to_pdf},
                {b.layoutTextToPdf, maker, act, "TextToPDFActivity", R.drawable.fragment_tool_ic_txt_to_pdf},
                {b.layoutMergePdf, maker, act, "FileSearch", R.drawable.fragment_tool_ic_merge},
                {b.layoutSplitPdf, maker, "single_file", true, R.drawable.fragment_tool_ic_split},
                {b.layoutEditPdf, maker, "single_file", true, R.drawable.fragment_tool_ic_edit},
                {b.layoutPdfToImg, picker, "pdf_2_image", true, R.drawable.fragment_tool_ic_pdf_to_image},
                {b.layoutPrintPdf, picker, "print_pdf", true, R.drawable.fragment_tool_ic_print},
                {b.layoutWaterMarkPdf, picker, "water_mark", true, R.drawable.fragment_tool_ic_watermark},
                {b.layoutSignaturePdf, picker, "sign_pdf", true, R.drawable.fragment_tool_ic_sign},
                {b.layoutLockPdf, picker, "lock_pdf", true, R.drawable.fragment_tool_ic_lock},
                {b.layoutUnlockPdf, picker, "unlock_pdf", true, R.drawable.fragment_tool_ic_unlock},
                {b.layoutDocx2Pdf, convert, type, ConvertType.DOC_TO_PDF, R.drawable.fragment_tool_ic_doc_to_pdf},
                {b.layoutXls2Pdf, convert, type, ConvertType.XLS_TO_PDF, R.drawable.fragment_tool_ic_xls_to_pdf},
                {b.layoutPpt2Pdf, convert, type, ConvertType.PPT_TO_PDF, R.drawable.fragment_tool_ic_ppt_to_pdf},
                {b.layoutPdf2Docx, convert, type, ConvertType.PDF_TO_DOC, R.drawable.fragment_tool_ic_pdf_to_doc},
                {b.layoutImage2Doc, convert, type, ConvertType.IMG_TO_DOC, R.drawable.fragment_tool_ic_img_to_doc},
                {b.layoutImage2Xls, convert, type, ConvertType.IMG_TO_XLS, R.drawable.fragment_tool_ic_img_to_xls},
        };
        for (Object[] c : cases) {
            LayoutButtonToolsBinding button = (LayoutButtonToolsBinding) c[0];
            // Each button's own title is passed as the assertion message, so a failure names the
            // button that broke.
            String what = button.title.getText().toString();
            // The cast unboxes the table's Integer so the int overload of assertEquals is used.
            assertEquals(what, (int) c[4], shadowOf(button.image.getDrawable()).getCreatedFromResId());
            button.image.performClick();
            Intent next = Robo.next(home);
            assertEquals(what, ((Class<?>) c[1]).getName(), next.getComponent().getClassName());
            // Only the extra named in the table is checked; other extras the intent carries are
            // ignored.
            assertEquals(what, c[3], next.getExtras().get((String) c[2]));
        }
    }

    @Test
    public void pdfPickerRowShowsTheLockForAPdfItCannotRender() throws Exception {
        // The file is written after home starts but before the tools tab opens the picker, so the
        // picker's scan finds it.
        MainActivity home = Home.main(false);
        // A file with a PDF header and no valid body cannot be rendered, which is what the lock
        // icon marks.
        Home.file(new File(Environment.getExternalStorageDirectory(), "Download"), "secret.pdf", "%PDF-1.4 broken");
        Home.tab(home, R.id.item_tool);
        ((ToolFragment) home.getSupportFragmentManager().findFragmentById(R.id.layout_fragment_container))
                .binding.layoutLockPdf.image.performClick();
        Activity picker = Robo.open(Robo.next(home));
        // Row 0 is expected to be secret.pdf, the only PDF written under Download in this test.
        View row = Home.row(picker, R.id.recycleViewEditor, 0);
        // The lock is set after a background check, so the loop polls up to 50 times with a sleep
        // and an idle each time before the final assertion.
        for (int i = 0; i < 50 && row.findViewById(R.id.img_lock).getVisibility() != View.VISIBLE; i++) {
            Thread.sleep(20);
            Robo.idle(100);
        }
        assertEquals(View.VISIBLE, row.findViewById(R.id.img_lock).getVisibility());
    }

    @Test
    public void settingsTabShowsSettingFragment() throws Exception {
        // Opening the settings tab must swap the container's fragment.
        MainActivity home = Home.main(false);
        Home.tab(home, R.id.item_settings);
        Fragment shown = home.getSupportFragmentManager().findFragmentById(R.id.layout_fragment_container);
        assertTrue(shown instanceof SettingFragment);
        // A non-null parent shows the fragment's view was actually attached in the container, not
        // just created.
        assertNotNull(((SettingFragment) shown).binding.getRoot().getParent());
    }
}
