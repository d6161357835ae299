// Stand-in for BlurView (eightbitlab.com.blurview): the library is not served by any registry the build can
// use. Blurs what lies under the view in a chosen root, written for this app.
package eightbitlab.com.blurview;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;

/**
 * A way of blurring a bitmap.
 */
public interface BlurAlgorithm {

    /**
     * Blurs the mutable ARGB_8888 bitmap with the given radius in pixels and returns the result,
     * which may be the same bitmap changed in place.
     */
    @NonNull
    Bitmap blur(@NonNull Bitmap bitmap, float blurRadius);
}
