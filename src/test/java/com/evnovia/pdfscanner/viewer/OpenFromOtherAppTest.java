/*
 * Checks that a PDF sent from another app, by ACTION_VIEW, by ACTION_SEND or by a browser link,
 * resolves through the manifest's intent filters to HandleFileActivity and to
 * PDFViewerHandleActivity. Both entries are then shown to load the two-page document. resolved
 * asks the package manager which activities match each intent, asserts the target is among them,
 * and pins the intent to that target so the run does not depend on which match Android would pick.
 * HandleFileActivity is expected to forward to PDFViewerActivity and finish;
 * PDFViewerHandleActivity shows the file itself and goes to MainActivity on back. The link case
 * downloads the file from a local HttpServer that is stopped in finally.
 */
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

import com.sun.net.httpserver.HttpServer;

import java.nio.file.Files;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowEnvironment;

/** A PDF another app sends with ACTION_VIEW or ACTION_SEND, resolved through the manifest's filters. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xhdpi")
public class OpenFromOtherAppTest {

    /** The intents another app sends for a content Uri of a PDF, with the component Android resolves. */
    private static Intent[] sent(Class<?> target) throws Exception {
        // The file is handed over as the app's FileProvider content Uri, as another app would
        // receive it.
        Uri uri = uri(pdf("sent.pdf", null));
        Intent view = new Intent(Intent.ACTION_VIEW).setDataAndType(uri, "application/pdf");
        Intent send = new Intent(Intent.ACTION_SEND).setType("application/pdf").putExtra(Intent.EXTRA_STREAM, uri);
        return resolved(target, view, send);
    }

    /** Checks that the manifest's filters resolve each intent to the target, and addresses it there. */
    private static Intent[] resolved(Class<?> target, Intent... sent) {
        for (Intent i : sent) {
            // queryIntentActivities matches against the filters Robolectric reads from the merged
            // manifest, so a filter removed from the manifest fails this check.
            List<ResolveInfo> found = ctx().getPackageManager().queryIntentActivities(i, 0);
            assertTrue(found.stream().anyMatch(r -> r.activityInfo.name.equals(target.getName())));
            // Pinning the class makes the intent explicit, so Robo.open starts the target even
            // where several activities match.
            i.setClassName(ctx(), target.getName());
        }
        // The same array is returned, with its intents changed in place.
        return sent;
    }

    private static int pages(Activity a) throws Exception {
        // Pages decode in the background, so the main looper is run for two seconds before the
        // count is read.
        settle(2000);
        return ((PDFView) a.findViewById(R.id.pdfView)).getPageCount();
    }

    @Test
    public void handleFileActivityOpensViewerForViewAndSend() throws Exception {
        for (Intent in : sent(HandleFileActivity.class)) {
            Activity handle = Robo.open(in);
            Intent next = Robo.next(handle);
            assertEquals(PDFViewerActivity.class.getName(), next.getComponent().getClassName());
            // The handler is expected to finish once it has forwarded the file to the viewer.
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

    /** A browser's link to a PDF reaches both entries, which download it from the server and show its pages. */
    @Test
    public void browserLinkIsDownloadedAndShown() throws Exception {
        // External storage is registered first, so the downloaded file has somewhere to be saved.
        ShadowEnvironment.addExternalDir("emulated/0");
        HttpServer server = serve("/link.pdf", Files.readAllBytes(pdf("link.pdf", null).toPath()));
        try {
            // The server binds a free port, so the URL is built from the port it actually got.
            Uri url = Uri.parse("http://127.0.0.1:" + server.getAddress().getPort() + "/link.pdf");
            Intent link = new Intent(Intent.ACTION_VIEW).addCategory(Intent.CATEGORY_BROWSABLE)
                    .setDataAndType(url, "application/pdf");
            // A copy of the link is passed, because resolved pins the class on whatever intent it
            // receives; the original stays free for the second entry.
            Activity handle = Robo.open(resolved(HandleFileActivity.class, new Intent(link))[0]);
            assertEquals(2, pages(Robo.open(Robo.next(handle))));
            assertEquals(2, pages(Robo.open(resolved(PDFViewerHandleActivity.class, link)[0])));
        } finally {
            server.stop(0);
        }
    }
}
