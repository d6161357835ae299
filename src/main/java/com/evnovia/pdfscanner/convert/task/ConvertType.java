/*
 * Source and target formats a conversion job can name, stored on each ConvertSpec.
 */
package com.evnovia.pdfscanner.convert.task;

public enum ConvertType {
    DOC_TO_PDF,
    XLS_TO_PDF,
    PPT_TO_PDF,
    PDF_TO_DOC,
    IMG_TO_DOC,
    IMG_TO_XLS
}
