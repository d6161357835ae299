/*
 * Finds PDF, Word, Excel and PowerPoint files under external storage and the app's internal files
 * directory, and publishes them through LiveData together with a permission flag and a listing of
 * one folder. getAllFiles clears five working lists, walks both roots through getAllFile and sorts
 * each list newest first. loadPdfFile runs that scan on an io thread and then posts copies of the
 * lists. The scan and the posting both hold scanLock, so one load cannot clear the lists while
 * another is copying them. loadMyDocumentFiles is separate: it lists one folder on the calling
 * thread and posts the entries.
 */
package com.evnovia.pdfscanner.fragments.allfile;

import android.os.Environment;

import androidx.lifecycle.MutableLiveData;

import com.evnovia.pdfscanner.App;
import com.evnovia.pdfscanner.Base.BaseViewModel;
import com.evnovia.pdfscanner.model.FileModel;
import com.evnovia.pdfscanner.model.ModelFilesHolder;

import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.SingleObserver;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

public class AllFileViewModel extends BaseViewModel {
    private final ArrayList<ModelFilesHolder> itemsListPDF = new ArrayList<>();
    private final ArrayList<ModelFilesHolder> itemsListWord = new ArrayList<>();
    private final ArrayList<ModelFilesHolder> itemsListPPT = new ArrayList<>();
    private final ArrayList<ModelFilesHolder> itemsListExcel = new ArrayList<>();
    /**
     * Gets every file that matched any of the four categories, so each ModelFilesHolder here is
     * the same object that sits in its category list.
     */
    private final ArrayList<ModelFilesHolder> itemsListAllFile = new ArrayList<>();
    private final MutableLiveData<List<ModelFilesHolder>> listFilesPDF = new MutableLiveData<>();
    private final MutableLiveData<List<ModelFilesHolder>> listFilesAllFile = new MutableLiveData<>();
    private final MutableLiveData<List<ModelFilesHolder>> listFilesDocx = new MutableLiveData<>();
    private final MutableLiveData<List<ModelFilesHolder>> listFilesPPT = new MutableLiveData<>();
    private final MutableLiveData<List<ModelFilesHolder>> listFilesExcel = new MutableLiveData<>();
    private final MutableLiveData<List<FileModel>> myDocument = new MutableLiveData<>();
    private final MutableLiveData<Boolean> isGrantPermission = new MutableLiveData<>();
    /**
     * Guards the five working lists. Both the scan in getAllFiles and the copying in loadPdfFile
     * synchronize on it.
     */
    private final Object scanLock = new Object();

    /**
     * postValue can be called from any thread; the value reaches observers later on the main
     * thread.
     */
    public void setIsGrantPermission(boolean b) {
        isGrantPermission.postValue(b);
    }

    public MutableLiveData<List<ModelFilesHolder>> getListFilesAllFile() {
        return listFilesAllFile;
    }

    public MutableLiveData<List<ModelFilesHolder>> getListFilesDocx() {
        return listFilesDocx;
    }

    public MutableLiveData<List<ModelFilesHolder>> getListFilesPPT() {
        return listFilesPPT;
    }

    public MutableLiveData<List<ModelFilesHolder>> getListFilesExcel() {
        return listFilesExcel;
    }

    public MutableLiveData<Boolean> getIsGrantPermission() {
        return isGrantPermission;
    }

    public MutableLiveData<List<FileModel>> getMyDocument() {
        return myDocument;
    }

    public MutableLiveData<List<ModelFilesHolder>> getListFiles() {
        return listFilesPDF;
    }

    public void loadPdfFile() {
        // The scan runs on the io scheduler and the results are posted from that thread, so
        // observers get them on the main thread.
        // onError is empty, so a failed load leaves the previous values in place.
        getAllFiles().subscribeOn(Schedulers.io()).subscribe(new SingleObserver<String>() {
            @Override
            public void onSubscribe(Disposable d) {
                // The subscription is registered with the inherited compositeDisposable, so it is
                // disposed whenever that container is.
                compositeDisposable.add(d);
            }

            @Override
            public void onSuccess(String s) {
                // The lock makes a scan started by another load wait until all five copies below
                // are taken.
                synchronized (scanLock) {
                try {
                    // These are copies of the field lists, so the next load does not change
                    // what observers are holding.
                    listFilesPDF.postValue(new ArrayList<>(itemsListPDF));
                    listFilesDocx.postValue(new ArrayList<>(itemsListWord));
                    listFilesPPT.postValue(new ArrayList<>(itemsListPPT));
                    listFilesExcel.postValue(new ArrayList<>(itemsListExcel));
                    listFilesAllFile.postValue(new ArrayList<>(itemsListAllFile));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                }
            }

            @Override
            public void onError(Throwable e) {

            }
        });
    }

    public Single<String> getAllFiles() {
        // The callable always returns an empty string, which only signals that the scan finished.
        // Exceptions are printed and swallowed inside, so the Single still succeeds with whatever
        // was gathered before the failure.
        return Single.fromCallable(() -> {
            synchronized (scanLock) {
            try {
                // Each load starts from empty lists.
                itemsListWord.clear();
                itemsListAllFile.clear();
                itemsListExcel.clear();
                itemsListPDF.clear();
                itemsListPPT.clear();
                // File.listFiles returns null for a directory it cannot read, for example without
                // storage permission, and getAllFile then adds nothing for this root.
                File fileRoot = Environment.getExternalStorageDirectory();
                getAllFile(fileRoot);

                // The internal files directory is scanned after external storage, but the order of
                // the two walks does not matter because every list is sorted afterwards.
                File internalRoot = App.getMyApp().getFilesDir();
                getAllFile(internalRoot);

                List<ModelFilesHolder> myList = itemsListAllFile;
                // Newest first: for dates o1=100 and o2=200, Long.compare(200, 100) is positive,
                // so o1 goes after o2 and the file dated 200 leads. Long.compare avoids the
                // overflow that subtracting the two longs could cause.
                Comparator<ModelFilesHolder> comparator = (o1, o2) -> Long.compare(o2.getDateModify(), o1.getDateModify());
                myList.sort(comparator);
                itemsListPDF.sort(comparator);
                itemsListWord.sort(comparator);
                itemsListPPT.sort(comparator);
                itemsListExcel.sort(comparator);
            } catch (Exception e) {
                e.printStackTrace();
            }
            }
            return "";
        });
    }

    /**
     * Recurses into every subdirectory at any depth; a directory that cannot be listed yields null
     * and is skipped.
     */
    private void getAllFile(File root) {
        File[] files = root.listFiles();
        if (files != null) {
            for (File file : files) {
                if (file.isDirectory()) {
                    getAllFile(file);
                } else {
                    ModelFilesHolder modelFilesHolder = new ModelFilesHolder(file.getName(), file.getAbsolutePath(), file.lastModified(), false);
                    // Lower-casing with Locale.ROOT makes the match case-insensitive and the same
                    // in every locale, so "Report.PDF" is found as a PDF.
                    String name = file.getName().toLowerCase(Locale.ROOT);
                    if (name.endsWith(".pdf")) {
                        itemsListPDF.add(modelFilesHolder);
                        itemsListAllFile.add(modelFilesHolder);
                    } else if (name.endsWith(".doc") || name.endsWith(".docx")) {
                        itemsListWord.add(modelFilesHolder);
                        itemsListAllFile.add(modelFilesHolder);
                    } else if (name.endsWith(".xls") || name.endsWith(".xlsx")) {
                        itemsListExcel.add(modelFilesHolder);
                        itemsListAllFile.add(modelFilesHolder);
                    } else if (name.endsWith(".ppt") || name.endsWith(".pptx")) {
                        itemsListPPT.add(modelFilesHolder);
                        itemsListAllFile.add(modelFilesHolder);
                    }
                }
            }
        }
    }

    /**
     * Lists only the direct entries of the PDFMerger folder, with no recursion and no filter, so
     * subfolders become entries too. The folder is created if missing, and an empty or unreadable
     * folder posts an empty list.
     */
    public void loadMyDocumentFiles(File fileRoot) {
        List<FileModel> data = new ArrayList<>();
        File file = new File(fileRoot + "/PDFMerger");
        if (!file.exists()) {
            file.mkdirs();
        }
        File[] listFile = file.listFiles();
        if (listFile != null && listFile.length > 0) {
            // Sorted by last-modified time, newest first, with the same Long.compare ordering as
            // the scan.
            Arrays.sort(listFile, (o1, o2) -> Long.compare(o2.lastModified(), o1.lastModified()));
            for (File f : listFile) {
                data.add(new FileModel(f));
            }
        }

        myDocument.postValue(data);
    }
}
