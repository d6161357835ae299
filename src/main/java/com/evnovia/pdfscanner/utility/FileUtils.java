package com.evnovia.pdfscanner.utility;

import android.content.Context;
import android.util.TypedValue;
import android.webkit.MimeTypeMap;

import androidx.documentfile.provider.DocumentFile;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Locale;

/**
 * File helpers of the document lists and the maker: copying a file into a folder picked with the
 * document tree, the size text shown in the file sheets, and dp to pixel conversion.
 */
public class FileUtils {

    /**
     * Copies the bytes of src into dst (a file created in a picked document tree) through the
     * content resolver. Throws when dst is missing or either side cannot be opened, so callers can
     * show their copy-failed message.
     */
    public static void copy(File src, DocumentFile dst, Context context) throws IOException {
        if (dst == null) {
            throw new IOException("No destination file to copy " + src.getName() + " into");
        }
        try (InputStream in = new FileInputStream(src);
             OutputStream out = context.getContentResolver().openOutputStream(dst.getUri())) {
            if (out == null) {
                throw new IOException("Cannot open " + dst.getUri() + " for writing");
            }
            IOUtils.copy(in, out);
        }
    }

    /**
     * Renames from to to. Another file that already has the new name is never replaced; only the
     * case of the name may change on its own file. Returns whether the rename happened.
     */
    public static boolean rename(File from, File to) {
        return (!to.exists() || to.getAbsolutePath().equalsIgnoreCase(from.getAbsolutePath())) && from.renameTo(to);
    }

    /**
     * The MIME type that the file's extension stands for, e.g. "application/pdf" for "a.PDF", or a
     * generic binary type when the extension is missing or unknown.
     */
    public static String getMimeType(File file) {
        String name = file.getName();
        int dot = name.lastIndexOf('.');
        String type = dot < 0 ? null
                : MimeTypeMap.getSingleton().getMimeTypeFromExtension(name.substring(dot + 1).toLowerCase(Locale.ROOT));
        return type != null ? type : "application/octet-stream";
    }

    /**
     * Human-readable size of a file: bytes below 1 KB, then KB, then MB, rounded to two decimals
     * (1536 bytes gives "1.5 KB"). A missing file or a folder gives "0 B".
     */
    public static String getFileSize(File file) {
        if (file == null || !file.isFile()) {
            return "0 B";
        }
        double size = file.length();
        if (size < 1024) {
            return (long) size + " B";
        } else if (size < 1024 * 1024) {
            return Math.round(size / 1024 * 100) / 100.0 + " KB";
        }
        return Math.round(size / (1024 * 1024) * 100) / 100.0 + " MB";
    }

    /**
     * Converts density-independent pixels to pixels for the current screen, for example 8 dp at
     * density 2.0 gives 16 px.
     */
    public static int dpToPx(Context context, int dp) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                context.getResources().getDisplayMetrics()));
    }
}
