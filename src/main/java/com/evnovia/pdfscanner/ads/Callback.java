package com.evnovia.pdfscanner.ads;

/**
 * What to do once an ad step is over (loaded, failed, closed or skipped). The ad classes always
 * call it, so the screen flow that waits on an ad goes on whether or not an ad was shown.
 */
public interface Callback {
    void callback();
}
