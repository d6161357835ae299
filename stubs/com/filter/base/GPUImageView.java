// Stand-in for the app's GPUImage module (com.filter.base): the module is not published anywhere, and GPUImage's
// OpenGL rendering cannot run on the JVM. The app applies its filters to the bitmap itself (editImage
// imageprocessing.Filters); this view shows the result.
package com.filter.base;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Shows the picture being filtered, scaled to fit inside the view and centred.
 */
public class GPUImageView extends FrameLayout {
    private final ImageView imageView;

    /**
     * Layout constructor (imgToFilter in edit_fragment).
     */
    public GPUImageView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        addView(imageView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /**
     * Shows the bitmap (already filtered by the caller), fitted to the view.
     */
    public void setImage(@Nullable Bitmap bitmap) {
        imageView.setImageBitmap(bitmap);
    }
}
