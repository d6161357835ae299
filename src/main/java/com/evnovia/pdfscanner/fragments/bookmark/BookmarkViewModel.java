/*
 * Passes calls from the bookmark screen straight to the document DAO, reached through
 * AppDatabase's singleton. Each method calls the DAO on the caller's thread.
 */
package com.evnovia.pdfscanner.fragments.bookmark;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.evnovia.pdfscanner.Base.BaseViewModel;
import com.evnovia.pdfscanner.model.ModelFilesHolder;
import com.evnovia.pdfscanner.room.AppDatabase;

import java.util.List;

public class BookmarkViewModel extends BaseViewModel {
    LiveData<List<ModelFilesHolder>> data = new MutableLiveData<>();
    public LiveData<List<ModelFilesHolder>> getData() {
        // Each call returns the DAO's LiveData rather than the data field, so callers observe what
        // this returns.
        return AppDatabase.getInstance().documentDao().getAllDocument();
    }

    public void deleteDocument(ModelFilesHolder documentEntity){
        AppDatabase.getInstance().documentDao().deleteDocument(documentEntity);
    }
    public void insertDocument(ModelFilesHolder documentEntity){
        AppDatabase.getInstance().documentDao().insertDocument(documentEntity);
    }
    public void updateDocument(ModelFilesHolder documentEntity){
        AppDatabase.getInstance().documentDao().updateDocument(documentEntity);
    }

    public void getAllDocument(){
    }
}
