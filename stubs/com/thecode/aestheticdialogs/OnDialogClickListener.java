// Stand-in for AestheticDialogs (com.thecode.aestheticdialogs): the library is not served by any registry the
// build can use. A coloured message banner with a close action, written for this app.
package com.thecode.aestheticdialogs;

import androidx.annotation.NonNull;

/**
 * Hears a tap on an {@link AestheticDialog}; it decides whether to dismiss it.
 */
public interface OnDialogClickListener {
    void onClick(@NonNull AestheticDialog.Builder dialog);
}
