// Stand-in for the R class of the app's modified uCrop module (com.yalantis.ucrop): the module's resources were
// merged into the app, so its R entries are the app's own. Hand-written: no build step generates an R for this
// package; each field names the same resource in com.evnovia.pdfscanner.R.
package com.yalantis.ucrop;

/**
 * The uCrop resource ids the app's ratio list uses, pointing at the app's resources of the same
 * name.
 */
public final class R {
    private R() {
    }

    /**
     * Titles of the crop ratios.
     */
    public static final class string {
        public static final int ucrop_free = com.evnovia.pdfscanner.R.string.ucrop_free;
        public static final int ucrop_square = com.evnovia.pdfscanner.R.string.ucrop_square;
        public static final int ucrop_story = com.evnovia.pdfscanner.R.string.ucrop_story;
        public static final int ucrop_ins = com.evnovia.pdfscanner.R.string.ucrop_ins;
        public static final int ucrop_post = com.evnovia.pdfscanner.R.string.ucrop_post;
        public static final int ucrop_cover = com.evnovia.pdfscanner.R.string.ucrop_cover;

        private string() {
        }
    }

    /**
     * Icons of the crop ratio buttons, white (not selected) and blue (selected).
     */
    public static final class mipmap {
        public static final int ic_white_free_ratio = com.evnovia.pdfscanner.R.mipmap.ic_white_free_ratio;
        public static final int ic_white_square_ratio = com.evnovia.pdfscanner.R.mipmap.ic_white_square_ratio;
        public static final int ic_white_story_ratio = com.evnovia.pdfscanner.R.mipmap.ic_white_story_ratio;
        public static final int ic_white_ins_ratio = com.evnovia.pdfscanner.R.mipmap.ic_white_ins_ratio;
        public static final int ic_white_fb_ratio = com.evnovia.pdfscanner.R.mipmap.ic_white_fb_ratio;
        public static final int ic_white_cover_ratio = com.evnovia.pdfscanner.R.mipmap.ic_white_cover_ratio;
        public static final int ic_blue_free_ratio = com.evnovia.pdfscanner.R.mipmap.ic_blue_free_ratio;
        public static final int ic_blue_square_ratio = com.evnovia.pdfscanner.R.mipmap.ic_blue_square_ratio;
        public static final int ic_blue_story_ratio = com.evnovia.pdfscanner.R.mipmap.ic_blue_story_ratio;
        public static final int ic_blue_ins_ratio = com.evnovia.pdfscanner.R.mipmap.ic_blue_ins_ratio;
        public static final int ic_blue_fb_ratio = com.evnovia.pdfscanner.R.mipmap.ic_blue_fb_ratio;
        public static final int ic_blue_cover_ratio = com.evnovia.pdfscanner.R.mipmap.ic_blue_cover_ratio;

        private mipmap() {
        }
    }
}
