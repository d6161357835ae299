/*
 * Finds the app's document files and publishes them as LiveData. loadFiles posts an empty list as
 * soon as it subscribes, then scans two app-private folders recursively on an io thread for
 * non-empty files with a document suffix. The scan fills one shared list under its lock, a fresh
 * per-call list is filled from it, and that list is posted to the main thread when the scan
 * completes.
 */
package com.evnovia.pdfscanner.fragments.documents;

import androidx.lifecycle.MutableLiveData;

import com.evnovia.pdfscanner.App;
import com.evnovia.pdfscanner.Base.BaseViewModel;
import com.evnovia.pdfscanner.model.ModelFilesHolder;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.annotations.NonNull;
import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.CompletableObserver;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class LocalViewModel extends BaseViewModel {

    /**
     * One list is reused for every load. Scans take turns on it and each clears it first, and a
     * copy is posted when the load completes.
     */
    private final ArrayList<ModelFilesHolder> itemsListAllFile = new ArrayList<>();
    private final MutableLiveData<List<ModelFilesHolder>> listFilesAllFile = new MutableLiveData<>();
    /**
     * Matching is by case-sensitive suffix, so "A.pdf" counts but "A.PDF" does not.
     */
    private final String[] arrayExtension = {".pdf", ".doc", ".docx", ".xls", ".xlsx", ".ppt", ".pptx"};

    public MutableLiveData<List<ModelFilesHolder>> getListFilesAllFile() {
        return listFilesAllFile;
    }

    public void loadFiles() {
        // A new list per call, so each load posts its own list and never the shared one.
        final List<ModelFilesHolder> found = new ArrayList<>();
        // doOnComplete runs on the io thread inside emitter.onComplete, while the lock on
        // itemsListAllFile is still held, so the copy sees a finished scan.
        loadFilesInternal().doOnComplete(() -> found.addAll(itemsListAllFile)).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new CompletableObserver() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        // Posting an empty list first lets the observer show the empty state while
                        // the scan runs.
                        listFilesAllFile.postValue(new ArrayList<>());//cap nhat lai so luong file
                        compositeDisposable.add(d);
                    }

                    @Override
                    public void onComplete() {
                        listFilesAllFile.postValue(found);
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {

                    }
                });
    }

    private Completable loadFilesInternal() {
        return Completable.create(emitter -> {
            // A subscription already disposed skips the scan.
            if (emitter.isDisposed()) return;
            synchronized (itemsListAllFile) {
                itemsListAllFile.clear();//xoa so luong file hien tai
                // The PDFMerger folder under files and convert/download under cache are scanned,
                // in that order.
                getAllFile(new File(App.getMyApp().getFilesDir(), "PDFMerger"));
                getAllFile(new File(App.getMyApp().getCacheDir(), "convert/download"));
                emitter.onComplete();
            }
        });
    }


    private void getAllFile(File file) {
        // listFiles returns null for a missing folder, which adds nothing.
        File[] favoriteFiles = file.listFiles();
        if (favoriteFiles != null) {
            for (File gF : favoriteFiles) {
                if (gF.isDirectory()) {
                    getAllFile(gF);
                } else {
                    // Zero-length files are skipped even when their suffix matches.
                    if (gF.isFile() && gF.exists() && gF.length() > 0) {
                        if (isDocument(gF)) {
                            ModelFilesHolder model = new ModelFilesHolder(gF.getName(), gF.getAbsolutePath(), gF.lastModified(), false);
                            itemsListAllFile.add(model);
                        }
                    }
                }
            }
        }
    }

    private boolean isDocument(File file) {
        for (String extension : arrayExtension){
            if (file.getName().endsWith(extension)){
                return true;
            }
        }
        return false;
    }
}
