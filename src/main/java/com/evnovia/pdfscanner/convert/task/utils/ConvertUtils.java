/*
 * Turns Android URIs and bitmaps into files under the app cache directory, and those files back
 * into shareable URIs. getFileExtensionFromUri feeds getCacheFile, which builds
 * cache/folder/name.ext, and also feeds getMimeType. copyUri then streams a URI's bytes into such
 * a file, while saveBitmapToCache writes a PNG there and returns a URI through getUriFromFile.
 * clearCache removes a whole cache subfolder, and sleep/sleepRand pause the calling thread; the
 * class keeps no state and all its methods are static.
 */
package com.evnovia.pdfscanner.convert.task.utils;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.webkit.MimeTypeMap;

import androidx.core.content.FileProvider;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

public class ConvertUtils {

    /**
     * Returns null when no extension can be found, so callers must check for null before writing
     * to the file.
     */
    public static File getCacheFile(Context context, Uri uri, String folder, String name) {
        String ext = getFileExtensionFromUri(context, uri);
        if (ext == null) {
            return null;
        }
        return getCacheFile(context, ext, folder, name);
    }

    public static File getCacheFile(Context context, String ext, String folder, String name) {
        // mkdirs also creates missing parents, and its result is ignored, so a failure only shows
        // up later when the file is opened for writing.
        File cacheDir = new File(context.getCacheDir(), folder);
        if (!cacheDir.exists()) {
            cacheDir.mkdirs();
        }
        // Only the path is built; no file is created here. Example: folder "convert", name
        // "page1", ext "pdf" gives cacheDir/convert/page1.pdf, and a later writer truncates any
        // existing file at that path.
        return new File(cacheDir, name + "." + ext);
    }

    public static String getMimeType(Context context, Uri uri) {
        // For content URIs this is a round trip: resolver MIME type, then extension, then MIME
        // type again.
        String extension = getFileExtensionFromUri(context, uri);
        if (extension != null) {
            return MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
        }
        return null;
    }


    public static String getFileNameFromUri(Context context, Uri uri) {
        String result = null;
        String scheme = uri.getScheme();
        if (scheme != null) {
            // Only the file and content schemes are handled; any other scheme, or a null scheme,
            // gives null.
            switch (scheme) {
                case "file":
                    result = uri.getLastPathSegment();
                    break;
                case "content":
                    ContentResolver cr = context.getContentResolver();
                    // A null projection asks for all columns, and the display-name column is
                    // looked up by name, so a provider without it yields null instead of throwing.
                    Cursor cursor = cr.query(uri, null, null, null, null);
                    if (cursor != null) {
                        if (cursor.moveToFirst()) {
                            int colIndex = cursor.getColumnIndex(MediaStore.Images.Media.DISPLAY_NAME);
                            if (colIndex != -1) {
                                result = cursor.getString(colIndex);
                            }
                        }
                        // The cursor is closed whether or not it had a row.
                        cursor.close();
                    }
                    break;
            }
        }
        return result;
    }

    /**
     * Content URIs take the extension from the resolver's MIME type. Other URIs take the text
     * after the last dot of the last path segment. Example: "/docs/scan.v2.pdf" gives "pdf", and
     * "/a.b/file" gives null.
     */
    public static String getFileExtensionFromUri(Context context, Uri uri) {
        String extension = null;
        ContentResolver cr = context.getContentResolver();
        if (ContentResolver.SCHEME_CONTENT.equals(uri.getScheme())) {
            extension = MimeTypeMap.getSingleton().getExtensionFromMimeType(cr.getType(uri));
        } else {
            String path = uri.getPath() == null ? "" : uri.getPath();
            int lastDot = path.lastIndexOf(".");
            // The dot must come after the last slash, so dots in folder names are ignored.
            // "file.pdf" with no slash gives 4 > -1 and "pdf"; a trailing dot gives an empty
            // extension.
            if (lastDot > path.lastIndexOf('/')) {
                extension = path.substring(lastDot + 1);
            }
        }
        return extension;
    }

    public static boolean copyUri(Context context, Uri uri, File desFile) {
        // Both streams are resources, so the destination file is created or truncated before the
        // null check on the input.
        try (InputStream inputStream = context.getContentResolver().openInputStream(uri);
             OutputStream outputStream = new FileOutputStream(desFile)) {
            if (inputStream == null) {
                return false;
            }
            // Reads in 1 KB chunks and writes only the bytes actually read; read returns -1 at end
            // of stream.
            byte[] buffer = new byte[1024];
            int length;
            while ((length = inputStream.read(buffer)) != -1) {
                outputStream.write(buffer, 0, length);
            }
        } catch (Exception e) {
            // Any failure returns false, and a partly written destination file is left in place.
            return false;
        }
        return true;
    }


    public static Uri saveBitmapToCache(Context context, Bitmap bitmap, String folder, String name) {
        File file = getCacheFile(context, "png", folder, name);
        try (OutputStream outputStream = new FileOutputStream(file)) {
            // PNG is lossless, so the quality value is ignored; the boolean result of compress is
            // not checked, so only an exception leads to null.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream);
            outputStream.flush();
        } catch (Exception e) {
            return null;
        }
        return getUriFromFile(context, file);

    }

    public static void clearCache(Context context, String folder) {
        File folderFile = new File(context.getCacheDir(), folder);
        if (folderFile.exists()) {
            deleteDirectory(folderFile);
        }
    }


    public static Uri getUriFromFile(Context context, File file) {
        try {
            // The authority is the package name plus ".provider" and must match a declared
            // FileProvider. When getUriForFile throws, for example for a file outside its
            // configured paths, a plain file URI is returned instead.
            return FileProvider.getUriForFile(context, context.getPackageName() + ".provider", file);
        } catch (Exception e) {
            return Uri.fromFile(file);
        }
    }

    public static void sleepRand(int min, int max) {
        // Example: min 200, max 500 gives 200 plus a value in [0, 300), so 200 to 499 ms; max
        // itself is never reached.
        sleep(min + (int) (Math.random() * (max - min)));
    }

    /**
     * Interruption ends the sleep early and restores the thread's interrupted status, so callers
     * can see it.
     */
    public static void sleep(int milliseconds) {
        try {
            Thread.sleep(milliseconds);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    private static void deleteDirectory(File file) {
        // listFiles returns null for a non-directory or on an I/O error; in that case only the
        // path itself is deleted.
        File[] files = file.listFiles();
        if (files != null) {
            for (File f : files) {
                // Subfolders are emptied first, because a directory can only be deleted once it is
                // empty.
                if (f.isDirectory()) {
                    deleteDirectory(f);
                } else {
                    deleteFile(f);
                }
            }
        }
        // Delete results are ignored, so entries that cannot be removed stay behind silently.
        deleteFile(file);
    }

    private static void deleteFile(File file) {
        if (file.exists()) {
            file.delete();
        }
    }
}
