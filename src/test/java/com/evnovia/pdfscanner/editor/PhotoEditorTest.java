/*
 * Robolectric tests that drive the photo editor with native graphics on a synthetic 600x800 page,
 * red with a blue band over its top 100 rows. Either the page is written as a JPEG into a saved
 * folder row and reached by tapping it in the PDF maker, or it is put alone into the image buffer
 * and EditImageFilterActivity is opened directly. Each test works one tool through the editor's
 * fragments, found via the NavHostFragment and the edit fragment's tool container. save() then
 * clicks Save, waits for the activity to finish and decodes the file named by "image_edited", and
 * the assertions test its pixels with isBlue and isPage.
 */
package com.evnovia.pdfscanner.editor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.evnovia.pdfscanner.CustomRecyclerViewAdapter;
import com.evnovia.pdfscanner.R;
import com.evnovia.pdfscanner.Robo;
import com.evnovia.pdfscanner.editImage.vn.tapbi.photoeditor.ui.main.EditImageFilterActivity;
import com.evnovia.pdfscanner.editImage.vn.tapbi.photoeditor.ui.main.edit.EditFragment;
import com.evnovia.pdfscanner.model.FileFolder;
import com.evnovia.pdfscanner.model.UpdateFolder;
import com.evnovia.pdfscanner.room.AppDatabase;
import com.evnovia.pdfscanner.screen.pdfmaker.PDFMakerActivity;
import com.evnovia.pdfscanner.utility.BufferedImagesHelper;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.function.BooleanSupplier;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowEnvironment;

/**
 * The photo editor (issue 6): a page tapped in the PDF maker opens EditImageFilterActivity (request 8) with that
 * page alone in the image buffer; each tool changes the saved picture; Save hands it back as "image_edited" and the
 * maker replaces the page (and the saved folder's row); Back hands nothing back.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xhdpi")
public class PhotoEditorTest {
    /** Colour of the test page; its top 100 rows are blue. */
    private static final int PAGE = Color.rgb(200, 60, 60);
    /**
     * Adapter position in the colour lists (rcv_draw_color for drawing, rcv_item in the text tool)
     * that the tests pick. The stroke and text assertions only pass if that item gives a colour
     * isBlue accepts.
     */
    private static final int BLUE_SWATCH = 7;

    /**
     * The full round trip. The editor is opened from the very intent the maker started, so the
     * result can later be fed back to the maker against the same request.
     */
    @Test
    public void tappedPageIsEditedSavedAndReplacedInFolder() throws Exception {
        Context context = ApplicationProvider.getApplicationContext();
        File page = writePage(context);
        FileFolder folder = folderWith(page);
        Events events = new Events();
        // Registered before the maker opens so the UpdateFolder posted when the maker takes the
        // result is counted. It is unregistered in finally so a failed assertion does not leave it
        // on the default bus for later tests.
        EventBus.getDefault().register(events);
        try {
            PDFMakerActivity maker = openMaker(folder);
            ShadowActivity.IntentForResult started = tapPage(maker);
            Activity editor = Robo.open(started.intent);
            drawStroke(editor);
            Bitmap saved = save(editor);
            String path = shadowOf(editor).getResultIntent().getStringExtra("image_edited");
            // The stroke runs at half the canvas height, so the page's centre pixel (300, 400) is
            // expected to be blue.
            assertTrue(isBlue(saved.getPixel(300, 400)));

            // Delivers RESULT_OK with the editor's own result intent to the maker, which should
            // swap the page for the edited file.
            shadowOf(maker).receiveResult(started.intent, Activity.RESULT_OK, shadowOf(editor).getResultIntent());
            assertEquals(path, pageFile(maker));
            // The folder row is looked up by its dateCreate value. Its first item path must now be
            // the edited file too, not only the on-screen grid.
            assertEquals(path, AppDatabase.getInstance().documentDao().findFileFolderByName(folder.getDateCreate())
                    .getItemPaths().get(0));
            // Exactly one UpdateFolder event, so the replacement is announced once.
            assertEquals(1, events.count);
        } finally {
            EventBus.getDefault().unregister(events);
        }
    }

    /**
     * The editor needs two back presses to close. Neither press may change the page in the maker
     * or in the database.
     */
    @Test
    public void backWithoutSavingLeavesThePage() throws Exception {
        File page = writePage(ApplicationProvider.getApplicationContext());
        FileFolder folder = folderWith(page);
        PDFMakerActivity maker = openMaker(folder);
        ShadowActivity.IntentForResult started = tapPage(maker);
        EditImageFilterActivity editor = Robo.open(started.intent);
        drawStroke(editor);
        editor.getOnBackPressedDispatcher().onBackPressed(); // closes the draw tool
        Robo.idle(300);
        // Proves the first back was consumed by the draw tool and not by the activity.
        assertFalse(editor.isFinishing());
        editor.getOnBackPressedDispatcher().onBackPressed(); // leaves the editor
        Robo.idle(300);
        assertTrue(editor.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(editor).getResultCode());

        // The cancel result goes to the maker, so the grid and the row both keep the original JPEG
        // path.
        shadowOf(maker).receiveResult(started.intent, Activity.RESULT_CANCELED, shadowOf(editor).getResultIntent());
        assertEquals(page.getPath(), pageFile(maker));
        assertEquals(page.getPath(), AppDatabase.getInstance().documentDao()
                .findFileFolderByName(folder.getDateCreate()).getItemPaths().get(0));
    }

    @Test
    public void cropKeepsTheChosenSquare() throws Exception {
        Activity editor = openEditor();
        edit(editor).binding.btnCrop.performClick();
        Robo.idle(300);
        // After the crop button the NavHost's primary fragment is the crop screen. Its controls
        // are reached by child index: child 1 holds the ratio row at index 0, child 2 holds the
        // done button at index 1. Changing that layout breaks these lookups.
        ViewGroup crop = (ViewGroup) navHost(editor).getChildFragmentManager().getPrimaryNavigationFragment().requireView();
        ViewGroup ratios = (ViewGroup) ((ViewGroup) crop.getChildAt(1)).getChildAt(0);
        ratios.getChildAt(1).performClick(); // square
        ((ViewGroup) crop.getChildAt(2)).getChildAt(1).performClick(); // done -> onCrop(path)
        // edit() returns null until navigation has come back to an EditFragment, so this waits out
        // the crop.
        waitFor(() -> edit(editor) != null, "edit screen after crop");
        Bitmap saved = save(editor);
        // A centred square on 600x800 keeps 600x600 and drops (800 - 600) / 2 = 100 rows at the
        // top. Saved row 5 is therefore original row 105, just below the blue band, so it must be
        // page colour.
        assertEquals(600, saved.getWidth());
        assertEquals(600, saved.getHeight());
        // the square is centred: the blue band at the top of the page is cut away
        assertTrue(isPage(saved.getPixel(300, 5)));
    }

    @Test
    public void grayscaleFilterIsApplied() throws Exception {
        Activity editor = openEditor();
        EditFragment edit = edit(editor);
        edit.binding.btnFilter.performClick();
        Robo.idle(300);
        clickItem(tool(edit).requireView().findViewById(R.id.rcv_filter), 2); // Grayscale
        // The filter result lands in the view model asynchronously. Saving before bitmapFilter has
        // a value would save the unfiltered page.
        waitFor(() -> edit.viewModel.bitmapFilter.getValue() != null, "filtered picture");
        int px = save(editor).getPixel(300, 400);
        // Grey means near-equal channels. The unfiltered page (200, 60, 60) differs by 140 between
        // red and green, so a tolerance of 10 tells the two apart.
        assertTrue(Math.abs(Color.red(px) - Color.green(px)) < 10 && Math.abs(Color.green(px) - Color.blue(px)) < 10);
    }

    @Test
    public void textIsAddedInChosenColour() throws Exception {
        Activity editor = openEditor();
        EditFragment edit = edit(editor);
        edit.binding.btnText.performClick();
        Robo.idle(300);
        View text = tool(edit).requireView();
        text.findViewById(R.id.btn_text_color).performClick();
        clickItem(text.findViewById(R.id.rcv_item), BLUE_SWATCH);
        text.findViewById(R.id.btn_text_add).performClick();
        Robo.idle(300);
        // The add-text dialog lives in the text tool's child fragment manager under the tag
        // "AddTextDialog".
        DialogFragment dialog = (DialogFragment) tool(edit).getChildFragmentManager().findFragmentByTag("AddTextDialog");
        ((TextView) dialog.requireView().findViewById(R.id.edt_add_text)).setText("HELLO");
        dialog.requireView().findViewById(R.id.btn_done_text).performClick();
        Robo.idle(300);
        // count skips the band above row 100, so the blue samples can only come from the added
        // text.
        assertTrue(count(save(editor), PhotoEditorTest::isBlue, 100) > 50);
    }

    @Test
    public void stickerIsAdded() throws Exception {
        Activity editor = openEditor();
        EditFragment edit = edit(editor);
        edit.binding.btnSticker.performClick();
        Robo.idle(300);
        clickItem(tool(edit).requireView().findViewById(R.id.rcv_item), 0);
        Robo.idle(300);
        // Over 100 sampled pixels below the band that are not page colour show that the first
        // sticker was drawn onto the picture.
        assertTrue(count(save(editor), px -> !isPage(px), 100) > 100);
    }

    @Test
    public void strokeIsDrawnInChosenColour() throws Exception {
        Activity editor = openEditor();
        drawStroke(editor);
        Bitmap saved = save(editor);
        assertTrue(isBlue(saved.getPixel(300, 400)));
        // Row 600 lies well below the stroke and must stay page colour, so the stroke did not
        // colour the whole picture.
        assertTrue(isPage(saved.getPixel(300, 600)));
    }

    /** The test page as the maker's editor caller leaves it: alone in the image buffer. */
    private static Activity openEditor() {
        // The buffer is cleared first so the editor opens with this page as its only image.
        BufferedImagesHelper.clearBufferedImages();
        Bitmap page = page();
        BufferedImagesHelper.addImageToBuffer(page, page);
        return Robo.open(new Intent(ApplicationProvider.getApplicationContext(), EditImageFilterActivity.class));
    }

    /** 600x800, PAGE colour with a blue band over the top 100 rows. */
    private static Bitmap page() {
        Bitmap bitmap = Bitmap.createBitmap(600, 800, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(PAGE);
        Paint blue = new Paint();
        blue.setColor(Color.BLUE);
        canvas.drawRect(0, 0, 600, 100, blue);
        return bitmap;
    }

    private static File writePage(Context context) throws Exception {
        File file = new File(context.getFilesDir(), "page.jpeg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // Saved at JPEG quality 100 so the decoded colours stay within isPage's tolerance of
            // 20 per channel.
            page().compress(Bitmap.CompressFormat.JPEG, 100, out);
        }
        return file;
    }

    /** A saved scan folder row holding the one page. */
    private static FileFolder folderWith(File page) {
        FileFolder folder = new FileFolder();
        folder.setFolderName("Scan");
        folder.setDateCreate(System.currentTimeMillis());
        folder.setItemPaths(new ArrayList<>(java.util.List.of(page.getPath())));
        // The id returned by the insert is kept as uid, so the folder serialised to the maker
        // carries its row id.
        folder.uid = AppDatabase.getInstance().documentDao().insertFileFolder(folder);
        return folder;
    }

    /** The maker as "My documents" opens a saved folder. */
    private static PDFMakerActivity openMaker(FileFolder folder) {
        ShadowEnvironment.addExternalDir("emulated/0");
        Bundle bundle = new Bundle();
        // The folder goes in a nested bundle under "bundle_file", with "FILE_FOLDER" as the
        // ActivityAction extra.
        bundle.putSerializable("file_folder", folder);
        return Robo.open(new Intent(ApplicationProvider.getApplicationContext(), PDFMakerActivity.class)
                .putExtra("ActivityAction", "FILE_FOLDER").putExtra("bundle_file", bundle));
    }

    /** Taps the first page; checks the editor is started for request 8 with that page alone in the buffer. */
    private static ShadowActivity.IntentForResult tapPage(PDFMakerActivity maker) throws Exception {
        RecyclerView grid = maker.findViewById(R.id.recycleView);
        // The grid is measured and laid out first; without that,
        // findViewHolderForAdapterPosition(0) can return null.
        layout(grid);
        grid.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.listItemLinearLayout).performClick();
        ShadowActivity.IntentForResult[] started = new ShadowActivity.IntentForResult[1];
        // The one-element array lets the lambda keep the polled intent, since a lambda can only
        // capture effectively final locals. Each poll takes the next started intent off the
        // shadow's list.
        waitFor(() -> (started[0] = shadowOf(maker).getNextStartedActivityForResult()) != null, "editor started");
        assertEquals(EditImageFilterActivity.class.getName(), started[0].intent.getComponent().getClassName());
        assertEquals(8, started[0].requestCode);
        assertEquals(1, BufferedImagesHelper.getBufferedImages().size());
        // The centre pixel of the buffered image is page colour, so the buffer holds the tapped
        // page and not a blank.
        assertTrue(isPage(BufferedImagesHelper.getBufferedImages().get(0).getModifiedImage().getPixel(300, 400)));
        return started[0];
    }

    private static String pageFile(PDFMakerActivity maker) {
        RecyclerView grid = maker.findViewById(R.id.recycleView);
        // The file of the grid's first item is what the maker currently shows for page one.
        return ((CustomRecyclerViewAdapter) grid.getAdapter()).getItem(0).getFile().getPath();
    }

    /** Opens the draw tool, picks the blue swatch and draws a horizontal stroke through the middle. */
    private static void drawStroke(Activity editor) {
        EditFragment edit = edit(editor);
        edit.binding.btnDraw.performClick();
        Robo.idle(300);
        clickItem(tool(edit).requireView().findViewById(R.id.rcv_draw_color), BLUE_SWATCH);
        View canvas = edit.binding.imgToDraw;
        // Points are taken from the canvas view's size: 10%, 50% and 90% of its width at half its
        // height.
        float w = canvas.getWidth(), h = canvas.getHeight();
        long t = SystemClock.uptimeMillis();
        float[][] points = {{w * 0.1f, h * 0.5f}, {w * 0.5f, h * 0.5f}, {w * 0.9f, h * 0.5f}};
        for (int i = 0; i < points.length; i++) {
            int action = i == 0 ? MotionEvent.ACTION_DOWN : i == points.length - 1 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            // All three events share down time t and are 10 ms apart, forming one DOWN, MOVE, UP
            // gesture. Each is recycled after dispatch.
            MotionEvent event = MotionEvent.obtain(t, t + i * 10, action, points[i][0], points[i][1], 0);
            canvas.dispatchTouchEvent(event);
            event.recycle();
        }
    }

    /** Clicks Save and returns the picture handed back as "image_edited". */
    private static Bitmap save(Activity editor) throws Exception {
        edit(editor).binding.btnSave.performClick();
        // Saving may finish off the main thread, so this waits until the activity is finishing
        // before reading its result.
        waitFor(editor::isFinishing, "editor closed by save");
        assertEquals(Activity.RESULT_OK, shadowOf(editor).getResultCode());
        Bitmap saved = BitmapFactory.decodeFile(shadowOf(editor).getResultIntent().getStringExtra("image_edited"));
        assertNotNull(saved);
        return saved;
    }

    private static NavHostFragment navHost(Activity editor) {
        // R.id.fragment is the editor's navigation host. Every screen is reached through its child
        // fragment manager.
        return (NavHostFragment) ((EditImageFilterActivity) editor).getSupportFragmentManager().findFragmentById(R.id.fragment);
    }

    private static EditFragment edit(Activity editor) {
        Fragment f = navHost(editor).getChildFragmentManager().getPrimaryNavigationFragment();
        // Returns null instead of throwing while another screen, such as crop, is primary. The
        // crop test's wait relies on this.
        return f instanceof EditFragment ? (EditFragment) f : null;
    }

    private static Fragment tool(EditFragment edit) {
        // The open tool panel is a child fragment of the edit screen in fragment_edit_container.
        return edit.getChildFragmentManager().findFragmentById(R.id.fragment_edit_container);
    }

    private static void layout(View view) {
        // Exactly 1000 px wide and at most 1600 px high, enough for the tests to find their rows.
        view.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.AT_MOST));
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
    }

    private static void clickItem(RecyclerView list, int position) {
        // Scrolling then laying out makes a holder exist even for an off-screen position. The idle
        // afterwards runs what the click posted.
        list.scrollToPosition(position);
        layout(list);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        Robo.idle(100);
    }

    private static boolean isBlue(int px) {
        // Blue must exceed red by more than 80. Page colour gives 60 against 200, false;
        // Color.BLUE gives 255 against 0, true.
        return Color.blue(px) > Color.red(px) + 80;
    }

    private static boolean isPage(int px) {
        // Each channel within 20 of PAGE (200, 60, 60), which leaves room for JPEG loss.
        return Math.abs(Color.red(px) - 200) < 20 && Math.abs(Color.green(px) - 60) < 20 && Math.abs(Color.blue(px) - 60) < 20;
    }

    /** Pixels below the top band matching the test. */
    private static int count(Bitmap bitmap, java.util.function.IntPredicate test, int fromRow) {
        int n = 0;
        // Steps of 2 in both directions sample a quarter of the pixels. A 600x800 picture from row
        // 100 gives 350 x 300 = 105000 samples.
        for (int y = fromRow; y < bitmap.getHeight(); y += 2) {
            for (int x = 0; x < bitmap.getWidth(); x += 2) {
                if (test.test(bitmap.getPixel(x, y))) n++;
            }
        }
        return n;
    }

    /** Runs the main looper while background work (Glide, the editor's executor) goes on. */
    private static void waitFor(BooleanSupplier done, String what) throws Exception {
        // Checked once before sleeping. Then up to 200 rounds of a 20 ms sleep and Robo.idle(50),
        // re-checking after each round.
        boolean ok = done.getAsBoolean();
        for (int i = 0; i < 200 && !ok; i++) {
            Thread.sleep(20);
            Robo.idle(50);
            ok = done.getAsBoolean();
        }
        assertTrue("timed out: " + what, ok);
    }

    /** Counts UpdateFolder events. */
    public static class Events {
        int count;

        @Subscribe
        public void onEvent(UpdateFolder event) {
            count++;
        }
    }
}
