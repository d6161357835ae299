package com.evnovia.pdfscanner.convert.model.queue;

/**
 * Reply of the conversion server to a status poll. Gson fills it from
 * {"data": {"status": ..., "converted_data": {"url": ...}}}.
 */
public class Queue {

    private Data data;

    /**
     * The job's state, or null when the reply carried no data object.
     */
    public Data getData() {
        return data;
    }
}
