package com.evnovia.pdfscanner.tools;

import android.print.PrintAttributes;
import android.print.PrintDocumentAdapter;
import android.print.PrintJob;
import android.print.PrintManager;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/** Stands for the system print service under Robolectric: keeps the adapter the app hands to PrintManager.print. */
@Implements(PrintManager.class)
public class PrintCapture {
    static PrintDocumentAdapter adapter;

    /** Records the adapter instead of opening the system print dialog. */
    @Implementation
    protected PrintJob print(String name, PrintDocumentAdapter documentAdapter, PrintAttributes attributes) {
        adapter = documentAdapter;
        return null;
    }
}
