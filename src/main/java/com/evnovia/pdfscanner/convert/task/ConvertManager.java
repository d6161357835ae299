/*
 * Runs conversion jobs one at a time through WorkManager, using a Room table of ConvertSpec rows
 * as the queue. scheduleConvertSpec inserts a row and calls scheduleWorker. scheduleWorker returns
 * early if tagged work is still running or enqueued; otherwise it starts a network-bound
 * ConvertWorker for the ENQUEUED row the DAO returns. An observer on that work copies progress,
 * output file details and state back into the row. Once the work finishes, the observer calls
 * scheduleWorker again on a single background thread, so the queue drains row by row.
 */
package com.evnovia.pdfscanner.convert.task;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.work.Constraints;
import androidx.work.NetworkType;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;
import androidx.work.WorkQuery;

import com.evnovia.pdfscanner.App;
import com.evnovia.pdfscanner.convert.room.ConvertDatabase;
import com.evnovia.pdfscanner.convert.room.dao.ConvertSpecDao;
import com.evnovia.pdfscanner.convert.room.entity.ConvertSpec;
import com.evnovia.pdfscanner.convert.task.utils.ConvertUtils;

import java.io.File;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class ConvertManager {

    private static final String CONVERT_TAG = "convert-worker";

    //30p
    private static final long CONVERT_TIMEOUT = 30 * 60 * 1000; //ms

    private final WorkManager mWorkManager;
    private final ConvertSpecDao mConvertSpecDao;
    private final Executor mScheduleExecutor = Executors.newSingleThreadExecutor();
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());

    private static ConvertManager sInstance;

    /**
     * Created on the first call and reused afterwards; its context comes from App.getMyApp.
     */
    public static ConvertManager getInstance() {
        if (sInstance == null) {
            sInstance = new ConvertManager();
        }
        return sInstance;
    }

    private ConvertManager() {
        mWorkManager = WorkManager.getInstance(getContext());
        mConvertSpecDao = ConvertDatabase.getInstance(getContext()).convertSpecDao();
    }

    private Context getContext() {
        return App.getMyApp();
    }

    public ConvertSpec scheduleConvertSpec(Uri uri, ConvertType type, String filenameInput) {
        return scheduleConvertSpec(uri, type, CONVERT_TIMEOUT, filenameInput);
    }

    /**
     * The insert happens before scheduling so the new row is there for findOldestByState.
     * scheduleWorker blocks the caller while it queries WorkManager.
     */
    public ConvertSpec scheduleConvertSpec(Uri uri, ConvertType type, long convertTimeout, String filenameInput) {
        ConvertSpec convertSpec = new ConvertSpec(uri.toString(), type, convertTimeout, filenameInput);
        mConvertSpecDao.insert(convertSpec);
        scheduleWorker();
        return convertSpec;
    }

    public void cancelWork() {
        try {
            // Cancels every WorkManager request of the app, not only convert work. Observers then
            // see CANCELLED, save it and schedule the next ENQUEUED row.
            WorkManager.getInstance(getContext()).cancelAllWork();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public LiveData<List<ConvertSpec>> getConvertSpecs() {
        return mConvertSpecDao.getAllConvert();
    }

    public LiveData<ConvertSpec> getConvertSpec(String uuid) {
        return mConvertSpecDao.findByUuid(uuid);
    }

    /**
     * synchronized so that the running check and the enqueue form one step across threads, and two
     * calls cannot both start a worker.
     */
    private synchronized void scheduleWorker() {
        if (isWorkerRunning()) {
            return;
        }
        final ConvertSpec convertSpec = mConvertSpecDao.findOldestByState(WorkInfo.State.ENQUEUED);
        if (convertSpec != null) {
            final OneTimeWorkRequest workRequest = new OneTimeWorkRequest.Builder(ConvertWorker.class)
                    .setConstraints(new Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build())
                    .setInputData(ConvertWorker.newInputData(convertSpec))
                    .addTag(CONVERT_TAG)
                    .build();
            mWorkManager.enqueue(workRequest);
            final LiveData<WorkInfo> ld = mWorkManager.getWorkInfoByIdLiveData(workRequest.getId());
            final Observer<WorkInfo> observer = new Observer<WorkInfo>() {
                @Override
                public void onChanged(WorkInfo workInfo) {
                    if (workInfo == null) {
                        return;
                    }
                    WorkInfo.State state = workInfo.getState();
                    //update process
                    try {
                        // Only the exact values 0, 20, 40, 60 and 80 are copied. Any other value,
                        // for example 50, keeps the previous progress, but the row is still
                        // written.
                        switch (workInfo.getProgress().getInt("progress", 0)) {
                            case 0:
                                convertSpec.setProgress(0);
                                break;
                            case 20:
                                convertSpec.setProgress(20);
                                break;
                            case 40:
                                convertSpec.setProgress(40);
                                break;
                            case 60:
                                convertSpec.setProgress(60);
                                break;
                            case 80:
                                convertSpec.setProgress(80);
                                break;
                            default:
                                break;
                        }
                        mConvertSpecDao.update(convertSpec);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    //convert done
                    if (state == WorkInfo.State.SUCCEEDED) {
                        App.trackingEvent("convert_success");
                        // The worker's output carries the result uri under the key _uri. The
                        // stored path becomes cacheDir/convert/download/ followed by the file name
                        // taken from that uri.
                        Uri uri = Uri.parse(workInfo.getOutputData().getString("_uri"));
                        File file = new File(getContext().getCacheDir(), "convert/download");
                        String nameOutput = ConvertUtils.getFileNameFromUri(getContext(), uri);
                        String downloadPath = new File(file, nameOutput).getAbsolutePath();
                        convertSpec.setPathConverted(downloadPath);
                        convertSpec.setFileNameOutPut(nameOutput);
                        mConvertSpecDao.update(convertSpec);
                    }
                    // Writes only on a real state change. A finished state (SUCCEEDED, FAILED or
                    // CANCELLED) detaches this observer and chains the next job. By then this work
                    // is no longer RUNNING or ENQUEUED, so isWorkerRunning lets it through.
                    if (!state.equals(convertSpec.getState())) {
                        convertSpec.setState(state);
                        mConvertSpecDao.update(convertSpec);
                        if (state.isFinished()) {
                            ld.removeObserver(this);
                            mScheduleExecutor.execute(() -> scheduleWorker());
                        }
                    }
                }
            };
            // observeForever must be called on the main thread, while scheduleWorker may run on
            // the caller's thread or the executor's.
            mMainHandler.post(() -> ld.observeForever(observer));
        }
    }

    private boolean isWorkerRunning() {
        try {
            final WorkQuery workQuery = WorkQuery.Builder.fromTags(Collections.singletonList(CONVERT_TAG))
                    .addStates(Arrays.asList(WorkInfo.State.RUNNING, WorkInfo.State.ENQUEUED))
                    .build();
            // get() blocks until WorkManager answers. An interruption or failure reports false,
            // which lets scheduling go ahead.
            List<WorkInfo> list = mWorkManager.getWorkInfos(workQuery).get();
            return list != null && !list.isEmpty();
        } catch (InterruptedException | ExecutionException e) {
            return false;
        }
    }

}
