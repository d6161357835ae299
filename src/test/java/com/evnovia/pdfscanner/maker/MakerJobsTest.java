/*
 * Drives the PDF maker screen through four jobs: a camera scan, a gallery import through a picker,
 * a PDF made from images sent as extras, and the refusals for no pages or a blank name. Pages
 * taken by the camera or picker land in the BufferedImagesHelper buffer, then pass through the
 * page-size and filter screens via Steps.sizeThenFilter, and end as a Room scan-folder row. Images
 * sent as extras skip that path and go through the save sheet instead, which writes a PDF under
 * filesDir/PDFMerger and opens a viewer. A child screen's result reaches the maker only when a
 * test hands it back with Steps.back, using the request intent it captured.
 */
package com.evnovia.pdfscanner.maker;

import static com.evnovia.pdfscanner.maker.Steps.back;
import static com.evnovia.pdfscanner.maker.Steps.grid;
import static com.evnovia.pdfscanner.maker.Steps.jpeg;
import static com.evnovia.pdfscanner.maker.Steps.pages;
import static com.evnovia.pdfscanner.maker.Steps.sizeThenFilter;
import static com.evnovia.pdfscanner.maker.Steps.waitFor;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.widget.EditText;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import com.evnovia.pdfscanner.R;
import com.evnovia.pdfscanner.Robo;
import com.evnovia.pdfscanner.room.AppDatabase;
import com.evnovia.pdfscanner.screen.pdfmaker.PDFMakerActivity;
import com.evnovia.pdfscanner.utility.BufferedImagesHelper;
import com.tom_roush.pdfbox.pdmodel.PDDocument;

import java.io.File;
import java.util.ArrayList;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The PDF maker's jobs, each from the screen and extras its caller uses, through to the written result. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MakerJobsTest {
    /**
     * Application context shared by the intents, permission grants and output paths below.
     */
    private final Application app = ApplicationProvider.getApplicationContext();

    @Before
    public void setUp() {
        // Runs before every test, so the external directory and the permission grants are in place
        // before any screen opens.
        ShadowEnvironment.addExternalDir("emulated/0");
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.READ_MEDIA_IMAGES);
    }

    /**
     * The "ActivityAction" extra names the job the maker screen starts with, such as
     * "CameraActivity" or "CloudFileSearch".
     */
    private Activity maker(String action) {
        return Robo.open(new Intent(app, PDFMakerActivity.class).putExtra("ActivityAction", action));
    }

    @Test
    public void cameraScanBecomesStoredPage() throws Exception {
        // Set before the maker opens, so the camera screen started below takes this 600x800 test
        // JPEG as its shot.
        System.setProperty("pdfscanner.camera.image", jpeg("shot.jpg", 600, 800).getPath());
        Activity maker = maker("CameraActivity");
        // The request intent is kept because back() needs it to deliver the camera's result to the
        // maker later.
        Intent req = Robo.next(maker);
        Activity camera = Robo.open(req);
        camera.findViewById(R.id.btn_take_photo).performClick();
        // Polls (up to 600 rounds of idling and sleeping) until the shutter's work has buffered
        // exactly one page.
        waitFor(() -> BufferedImagesHelper.getBufferedImages().size() == 1);
        // closing with a page taken asks first; Cancel keeps the page
        camera.findViewById(R.id.btn_close).performClick();
        AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(ask.isShowing());
        // The negative button is the Cancel the comment above refers to; the screen must stay open
        // with its page.
        ask.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        assertFalse(camera.isFinishing());
        assertEquals(1, BufferedImagesHelper.getBufferedImages().size());
        // The recent-preview tap ends the camera step, and back() then passes its result code and
        // intent to the maker.
        camera.findViewById(R.id.img_preview_recent).performClick();
        back(maker, req, camera);
        // Picks the page-size entry at position 1, saves the filter screen, and waits until the
        // grid shows at least one page.
        sizeThenFilter(maker, 1, true);
        assertEquals(1, pages(maker));
        var row = rows().get(0); // newest scan folder
        assertNotNull(row.getPageSize());
        assertEquals(1, row.getItemPaths().size());
        File page = new File(row.getItemPaths().get(0));
        assertTrue(page.getPath().contains("/files/cache/") && page.length() > 0);
        assertNotNull(android.graphics.BitmapFactory.decodeFile(page.getPath()));
    }

    /** The scan folders in Room, newest first. */
    static java.util.List<com.evnovia.pdfscanner.model.FileFolder> rows() throws Exception {
        // Room's LiveData only runs its query while something observes it, so a do-nothing
        // observer is attached before polling for a value.
        var data = AppDatabase.getInstance().documentDao().getAllFileFolder();
        data.observeForever(v -> { });
        waitFor(() -> data.getValue() != null);
        return data.getValue();
    }

    @Test
    public void galleryImportThroughPicker() throws Exception {
        // "CloudFileSearch" makes the maker start a picker screen, which in turn asks the system
        // for content.
        Activity maker = maker("CloudFileSearch");
        Activity picker = Robo.open(Robo.next(maker));
        Intent get = Robo.next(picker);
        assertEquals(Intent.ACTION_GET_CONTENT, get.getAction());
        // Two files of different shapes (300x400 and 400x300) are packed into one ClipData, the
        // form a multi-select pick returns.
        android.content.ClipData clip = android.content.ClipData.newRawUri("", Uri.fromFile(jpeg("g1.jpg", 300, 400)));
        clip.addItem(new android.content.ClipData.Item(Uri.fromFile(jpeg("g2.jpg", 400, 300))));
        Intent picked = new Intent();
        picked.setClipData(clip);
        // Delivered as RESULT_OK so the picker buffers both images; the test then waits for a
        // count of 2.
        shadowOf(picker).receiveResult(get, Activity.RESULT_OK, picked);
        waitFor(() -> BufferedImagesHelper.getBufferedImages().size() == 2);
        sizeThenFilter(maker, 2, true);
        assertEquals(2, pages(maker));
        // each page is its own JPEG (two saved in one millisecond must not share a name)
        assertEquals(2, new java.util.HashSet<>(rows().get(0).getItemPaths()).size());
    }

    @Test
    public void makePdfWithOptions() throws Exception {
        // Records UpdateFileEvent and UpdateFolder posts from the default EventBus for the
        // assertion after saving.
        Steps bus = new Steps().listen();
        ArrayList<Uri> images = new ArrayList<>();
        images.add(Uri.fromFile(jpeg("a.jpg", 300, 400)));
        images.add(Uri.fromFile(jpeg("b.jpg", 500, 300)));
        // The controller is kept, not just the activity, so the screen can be recreated after the
        // save sheet is shown.
        var screen = org.robolectric.Robolectric.buildActivity(PDFMakerActivity.class, new Intent(app, PDFMakerActivity.class)
                .putExtra("ActivityAction", "ImageSend").putParcelableArrayListExtra("image", images)).setup();
        screen.get().findViewById(R.id.btn_save).performClick();
        Robo.idle(300);
        PDFMakerActivity maker = screen.recreate().get(); // a rotation recreates the shown sheet
        Robo.idle(300);
        // Looked up by its tag on the recreated activity, which proves the sheet survived the
        // recreation.
        var sheet = (com.google.android.material.bottomsheet.BottomSheetDialogFragment)
                maker.getSupportFragmentManager().findFragmentByTag("convertPDFOption");
        android.view.View v = sheet.getView();
        ((EditText) v.findViewById(R.id.editText2)).setText("Made");
        ((android.widget.CompoundButton) v.findViewById(R.id.securePDF)).setChecked(true);
        ((EditText) v.findViewById(R.id.password)).setText("pw");
        choose(v, R.id.btn_option_orientation, 1); // landscape
        choose(v, R.id.btn_option_page_size, 1); // a4
        choose(v, R.id.btn_option_compression, 2); // high
        // With a name, a password, landscape, A4 and high compression set, this save must finish
        // the maker.
        v.findViewById(R.id.bt_save).performClick();
        waitFor(maker::isFinishing);
        File out = new File(app.getFilesDir(), "PDFMerger/Made.pdf");
        // Loading needs "pw" because securePDF was checked; a wrong or missing password would fail
        // here.
        try (PDDocument d = PDDocument.load(out, "pw")) {
            assertEquals(2, d.getNumberOfPages());
            // Landscape means the first page's media box is wider than it is tall.
            assertTrue(d.getPage(0).getMediaBox().getWidth() > d.getPage(0).getMediaBox().getHeight());
        }
        assertTrue(bus.events.get(0) instanceof com.evnovia.pdfscanner.model.UpdateFileEvent);
        // After saving, the maker starts a viewer whose "filePath" extra is the PDF just written.
        Intent viewer = Robo.next(maker);
        assertEquals(out.getPath(), viewer.getStringExtra("filePath"));
    }

    /**
     * Opens the option button's popup menu, then calls its click listener with the item at the
     * given index, as if it were tapped.
     */
    private static void choose(android.view.View sheet, int button, int item) {
        sheet.findViewById(button).performClick();
        android.widget.PopupMenu menu = org.robolectric.shadows.ShadowPopupMenu.getLatestPopupMenu();
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().getItem(item));
    }

    @Test
    public void noPagesOrBlankNameRefused() throws Exception {
        // No "ActivityAction" extra and no images, so saving must be refused with the
        // at-least-one-image toast.
        Activity empty = Robo.open(new Intent(app, PDFMakerActivity.class));
        empty.findViewById(R.id.btn_save).performClick();
        assertEquals(app.getString(R.string.at_least_1_image), ShadowToast.getTextOfLatestToast());
        ArrayList<Uri> images = new ArrayList<>();
        images.add(Uri.fromFile(jpeg("c.jpg", 100, 100)));
        PDFMakerActivity maker = (PDFMakerActivity) Robo.open(new Intent(app, PDFMakerActivity.class)
                .putExtra("ActivityAction", "ImageSend").putParcelableArrayListExtra("image", images));
        maker.findViewById(R.id.btn_save).performClick();
        Robo.idle(300);
        android.view.View v = maker.getSupportFragmentManager().findFragmentByTag("convertPDFOption").getView();
        ((EditText) v.findViewById(R.id.editText2)).setText("   ");
        v.findViewById(R.id.bt_save).performClick();
        assertEquals(app.getString(R.string.file_not_empty), ShadowToast.getTextOfLatestToast());
        assertFalse(maker.isFinishing());
    }
}
