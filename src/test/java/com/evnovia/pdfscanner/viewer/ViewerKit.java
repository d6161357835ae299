package com.evnovia.pdfscanner.viewer;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.print.PrintDocumentAdapter;
import android.print.PrintManager;

import androidx.core.content.FileProvider;
import androidx.test.core.app.ApplicationProvider;

import com.evnovia.pdfscanner.pdfviewer.PDFViewerActivity;
import com.sun.net.httpserver.HttpServer;
import com.tom_roush.pdfbox.android.PDFBoxResourceLoader;
import com.tom_roush.pdfbox.pdmodel.PDDocument;
import com.tom_roush.pdfbox.pdmodel.PDPage;
import com.tom_roush.pdfbox.pdmodel.PDPageContentStream;
import com.tom_roush.pdfbox.pdmodel.encryption.AccessPermission;
import com.tom_roush.pdfbox.pdmodel.encryption.StandardProtectionPolicy;

import java.io.File;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.time.Duration;
import java.util.Calendar;

import org.robolectric.Robolectric;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/** Test helpers for the viewer tests: makes the PDFs, starts the viewer as the documents tab does, runs the clock. */
final class ViewerKit {
    private ViewerKit() {
    }

    static Context ctx() {
        return ApplicationProvider.getApplicationContext();
    }

    /** Writes a two-page PDF (each page a black box) with a title and author into the app's files; locked with pw when pw is not null. */
    static File pdf(String name, String pw) throws Exception {
        PDFBoxResourceLoader.init(ctx());
        // the manifest's FileProvider, which Robolectric does not install by itself
        android.content.pm.ProviderInfo info = new android.content.pm.ProviderInfo();
        info.authority = ctx().getPackageName() + ".provider";
        info.grantUriPermissions = true;
        info.metaData = new android.os.Bundle();
        info.metaData.putInt("android.support.FILE_PROVIDER_PATHS", com.evnovia.pdfscanner.R.xml.provider_paths);
        Robolectric.buildContentProvider(FileProvider.class).create(info);
        File f = new File(ctx().getFilesDir(), name);
        try (PDDocument d = new PDDocument()) {
            for (int i = 0; i < 2; i++) {
                PDPage page = new PDPage();
                d.addPage(page);
                try (PDPageContentStream cs = new PDPageContentStream(d, page)) {
                    cs.addRect(50, 50, 512, 692);
                    cs.fill();
                }
            }
            d.getDocumentInformation().setTitle("Test title");
            d.getDocumentInformation().setAuthor("Test author");
            d.getDocumentInformation().setCreationDate(Calendar.getInstance());
            if (pw != null) d.protect(new StandardProtectionPolicy(pw, pw, new AccessPermission()));
            d.save(f);
        }
        return f;
    }

    /** The app's content Uri for a file, as the lists hand it to the viewer. */
    static Uri uri(File f) {
        return FileProvider.getUriForFile(ctx(), ctx().getPackageName() + ".provider", f);
    }

    /** The intent DocumentFragment.openFile builds for a listed PDF. */
    static Intent viewer(File f) {
        return new Intent(ctx(), PDFViewerActivity.class).setData(uri(f)).putExtra("filePath", f.getAbsolutePath());
    }

    /** Starts a web server on 127.0.0.1 (a free port) that answers the path with the bytes. */
    static HttpServer serve(String path, byte[] bytes) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext(path, ex -> {
            ex.sendResponseHeaders(200, bytes.length);
            ex.getResponseBody().write(bytes);
            ex.close();
        });
        server.start();
        return server;
    }

    /** Runs the main looper while background work (page decoding, downloads) runs in real time. */
    static void settle(long ms) throws InterruptedException {
        long end = System.currentTimeMillis() + ms;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Keeps the adapter the app hands to the print framework (Robolectric has no print service). */
    @Implements(PrintManager.class)
    public static class ShadowPrint {
        static PrintDocumentAdapter last;

        @Implementation
        protected android.print.PrintJob print(String name, PrintDocumentAdapter adapter, android.print.PrintAttributes a) {
            last = adapter;
            return null;
        }
    }
}
