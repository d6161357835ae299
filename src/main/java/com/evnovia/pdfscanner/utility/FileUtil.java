package com.evnovia.pdfscanner.utility;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.OpenableColumns;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Turns a Uri handed over by another app (a content Uri from a picker or a share, or a file Uri)
 * into a real file in the app cache, because the PDF code works on file paths.
 */
public class FileUtil {

    /**
     * Copies the Uri's content into the cache and returns the copy's absolute path, or null when
     * the content cannot be read.
     */
    public static String getFilePathFromExternalAppsURI(Context context, Uri uri) {
        File file = getFilePathCacheFromExternalAppsURI(context, uri);
        return file == null ? null : file.getAbsolutePath();
    }

    /**
     * Copies the Uri's content into the cache folder under the Uri's display name (a copy of the
     * same name is replaced) and returns that file, or null when nothing can be read.
     */
    public static File getFilePathCacheFromExternalAppsURI(Context context, Uri uri) {
        if (uri == null) return null;
        String fileName = getFileName(context, uri);
        if (fileName == null || fileName.isEmpty()) {
            fileName = "file_" + System.currentTimeMillis();
        }
        File file = new File(context.getCacheDir(), fileName);
        try (InputStream in = context.getContentResolver().openInputStream(uri)) {
            if (in == null) return null;
            try (OutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[8192];
                int read;
                while ((read = in.read(buffer)) != -1) {
                    out.write(buffer, 0, read);
                }
                out.flush();
            }
            return file;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * The display name a content provider gives for the Uri, else the last path segment; any path
     * separators are dropped so the name stays inside the cache folder.
     */
    private static String getFileName(Context context, Uri uri) {
        String name = null;
        if (ContentResolver.SCHEME_CONTENT.equals(uri.getScheme())) {
            try (Cursor cursor = context.getContentResolver().query(uri, null, null, null, null)) {
                if (cursor != null && cursor.moveToFirst()) {
                    int index = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME);
                    if (index != -1) {
                        name = cursor.getString(index);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (name == null) {
            name = uri.getLastPathSegment();
        }
        if (name != null) {
            name = new File(name).getName();
        }
        return name;
    }
}
