package com.evnovia.pdfscanner.fragments.pptfiles;

import androidx.lifecycle.LiveData;

import com.evnovia.pdfscanner.fragments.pdffiles.PDFFileFragment;
import com.evnovia.pdfscanner.model.ModelFilesHolder;

import java.util.List;

/**
 * The list of presentations (PPT, PPTX) on the device; it behaves as PDFFileFragment does, and
 * its files open in the office viewer.
 */
public class PPTFileFragment extends PDFFileFragment {

    /**
     * The list as the source of a PPT to PDF conversion.
     */
    public static PPTFileFragment newConvertInstance() {
        return withConvertArgument(new PPTFileFragment());
    }

    /**
     * The presentations of the last scan.
     */
    @Override
    protected LiveData<List<ModelFilesHolder>> files() {
        return viewModel.getListFilesPPT();
    }
}
