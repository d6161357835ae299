package com.evnovia.pdfscanner.convert.model.queue;

/**
 * The "converted_data" object of a finished job: the absolute URL of the converted file.
 */
public class ConvertedData {

    private String url;

    /**
     * Absolute URL the worker downloads the result from.
     */
    public String getUrl() {
        return url;
    }
}
