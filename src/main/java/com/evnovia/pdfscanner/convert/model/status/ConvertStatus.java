package com.evnovia.pdfscanner.convert.model.status;

/**
 * Reply of the conversion server to an upload. Gson fills it from {"data": {"id": ...}}; the
 * worker keeps it and polls the job by data.id.
 */
public class ConvertStatus {

    private Data data;

    /**
     * The accepted job, or null when the reply carried no data object.
     */
    public Data getData() {
        return data;
    }
}
