/*
 * Feeds a fragment pager with one page fragment per page of the held PDF document: the page count
 * is read from the document on each getCount call, and each fragment is built only from its page
 * index.
 */
package com.evnovia.pdfscanner.pdfdigitalsignature.imageviewer;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.evnovia.pdfscanner.pdfdigitalsignature.Document.PDSFragment;
import com.evnovia.pdfscanner.pdfdigitalsignature.PDF.PDSPDFDocument;

public class PDSPageAdapter extends FragmentStatePagerAdapter {
    private PDSPDFDocument mDocument;

    public PDSPageAdapter(FragmentManager fragmentManager, PDSPDFDocument document) {
        super(fragmentManager);
        this.mDocument = document;
    }

    public int getCount() {
        return this.mDocument.getNumPages();
    }

    public Fragment getItem(int position) {
        return PDSFragment.newInstance(position);
    }
}
