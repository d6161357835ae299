/*
 * Runs two background pipelines for the PDF maker and publishes their results on LiveData. One
 * writes each buffered edited image to a JPEG file and records the paths in a FileFolder row,
 * inserting the row the first time and updating it after that. The other opens each PDF path and
 * turns every page into its own PDFDocument entry. Both pipelines build on the computation
 * scheduler and publish from the main thread. The opened source PDFs stay open while their pages
 * are shown, and onCleared closes them. Opening and closing hold the lock on this view model,
 * because openDocument and getPDFPAges pass the current PDF through shared fields.
 */
package com.evnovia.pdfscanner.screen.pdfmaker;

import android.graphics.Bitmap;
import android.net.Uri;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.evnovia.pdfscanner.App;
import com.evnovia.pdfscanner.Base.BaseViewModel;
import com.evnovia.pdfscanner.model.FileFolder;
import com.evnovia.pdfscanner.room.AppDatabase;
import com.evnovia.pdfscanner.utility.BufferedImagesHelper;
import com.evnovia.pdfscanner.utility.PDFDocument;
import com.evnovia.pdfscanner.utility.PDFPage;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.File;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class MergeViewModel extends BaseViewModel {


    /**
     * Rebuilt on every getPDFPAges call.
     */
    private ArrayList<PDFPage> pages;
    /**
     * The most recently opened source. openDocument writes it and getPageFromPDF reads it under
     * the view model's lock.
     */
    private PDFDocument document;
    /** The source PDFs opened for their pages, closed once this view model is done. */
    private final ArrayList<PDFDocument> openedSources = new ArrayList<>();


    /**
     * Receives the list of JPEG file URIs when getUriPagesPDF completes.
     */
    private MutableLiveData<List<Uri>> data;
    private MutableLiveData<List<PDFDocument>> pdfDocumentMutableLiveData;
    /**
     * Filled by each run, cleared when the next run subscribes, and posted itself, so observers
     * hold this same list object.
     */
    private ArrayList<Uri> uriArrayList;
    private ArrayList<PDFDocument> documents;
    /**
     * Lazily created by getFileFolder; a uid of 0 means no database row has been inserted for it
     * yet.
     */
    private FileFolder fileFolder;

    public MergeViewModel() {
        data = new MutableLiveData<>();
        pdfDocumentMutableLiveData = new MutableLiveData<>();
        uriArrayList = new ArrayList<>();
        documents = new ArrayList<>();
    }

    /**
     * The pages render from their open source PDFs for as long as the maker shows them, so the
     * sources are closed only here.
     */
    @Override
    protected synchronized void onCleared() {
        super.onCleared();
        // Each source closes here, including any whose renderer failed to open, because
        // openDocument records it before opening.
        for (PDFDocument source : openedSources) {
            source.close();
        }
        openedSources.clear();
    }

    public MutableLiveData<List<Uri>> getData() {
        return data;
    }

    public FileFolder getFileFolder() {
        // The first call creates an empty FileFolder that later calls share.
        if (fileFolder == null) {
            fileFolder = new FileFolder();
        }
        return fileFolder;
    }

    public void setFileFolder(FileFolder fileFolder) {
        this.fileFolder = fileFolder;
    }

    public MutableLiveData<List<PDFDocument>> getPdfDocumentMutableLiveData() {
        return pdfDocumentMutableLiveData;
    }

    public void getUriPagesPDF() {
        // Collects the emitted URI lists and posts them only on completion. onError is empty, so a
        // failed run posts nothing.
        getUriFromBitmap()
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<List<Uri>>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        uriArrayList.clear();
                        compositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(@NonNull List<Uri> uriList) {
                        uriArrayList.addAll(uriList);
                        Log.e("xxx", "onNext: " + uriList.size());
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                    }

                    @Override
                    public void onComplete() {
                        Log.e("xxx", "onComplete: " + uriArrayList.size());
                        data.postValue(uriArrayList);
                    }
                });
    }

    public void getPagesPDF(ArrayList<String> filePDF) {
        // Same flow as getUriPagesPDF, for page entries built from PDF files; a failure also
        // leaves the LiveData unchanged.
        getPageFromPDF(filePDF)
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<List<PDFDocument>>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        documents.clear();
                        compositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(@NonNull List<PDFDocument> pdfDocuments) {
                        documents.addAll(pdfDocuments);
                        Log.e("xxx", "onNext: " + pdfDocuments.size());
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {

                    }

                    @Override
                    public void onComplete() {
                        pdfDocumentMutableLiveData.postValue(documents);
                    }
                });
    }

    private Observable<List<Uri>> getUriFromBitmap() {
        return Observable.create(new ObservableOnSubscribe<List<Uri>>() {
            @Override
            public void subscribe(@NonNull ObservableEmitter<List<Uri>> emitter) throws Throwable {
                ArrayList<BufferedImagesHelper.BufferedImage> bufferedImages = BufferedImagesHelper.getBufferedImages();
                ArrayList<Uri> uriList = new ArrayList<>();
                FileFolder filesHolder = getFileFolder();
                ArrayList<String> stringArrayList = new ArrayList<>();
                for (int i = 0; i < bufferedImages.size(); i++) {
                    // Each edited bitmap is recycled once its file is written, and an image whose
                    // write fails is skipped.
                    Uri uriItem = bitmapToUriConverter(bufferedImages.get(i).getModifiedImage());
                    if (uriItem == null) {
                        continue;
                    }
                    uriList.add(uriItem);
                    stringArrayList.add(uriItem.getPath());
                    Log.e("xxx", "subscribe: " + uriItem.getPath());
                    Date date = new Date();
                    SimpleDateFormat sdf = new SimpleDateFormat("dd_MM_yyyy hh.mm aa");
                    String resultdate = sdf.format(date);
                    // A folder already stored with a path list gets the new path appended.
                    // Otherwise its path list becomes the list of paths saved so far in this run.
                    if (filesHolder.uid != 0 && filesHolder.getItemPaths() != null) {
                        filesHolder.getItemPaths().add(uriItem.getPath());
                    } else {
                        filesHolder.setItemPaths(stringArrayList);
                    }
                    // The name and creation time are overwritten on every image, with a 12-hour
                    // time and an AM/PM marker; the last iteration's values are the ones saved.
                    filesHolder.setFolderName("PDF Scanner_" + resultdate);
                    filesHolder.setDateCreate(System.currentTimeMillis());
                }
                // A stored folder is updated even when no image was saved, while a new one is
                // inserted only if at least one file exists. The returned row id becomes its uid
                // so the next run updates that row.
                if (filesHolder.uid != 0) {
                    updateFileFolder(filesHolder);
                } else if (!uriList.isEmpty()) {
                    filesHolder.uid = insertFileFolder(filesHolder);
                }
                emitter.onNext(uriList);
                emitter.onComplete();
            }
        });
    }


    private Observable<List<PDFDocument>> getPageFromPDF(ArrayList<String> file) {
        return Observable.create(new ObservableOnSubscribe<List<PDFDocument>>() {
            @Override
            public void subscribe(@NonNull ObservableEmitter<List<PDFDocument>> emitter) throws Throwable {
                ArrayList<PDFDocument> docPdf = new ArrayList<>();
                for (String path : file) {
                    // A picked file that could not be copied has no path and is skipped too.
                    if (path == null) {
                        continue;
                    }
                    File f = new File(path);
                    // Paths that are not regular files are skipped without an error.
                    if (f.isFile()) {
                        // Holds the same lock as onCleared, so the shared document and pages
                        // fields cannot change between opening a file and reading its pages.
                        synchronized (MergeViewModel.this) {
                            openDocument(f);
                            ArrayList<PDFPage> pdfPages = getPDFPAges();
                            for (int i = 0; i < pdfPages.size(); i++) {
                                // Each page becomes its own entry that points back to its open
                                // source document; a three-page file adds three entries.
                                PDFDocument pdfDocument = new PDFDocument(document, pdfPages.get(i));
                                docPdf.add(pdfDocument);
                            }
                        }
                    }
                }
                emitter.onNext(docPdf);
                emitter.onComplete();
            }
        });
    }

    /**
     * Creates one page object per index from 0 to the page count minus 1, and returns an empty
     * list when no document is set.
     */
    private ArrayList<PDFPage> getPDFPAges() {
        pages = new ArrayList<>();
        if (document != null) {
            for (int i = 0; i < document.getNumPages(); i++) {
                PDFPage page = new PDFPage(i, document);
                pages.add(page);
            }
        }
        return pages;
    }

    private void openDocument(File f) {
        try {
            // The document is recorded in openedSources before openRenderer runs, so it is closed
            // later even if opening the renderer throws; all exceptions here are only logged.
            document = new PDFDocument(f.getAbsolutePath());
            openedSources.add(document);
            document.openRenderer();
        } catch (Exception ex) {
            Log.e("xxx", "openDocument: " + ex.getMessage());
        }
    }

    /**
     * Writes the bitmap as a quality-100 JPEG named by the current millis plus a unique suffix under filesDir/cache/.
     * The bitmap is recycled after a successful write, so callers must not use it afterwards.
     * Returns null if any step throws.
     */
    public Uri bitmapToUriConverter(Bitmap mBitmap) {
        Uri uri = null;
        try {
            String folderPath = App.getMyApp().getFilesDir() + "/cache/";
            File file = new File(folderPath);
            if (!file.exists()) {
                file.mkdirs();
            }
            // createTempFile adds random characters after the millisecond prefix, so two images
            // saved in the same millisecond still get different names.
            File file2 = File.createTempFile(String.valueOf(System.currentTimeMillis()), ".jpeg", file);
            FileOutputStream out = new FileOutputStream(file2);
            try {
                mBitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
                out.flush();
            } finally {
                // The stream closes even when compress or flush throws.
                out.close();
            }
            String path = file2.getAbsolutePath();
            uri = Uri.fromFile(new File(path));
            mBitmap.recycle();
        } catch (Exception e) {
            Log.e("xxx", e.getMessage());
        }
        return uri;
    }

    public LiveData<List<FileFolder>> getDataFolder() {
        return AppDatabase.getInstance().documentDao().getAllFileFolder();
    }

    public void deleteFileFolder(FileFolder filesHolder) {
        AppDatabase.getInstance().documentDao().deleteFileFolder(filesHolder);
    }

    public long insertFileFolder(FileFolder filesHolder) {
        // Returns the new row id, which getUriFromBitmap stores as the folder's uid.
        return AppDatabase.getInstance().documentDao().insertFileFolder(filesHolder);
    }

    public void updateFileFolder(FileFolder filesHolder) {
        AppDatabase.getInstance().documentDao().updateFileFolder(filesHolder);
    }

    /**
     * Looks the folder up by the long key given.
     */
    public FileFolder findFileFolder(long path) {
        return AppDatabase.getInstance().documentDao().findFileFolderByName(path);
    }
}
