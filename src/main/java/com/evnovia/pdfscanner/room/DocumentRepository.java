/*
 * Exposes the folder table as live data, taking its DAO from the shared AppDatabase.
 */
package com.evnovia.pdfscanner.room;

import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;

import com.evnovia.pdfscanner.model.FileFolder;

import java.util.List;

public class DocumentRepository {
    private final DocumentDao documentDAO;

    public DocumentRepository() {
        this.documentDAO = AppDatabase.getInstance().documentDao();
    }

    public MutableLiveData<List<FileFolder>> getDataFolder() {
        MediatorLiveData<List<FileFolder>> fileFooder = new MediatorLiveData<>();
        // While observed, each change to the folder table re-runs the query and setValue forwards
        // the new list.
        fileFooder.addSource(documentDAO.getAllFileFolder(), fileFooder::setValue);
        return fileFooder;
    }


}
