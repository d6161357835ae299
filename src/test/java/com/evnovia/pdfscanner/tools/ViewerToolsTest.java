/*
 * Tests the page editor, the office viewer and the conversion result screen by driving their views
 * in Robolectric and checking what they write to disk or start next. The editor tests open it in
 * one of two ways: through the viewer's edit sheet, or by setting PDFEditorActivity's static
 * currentFile and password fields before launch. They then delete and reorder pages in the grid
 * and press the first toolbar item, and reload the saved file with PDFBox to check the page count,
 * the page order and the encryption. The office test writes real docx, xlsx and pptx files with
 * POI and waits for their text to appear. It catches the FilePath the viewer posts on the default
 * EventBus with a registered subscriber, and unregisters it afterwards. The result screen test
 * follows the share and open-with buttons through the intents they start.
 */
package com.evnovia.pdfscanner.tools;

import static com.evnovia.pdfscanner.Robo.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.evnovia.pdfscanner.R;
import com.evnovia.pdfscanner.Robo;
import com.evnovia.pdfscanner.PDFEditor.PDFEditorActivity;
import com.evnovia.pdfscanner.model.FilePath;
import com.evnovia.pdfscanner.passwordprotect.PDFConvertedActivity;
import com.evnovia.pdfscanner.pdfviewer.PDFViewerActivity;
import com.evnovia.pdfscanner.screen.OfficeViewerScreenActivity;
import com.tom_roush.pdfbox.pdmodel.PDDocument;
import com.tom_roush.pdfbox.text.PDFTextStripper;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;

import org.apache.poi.xslf.usermodel.XMLSlideShow;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.apache.poi.xwpf.usermodel.XWPFDocument;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** The page editor from the viewer's edit sheet, the office viewer, and the result screen. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ViewerToolsTest extends ToolsBase {

    @Test
    public void editorReordersDeletesAndSaves() throws Exception {
        // The source has three pages, so the reorder below has room to move page 1 past page 2.
        File f = pdf("pages.pdf", null, 3);
        Activity viewer = Robo.open(new Intent(c, PDFViewerActivity.class).setData(Uri.fromFile(f))
                .putExtra("filePath", f.getAbsolutePath()));
        viewer.findViewById(R.id.fab_edit).performClick();
        Robo.idle(300);
        // The sheet is found by the tag the viewer shows it under; a different tag would leave
        // this null.
        DialogFragment sheet = (DialogFragment) ((androidx.fragment.app.FragmentActivity) viewer)
                .getSupportFragmentManager().findFragmentByTag("bottomSheetDialogEditPDF");
        sheet.getDialog().findViewById(R.id.lnl_organize_page).performClick();
        // Robo.next gives the intent the viewer started from the organize row, and that intent
        // opens the editor.
        PDFEditorActivity editor = Robo.open(Robo.next(viewer));
        RecyclerView grid = editor.findViewById(R.id.recycleViewEditor);
        // The grid is filled asynchronously, so the test waits for three items before looking for
        // any view holder.
        until(() -> grid.getAdapter().getItemCount() == 3, "pages shown");
        // Without a measure and layout the RecyclerView binds no holders, and
        // findViewHolderForAdapterPosition would return null.
        grid.measure(View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(3000, View.MeasureSpec.EXACTLY));
        grid.layout(0, 0, 800, 3000);

        // drag page 1 onto page 3 through the grid's touch helper: order 3, 2, 1
        ItemTouchHelper helper = (ItemTouchHelper) grid.getItemDecorationAt(0);
        // mCallback is a private field of ItemTouchHelper, so reflection is the only way to call
        // onMove directly instead of faking a drag gesture.
        Field callback = ItemTouchHelper.class.getDeclaredField("mCallback");
        callback.setAccessible(true);
        ((ItemTouchHelper.Callback) callback.get(helper)).onMove(grid,
                grid.findViewHolderForAdapterPosition(0), grid.findViewHolderForAdapterPosition(2));
        // The grid is laid out again so the holders match the moved order before one of them is
        // tapped.
        grid.layout(0, 0, 800, 3000);
        // After the move the order is 3, 2, 1, so position 1 holds page 2; deleting it leaves
        // pages 3 and 1.
        grid.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.delete).performClick();
        Toolbar bar = editor.findViewById(R.id.toolbar);
        // The first toolbar item is taken as save; the editor finishing with RESULT_OK is the sign
        // that it wrote the file.
        bar.getMenu().performIdentifierAction(bar.getMenu().getItem(0).getItemId(), 0);
        until(editor::isFinishing, "editor saved");
        assertEquals(Activity.RESULT_OK, shadowOf(editor).getResultCode());

        // The file is reloaded from the same path, which shows the editor overwrote the source in
        // place.
        try (PDDocument d = PDDocument.load(f)) {
            assertEquals(2, d.getNumberOfPages());
            PDFTextStripper stripper = new PDFTextStripper();
            // Page 1 alone is stripped, and it must hold the text of the old third page.
            stripper.setEndPage(1);
            assertTrue(stripper.getText(d).contains("Page 3"));
            // The start page is raised as well, because with only the end page set to 2 the strip
            // would still include page 1.
            stripper.setStartPage(2);
            stripper.setEndPage(2);
            assertTrue(stripper.getText(d).contains("Page 1"));
        }
    }

    @Test
    public void editorKeepsLockedFileLocked() throws Exception {
        File f = pdf("private.pdf", "k", 2);
        // The editor reads its file and password from these static fields rather than from the
        // intent, so they must be set before Robo.open.
        PDFEditorActivity.currentFile = f;
        PDFEditorActivity.password = "k";
        PDFEditorActivity editor = Robo.open(new Intent(c, PDFEditorActivity.class));
        // The password field is cleared once the editor takes it, so a later launch does not
        // inherit it.
        assertEquals("the handed password is taken once", null, PDFEditorActivity.password);
        RecyclerView grid = editor.findViewById(R.id.recycleViewEditor);
        until(() -> grid.getAdapter().getItemCount() == 2, "pages shown");
        grid.measure(View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(3000, View.MeasureSpec.EXACTLY));
        grid.layout(0, 0, 800, 3000);
        // Deleting position 0 of two pages should leave a single-page file.
        grid.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.delete).performClick();
        Toolbar bar = editor.findViewById(R.id.toolbar);
        bar.getMenu().performIdentifierAction(bar.getMenu().getItem(0).getItemId(), 0);
        until(editor::isFinishing, "editor saved");
        // The saved file still opens only with "k" and still reports encryption, so saving kept
        // the protection.
        try (PDDocument d = PDDocument.load(f, "k")) {
            assertTrue(d.isEncrypted());
            assertEquals(1, d.getNumberOfPages());
        }
    }

    /** Receives the file the office viewer hands to the convert screen. */
    public static class ConvertScreen {
        FilePath chosen;

        /**
         * Called by EventBus for each FilePath posted while this subscriber is registered.
         */
        @Subscribe
        public void on(FilePath path) {
            chosen = path;
        }
    }

    @Test
    public void officeViewerShowsTextAndPostsFileToConvert() throws Exception {
        File docx = new File(storage, "letter.docx");
        File xlsx = new File(storage, "sheet.xlsx");
        File pptx = new File(storage, "slides.pptx");
        try (XWPFDocument d = new XWPFDocument(); FileOutputStream o = new FileOutputStream(docx)) {
            d.createParagraph().createRun().setText("Dear reader");
            d.write(o);
        }
        try (XSSFWorkbook w = new XSSFWorkbook(); FileOutputStream o = new FileOutputStream(xlsx)) {
            w.createSheet("S").createRow(0).createCell(0).setCellValue("Total 42");
            w.write(o);
        }
        try (XMLSlideShow s = new XMLSlideShow(); FileOutputStream o = new FileOutputStream(pptx)) {
            s.createSlide().createTextBox().setText("Quarterly plan");
            s.write(o);
        }
        ConvertScreen convert = new ConvertScreen();
        EventBus.getDefault().register(convert);
        try {
            // Each pair is a file name and the text the viewer must show for it.
            String[][] cases = {{"letter.docx", "Dear reader"}, {"sheet.xlsx", "Total 42"}, {"slides.pptx", "Quarterly plan"}};
            // After the loop, a holds the activity opened last, the one for slides.pptx, so the
            // convert click acts on the pptx file.
            OfficeViewerScreenActivity a = null;
            for (String[] k : cases) {
                a = Robo.open(new Intent(c, OfficeViewerScreenActivity.class)
                        .putExtra("KEY_SELECTED_FILE_URI", new File(storage, k[0]).getAbsolutePath())
                        .putExtra("KEY_SELECTED_FILE_NAME", k[0]).putExtra("is_convert_file", true));
                ViewGroup root = a.findViewById(R.id.view_root);
                // The text view is reached by taking the first child three levels under view_root,
                // so a change to the view tree breaks this lookup.
                TextView text = (TextView) ((ViewGroup) ((ViewGroup) root.getChildAt(0)).getChildAt(0)).getChildAt(0);
                // The document is rendered asynchronously, so the test polls until the expected
                // text is present.
                until(() -> text.getText().toString().contains(k[1]), k[0] + " shown");
            }
            a.findViewById(R.id.btn_select_convert).performClick();
            // EventBus delivers on the posting thread in its default mode, so chosen is already
            // set when the click returns.
            assertEquals(pptx.getAbsolutePath(), convert.chosen.getFilePath());
            assertTrue(a.isFinishing());
        } finally {
            // Unregistering in finally keeps this subscriber off the shared default bus even when
            // an assertion fails.
            EventBus.getDefault().unregister(convert);
        }
    }

    @Test
    public void resultScreenPreviewsSharesAndOpens() throws Exception {
        // A one-page file locked with "pw", so the screen has to use the password from the intent
        // to render its preview.
        File f = pdf("locked.pdf", "pw", 1);
        PDFConvertedActivity a = Robo.open(new Intent(c, PDFConvertedActivity.class)
                .putExtra("file_path", f.getAbsolutePath()).putExtra("password", "pw"));
        ImageView preview = a.findViewById(R.id.img_preview);
        until(() -> preview.getDrawable() != null, "page 1 previewed");
        // The blur overlay is expected to stay visible over the preview of a locked file.
        assertEquals(View.VISIBLE, a.findViewById(R.id.blurView).getVisibility());

        a.findViewById(R.id.bnt_share).performClick();
        // Share opens a chooser, and the real send intent is the one carried in its EXTRA_INTENT.
        Intent share = shadowOf(a).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertNotNull(share.getParcelableExtra(Intent.EXTRA_STREAM));

        // Open with starts the app's own viewer and passes the path under the "filePath" key.
        a.findViewById(R.id.btn_open_with).performClick();
        Intent open = shadowOf(a).getNextStartedActivity();
        assertEquals(PDFViewerActivity.class.getName(), open.getComponent().getClassName());
        assertEquals(f.getAbsolutePath(), open.getStringExtra("filePath"));
    }
}
