/*
 * End-to-end tests of file conversion under Robolectric, driving the app's own screens,
 * WorkManager jobs and the local server that ConvertKit provides. Each test opens screens with the
 * Robo helpers and triggers the queued work with kit.runQueued(). It then polls with
 * ConvertKit.await and checks row state texts, toasts, WorkManager states or the files written
 * under the cache folder convert/download. The private helpers at the end write source documents
 * with POI or PDFBox and read results back as text, so every check compares the words that went in
 * with those that came out. setUp must run before any test body, and tearDown stops the kit's
 * server after each one.
 */
package com.evnovia.pdfscanner.convert;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;
import androidx.work.WorkQuery;

import com.evnovia.pdfscanner.R;
import com.evnovia.pdfscanner.Robo;
import com.evnovia.pdfscanner.convert.room.ConvertDatabase;
import com.evnovia.pdfscanner.convert.room.dao.ConvertSpecDao;
import com.evnovia.pdfscanner.convert.room.entity.ConvertSpec;
import com.evnovia.pdfscanner.convert.task.ConvertType;
import com.evnovia.pdfscanner.model.FilePath;
import com.evnovia.pdfscanner.pdfviewer.PDFViewerActivity;
import com.evnovia.pdfscanner.screen.OfficeViewerScreenActivity;
import com.evnovia.pdfscanner.utility.SharedPrefUtils;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.nio.file.Files;
import java.util.List;

import javax.imageio.ImageIO;

import org.apache.pdfbox.Loader;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.pdmodel.PDPageContentStream;
import org.apache.pdfbox.pdmodel.font.PDType1Font;
import org.apache.pdfbox.pdmodel.font.Standard14Fonts;
import org.apache.pdfbox.text.PDFTextStripper;
import org.apache.poi.hslf.usermodel.HSLFSlideShow;
import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.apache.poi.xwpf.extractor.XWPFWordExtractor;
import org.apache.poi.xwpf.usermodel.XWPFDocument;
import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The conversion jobs end to end: the app's screens, the worker and the replacement server on 127.0.0.1. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ConvertJobsTest {
    /**
     * Built anew before every test, so its context, server and queued work belong to the current
     * test only.
     */
    private ConvertKit kit;
    private Context ctx;

    @Before
    public void setUp() throws Exception {
        kit = new ConvertKit();
        ctx = kit.ctx;
    }

    /**
     * Also runs after failuresEndWithTheirMessage, which has already stopped the server partway
     * through.
     */
    @After
    public void tearDown() {
        kit.server.stop();
    }

    /** DOC/XLS/PPT to PDF and PDF to DOCX: source list, viewer's convert, queued row succeeds, result opens. */
    @Test
    public void documentsConvertThroughTheQueue() throws Exception {
        // Sources go in the shared Download folder, the one the source list screen is expected to
        // list (position 0 is clicked below).
        File dir = new File(Environment.getExternalStorageDirectory(), "Download");
        dir.mkdirs();
        // Opening the queue screen starts a search screen straight away; that intent serves the
        // first job, and each later job gets its own through the add-file sheet.
        ConvertActivity queue = Robo.open(ConvertActivity.newIntent(ctx, ConvertType.DOC_TO_PDF));
        Intent search = Robo.next(queue);
        RecyclerView rows = queue.findViewById(R.id.rcv_file_convert);
        // Each pair holds the sheet button for a conversion type and the extension of its source
        // file; the last pair converts PDF to DOCX, the others convert to PDF.
        Object[][] jobs = {{R.id.llDocToPdf, "docx"}, {R.id.llXlsToPdf, "xls"}, {R.id.llPptToPdf, "ppt"},
                {R.id.llPdfToDoc, "pdf"}};
        // Rows accumulate on the one queue screen, so after the third job the list must hold
        // exactly 3 rows.
        int done = 0;
        for (Object[] job : jobs) {
            String ext = (String) job[1];
            String words = "Quarterly report " + ext;
            write(new File(dir, "report." + ext), words);
            // True from the second job on, because search is cleared once used.
            if (search == null) {
                // later types through the screen's own sheet
                queue.findViewById(R.id.btn_add_file).performClick();
                ShadowDialog.getLatestDialog().findViewById((Integer) job[0]).performClick();
                search = Robo.next(queue);
            }
            Activity list = Robo.open(search);
            search = null;
            RecyclerView files = list.findViewById(R.id.rcv_file);
            // The source list fills asynchronously, so the test waits for the first holder before
            // clicking it.
            ConvertKit.await("source listed", () -> files.findViewHolderForAdapterPosition(0) != null);
            files.findViewHolderForAdapterPosition(0).itemView.performClick();
            Activity viewer = Robo.open(Robo.next(list));
            viewer.findViewById(R.id.btn_select_convert).performClick();
            // Copied into a local so the lambda below can capture it.
            int count = ++done;
            // rowState reads position 0, so the new row must appear first and show the enqueued
            // text.
            ConvertKit.await("row queued", () -> rows.getAdapter().getItemCount() == count
                    && ctx.getString(R.string.convert_state_enqueued).equals(rowState(rows)));
            kit.runQueued();
            ConvertKit.await("row succeeded", () -> ctx.getString(R.string.convert_state_succeeded).equals(rowState(rows)));

            // Clicking the newest row opens the result screen for that conversion.
            rows.findViewHolderForAdapterPosition(0).itemView.performClick();
            Activity result = Robo.open(Robo.next(queue));
            String name = ((TextView) result.findViewById(R.id.tv_file_name)).getText().toString();
            result.findViewById(R.id.lyt_open_file).performClick();
            Intent open = Robo.next(result);
            // Only the PDF source produces a non-PDF result: for "xls" the name ends in .pdf, for
            // "pdf" it does not.
            boolean pdf = name.endsWith(".pdf");
            assertEquals(!ext.equals("pdf"), pdf);
            // PDF results open in the PDF viewer, anything else in the office viewer.
            assertEquals((pdf ? PDFViewerActivity.class : OfficeViewerScreenActivity.class).getName(),
                    open.getComponent().getClassName());
            // read parses PDF or DOCX by extension, so the same check covers both directions.
            assertTrue(name, read(new File(ctx.getCacheDir(), "convert/download/" + name)).contains(words));
            // Closes the result screen before the next job clicks a row on the queue screen.
            Robo.up(result);
        }
    }

    /** Image to DOCX and to XLSX: the camera's bitmap goes through the crop screen, the result holds the picture. */
    @Test
    public void imagesConvertAfterTheCrop() throws Exception {
        for (ConvertType type : new ConvertType[] {ConvertType.IMG_TO_DOC, ConvertType.IMG_TO_XLS}) {
            // A solid red 300x200 picture, so any scaling or cropping still leaves a red centre
            // pixel.
            Bitmap bitmap = Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888);
            bitmap.eraseColor(Color.RED);
            ConvertActivity queue = Robo.open(ConvertActivity.newIntent(ctx, type, bitmap));
            // The queue screen opens the crop screen at once; the same intent is reused below to
            // hand back its result.
            Intent cropIntent = Robo.next(queue);
            Activity crop = Robo.open(cropIntent);
            // shown() skips the hidden copy of btn_save in the toolbar.
            shown(crop.getWindow().getDecorView(), R.id.btn_save).performClick();
            ConvertKit.await("crop done", () -> shadowOf(crop).getResultCode() == Activity.RESULT_OK);
            // The crop result is handed to the queue screen by hand, as onActivityResult would
            // receive it.
            shadowOf(queue).receiveResult(cropIntent, Activity.RESULT_OK, shadowOf(crop).getResultIntent());
            RecyclerView rows = queue.findViewById(R.id.rcv_file_convert);
            // The expected row count comes from the constant's position in ConvertType, so
            // reordering that enum changes what this waits for.
            int count = type.ordinal() - 3;
            ConvertKit.await("queued", () -> rows.getAdapter().getItemCount() == count
                    && ctx.getString(R.string.convert_state_enqueued).equals(rowState(rows)));
            kit.runQueued();
            ConvertKit.await("row succeeded", () -> ctx.getString(R.string.convert_state_succeeded).equals(rowState(rows)));
            rows.findViewHolderForAdapterPosition(0).itemView.performClick();
            Activity result = Robo.open(Robo.next(queue));
            String name = ((TextView) result.findViewById(R.id.tv_file_name)).getText().toString();
            File out = new File(ctx.getCacheDir(), "convert/download/" + name);
            byte[] picture;
            // The first embedded picture of the DOCX or XLSX result is compared with the source
            // colour.
            if (type == ConvertType.IMG_TO_DOC) {
                assertTrue(name, name.endsWith(".docx"));
                try (XWPFDocument doc = new XWPFDocument(new FileInputStream(out))) {
                    picture = doc.getAllPictures().get(0).getData();
                }
            } else {
                assertTrue(name, name.endsWith(".xlsx"));
                try (XSSFWorkbook book = new XSSFWorkbook(new FileInputStream(out))) {
                    picture = book.getAllPictures().get(0).getData();
                }
            }
            BufferedImage image = ImageIO.read(new ByteArrayInputStream(picture));
            // 0xFFFF0000 is opaque red in ARGB, the same value as Color.RED.
            assertEquals(0xFFFF0000, image.getRGB(image.getWidth() / 2, image.getHeight() / 2));

            // "Open file" shows the picture below the (empty) text
            result.findViewById(R.id.lyt_open_file).performClick();
            Activity office = Robo.open(Robo.next(result));
            // The office viewer's content group sits two levels below view_root.
            ViewGroup content = (ViewGroup) ((ViewGroup) ((ViewGroup) office.findViewById(R.id.view_root)).getChildAt(0)).getChildAt(0);
            // Two children are expected, the text view and the picture, with the picture at index
            // 1.
            ConvertKit.await("picture shown", () -> content.getChildCount() == 2);
            Bitmap shown = ((BitmapDrawable) ((ImageView) content.getChildAt(1)).getDrawable()).getBitmap();
            assertEquals(Color.RED, shown.getPixel(shown.getWidth() / 2, shown.getHeight() / 2));
        }
    }

    /** A queued row's cancel button removes it from the store and the list. */
    @Test
    public void queuedItemIsRemoved() throws Exception {
        // The file is posted to the queue screen directly as a FilePath event, skipping the source
        // list.
        File doc = write(new File(ctx.getCacheDir(), "draft.docx"), "Draft");
        ConvertActivity queue = Robo.open(ConvertActivity.newIntent(ctx, ConvertType.DOC_TO_PDF));
        EventBus.getDefault().post(new FilePath(doc.getAbsolutePath()));
        RecyclerView rows = queue.findViewById(R.id.rcv_file_convert);
        ConvertKit.await("queued", () -> ctx.getString(R.string.convert_state_enqueued).equals(rowState(rows)));
        // cv_cancel sits inside the row itself.
        rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.cv_cancel).performClick();
        ConvertKit.await("removed", () -> rows.getAdapter().getItemCount() == 0);
    }

    /** The single-file screen converts nothing without premium, and with the stored flag set converts the pick. */
    @Test
    public void singleFileScreenNeedsPremium() throws Exception {
        File doc = write(new File(ctx.getCacheDir(), "memo.docx"), "Premium memo");
        ConvertFileActivity screen = pick(ConvertType.DOC_TO_PDF, doc);
        convertButton(screen).performClick();
        Robo.idle(300);
        // Without premium, no work may be enqueued and no screen may be started.
        assertTrue(WorkManager.getInstance(ctx).getWorkInfos(WorkQuery.fromStates(WorkInfo.State.ENQUEUED)).get().isEmpty());
        assertEquals(null, shadowOf(screen).getNextStartedActivity());

        // The premium check reads this same key from the shared preference store, so the second
        // click converts.
        SharedPrefUtils.saveData(ctx, "is_premium", true);
        convertButton(screen).performClick();
        kit.runQueued();
        // The single-file screen starts the result screen itself once the work finishes.
        Intent result = Robo.next(screen);
        assertEquals(ConvertResultActivity.class.getName(), result.getComponent().getClassName());
        String name = ((TextView) Robo.open(result).findViewById(R.id.tv_file_name)).getText().toString();
        assertTrue(read(new File(ctx.getCacheDir(), "convert/download/" + name)).contains("Premium memo"));
    }

    /** A corrupt input fails on the server, a stopped server fails the upload; each ends FAILED with its message. */
    @Test
    public void failuresEndWithTheirMessage() throws Exception {
        // Set first, since without it the button converts nothing.
        SharedPrefUtils.saveData(ctx, "is_premium", true);
        File bad = new File(ctx.getCacheDir(), "broken.pdf");
        // Plain text under a .pdf name, which the server cannot convert.
        Files.write(bad.toPath(), "not a pdf".getBytes());
        ConvertFileActivity screen = pick(ConvertType.PDF_TO_DOC, bad);
        convertButton(screen).performClick();
        kit.runQueued();
        // The two toast texts tell the failures apart: conversion refused here, upload failed
        // after the server stops.
        ConvertKit.await("corrupt", () -> "False to convert file".equals(ShadowToast.getTextOfLatestToast()));

        kit.server.stop();
        convertButton(screen).performClick();
        kit.runQueued();
        ConvertKit.await("no server", () -> "False to upload file".equals(ShadowToast.getTextOfLatestToast()));
        List<WorkInfo> failed = WorkManager.getInstance(ctx).getWorkInfos(WorkQuery.fromStates(WorkInfo.State.FAILED)).get();
        // One FAILED entry per click.
        assertEquals(2, failed.size());
    }

    /** The queue runs the conversion that has waited longest. */
    @Test
    public void queueTakesTheOldestWaitingConversion() {
        ConvertSpecDao dao = ConvertDatabase.getInstance(ctx).convertSpecDao();
        // Inserted out of order, so the oldest (1000) is neither the first nor the last row
        // stored.
        for (long createAt : new long[] {2000, 1000, 3000}) {
            // The creation time is built into the URI, so every spec has its own source.
            ConvertSpec spec = new ConvertSpec("file:///" + createAt + ".pdf", ConvertType.PDF_TO_DOC, 60_000, "a.pdf");
            spec.setCreateAt(createAt);
            dao.insert(spec);
        }
        assertEquals(1000, dao.findOldestByState(WorkInfo.State.ENQUEUED).getCreateAt());
    }

    /** Nothing is queued for a path that is no file, nor converted on the single-file screen before a pick. */
    @Test
    public void refusesWithoutAFile() throws Exception {
        // gone.docx is never written, so the path points at no file.
        Robo.open(ConvertActivity.newIntent(ctx, ConvertType.DOC_TO_PDF));
        EventBus.getDefault().post(new FilePath(new File(ctx.getCacheDir(), "gone.docx").getAbsolutePath()));
        Robo.idle(300);
        assertEquals(ctx.getString(R.string.file_not_support), ShadowToast.getTextOfLatestToast());
        // Null means no spec was stored for the missing file.
        assertEquals(null, ConvertDatabase.getInstance(ctx).convertSpecDao().findOldestByState(WorkInfo.State.ENQUEUED));

        SharedPrefUtils.saveData(ctx, "is_premium", true);
        // Premium is set so that only the missing pick can stop the conversion.
        ConvertFileActivity screen = Robo.open(ConvertFileActivity.newIntent(ctx, ConvertType.PDF_TO_DOC));
        convertButton(screen).performClick();
        assertEquals(ctx.getString(R.string.select_document), ShadowToast.getTextOfLatestToast());
        // Querying all states proves that no work exists at all, not merely none waiting.
        assertTrue(WorkManager.getInstance(ctx).getWorkInfos(WorkQuery.fromStates(WorkInfo.State.values())).get().isEmpty());
    }

    /** Opens the single-file screen for a type and answers its document picker with the file. */
    private ConvertFileActivity pick(ConvertType type, File file) {
        // The screen asks for a document through ACTION_OPEN_DOCUMENT, and its result is answered
        // with a file URI to the test's file.
        ConvertFileActivity screen = Robo.open(ConvertFileActivity.newIntent(ctx, type));
        screen.findViewById(R.id.btn_choose_file).performClick();
        Intent chooser = Robo.next(screen);
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, chooser.getAction());
        shadowOf(screen).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        return screen;
    }

    /** The visible view with the id (the crop screen's toolbar holds a hidden button of the same id). */
    private static View shown(View view, int id) {
        // Depth-first search returning the first shown match, or null when none is shown.
        if (view.getId() == id && view.isShown()) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = shown(((ViewGroup) view).getChildAt(i), id);
                if (found != null) return found;
            }
        }
        return null;
    }

    private static View convertButton(ConvertFileActivity screen) {
        // btn_convert is a group; the click is sent to its first child.
        return ((ViewGroup) screen.findViewById(R.id.btn_convert)).getChildAt(0);
    }

    /** The state text of the newest row of the queue list, or null when the list is empty. */
    private static String rowState(RecyclerView rows) {
        // The holder is null until the row is laid out, so await keeps polling until then.
        RecyclerView.ViewHolder holder = rows.findViewHolderForAdapterPosition(0);
        return holder == null ? null : ((TextView) holder.itemView.findViewById(R.id.tv_convert)).getText().toString();
    }

    /** Writes a document of the file's type holding the words. */
    private static File write(File file, String words) throws Exception {
        String name = file.getName();
        try (OutputStream out = new FileOutputStream(file)) {
            // The extension picks the format; any other name, "report.pdf" included, gets a
            // one-page PDF.
            if (name.endsWith(".docx")) {
                XWPFDocument doc = new XWPFDocument();
                doc.createParagraph().createRun().setText(words);
                doc.write(out);
            } else if (name.endsWith(".xls")) {
                HSSFWorkbook book = new HSSFWorkbook();
                book.createSheet("Sheet1").createRow(0).createCell(0).setCellValue(words);
                book.write(out);
            } else if (name.endsWith(".ppt")) {
                HSLFSlideShow show = new HSLFSlideShow();
                show.createSlide().createTextBox().setText(words);
                show.write(out);
            } else {
                try (PDDocument pdf = new PDDocument()) {
                    PDPage page = new PDPage();
                    pdf.addPage(page);
                    try (PDPageContentStream c = new PDPageContentStream(pdf, page)) {
                        c.beginText();
                        c.setFont(new PDType1Font(Standard14Fonts.FontName.HELVETICA), 12);
                        // Starts the text 72 points from the left and 700 from the bottom, inside
                        // a default page.
                        c.newLineAtOffset(72, 700);
                        c.showText(words);
                        c.endText();
                    }
                    pdf.save(out);
                }
            }
        }
        return file;
    }

    /** The text of a PDF or DOCX result. */
    private static String read(File file) throws Exception {
        // Anything not ending in .pdf is parsed as DOCX.
        if (file.getName().endsWith(".pdf")) {
            try (PDDocument pdf = Loader.loadPDF(file)) {
                return new PDFTextStripper().getText(pdf);
            }
        }
        try (XWPFDocument doc = new XWPFDocument(new FileInputStream(file))) {
            return new XWPFWordExtractor(doc).getText();
        }
    }
}
