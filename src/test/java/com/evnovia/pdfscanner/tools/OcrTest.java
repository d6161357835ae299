/*
 * Runs the OCR screen on generated images. The scan helper draws a 900 by 300 white page,
 * optionally with text, and puts it into BufferedImagesHelper before opening OCRActivity. The
 * tests wait for the recognised text, then check copying it to the clipboard and exporting it to a
 * text file in Downloads. They also check the full camera path through the crop screen in OCR-only
 * mode, and the failure toast for a blank page.
 */
package com.evnovia.pdfscanner.tools;

import static com.evnovia.pdfscanner.Robo.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Environment;
import android.widget.TextView;

import com.evnovia.pdfscanner.R;
import com.evnovia.pdfscanner.Robo;
import com.evnovia.pdfscanner.editImage.activity.CapturedImagesActivity;
import com.evnovia.pdfscanner.ocr.OCRActivity;
import com.evnovia.pdfscanner.scanner.components.CameraActivity;
import com.evnovia.pdfscanner.utility.BufferedImagesHelper;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

/** OCR of the cropped camera image, as CameraActivity hands it on through the image buffer. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class OcrTest extends ToolsBase {

    /** Puts a white page, with the text drawn on it when given, into the buffer and opens the OCR screen. */
    private OCRActivity scan(String text) {
        Bitmap page = Bitmap.createBitmap(900, 300, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(page);
        canvas.drawColor(Color.WHITE);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setTextSize(80);
        // Text at size 80 with its baseline at y=180 fits inside the 300-pixel height; null leaves
        // a blank page.
        if (text != null) canvas.drawText(text, 40, 180, paint);
        // The buffer is cleared first so the OCR screen sees only this page; the same bitmap is
        // passed for both arguments.
        BufferedImagesHelper.clearBufferedImages();
        BufferedImagesHelper.addImageToBuffer(page, page);
        return Robo.open(new Intent(c, OCRActivity.class));
    }

    @Test
    public void recognisesCopiesAndExportsText() throws Exception {
        OCRActivity a = scan("HELLO WORLD");
        TextView result = a.findViewById(R.id.tv_scan_ocr);
        until(() -> result.getText().toString().contains("HELLO WORLD"), "recognised text shown");

        a.findViewById(R.id.lnl_copy_all).performClick();
        ClipboardManager clip = (ClipboardManager) c.getSystemService(Context.CLIPBOARD_SERVICE);
        // Copy all puts the recognised text on the clipboard; trim drops any surrounding
        // whitespace or line breaks.
        assertEquals("HELLO WORLD", clip.getPrimaryClip().getItemAt(0).getText().toString().trim());

        a.findViewById(R.id.lnl_export).performClick();
        File downloads = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
        until(() -> downloads.list() != null && downloads.list().length > 0, "text exported");
        // Downloads is expected to hold only this export, named PDF-scanner- followed by digits
        // and .txt.
        File txt = downloads.listFiles()[0];
        assertTrue(txt.getName().matches("PDF-scanner-\\d+\\.txt"));
        assertTrue(new String(Files.readAllBytes(txt.toPath())).contains("HELLO WORLD"));
        assertNotNull(ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void cameraOcrModeCropsThenReadsText() throws Exception {
        Bitmap page = Bitmap.createBitmap(900, 300, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(page);
        canvas.drawColor(Color.WHITE);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setTextSize(80);
        canvas.drawText("HELLO WORLD", 40, 180, paint);
        File shot = new File(c.getCacheDir(), "shot.jpg");
        try (FileOutputStream out = new FileOutputStream(shot)) {
            page.compress(Bitmap.CompressFormat.JPEG, 95, out);
        }
        // The system property is pointed at the saved JPEG before the camera screen opens in
        // MODE_ONLY_OCR.
        System.setProperty("pdfscanner.camera.image", shot.getPath());
        BufferedImagesHelper.clearBufferedImages();
        Activity camera = Robo.open(new Intent(c, CameraActivity.class).putExtra(CameraActivity.KEY_MODE, CameraActivity.MODE_ONLY_OCR));
        camera.findViewById(R.id.btn_take_photo).performClick();
        Intent review = started(camera);
        CapturedImagesActivity crop = Robo.open(review);
        Robo.click(crop, R.id.btn_save);
        until(crop::isFinishing, "crop saved");
        // The crop screen's result is delivered to the camera screen by hand, and the camera
        // screen then starts OCRActivity.
        shadowOf(camera).receiveResult(review, Activity.RESULT_OK, shadowOf(crop).getResultIntent());
        OCRActivity ocr = Robo.open(Robo.next(camera));
        TextView result = ocr.findViewById(R.id.tv_scan_ocr);
        until(() -> result.getText().toString().contains("HELLO WORLD"), "recognised text shown");
    }

    @Test
    public void blankImageFails() {
        scan(null);
        // With no text on the page, recognition fails and the screen shows this toast.
        until(() -> "Scan text failed!".equals(ShadowToast.getTextOfLatestToast()), "failure toast");
    }
}
