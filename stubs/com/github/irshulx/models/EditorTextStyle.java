// Stand-in for the rich text editor of com.github.irshulx (laser-native-editor): the library is not served by
// any registry the build can use. A one-field rich text editor with bold, italic and headings that reads and
// writes simple HTML, written for this app.
package com.github.irshulx.models;

/**
 * The text styles the {@link com.github.irshulx.Editor} toggles: inline bold and italic, and three
 * heading levels that apply to a whole paragraph.
 */
public enum EditorTextStyle {
    BOLD,
    ITALIC,
    H1,
    H2,
    H3
}
