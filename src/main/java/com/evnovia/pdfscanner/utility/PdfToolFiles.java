package com.evnovia.pdfscanner.utility;

import android.os.ParcelFileDescriptor;

import com.shockwave.pdfium.PdfDocument;
import com.shockwave.pdfium.PdfiumCore;
import com.tom_roush.pdfbox.pdmodel.PDDocument;
import com.tom_roush.pdfbox.pdmodel.encryption.AccessPermission;
import com.tom_roush.pdfbox.pdmodel.encryption.StandardProtectionPolicy;

import java.io.File;
import java.io.IOException;

/**
 * File helpers shared by the PDF tools (organise, watermark, sign, unlock, page to image), which
 * all read a possibly locked PDF and write a result named after it.
 */
public final class PdfToolFiles {

    /**
     * Holds only static helpers, so it is never instantiated.
     */
    private PdfToolFiles() {
    }

    /**
     * The file name without a ".pdf" ending (any case), e.g. "Report" for "Report.PDF".
     */
    public static String baseName(File file) {
        String name = file.getName();
        return name.toLowerCase().endsWith(".pdf") ? name.substring(0, name.length() - 4) : name;
    }

    /**
     * Opens the PDF with pdfbox-android, with its password when it is locked (null when it is not).
     */
    public static PDDocument load(File file, String password) throws IOException {
        return PDDocument.load(file, password == null ? "" : password);
    }

    /**
     * Opens the PDF with pdfium for rendering, with its password when it is locked (null when it
     * is not). The document owns the file descriptor; when opening fails, it is closed here.
     */
    public static PdfDocument open(PdfiumCore core, File file, String password) throws IOException {
        ParcelFileDescriptor descriptor = ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY);
        try {
            return core.newDocument(descriptor, password);
        } catch (IOException | RuntimeException e) {
            descriptor.close();
            throw e;
        }
    }

    /**
     * Saves a document opened with {@link #load} to target. A loaded locked file cannot be saved
     * without a policy, so it is locked again with the same password.
     */
    public static void saveKeepingLock(PDDocument document, String password, File target) throws IOException {
        if (document.isEncrypted()) {
            String lock = password == null ? "" : password;
            StandardProtectionPolicy policy = new StandardProtectionPolicy(lock, lock, new AccessPermission());
            policy.setEncryptionKeyLength(128);
            document.protect(policy);
        }
        document.save(target);
    }
}
