/*
 * Serializable record of a folder: its name, a page-size label, the paths of its items and a
 * creation time, plus a public uid.
 */
package com.evnovia.pdfscanner.model;

import java.io.Serializable;
import java.util.ArrayList;

public class FileFolder implements Serializable {

    public long uid;
    private String folderName;
    private String pageSize;
    private ArrayList<String> itemPaths;

    private long dateCreate;

    public String getFolderName() {
        return folderName;
    }

    public void setFolderName(String folderName) {
        this.folderName = folderName;
    }

    public String getPageSize() {
        return pageSize;
    }

    public void setPageSize(String pageSize) {
        this.pageSize = pageSize;
    }

    public ArrayList<String> getItemPaths() {
        return itemPaths;
    }

    /**
     * Keeps the caller's list itself, so later changes to that list show up here.
     */
    public void setItemPaths(ArrayList<String> itemPaths) {
        this.itemPaths = itemPaths;
    }

    public long getDateCreate() {
        return dateCreate;
    }

    public void setDateCreate(long dateCreate) {
        this.dateCreate = dateCreate;
    }
}
