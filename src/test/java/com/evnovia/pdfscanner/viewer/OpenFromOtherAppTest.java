package com.evnovia.pdfscanner.viewer;

import static com.evnovia.pdfscanner.viewer.ViewerKit.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import com.evnovia.pdfscanner.R;
import com.evnovia.pdfscanner.Robo;
import com.evnovia.pdfscanner.handlefile.HandleFileActivity;
import com.evnovia.pdfscanner.pdfviewer.PDFViewerActivity;
import com.evnovia.pdfscanner.pdfviewer.PDFViewerHandleActivity;
import com.evnovia.pdfscanner.screen.home.MainActivity;
import com.github.barteksc.pdfviewer.PDFView;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** A PDF another app sends with ACTION_VIEW or ACTION_SEND, resolved through the manifest's filters. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xhdpi")
public class OpenFromOtherAppTest {

    /** The intents another app sends for a content Uri of a PDF, with the component Android resolves. */
    private static Intent[] sent(Class<?> target) throws Exception {
        Uri uri = uri(pdf("sent.pdf", null));
        Intent view = new Intent(Intent.ACTION_VIEW).setDataAndType(uri, "application/pdf");
        Intent send = new Intent(Intent.ACTION_SEND).setType("application/pdf").putExtra(Intent.EXTRA_STREAM, uri);
        for (Intent i : new Intent[]{view, send}) {
            List<ResolveInfo> found = ctx().getPackageManager().queryIntentActivities(i, 0);
            assertTrue(found.stream().anyMatch(r -> r.activityInfo.name.equals(target.getName())));
            i.setClassName(ctx(), target.getName());
        }
        return new Intent[]{view, send};
    }

    private static int pages(Activity a) throws Exception {
        settle(2000);
        return ((PDFView) a.findViewById(R.id.pdfView)).getPageCount();
    }

    @Test
    public void handleFileActivityOpensViewerForViewAndSend() throws Exception {
        for (Intent in : sent(HandleFileActivity.class)) {
            Activity handle = Robo.open(in);
            Intent next = Robo.next(handle);
            assertEquals(PDFViewerActivity.class.getName(), next.getComponent().getClassName());
            assertTrue(handle.isFinishing());
            assertEquals(2, pages(Robo.open(next)));
        }
    }

    @Test
    public void handleViewerShowsViewAndSendAndBackGoesHome() throws Exception {
        for (Intent in : sent(PDFViewerHandleActivity.class)) {
            PDFViewerHandleActivity a = Robo.open(in);
            assertEquals(2, pages(a));
            a.onBackPressed();
            assertEquals(MainActivity.class.getName(), Robo.next(a).getComponent().getClassName());
        }
    }
}
