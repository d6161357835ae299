// Stand-in for AestheticDialogs (com.thecode.aestheticdialogs): the library is not served by any registry the
// build can use. A coloured message banner with a close action, written for this app.
package com.thecode.aestheticdialogs;

/**
 * The look of an {@link AestheticDialog}.
 */
public enum DialogStyle {
    /** A full-width banner at the top of the screen, coloured by the dialog type. */
    RAINBOW
}
