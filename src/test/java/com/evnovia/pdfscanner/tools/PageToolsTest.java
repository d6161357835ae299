/*
 * Covers three tools reached through the single-PDF picker: rendering pages to JPEG files,
 * stamping a text watermark on every page, and printing. PrintCapture is installed as the
 * PrintManager shadow, so picking a PDF for printing stores the app's PrintDocumentAdapter instead
 * of opening a dialog. The print helper then runs that adapter's layout and write steps into a
 * file, which the test reopens with PDFBox. Results are checked in the written files as well as in
 * toasts and in the screens started next.
 */
package com.evnovia.pdfscanner.tools;

import static com.evnovia.pdfscanner.Robo.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.CancellationSignal;
import android.os.Environment;
import android.os.ParcelFileDescriptor;
import android.print.PageRange;
import android.print.PrintAttributes;
import android.print.PrintDocumentAdapter;
import android.print.PrintDocumentInfo;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.evnovia.pdfscanner.R;
import com.evnovia.pdfscanner.imageviewer.ImageViewerActivity;
import com.evnovia.pdfscanner.Robo;
import com.evnovia.pdfscanner.pagetoimage.PageToImageActivity;
import com.evnovia.pdfscanner.passwordprotect.PDFConvertedActivity;
import com.evnovia.pdfscanner.textwatermark.TextWatermarkActivity;
import com.tom_roush.pdfbox.pdmodel.PDDocument;
import com.tom_roush.pdfbox.text.PDFTextStripper;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The page tools of the single-PDF picker: PDF to images, text watermark, print. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = PrintCapture.class)
public class PageToolsTest extends ToolsBase {

    @Test
    public void pagesToImagesSavedOneAndAll() throws Exception {
        File f = pdf("pictures.pdf", null, 2);
        Activity picker = tool(R.id.layout_pdf_to_img);
        pick(picker, f);
        PageToImageActivity a = Robo.open(Robo.next(picker));
        AlertDialog quality = (AlertDialog) ShadowDialog.getLatestDialog();
        // The quality dialog shows when the screen opens; low is chosen and confirmed, then the
        // test waits until the list holds one row per page.
        quality.findViewById(R.id.page_to_image_quality_checkbox_low).performClick();
        quality.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        RecyclerView list = a.findViewById(R.id.page_to_image_list_view);
        until(() -> list.getAdapter().getItemCount() == 2, "each page listed");

        // Without a measure and layout pass the RecyclerView has no child views, so getChildAt(1)
        // would have nothing to tap; the pass is sized so the second row is laid out.
        list.measure(View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 800, 1600);
        list.getChildAt(1).findViewById(R.id.page_to_image_save_btn).performClick();
        File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "PDF Scanner");
        File second = new File(dir, "pictures_page_2.jpg");
        assertEquals("Saved to " + second.getAbsolutePath(), ShadowToast.getTextOfLatestToast());
        BitmapFactory.Options size = new BitmapFactory.Options();
        BitmapFactory.decodeFile(second.getPath(), size);
        // The test PDFs use A4 pages of 595 by 842 points, so the image's height over width should
        // be about 1.415, within 0.02.
        assertEquals(842f / 595f, size.outHeight / (float) size.outWidth, 0.02f);

        a.findViewById(R.id.btn_save_all).performClick();
        // Save all writes both pages, reports the count, and starts the image viewer with the
        // saved paths, the second page at index 1.
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Saved 2 of 2 images"));
        assertTrue(new File(dir, "pictures_page_1.jpg").isFile());
        Intent viewer = Robo.next(a);
        assertEquals(ImageViewerActivity.class.getName(), viewer.getComponent().getClassName());
        assertEquals(second.getAbsolutePath(), viewer.getStringArrayListExtra("file_paths").get(1));
        RecyclerView grid = Robo.open(viewer).findViewById(R.id.rcv_image);
        assertEquals(2, grid.getAdapter().getItemCount());
    }

    @Test
    public void watermarkOnEveryPage() throws Exception {
        File f = pdf("memo.pdf", null, 2);
        Activity picker = tool(R.id.layout_water_mark_pdf);
        pick(picker, f);
        TextWatermarkActivity a = Robo.open(Robo.next(picker));
        ((EditText) a.findViewById(R.id.et_watermark_text)).setText("CONFIDENTIAL");
        a.findViewById(R.id.btn_add_watermark).performClick();
        Intent result = started(a);
        assertEquals(PDFConvertedActivity.class.getName(), result.getComponent().getClassName());
        try (PDDocument d = PDDocument.load(new File(result.getStringExtra("file_path")))) {
            assertEquals(2, d.getNumberOfPages());
            PDFTextStripper stripper = new PDFTextStripper();
            for (int page = 1; page <= 2; page++) {
                stripper.setStartPage(page);
                stripper.setEndPage(page);
                // Each page is extracted on its own, and whitespace is removed before the match so
                // spacing added by the extractor cannot split the word.
                assertTrue(stripper.getText(d).replaceAll("\\s", "").contains("CONFIDENTIAL"));
            }
        }
        PDFConvertedActivity done = Robo.open(result);
        assertEquals("Added Watermark Successfully!", ((TextView) done.findViewById(R.id.tv_status)).getText().toString());
    }

    /** Lays the printed document out and writes it into a file; the layout's failure message, or null. */
    private static String print(PrintDocumentAdapter adapter, File out) throws Exception {
        // One-element arrays carry the results out of the anonymous callbacks, whose captured
        // locals must be effectively final.
        String[] failed = {null};
        PrintDocumentInfo[] info = {null};
        // Layout starts with no old attributes and default new ones; if the failure callback ran,
        // its message is returned before any write.
        adapter.onLayout(null, new PrintAttributes.Builder().build(), new CancellationSignal(),
                new PrintDocumentAdapter.LayoutResultCallback() {
                    @Override
                    public void onLayoutFinished(PrintDocumentInfo i, boolean changed) {
                        info[0] = i;
                    }

                    @Override
                    public void onLayoutFailed(CharSequence error) {
                        failed[0] = String.valueOf(error);
                    }
                }, null);
        if (failed[0] != null) return failed[0];
        // report.pdf has three pages, so layout must report three.
        assertEquals(3, info[0].getPageCount());
        try (ParcelFileDescriptor fd = ParcelFileDescriptor.open(out,
                ParcelFileDescriptor.MODE_CREATE | ParcelFileDescriptor.MODE_READ_WRITE)) {
            // Every page is written into the file; the write callback overrides nothing, so the
            // outcome is judged only by reopening the file.
            adapter.onWrite(new PageRange[] {PageRange.ALL_PAGES}, fd, new CancellationSignal(),
                    new PrintDocumentAdapter.WriteResultCallback() {
                    });
        }
        return null;
    }

    @Test
    public void printFromPicker() throws Exception {
        File plain = pdf("report.pdf", null, 3);
        File locked = pdf("secret.pdf", "pw", 1);
        Activity picker = tool(R.id.layout_print_pdf);
        pick(picker, plain);
        assertFalse(picker.isFinishing());
        File printed = new File(c.getCacheDir(), "printed.pdf");
        assertEquals(null, print(PrintCapture.adapter, printed));
        try (PDDocument d = PDDocument.load(printed)) {
            assertEquals(3, d.getNumberOfPages());
        }

        // The captured adapter is cleared so the next pick can show that no print was started for
        // the locked file.
        PrintCapture.adapter = null;
        pick(picker, locked);
        assertNull(PrintCapture.adapter);
        assertEquals("Cannot print a password protected PDF file!", ShadowToast.getTextOfLatestToast());
    }
}
