package com.evnovia.pdfscanner.pdfviewer;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;

import androidx.core.content.ContextCompat;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Share intents and the Downloads write used by the two PDF viewers (not utility.Utils, which the
 * viewers call by its full name).
 */
public class Utils {

    /**
     * A chooser that shares a piece of text, e.g. the address of a web PDF.
     */
    public static Intent plainTextShareIntent(String chooserTitle, String text) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, text);
        return Intent.createChooser(intent, chooserTitle);
    }

    /**
     * A chooser that shares the PDF behind the uri as a stream, with read access granted to the
     * receiving app and the file name as subject.
     */
    public static Intent fileShareIntent(String chooserTitle, String fileName, Uri uri) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("application/pdf");
        intent.putExtra(Intent.EXTRA_STREAM, uri);
        intent.putExtra(Intent.EXTRA_SUBJECT, fileName);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        return Intent.createChooser(intent, chooserTitle);
    }

    /**
     * From Android 10 on an app may add its own files to Downloads without a permission; before,
     * it needs WRITE_EXTERNAL_STORAGE.
     */
    public static boolean canWriteToDownloadFolder(Context context) {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q
                || ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Writes the bytes to dir/fileName, creating the folder and replacing an older file of that
     * name.
     */
    public static void writeBytesToFile(File dir, String fileName, byte[] content) throws IOException {
        if (!dir.isDirectory() && !dir.mkdirs()) {
            throw new IOException("Cannot create " + dir);
        }
        try (FileOutputStream out = new FileOutputStream(new File(dir, fileName))) {
            out.write(content);
        }
    }
}
