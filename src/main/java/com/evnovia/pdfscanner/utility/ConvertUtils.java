package com.evnovia.pdfscanner.utility;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Turns file facts into the texts of the document rows: the date with its time, the size, and the
 * file type (its extension), which picks the row icon.
 */
public class ConvertUtils {

    /**
     * Date and time of a moment in milliseconds, for example "05 Mar 2024, 14:30".
     */
    public static String getDetailDate(long millis) {
        return new SimpleDateFormat("dd MMM yyyy, HH:mm", Locale.getDefault()).format(new Date(millis));
    }

    /**
     * Human-readable size of the file, the same text the file sheets show.
     */
    public static String getFileSize(File file) {
        return FileUtils.getFileSize(file);
    }

    /**
     * Lower-case extension of a file name without the dot ("Report.PDF" gives "pdf"); "" when the
     * name is null or has no extension, so a switch on the result never meets null.
     */
    public static String getMimeType(String fileName) {
        if (fileName == null) return "";
        int lastDot = fileName.lastIndexOf('.');
        if (lastDot < 0 || lastDot == fileName.length() - 1) return "";
        return fileName.substring(lastDot + 1).toLowerCase(Locale.ROOT);
    }
}
