// Stand-in for TedImagePicker (gun0912.tedimagepicker): the served AAR needs generated R/BR classes, RxJava 2,
// an old support library and a data binding version that is not served. A picker written for this app that
// lets the user choose images through the system picker (ACTION_GET_CONTENT) and returns their Uris.
package gun0912.tedimagepicker.builder.listener;

import android.net.Uri;

import androidx.annotation.NonNull;

import java.util.List;

/**
 * Gets the images the user picked, in the order the system picker gave them.
 */
public interface OnMultiSelectedListener {
    void onSelected(@NonNull List<? extends Uri> uriList);
}
