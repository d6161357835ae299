// Stand-in for SimpleRatingBar's RotationRatingBar (com.willy.ratingbar): the library is not served by any
// registry the build can use. The platform RatingBar does the rating; this one adds the small turn of the
// stars the original is named for.
package com.willy.ratingbar;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RatingBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * A star rating bar (android:numStars, android:rating, android:stepSize as usual) that gives a
 * short spin whenever the user changes the rating.
 */
public class RotationRatingBar extends RatingBar {
    private static final long SPIN_MS = 300;

    public RotationRatingBar(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs, android.R.attr.ratingBarStyle);
        setOnRatingBarChangeListener((bar, rating, fromUser) -> {
            if (fromUser) {
                animate().rotationYBy(360f).setDuration(SPIN_MS).start();
            }
        });
    }
}
