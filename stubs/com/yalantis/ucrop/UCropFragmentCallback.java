// Stand-in for the app's modified uCrop module (com.yalantis.ucrop): the served uCrop 2.2.0 has another
// callback API and old support-library dependencies. This is the callback the app's crop host implements.
package com.yalantis.ucrop;

/**
 * Implemented by the screen that hosts the crop fragment, which reports through it.
 */
public interface UCropFragmentCallback {

    /**
     * Called when the crop work starts (true) or ends (false), so the host can show or hide a
     * loader.
     */
    void loadingProgress(boolean showLoader);

    /**
     * Called with the path of the cropped image once it is saved, or null when the crop failed.
     */
    void onCrop(String uriPath);
}
