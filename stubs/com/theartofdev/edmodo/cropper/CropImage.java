// Stand-in for CropImage of Android-Image-Cropper (com.theartofdev.edmodo.cropper): the library is not served
// by any registry the build can use. Only the reading of a crop screen's result is needed by the app.
package com.theartofdev.edmodo.cropper;

import android.content.Intent;
import android.net.Uri;

import androidx.annotation.Nullable;

/**
 * Reads the result a crop screen returns: the cropped image's Uri travels as the result intent's
 * data, and a failed crop ends with {@link #CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE} as result code.
 */
public final class CropImage {
    /** Result code of a crop screen that failed. */
    public static final int CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE = 204;

    private CropImage() {
    }

    /**
     * Returns the result carried by the crop screen's result intent, or null when there is none.
     */
    @Nullable
    public static ActivityResult getActivityResult(@Nullable Intent data) {
        return data != null ? new ActivityResult(data.getData()) : null;
    }

    /**
     * The outcome of one crop.
     */
    public static final class ActivityResult {
        private final Uri uri;

        ActivityResult(@Nullable Uri uri) {
            this.uri = uri;
        }

        /**
         * Returns the Uri of the cropped image, or null when the crop failed.
         */
        @Nullable
        public Uri getUri() {
            return uri;
        }
    }
}
