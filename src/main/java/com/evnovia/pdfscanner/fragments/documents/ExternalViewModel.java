package com.evnovia.pdfscanner.fragments.documents;

import android.os.Environment;

import androidx.lifecycle.MutableLiveData;

import com.evnovia.pdfscanner.Base.BaseViewModel;
import com.evnovia.pdfscanner.model.ModelFilesHolder;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.CompletableObserver;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Scans external storage for documents and exposes the result as LiveData for the document list.
 */
public class ExternalViewModel extends BaseViewModel {

    /**
     * One list is reused across loads. Scans run one at a time under its lock; each clears it,
     * fills it, and posts a copy.
     */
    private final ArrayList<ModelFilesHolder> itemsListAllFile = new ArrayList<>();
    private final MutableLiveData<List<ModelFilesHolder>> listFilesAllFile = new MutableLiveData<>();
    private final String[] documentExtensions = new String[]{".pdf", ".doc", ".docx", ".xls", ".xlsx", ".ppt", ".pptx"};

    public MutableLiveData<List<ModelFilesHolder>> getListFilesAllFile() {
        return listFilesAllFile;
    }

    public void loadFiles() {
        loadFilesInternal()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CompletableObserver() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Runs on the subscribing thread before the scan starts, so an empty list
                        // is posted first. The scan posts a copy of the filled list when it ends.
                        listFilesAllFile.postValue(new ArrayList<>());
                        compositeDisposable.add(d);
                    }

                    @Override
                    public void onComplete() {
                        // The result was already posted by the scan.
                    }

                    @Override
                    public void onError(Throwable e) {

                    }
                });
    }


    private Completable loadFilesInternal() {
        return Completable.create(emitter -> {
            if (emitter.isDisposed()) {
                return;
            }
            synchronized (itemsListAllFile) {
                itemsListAllFile.clear();
                getAllFile(Environment.getExternalStorageDirectory());
                listFilesAllFile.postValue(new ArrayList<>(itemsListAllFile));
            }
            emitter.onComplete();
        });
    }

    private void getAllFile(File file) {
        // listFiles returns null for unreadable directories or on I/O error. Such directories are
        // skipped instead of failing the scan.
        File[] allFiles = file.listFiles();
        if (allFiles != null) {
            for (File cFile : allFiles) {
                if (cFile.isDirectory()) {
                    getAllFile(cFile);
                } else {
                    if (cFile.exists() && isDocument(cFile)) {
                        ModelFilesHolder mModelFilesHolder = new ModelFilesHolder(cFile.getName(), cFile.getAbsolutePath(), cFile.lastModified(), false);
                        itemsListAllFile.add(mModelFilesHolder);
                    }
                }
            }
        }
    }

    /**
     * Matching is by name suffix and is case-sensitive, so "A.PDF" is not listed.
     */
    private boolean isDocument(File pathAbs) {
        // now use endsWith() to get required file extension
        for (String s : documentExtensions) {
            if (pathAbs.getName().endsWith(s)) {
                return true;
            }
        }
        return false;
    }
}
