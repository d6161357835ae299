package com.evnovia.pdfscanner.fragments.excelfiles;

import androidx.lifecycle.LiveData;

import com.evnovia.pdfscanner.fragments.pdffiles.PDFFileFragment;
import com.evnovia.pdfscanner.model.ModelFilesHolder;

import java.util.List;

/**
 * The list of spreadsheets (XLS, XLSX) on the device; it behaves as PDFFileFragment does, and
 * its files open in the office viewer.
 */
public class ExcelFileFragment extends PDFFileFragment {

    /**
     * The list as the source of an XLS to PDF conversion.
     */
    public static ExcelFileFragment newConvertInstance() {
        return withConvertArgument(new ExcelFileFragment());
    }

    /**
     * The spreadsheets of the last scan.
     */
    @Override
    protected LiveData<List<ModelFilesHolder>> files() {
        return viewModel.getListFilesExcel();
    }
}
