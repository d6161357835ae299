/*
 * Wraps two Room DAO calls on the app database singleton: one writes back a file record, the other
 * looks one up by a numeric key.
 */
package com.evnovia.pdfscanner.pdfpagesize;

import com.evnovia.pdfscanner.Base.BaseViewModel;
import com.evnovia.pdfscanner.model.FileFolder;
import com.evnovia.pdfscanner.room.AppDatabase;

public class SelectPageSizeViewModel extends BaseViewModel {

    public void updateFileFolder(FileFolder filesHolder) {
        AppDatabase.getInstance().documentDao().updateFileFolder(filesHolder);
    }

    public FileFolder findFileFolder(long path) {
        return AppDatabase.getInstance().documentDao().findFileFolderByName(path);
    }
}
