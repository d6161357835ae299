/*
 * Writes a bitmap as a JPEG into an "image" folder under the app cache directory, also inserts it
 * into the MediaStore images collection, and returns the cached file's absolute path, or null when
 * any I/O step throws.
 */
package com.evnovia.pdfscanner.editImage.vn.tapbi.photoeditor.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Calendar;

public class FileUtils {
    public static String saveBitmapToLocal(Bitmap bm, int quality, Context context) {
        try {
            File exportDir = new File(context.getCacheDir() + File.separator + "image");
            if (!exportDir.exists()) {
                exportDir.mkdirs();
            }
            // The file is named after the current time in milliseconds, so two saves within the
            // same millisecond share one name and the second overwrites the first.
            long millis = Calendar.getInstance().getTimeInMillis();
            File file = new File(exportDir, millis + ".jpg");
            if (!file.exists()) {
                file.createNewFile();
            }

            FileOutputStream out = new FileOutputStream(file);
            bm.compress(Bitmap.CompressFormat.JPEG, quality, out);
            out.flush();
            out.close();
            String savedImagePath = file.getAbsolutePath();
            // MediaStore keeps its own entry for the image; the returned path still points at the
            // cache copy.
            MediaStore.Images.Media.insertImage(context.getContentResolver(), file.getAbsolutePath(), savedImagePath, null);
            return savedImagePath;
        } catch (IOException e) {
            e.printStackTrace();
        }
        // Reached only after an IOException has been caught and printed.
        return null;
    }
}
