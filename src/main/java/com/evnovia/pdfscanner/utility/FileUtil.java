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
        if (fileName != null) {
            // Path separators are dropped so the copy stays inside the cache folder.
            fileName = new File(fileName).getName();
        }
        if (fileName == null || fileName.isEmpty()) {
            fileName = "file_" + System.currentTimeMillis();
        }
        File file = new File(context.getCacheDir(), fileName);
        return copyUri(context, uri, file) ? file : null;
    }

    /**
     * Copies the Uri's bytes into target; false when the content cannot be read.
     */
    static boolean copyUri(Context context, Uri uri, File target) {
        try (InputStream in = context.getContentResolver().openInputStream(uri)) {
            if (in == null) return false;
            try (OutputStream out = new FileOutputStream(target)) {
                IOUtils.copy(in, out);
            }
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * The display name a content provider gives for the Uri, else its last path segment; null
     * for a null Uri.
     */
    static String getFileName(Context context, Uri uri) {
        if (uri == null) return null;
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
        return name != null ? name : uri.getLastPathSegment();
    }
}
