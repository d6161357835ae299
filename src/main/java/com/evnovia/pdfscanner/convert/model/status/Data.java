package com.evnovia.pdfscanner.convert.model.status;

/**
 * The "data" object of an upload reply: the id the server gave the queued job.
 */
public class Data {

    private Integer id;

    /**
     * Id of the queued job, used by every later status poll.
     */
    public Integer getId() {
        return id;
    }
}
