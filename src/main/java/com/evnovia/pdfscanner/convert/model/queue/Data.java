package com.evnovia.pdfscanner.convert.model.queue;

import com.google.gson.annotations.SerializedName;

/**
 * The "data" object of a status poll: the job's status (2 converted, 3 failed, any other value
 * still pending) and, once converted, where to fetch the result.
 */
public class Data {

    private Integer status;

    @SerializedName("converted_data")
    private ConvertedData convertedData;

    /**
     * 2 when the file is converted, 3 when the conversion failed, another value while pending.
     */
    public Integer getStatus() {
        return status;
    }

    /**
     * The result's location; present once status is 2.
     */
    public ConvertedData getConvertedData() {
        return convertedData;
    }
}
