/*
 * Signs a two-page PDF from the Tools tab. A cell in the signature list opens the free-hand
 * screen, where a stroke is drawn and saved, and the result is handed back to
 * DigitalSignatureActivity by hand. Tapping a signature cell then puts an element on the open
 * page. Saving through the first toolbar item writes a signed copy, which must keep both pages and
 * hold one image on its first page.
 */
package com.evnovia.pdfscanner.tools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.evnovia.pdfscanner.R;
import com.evnovia.pdfscanner.Robo;
import com.evnovia.pdfscanner.pdfdigitalsignature.DigitalSignatureActivity;
import com.evnovia.pdfscanner.pdfdigitalsignature.Signature.FreeHandActivity;
import com.tom_roush.pdfbox.cos.COSName;
import com.tom_roush.pdfbox.pdmodel.PDDocument;
import com.tom_roush.pdfbox.pdmodel.graphics.image.PDImageXObject;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

/** Sign a PDF from the Tools tab: draw a signature, place it on a page, save the signed copy. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SignTest extends ToolsBase {

    /** Lays the list out and taps the cell at the position. */
    private static void tapCell(RecyclerView list, int position) {
        // The list is given an 800 by 200 layout so its cells exist as child views before one is
        // tapped.
        list.measure(View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 800, 200);
        list.getChildAt(position).findViewById(R.id.card_item).performClick();
    }

    @Test
    public void drawPlaceAndSaveSignature() throws Exception {
        File f = pdf("contract.pdf", null, 2);
        Activity picker = tool(R.id.layout_signature_pdf);
        pick(picker, f);
        DigitalSignatureActivity a = Robo.open(Robo.next(picker));
        // The viewer opens on page 1 of the 2 pages.
        assertEquals("1 / 2", ((android.widget.TextView) a.findViewById(R.id.pageNumberTxt)).getText().toString());

        RecyclerView signatures = a.findViewById(R.id.rcv_signatures);
        tapCell(signatures, 0);
        Intent drawIntent = Robo.next(a);
        // A first instance from the drawing intent is handed to Robo.up; the second one is drawn
        // on.
        Robo.up(Robo.open(drawIntent));
        FreeHandActivity draw = Robo.open(drawIntent);
        Toolbar bar = draw.findViewById(R.id.toolbar);
        bar.getMenu().performIdentifierAction(R.id.signature_save, 0);
        // Saving with nothing drawn is refused with this toast.
        assertEquals("Empty signature.", ShadowToast.getTextOfLatestToast());
        View pad = draw.findViewById(R.id.signature_view);
        long t = SystemClock.uptimeMillis();
        // Down, move and up events at (20,60), (150,20) and (300,90) draw one stroke across the
        // pad, after which saving finishes the screen.
        pad.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 20, 60, 0));
        pad.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 150, 20, 0));
        pad.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, 300, 90, 0));
        bar.getMenu().performIdentifierAction(R.id.signature_save, 0);
        assertTrue(draw.isFinishing());
        // The drawing screen's result code and intent are passed back to the signature screen by
        // hand.
        shadowOf(a).receiveResult(drawIntent, shadowOf(draw).getResultCode(), shadowOf(draw).getResultIntent());

        tapCell(signatures, 1);
        // The second cell is tapped after the result has returned, and the document must then hold
        // a placed element.
        assertTrue(a.getDocument().hasElements());
        Toolbar save = a.findViewById(R.id.toolbar);
        save.getMenu().performIdentifierAction(save.getMenu().getItem(0).getItemId(), 0);
        Intent result = started(a);
        try (PDDocument d = PDDocument.load(new File(result.getStringExtra("file_path")))) {
            assertEquals(2, d.getNumberOfPages());
            int images = 0;
            for (COSName n : d.getPage(0).getResources().getXObjectNames()) {
                // Only image XObjects on page 0 are counted; exactly one means the signature was
                // stamped once on the first page.
                if (d.getPage(0).getResources().getXObject(n) instanceof PDImageXObject) images++;
            }
            assertEquals(1, images);
        }
    }
}
