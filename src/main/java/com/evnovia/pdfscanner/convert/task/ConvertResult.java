package com.evnovia.pdfscanner.convert.task;

import androidx.annotation.IntDef;

/**
 * Lint flags int values outside these seven codes. Codes 0–4 are errors by stage, 5 is an unknown
 * error, and 6 is success.
 */
@IntDef({ConvertResult.RESULT_ERROR_PARAM, ConvertResult.RESULT_ERROR_FILE, ConvertResult.RESULT_ERROR_UPLOAD, ConvertResult.RESULT_ERROR_CONVERT, ConvertResult.RESULT_ERROR_DOWNLOAD, ConvertResult.RESULT_ERROR, ConvertResult.RESULT_SUCCESS})
public @interface ConvertResult {

    /**
     * Lỗi tham số đầu vào không chính xác
     */
    int RESULT_ERROR_PARAM = 0;

    /**
     * Lỗi file
     */
    int RESULT_ERROR_FILE = 1;

    /**
     * Lỗi upload file
     */
    int RESULT_ERROR_UPLOAD = 2;

    /**
     * Lỗi convert file
     */
    int RESULT_ERROR_CONVERT = 3;

    /**
     * Lỗi down load
     */
    int RESULT_ERROR_DOWNLOAD = 4;

    /**
     * Lỗi chưa biết
     */
    int RESULT_ERROR = 5;

    /**
     * Convert thành công
     */
    int RESULT_SUCCESS = 6;
}
