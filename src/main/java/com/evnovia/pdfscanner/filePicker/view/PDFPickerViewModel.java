/*
 * Holds the PDF list shown by PDFPickerActivity and fills it from FilesRepository off the main
 * thread. loadPdfFile subscribes on the computation scheduler, observes on the main thread and
 * posts the result into listFiles. Its subscription is added to the inherited compositeDisposable.
 */
package com.evnovia.pdfscanner.filePicker.view;

import android.util.Log;

import androidx.lifecycle.MutableLiveData;

import com.evnovia.pdfscanner.Base.BaseViewModel;
import com.evnovia.pdfscanner.fragments.allfile.FilesRepository;
import com.evnovia.pdfscanner.model.ModelFilesHolder;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.SingleObserver;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.List;

public class PDFPickerViewModel extends BaseViewModel {
    private MutableLiveData<List<ModelFilesHolder>> listFiles = new MutableLiveData<>();

    public MutableLiveData<List<ModelFilesHolder>> getListFiles() {
        return listFiles;
    }

    /**
     * Each call starts a separate load. Errors are only logged, so listFiles keeps its earlier
     * value and the activity's progress bar stays visible.
     */
    public void loadPdfFile() {
        FilesRepository.getInstance().getPdfFiles().subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new SingleObserver<List<ModelFilesHolder>>() {
            @Override
            public void onSubscribe(Disposable d) {
                Log.e("xxx", "onSubscribe: ");
                compositeDisposable.add(d);
            }

            @Override
            public void onSuccess(List<ModelFilesHolder> modelFilesHolders) {
                Log.e("xxx", "onSuccess: ");
                listFiles.postValue(modelFilesHolders);
            }

            @Override
            public void onError(Throwable e) {
                Log.e("xxx", "onError: " + e.getMessage());
            }
        });
    }
}
