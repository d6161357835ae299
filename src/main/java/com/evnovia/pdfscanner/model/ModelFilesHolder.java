package com.evnovia.pdfscanner.model;

import android.graphics.Bitmap;

import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

/**
 * One document file in the lists (name, absolute path, last change, selection state) and, stored
 * in Room, one bookmark of the PDF viewer. The rendered thumbnail bitmap is kept in memory only.
 */
@Entity
public class ModelFilesHolder {
    /**
     * Row id; 0 until the row is inserted, when Room assigns the next id.
     */
    @PrimaryKey(autoGenerate = true)
    public int uid;
    private String fileName;
    /**
     * Absolute path of the file (not a content Uri).
     */
    private String fileUri;
    private long dateModify;
    private boolean isSelected;
    private String pathThumb;
    @Ignore
    private Bitmap bitmap;

    /**
     * A listed file; uid stays 0 until Room stores it.
     */
    public ModelFilesHolder(String fileName, String fileUri, long dateModify, boolean isSelected) {
        this.fileName = fileName;
        this.fileUri = fileUri;
        this.dateModify = dateModify;
        this.isSelected = isSelected;
    }

    /**
     * Name of the file with its extension.
     */
    public String getFileName() {
        return fileName;
    }

    /**
     * Sets the shown name, for example after a rename.
     */
    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    /**
     * Absolute path of the file.
     */
    public String getFileUri() {
        return fileUri;
    }

    /**
     * Sets the path, for example after a rename.
     */
    public void setFileUri(String fileUri) {
        this.fileUri = fileUri;
    }

    /**
     * Last change of the file in milliseconds, the lists' sort key.
     */
    public long getDateModify() {
        return dateModify;
    }

    /**
     * Sets the last change in milliseconds.
     */
    public void setDateModify(long dateModify) {
        this.dateModify = dateModify;
    }

    /**
     * Whether the row is ticked in a multi-select picker.
     */
    public boolean isSelected() {
        return isSelected;
    }

    /**
     * Ticks or unticks the row.
     */
    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    /**
     * Path of a stored thumbnail image, or null.
     */
    public String getPathThumb() {
        return pathThumb;
    }

    /**
     * Sets the path of the stored thumbnail.
     */
    public void setPathThumb(String pathThumb) {
        this.pathThumb = pathThumb;
    }

    /**
     * First page rendered for the picker rows, cached so it is rendered once; null until then.
     */
    public Bitmap getBitmap() {
        return bitmap;
    }

    /**
     * Caches the rendered first page.
     */
    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }
}
