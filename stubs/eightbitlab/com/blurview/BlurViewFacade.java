// Stand-in for BlurView (eightbitlab.com.blurview): the library is not served by any registry the build can
// use. Blurs what lies under the view in a chosen root, written for this app.
package eightbitlab.com.blurview;

import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * The settings of a set-up {@link BlurView}, changeable in a chain.
 */
public interface BlurViewFacade {

    /**
     * Sets what is drawn first behind the captured content (usually the root's background), or
     * null for nothing.
     */
    @NonNull
    BlurViewFacade setFrameClearDrawable(@Nullable Drawable frameClearDrawable);

    /**
     * Sets the blur used on the captured content.
     */
    @NonNull
    BlurViewFacade setBlurAlgorithm(@NonNull BlurAlgorithm algorithm);

    /**
     * True when the view never moves relative to its root, so its position is measured once.
     */
    @NonNull
    BlurViewFacade setHasFixedTransformationMatrix(boolean hasFixedTransformationMatrix);

    /**
     * Sets the blur radius, in pixels of the down-scaled capture.
     */
    @NonNull
    BlurViewFacade setBlurRadius(float radius);
}
