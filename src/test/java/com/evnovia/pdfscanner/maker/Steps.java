package com.evnovia.pdfscanner.maker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import androidx.recyclerview.widget.RecyclerView;

import com.evnovia.pdfscanner.App;
import com.evnovia.pdfscanner.R;
import com.evnovia.pdfscanner.Robo;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/** Steps the maker tests share: test images, waiting, handing a screen's result back, the page-size/filter tail. */
public class Steps {
    /** Events posted on the bus while registered. */
    public final List<Object> events = new ArrayList<>();

    /** Records an UpdateFileEvent. */
    @Subscribe
    public void on(com.evnovia.pdfscanner.model.UpdateFileEvent e) {
        events.add(e);
    }

    /** Records an UpdateFolder. */
    @Subscribe
    public void on(com.evnovia.pdfscanner.model.UpdateFolder e) {
        events.add(e);
    }

    /** Registers on the default bus and returns this. */
    public Steps listen() {
        EventBus.getDefault().register(this);
        return this;
    }

    /** A JPEG under filesDir: a white page on a dark background. */
    static File jpeg(String name, int w, int h) throws Exception {
        Bitmap b = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        b.eraseColor(Color.DKGRAY);
        Paint p = new Paint();
        p.setColor(Color.WHITE);
        new Canvas(b).drawRect(w * 0.2f, h * 0.15f, w * 0.8f, h * 0.85f, p);
        File f = new File(App.getMyApp().getFilesDir(), name);
        try (FileOutputStream out = new FileOutputStream(f)) {
            b.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return f;
    }

    /** Runs the main looper (and lets worker threads run) until done, up to 30 s. */
    static void waitFor(BooleanSupplier done) throws Exception {
        for (int i = 0; i < 600 && !done.getAsBoolean(); i++) {
            Robo.idle(50);
            Thread.sleep(20);
        }
        Robo.idle(50);
    }

    /** Hands the finished child's result back to the parent that started it with request. */
    static void back(Activity parent, Intent request, Activity child) {
        shadowOf(parent).receiveResult(request, shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
        Robo.idle(100);
    }

    /** Clicks the shown view with the id (layouts repeat ids such as btn_save in their toolbars). */
    static void click(Activity activity, int id) {
        Robo.click(activity, id);
    }

    /** The page grid of the maker screen. */
    static RecyclerView grid(Activity maker) {
        return maker.findViewById(R.id.recycleView);
    }

    /** The grid cell of page pos, after laying the grid out. */
    static RecyclerView.ViewHolder holder(Activity maker, int pos) {
        RecyclerView rv = grid(maker);
        rv.measure(android.view.View.MeasureSpec.makeMeasureSpec(1080, android.view.View.MeasureSpec.EXACTLY),
                android.view.View.MeasureSpec.makeMeasureSpec(1920, android.view.View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 1920);
        return rv.findViewHolderForAdapterPosition(pos);
    }

    /** Page count shown by the maker's grid. */
    static int pages(Activity maker) {
        return ((com.evnovia.pdfscanner.CustomRecyclerViewAdapter) grid(maker).getAdapter()).getItemCount() - 1; // last cell adds a page
    }

    /** After the camera/picker returned: picks the 1st page size (if asked), saves the filter screen, waits for pages. */
    static void sizeThenFilter(Activity maker, int expectPages, boolean askSize) throws Exception {
        Intent req = Robo.next(maker);
        if (askSize) {
            Activity size = Robo.open(req);
            RecyclerView rv = size.findViewById(R.id.rcv_page_size);
            rv.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.img_preview).performClick();
            assertNotNull(shadowOf(size).getResultIntent().getStringExtra("pdf_page_size"));
            back(maker, req, size);
            req = Robo.next(maker);
        }
        Activity filter = Robo.open(req);
        assertEquals("FilterImageActivity", req.getComponent().getShortClassName().replaceAll(".*\\.", ""));
        click(filter, R.id.btn_save);
        waitFor(filter::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(filter).getResultCode());
        back(maker, req, filter);
        waitFor(() -> pages(maker) >= expectPages);
    }
}
