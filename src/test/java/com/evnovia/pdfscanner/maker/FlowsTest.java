/*
 * Drives whole maker flows end to end and checks the saved result. Merge, text and web start
 * PDFMakerActivity with an action extra, take the intent it records, run or fake that screen, and
 * feed the result back with Steps.back or receiveResult. The folder test checks each page edit
 * against the stored Room row. ID card and QR read camera frames from the image file named in the
 * pdfscanner.camera.image system property. PDFs are opened with PdfBox to count pages and read
 * sizes or text; native graphics mode gives real bitmaps for the JPEG and QR images.
 */
package com.evnovia.pdfscanner.maker;

import static com.evnovia.pdfscanner.maker.Steps.back;
import static com.evnovia.pdfscanner.maker.Steps.click;
import static com.evnovia.pdfscanner.maker.Steps.grid;
import static com.evnovia.pdfscanner.maker.Steps.jpeg;
import static com.evnovia.pdfscanner.maker.Steps.pages;
import static com.evnovia.pdfscanner.maker.Steps.waitFor;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.ClipboardManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.view.ActionMode;
import androidx.test.core.app.ApplicationProvider;

import com.evnovia.pdfscanner.CustomRecyclerViewAdapter;
import com.evnovia.pdfscanner.R;
import com.evnovia.pdfscanner.Robo;
import com.evnovia.pdfscanner.model.FileFolder;
import com.evnovia.pdfscanner.room.AppDatabase;
import com.evnovia.pdfscanner.screen.pdfmaker.PDFMakerActivity;
import com.evnovia.pdfscanner.utility.BufferedImagesHelper;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.tom_roush.pdfbox.pdmodel.PDDocument;
import com.tom_roush.pdfbox.pdmodel.PDPage;
import com.tom_roush.pdfbox.pdmodel.common.PDRectangle;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.util.ArrayList;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

/** Merge/split, saved folders, ID card, QR, text and web to PDF, and the image viewer. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FlowsTest {
    /**
     * Application context used for intents, file locations and shadows.
     */
    private final Application app = ApplicationProvider.getApplicationContext();

    @Before
    public void setUp() {
        // Gives a mounted external storage root and camera permission before every flow, since
        // several open the camera or scan storage.
        ShadowEnvironment.addExternalDir("emulated/0");
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
    }

    private Activity maker(String action) {
        // The action extra picks which flow the maker begins with.
        return Robo.open(new Intent(app, PDFMakerActivity.class).putExtra("ActivityAction", action));
    }

    /** A PDF with one page per width given (square pages). */
    private File pdf(String name, int... sizes) throws Exception {
        // Written into the app's files dir and returned as an absolute path, the form the picker
        // result carries.
        File f = new File(app.getFilesDir(), name);
        try (PDDocument d = new PDDocument()) {
            // A size s gives an s by s point page, so page widths identify pages after reordering.
            for (int s : sizes) d.addPage(new PDPage(new PDRectangle(s, s)));
            d.save(f);
        }
        return f.getAbsoluteFile();
    }

    /** Saves the maker's pages as name.pdf through the options sheet and returns the file. */
    private File make(Activity maker, String name) throws Exception {
        // The save button opens the options sheet, a fragment tagged convertPDFOption, whose
        // fields are filled in directly.
        click(maker, R.id.btn_save);
        Robo.idle(300);
        android.view.View v = ((AppCompatActivity) maker).getSupportFragmentManager()
                .findFragmentByTag("convertPDFOption").getView();
        ((EditText) v.findViewById(R.id.editText2)).setText(name);
        v.findViewById(R.id.bt_save).performClick();
        // The maker finishes once the PDF is written, so the file is only read after this wait.
        waitFor(maker::isFinishing);
        // The output lands in PDFMerger under the files dir, named after the entered name plus
        // .pdf.
        return new File(app.getFilesDir(), "PDFMerger/" + name + ".pdf");
    }

    @Test
    public void mergeReorderDeleteMake() throws Exception {
        Activity maker = maker("FileSearch");
        // Opening in FileSearch mode starts the PDF picker at once.
        Intent pick = Robo.next(maker);
        assertTrue(pick.getComponent().getClassName().endsWith("PDFPickerActivity"));
        String[] files = {pdf("a.pdf", 200, 300).getPath(), pdf("b.pdf", 400).getPath()};
        shadowOf(maker).receiveResult(pick, Activity.RESULT_OK, new Intent().putExtra("file_picker", files));
        // a.pdf has two pages and b.pdf one, giving 200, 300 and 400 in that order.
        waitFor(() -> pages(maker) == 3);
        Robo.idle(300);
        ((CustomRecyclerViewAdapter) grid(maker).getAdapter()).onItemMoved(2, 0); // drag 400 to the front
        Robo.idle(300);
        // The long press selects the 400 page; the next tap is on a different row's own delete
        // button.
        Steps.holder(maker, 0).itemView.findViewById(R.id.listItemLinearLayout).performLongClick(); // 400 selected
        // Deletes only the 200 page, not the selection, leaving 400 then 300.
        Steps.holder(maker, 1).itemView.findViewById(R.id.delete).performClick(); // 200, and only it
        assertEquals(2, pages(maker));
        try (PDDocument d = PDDocument.load(make(maker, "Merged"))) {
            assertEquals(2, d.getNumberOfPages());
            // Widths are compared within one point, since they are stored as floats.
            assertEquals(400, d.getPage(0).getMediaBox().getWidth(), 1);
            assertEquals(300, d.getPage(1).getMediaBox().getWidth(), 1);
        }
    }

    @Test
    public void savedFolderEditAndDeleteUpdateRow() throws Exception {
        // Collects the events posted while the folder changes; three are expected, one per change
        // below.
        Steps bus = new Steps().listen();
        FileFolder folder = new FileFolder();
        ArrayList<String> paths = new ArrayList<>();
        paths.add(jpeg("f1.jpg", 200, 300).getPath());
        paths.add(jpeg("f2.jpg", 200, 300).getPath());
        paths.add(jpeg("f3.jpg", 200, 300).getPath());
        folder.setItemPaths(paths);
        folder.setDateCreate(123456L);
        // The folder is stored before the maker opens, and its creation time 123456 is the key for
        // reading it back.
        folder.uid = AppDatabase.getInstance().documentDao().insertFileFolder(folder);
        Bundle b = new Bundle();
        b.putSerializable("file_folder", folder);
        Activity maker = Robo.open(new Intent(app, PDFMakerActivity.class).putExtra("ActivityAction", "FILE_FOLDER")
                .putExtra("bundle_file", b));
        assertEquals(3, pages(maker));
        // Deleting page 0 updates the stored row at once, leaving f2 and f3.
        Steps.holder(maker, 0).itemView.findViewById(R.id.delete).performClick();
        FileFolder row = AppDatabase.getInstance().documentDao().findFileFolderByName(123456L);
        assertEquals(paths.subList(1, 3), row.getItemPaths());
        ((CustomRecyclerViewAdapter) grid(maker).getAdapter()).onItemRemoved(1); // f3 swiped away
        row = AppDatabase.getInstance().documentDao().findFileFolderByName(123456L);
        assertEquals(paths.subList(1, 2), row.getItemPaths());
        Steps.holder(maker, 0).itemView.findViewById(R.id.listItemLinearLayout).performClick();
        Intent edit = Robo.next(maker);
        String edited = jpeg("edited.jpg", 200, 300).getPath();
        // The edited image from the editor replaces page 0's path in the stored row.
        shadowOf(maker).receiveResult(edit, Activity.RESULT_OK, new Intent().putExtra("image_edited", edited));
        row = AppDatabase.getInstance().documentDao().findFileFolderByName(123456L);
        assertEquals(edited, row.getItemPaths().get(0));
        assertEquals(3, bus.events.size());
        // f2 was not edited or deleted, so its file must still be on disk.
        assertTrue(new File(paths.get(1)).exists()); // leaving the screen keeps the folder's images

        // a page selected by a long press and deleted from the selection bar leaves the folder too
        Steps.holder(maker, 0).itemView.findViewById(R.id.listItemLinearLayout).performLongClick();
        // The selection bar's ActionMode is in a private field, reached by reflection so its
        // delete action can run.
        Field mode = PDFMakerActivity.class.getDeclaredField("actionMode");
        mode.setAccessible(true);
        ((ActionMode) mode.get(maker)).getMenu().performIdentifierAction(R.id.action_delete, 0);
        assertEquals(0, pages(maker));
        assertTrue(AppDatabase.getInstance().documentDao().findFileFolderByName(123456L).getItemPaths().isEmpty());
    }

    @Test
    public void idCardBothSidesBecomesCollagePdf() throws Exception {
        // The fake camera returns this 856 by 540 image for every shot.
        System.setProperty("pdfscanner.camera.image", jpeg("card.jpg", 856, 540).getPath());
        Activity maker = maker("CameraActivity");
        Intent req = Robo.next(maker);
        Activity camera = Robo.open(req);
        ((com.google.android.material.tabs.TabLayout) camera.findViewById(R.id.tabLayout)).getTabAt(1).select();
        click(camera, R.id.lnl_both_side);
        click(camera, R.id.btn_make_it_now);
        Robo.idle(200);
        click(camera, R.id.btn_take_photo);
        // Waiting for the first image to be buffered keeps the second shot from racing it.
        waitFor(() -> BufferedImagesHelper.getBufferedImages().size() == 1);
        click(camera, R.id.btn_take_photo);
        waitFor(camera::isFinishing);
        // Hands the camera's result back to the maker that asked for it.
        back(maker, req, camera);
        Steps.sizeThenFilter(maker, 0, true);
        // The maker starts the collage screen after a delay, so the test waits until an intent has
        // been recorded.
        waitFor(() -> shadowOf(maker).peekNextStartedActivity() != null);
        Intent collage = Robo.next(maker);
        Activity creator = Robo.open(collage);
        click(creator, R.id.twoxtwoview);
        click(creator, R.id.btn_save);
        android.app.Dialog dlg = ShadowDialog.getLatestDialog();
        ((EditText) dlg.findViewById(R.id.editText2)).setText("Card");
        dlg.findViewById(R.id.bt_save).performClick();
        waitFor(creator::isFinishing);
        back(maker, collage, creator);
        assertTrue(maker.isFinishing());
        // Both sides end up on one collage page named Card.
        try (PDDocument d = PDDocument.load(new File(app.getFilesDir(), "PDFMerger/Card.pdf"))) {
            assertEquals(1, d.getNumberOfPages());
        }
    }

    private AlertDialog scanQr(String text) throws Exception {
        // Encodes the text as a 300 by 300 QR matrix, drawn with black for set modules and -1,
        // opaque white, for the rest.
        BitMatrix m = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 300, 300);
        Bitmap b = Bitmap.createBitmap(300, 300, Bitmap.Config.ARGB_8888);
        for (int x = 0; x < 300; x++) for (int y = 0; y < 300; y++) b.setPixel(x, y, m.get(x, y) ? 0xff000000 : -1);
        File f = new File(app.getFilesDir(), "qr.png");
        try (FileOutputStream out = new FileOutputStream(f)) {
            b.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The camera screen reads this file as its frame.
        System.setProperty("pdfscanner.camera.image", f.getPath());
        Robo.open(new Intent(app, com.evnovia.pdfscanner.scanner.components.CameraActivity.class)
                .putExtra("CameraActivityMode", 1));
        // an earlier camera screen goes on scanning after its dialog closes, so only this code's dialog counts
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null
                && text.equals(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString()));
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    @Test
    public void qrUrlOpensOtherTextCopied() throws Exception {
        AlertDialog url = scanQr("https://example.org/x");
        url.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Robo.idle(100);
        // A URL result is opened with a view intent carrying that URL as its data.
        Intent view = shadowOf(app).getNextStartedActivity();
        assertEquals("https://example.org/x", view.getDataString());
        // Clears the old dialog so the next wait cannot match it.
        ShadowAlertDialog.reset();
        scanQr("hello qr").getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Robo.idle(100);
        ClipboardManager cm = app.getSystemService(ClipboardManager.class);
        // Text that is not a URL goes to the clipboard instead.
        assertEquals("hello qr", cm.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void textToPdfPages() throws Exception {
        // The text extra is handed on to the text screen the maker starts.
        Activity maker = Robo.open(new Intent(app, PDFMakerActivity.class).putExtra("ActivityAction", "TextToPDF")
                .putExtra("text", "Hello PDF world"));
        Intent req = Robo.next(maker);
        Activity text = Robo.open(req);
        click(text, R.id.btn_save);
        waitFor(text::isFinishing);
        back(maker, req, text);
        waitFor(() -> pages(maker) == 1);
        try (PDDocument d = PDDocument.load(make(maker, "Text"))) {
            // The page must carry the typed text as real text, so it can be extracted.
            assertTrue(new com.tom_roush.pdfbox.text.PDFTextStripper().getText(d).contains("Hello PDF world"));
        }
    }

    @Test
    public void webPageToPdfPages() throws Exception {
        File page = new File(app.getFilesDir(), "page.html");
        // A local HTML file, loaded by file URI, so no network is needed.
        java.nio.file.Files.writeString(page.toPath(),
                "<html><head><title>My Page</title></head><body><p>Some web text.</p></body></html>");
        Activity maker = maker("HtmlActivity");
        Intent req = Robo.next(maker);
        Activity web = Robo.open(req);
        EditText url = web.findViewById(R.id.edt_url);
        url.setText(android.net.Uri.fromFile(page).toString());
        // The GO editor action loads the URL, as the keyboard's go key would.
        url.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_GO);
        click(web, R.id.btn_save);
        waitFor(web::isFinishing);
        // The saved file is named after the page title, "My Page".
        assertEquals("My Page.pdf", new File(shadowOf(web).getResultIntent().getStringExtra("WebFileName")).getName());
        back(maker, req, web);
        waitFor(() -> pages(maker) == 1);
    }

    @Test
    public void imageViewerViewsAndShares() throws Exception {
        ArrayList<String> paths = new ArrayList<>();
        paths.add(jpeg("v1.jpg", 100, 100).getPath());
        paths.add(jpeg("v2.jpg", 100, 100).getPath());
        Activity viewer = Robo.open(new Intent(app, com.evnovia.pdfscanner.imageviewer.ImageViewerActivity.class)
                .putStringArrayListExtra("file_paths", paths));
        androidx.recyclerview.widget.RecyclerView rv = viewer.findViewById(R.id.rcv_image);
        rv.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent view = shadowOf(viewer).getNextStartedActivity();
        assertEquals("image/*", view.getType());
        click(viewer, R.id.btn_share_all);
        Intent share = shadowOf(viewer).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND_MULTIPLE, share.getAction());
        // Share all sends both images in one ACTION_SEND_MULTIPLE intent.
        assertEquals(2, share.getParcelableArrayListExtra(Intent.EXTRA_STREAM).size());
    }
}
