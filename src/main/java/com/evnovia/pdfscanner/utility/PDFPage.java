/*
 * Wraps one page of a PDFDocument by index, keeping an extra user rotation and a cached Bitmap.
 * getPageSizeWithRotation turns the reader's page size by the page's stored rotation plus this
 * extra rotation, and isPortrait compares the result. getBitmap and getBitmapThumb fill the same
 * bitmap field, so whichever is called first decides what later calls return.
 */
package com.evnovia.pdfscanner.utility;

import android.graphics.Bitmap;

import com.itextpdf.text.Rectangle;

public class PDFPage
{
    PDFDocument document;
    int index;
    int rotation = 0;
    Bitmap bitmap = null;

    public PDFPage(int index, PDFDocument document)
    {
        this.document = document;
        this.index = index;
    }

    public int getIndex()
    {
        return index;
    }

    public Boolean isPortrait()
    {
        // The reader numbers pages from one, hence index+1; a square page counts as portrait.
        Rectangle pageSize = getPageSizeWithRotation(index+1);
        if (pageSize.getHeight() >= pageSize.getWidth()) {
            return true;
        }
        return false;
    }

    public Rectangle getPageSizeWithRotation(int pageNum) {
        Rectangle pageSize = document.getPdfReader().getPageSize(pageNum);
        int rotation = document.getPdfReader().getPageRotation(pageNum) + this.rotation;
        // Bring the rotation back into range by a single full turn
        if (rotation < 0) {
            rotation += 360;
        } else if (rotation > 360) {
            rotation -= 360;
        }
        // Each 90 degrees swaps width and height once; e.g. a stored 270 plus a user 180 gives
        // 450, reduced to 90, so there is one rotate.
        while (rotation > 0) {
            pageSize = pageSize.rotate();
            rotation -= 90;
        }
        return pageSize;
    }

    public Bitmap getBitmap() {
        if (bitmap == null) {
            try {
                bitmap = document.showPage(index);
            }
            catch (Exception e) {
                e.printStackTrace();
            }
        }
        return bitmap;
    }

    public Bitmap getBitmapThumb() {
        try {
            if (bitmap == null) {
                bitmap = document.showPageThumb(index);
            }
            return bitmap;
        }
        catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Adds to the current angle rather than replacing it; 270 plus 180 becomes 90, while exactly
     * 360 is kept as 360.
     */
    public void setRotation(int rotation) {
        this.rotation += rotation;
        if (this.rotation < 0) {
            this.rotation += 360;
        } else if (this.rotation > 360) {
            this.rotation -= 360;
        }
    }

    public int getRotation() { return rotation; }
}
