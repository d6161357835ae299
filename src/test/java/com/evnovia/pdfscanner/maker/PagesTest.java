/*
 * Fills the shared page buffer with generated test pages, opens the filter screen on them, and
 * checks each buffered page's bitmaps after crop, rotate, delete, filter and adjustment steps. The
 * crop screen is reached from the filter screen and edits the same buffer entries, so page(i)
 * always reads the current state. Filters change a page's original image, adjustments produce its
 * edited bitmap, and saving writes the result into its modified image.
 */
package com.evnovia.pdfscanner.maker;

import static com.evnovia.pdfscanner.maker.Steps.click;
import static com.evnovia.pdfscanner.maker.Steps.jpeg;
import static com.evnovia.pdfscanner.maker.Steps.waitFor;
import static org.junit.Assert.*;

import android.app.Activity;
import android.app.AlertDialog;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.PointF;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.evnovia.pdfscanner.R;
import com.evnovia.pdfscanner.Robo;
import com.evnovia.pdfscanner.editImage.activity.FilterImageActivity;
import com.evnovia.pdfscanner.scanner.components.PolygonView;
import com.evnovia.pdfscanner.utility.BufferedImagesHelper;

import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;

/** Work on the buffered pages before they become PDF pages: crop/rotate/delete and filters/adjustments. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PagesTest {

    /**
     * Clears the buffer first, so each test starts with exactly the requested number of 300x400
     * pages (a white rectangle on dark gray).
     */
    private static Activity filterScreen(int pages) throws Exception {
        BufferedImagesHelper.clearBufferedImages();
        for (int i = 0; i < pages; i++) {
            Bitmap b = BitmapFactory.decodeFile(jpeg("p" + i + ".jpg", 300, 400).getPath());
            BufferedImagesHelper.addImageToBuffer(b, b);
        }
        return Robo.open(FilterImageActivity.newIntent(ApplicationProvider.getApplicationContext(), null));
    }

    /**
     * Reads the live buffer on each call, so it reflects deletions and edits made by the screens.
     */
    private static BufferedImagesHelper.BufferedImage page(int i) {
        return BufferedImagesHelper.getBufferedImages().get(i);
    }

    @Test
    public void cropRotateDeleteWithPolygon() throws Exception {
        Activity filter = filterScreen(2);
        // This button opens the crop screen for the buffered pages.
        click(filter, R.id.captured_images_remove_crop_button);
        Activity crop = Robo.open(Robo.next(filter));
        click(crop, R.id.captured_images_delete_button);
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Robo.idle(100);
        assertEquals(1, BufferedImagesHelper.getBufferedImages().size());
        assertEquals("1 / 1", ((TextView) crop.findViewById(R.id.tv_count_page)).getText().toString());
        click(crop, R.id.captured_images_auto_crop_button);
        // Waits for auto-crop to place a polygon whose first corner has moved in from the edge (x
        // above 0.1).
        waitFor(() -> page(0).getPolygonView() != null && page(0).getPolygonView().getPoints().get(0).x > 0.1f);
        click(crop, R.id.captured_images_rotate_c_button);
        // A clockwise turn swaps the sides: the 300x400 page becomes 400 wide.
        assertEquals(400, page(0).getModifiedImage().getWidth());
        PolygonView pv = page(0).getPolygonView();
        Map<Integer, PointF> good = pv.getPoints();
        Map<Integer, PointF> bad = new HashMap<>(good);
        // Swapping corners 1 and 3 makes the quadrilateral cross itself, which the save must
        // reject with a warning while the screen stays open.
        bad.put(1, good.get(3));
        bad.put(3, good.get(1));
        pv.setPoints(bad);
        click(crop, R.id.btn_save);
        Robo.idle(200);
        AlertDialog warn = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertEquals("Cannot crop current images\nPlease change selected corners", shadowMessage(warn));
        assertFalse(crop.isFinishing());
        warn.dismiss();
        pv.setPoints(good);
        click(crop, R.id.btn_save);
        waitFor(crop::isFinishing);
        Bitmap cropped = page(0).getModifiedImage();
        // After rotation the white rectangle is 280 wide (0.6 of the 400-pixel height), so a crop
        // to it falls between 250 and 400.
        assertTrue(cropped.getWidth() < 400 && cropped.getWidth() > 250);
        // OR-ing with 0x0f0f0f sets the low four bits of each channel, so any channel from 0xF0 to
        // 0xFF compares equal to white despite JPEG noise.
        assertEquals(Color.WHITE, cropped.getPixel(cropped.getWidth() / 2, cropped.getHeight() / 2) | 0x0f0f0f);
    }

    private static String shadowMessage(AlertDialog d) {
        return org.robolectric.Shadows.shadowOf(d).getMessage().toString();
    }

    /** Lighten, then contrast lowered: the saved page is the adjusted picture, opaque, lightened once. */
    @Test
    public void filterThenContrastIsSavedOnceAndOpaque() throws Exception {
        Activity filter = filterScreen(1);
        RecyclerView filters = filter.findViewById(R.id.rcv_filter_preview);
        // The pixel at (10,10) lies in the dark gray border, so lightening must change it.
        int dark = page(0).getModifiedImage().getPixel(10, 10);
        // Each poll lays the filter strip out 2000 wide so the holder at position 4 exists, then
        // taps it until the page's original image changes.
        waitFor(() -> {
            filters.measure(0, 0);
            filters.layout(0, 0, 2000, 300);
            RecyclerView.ViewHolder lighten = filters.findViewHolderForAdapterPosition(4);
            if (lighten != null) lighten.itemView.performClick(); // reported once its thumbnail is ready
            return page(0).getOriginalImage().getPixel(10, 10) != dark;
        });
        Robo.idle(300);
        click(filter, R.id.btn_adjust);
        ((SeekBar) filter.findViewById(R.id.edit_image2_contrast_seek_bar)).setProgress(10);
        click(filter, R.id.btn_done_adjust);
        int adjusted = page(0).getEditedBitmap().getPixel(10, 10);
        // The adjusted bitmap must be fully opaque (alpha 0xFF).
        assertEquals(0xFF, Color.alpha(adjusted));
        click(filter, R.id.btn_save);
        waitFor(filter::isFinishing);
        // The saved page equals the adjusted pixel exactly, so the lightening was not applied a
        // second time.
        assertEquals(adjusted, page(0).getModifiedImage().getPixel(10, 10));
    }

    @Test
    public void adjustThenIdentityFilterKeepsAdjustment() throws Exception {
        Activity filter = filterScreen(1);
        // The point (150,200) is the page's center, inside the white rectangle.
        int before = page(0).getOriginalImage().getPixel(150, 200);
        click(filter, R.id.btn_adjust);
        SeekBar brightness = filter.findViewById(R.id.edit_image2_brightness_seek_bar);
        SeekBar contrast = filter.findViewById(R.id.edit_image2_contrast_seek_bar);
        // both sliders start at their neutral middle, 50 of 0..100
        assertEquals("50/100 50/100", brightness.getProgress() + "/" + brightness.getMax() + " "
                + contrast.getProgress() + "/" + contrast.getMax());
        // 100 / 5 = 20, well below the neutral 50, so the brightness visibly changes.
        brightness.setProgress(brightness.getMax() / 5);
        click(filter, R.id.btn_done_adjust);
        Bitmap adjusted = page(0).getEditedBitmap();
        assertNotEquals(before, adjusted.getPixel(150, 200));
        click(filter, R.id.btn_save);
        waitFor(filter::isFinishing);
        // Saving with no filter picked must still finish with RESULT_OK.
        assertEquals(Activity.RESULT_OK, org.robolectric.Shadows.shadowOf(filter).getResultCode());
        // entry 0 of the filter list (the default) is the identity: the page is the adjusted picture
        assertEquals(adjusted.getPixel(150, 200), page(0).getModifiedImage().getPixel(150, 200));
    }
}
