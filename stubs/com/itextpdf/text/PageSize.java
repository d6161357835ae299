// Stand-in for com.itextpdf.text.PageSize of iText 5: the served iText is AGPL, and the app only needs the
// standard page sizes (in points) that it offers in its page-size picker.
package com.itextpdf.text;

/**
 * Standard paper sizes in PDF points (1/72 inch), upright (portrait). Use {@link Rectangle#rotate()}
 * for landscape.
 */
public final class PageSize {
    /** US Letter, 8.5 x 11 in. */
    public static final Rectangle LETTER = new Rectangle(0, 0, 612, 792);
    /** Half Letter (statement), 5.5 x 8.5 in. */
    public static final Rectangle HALFLETTER = new Rectangle(0, 0, 396, 612);
    /** Note, 7.5 x 10 in. */
    public static final Rectangle NOTE = new Rectangle(0, 0, 540, 720);
    /** US Legal, 8.5 x 14 in. */
    public static final Rectangle LEGAL = new Rectangle(0, 0, 612, 1008);
    /** Tabloid, 11 x 17 in. */
    public static final Rectangle TABLOID = new Rectangle(0, 0, 792, 1224);
    /** Postcard, 100 x 148 mm. */
    public static final Rectangle POSTCARD = new Rectangle(0, 0, 283, 416);
    /** ISO A4, 210 x 297 mm. */
    public static final Rectangle A4 = new Rectangle(0, 0, 595, 842);
    /** ISO A5, 148 x 210 mm. */
    public static final Rectangle A5 = new Rectangle(0, 0, 420, 595);
    /** ISO A6, 105 x 148 mm. */
    public static final Rectangle A6 = new Rectangle(0, 0, 297, 420);
    /** ISO B4, 250 x 353 mm. */
    public static final Rectangle B4 = new Rectangle(0, 0, 708, 1000);
    /** ISO B5, 176 x 250 mm. */
    public static final Rectangle B5 = new Rectangle(0, 0, 498, 708);
    /** ISO B6, 125 x 176 mm. */
    public static final Rectangle B6 = new Rectangle(0, 0, 354, 498);

    private PageSize() {
    }
}
