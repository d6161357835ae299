/*
 * Runs one file conversion as a background job that shows its progress in a foreground
 * notification. The caller builds the input with newInputData. doWork then runs fixed steps in
 * order: validate the input, copy the source URI into a cache file, upload it, poll the server
 * until the job is done, and download the result. Each step returns null to continue or a Result
 * to stop. State passes between steps through the m-fields, so the order matters: the upload fills
 * mConvertStatus, polling fills mQueue, and the download fills mDownloadCacheFile. endWork posts
 * the final notification and deletes the upload copy.
 */
package com.evnovia.pdfscanner.convert.task;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;
import androidx.work.Data;
import androidx.work.ForegroundInfo;
import androidx.work.ListenableWorker;
import androidx.work.WorkManager;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.evnovia.pdfscanner.R;
import com.evnovia.pdfscanner.convert.ConvertActivity;
import com.evnovia.pdfscanner.convert.model.queue.Queue;
import com.evnovia.pdfscanner.convert.model.status.ConvertStatus;
import com.evnovia.pdfscanner.convert.retrofit.APIService;
import com.evnovia.pdfscanner.convert.retrofit.RetrofitClient;
import com.evnovia.pdfscanner.convert.room.entity.ConvertSpec;
import com.evnovia.pdfscanner.convert.task.utils.ConvertUtils;
import com.evnovia.pdfscanner.convert.task.utils.SecurityHelper;

import io.reactivex.rxjava3.core.Single;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.Objects;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import timber.log.Timber;

public class ConvertWorker extends Worker {

    public static final String KEY_URI = "_uri";
    public static final String KEY_CONVERT_TYPE = "_convert_type";
    public static final String KEY_CONVERT_TIMEOUT = "_convert_timeout";

    /**
     * Uses a default timeout of ONE_MINUTE (60000 ms), which allows about 30 status polls at
     * TIMEOUT_PERIOD each.
     */
    public static Data newInputData(Uri uri, ConvertType convertType) {
        return newInputData(uri, convertType, ONE_MINUTE);
    }

    /**
     * The convert type is stored as its enum ordinal and read back with
     * ConvertType.values()[ordinal] in initialize, so reordering ConvertType changes how already
     * queued work is read.
     */
    public static Data newInputData(Uri uri, ConvertType convertType, long timeout) {
        return new Data.Builder()
                .putString(KEY_URI, uri.toString())
                .putInt(KEY_CONVERT_TYPE, convertType.ordinal())
                .putLong(KEY_CONVERT_TIMEOUT, timeout)
                .build();
    }

    /**
     * Builds the same input keys from a stored ConvertSpec, so a saved conversion can be queued
     * again.
     */
    public static Data newInputData(ConvertSpec spec) {
        return new Data.Builder()
                .putString(KEY_URI, spec.getUri())
                .putInt(KEY_CONVERT_TYPE, spec.getConvertType().ordinal())
                .putLong(KEY_CONVERT_TIMEOUT, spec.getConvertTimeout())
                .build();
    }

    public static final String KEY_RESULT = "_result";
    public static final String KEY_MESSAGE = "_message";

    private static Data makeDataResult(int result, String message) {
        return makeDataResult(result, message, Uri.EMPTY);
    }

    /**
     * Output data carries a numeric result code, a message and a URI. The codes used here are 0
     * for bad input, 1 for caching, 2 for upload, 3 for polling or conversion, 4 for download, 5
     * for stopped or unknown, and 6 for success.
     */
    private static Data makeDataResult(int result, String message, Uri resultUri) {
        return new Data.Builder()
                .putInt(KEY_RESULT, result)
                .putString(KEY_MESSAGE, message)
                .putString(KEY_URI, resultUri.toString())
                .build();
    }

    private static final long ONE_MINUTE = 1000 * 60;

    private static final String TAG = "ConvertWorker";

    private static final int TIMEOUT_PERIOD = 2000;
    private static final String CHANNEL_ID = "convert-worker";
    private static final String CHANNEL_NAME = "convert-file-channel";
    private static final int PROGRESS_MAX = 100;

    /**
     * Parsed input, set by initialize. It also determines the upload cache path, so that path is
     * null until this is set.
     */
    private Uri mUri;
    private ConvertType mConvertType;
    private long mConvertTimeout;
    /**
     * Upload response whose data id is used by every status poll.
     */
    private ConvertStatus mConvertStatus;
    /**
     * Latest poll response, and it holds the download URL once the status reaches 2.
     */
    private Queue mQueue;
    /**
     * Set only by downloadFromServer and shown in the success notification.
     */
    private File mDownloadCacheFile;

    public ConvertWorker(Context context, WorkerParameters params) {
        super(context, params);
    }

    @NonNull
    @Override
    public Result doWork() {
        // Each step first publishes its percentage (0, 20, 40, 60, 80) both as the "progress"
        // value and in the foreground notification, then runs. Any non-null step result ends the
        // work at once through endWork.
        Timber.tag(TAG).i("doWork");

        try {
            setProgressAsync(new Data.Builder().putInt("progress", 0).build());
            setForegroundAsync(createForegroundInfo("Initialize", 0));
            Result endWorkResult = initialize();
            if (endWorkResult != null) {
                return endWork(endWorkResult);
            }

            // Random short pause between the given bounds before the next step.
            ConvertUtils.sleepRand(100, 300);
            setProgressAsync(new Data.Builder().putInt("progress", 20).build());
            setForegroundAsync(createForegroundInfo("Process file", 20));
            endWorkResult = saveUriToCache();
            if (endWorkResult != null) {
                return endWork(endWorkResult);
            }

            ConvertUtils.sleepRand(100, 300);
            setProgressAsync(new Data.Builder().putInt("progress", 40).build());
            setForegroundAsync(createForegroundInfo("Uploading file", 40));
            endWorkResult = uploadToServer();
            if (endWorkResult != null) {
                return endWork(endWorkResult);
            }

            ConvertUtils.sleepRand(100, 300);
            setProgressAsync(new Data.Builder().putInt("progress", 60).build());
            setForegroundAsync(createForegroundInfo("Converting file", 60));
            endWorkResult = checkStateFromServer();
            if (endWorkResult != null) {
                return endWork(endWorkResult);
            }

            ConvertUtils.sleepRand(100, 300);
            setProgressAsync(new Data.Builder().putInt("progress", 80).build());
            setForegroundAsync(createForegroundInfo("Downloading file", 80));
            // downloadFromServer always returns a Result. So the fallback failure below is reached
            // only when a step throws, such as the IllegalStateException for an unhandled convert
            // type.
            endWorkResult = downloadFromServer();
            if (endWorkResult != null) {
                return endWork(endWorkResult);
            }
        } catch (Exception exception) {
            Timber.tag(TAG).e(exception, "doWork:");
        }

        return endWork(Result.failure(makeDataResult(5, "Unknown error!")));
    }

    /**
     * Skips notifications when WorkManager has stopped the worker. A failure notification is shown
     * only if mUri was parsed, because the upload file name is needed for its text. The upload
     * copy is deleted on every outcome.
     */
    private Result endWork(Result result) {
        if (!isStopped()) {
            if (result instanceof Result.Success) {
                createResultNotification(mDownloadCacheFile, true);
            }

            if (result instanceof Result.Failure) {
                File uploadCacheFile = getUploadCacheFile();
                if (uploadCacheFile != null) {
                    createResultNotification(uploadCacheFile, false);
                }
            }
        }

        cleanCache();
        Timber.tag(TAG).i("endWork");
        return result;
    }

    private Result initialize() {
        if (isStopped()) {
            return Result.failure(makeDataResult(5, "Worker is stopped"));
        }
        Timber.tag(TAG).d("initialize");

        String uriString = getInputData().getString(KEY_URI);
        // A missing type defaults to ordinal 0 and passes validation. A missing timeout defaults
        // to 0 and is rejected below.
        int convertTypeOrdinal = getInputData().getInt(KEY_CONVERT_TYPE, 0);
        long convertTimeOut = getInputData().getLong(KEY_CONVERT_TIMEOUT, 0);

        if (uriString == null || uriString.isEmpty()) {
            return Result.failure(makeDataResult(0, "Invalid URI"));
        }

        if (convertTypeOrdinal < 0 || convertTypeOrdinal >= ConvertType.values().length) {
            return Result.failure(makeDataResult(0, "Invalid convert type"));
        }

        if (convertTimeOut <= 0) {
            return Result.failure(makeDataResult(0, "Invalid convert timeout"));
        }

        mUri = Uri.parse(uriString);
        mConvertType = ConvertType.values()[convertTypeOrdinal];
        mConvertTimeout = convertTimeOut;

        if (mUri == null) {
            return Result.failure(makeDataResult(0, "False to parse uri"));
        }

        if (mConvertType == null) {
            return Result.failure(makeDataResult(0, "False to parse convert type"));
        }

        return null;
    }

    private Result saveUriToCache() {
        if (isStopped()) {
            return Result.failure(makeDataResult(5, "Worker is stopped"));
        }
        Timber.tag(TAG).d("saveUriToCache");

        // The cache file is derived from the source URI and the work id, so parallel jobs get
        // separate copies.
        File file = getUploadCacheFile();
        if (file == null) {
            return Result.failure(makeDataResult(1, "False to process file"));
        }

        if (!ConvertUtils.copyUri(getApplicationContext(), mUri, file)) {
            return Result.failure(makeDataResult(1, "False when cache file"));
        }

        return null;
    }

    private Result uploadToServer() {
        if (isStopped()) {
            return Result.failure(makeDataResult(5, "Worker is stopped"));
        }
        Timber.tag(TAG).d("uploadToServer");

        // Image conversions send the part as "image" and document conversions send it as "file".
        // The three office-to-PDF types share one endpoint.
        String accessToken = SecurityHelper.getAccessToken(getApplicationContext());

        Single<ConvertStatus> single;
        switch (mConvertType) {
            case PDF_TO_DOC:
                single = getApiService().convertPDF2Docx(accessToken, createPart("file"));
                break;
            case DOC_TO_PDF:
            case XLS_TO_PDF:
            case PPT_TO_PDF:
                single = getApiService().convert2PDF(accessToken, createPart("file"));
                break;
            case IMG_TO_DOC:
                single = getApiService().convertImage2Docx(accessToken, createPart("image"));
                break;
            case IMG_TO_XLS:
                single = getApiService().convertImage2Xls(accessToken, createPart("image"));
                break;
            default:
                throw new IllegalStateException("Unknown convert type");
        }

        try {
            // blockingGet waits on the worker's background thread. Errors it rethrows are caught
            // below and reported as code 2.
            mConvertStatus = single.blockingGet();
            if (mConvertStatus == null) {
                return Result.failure(makeDataResult(2, "False to get convert status"));
            }
        } catch (Exception exception) {
            Timber.tag(TAG).e(exception, "uploadToServer: ");
            return Result.failure(makeDataResult(2, "False to upload file"));
        }

        return null;
    }

    /**
     * Polls by recursion. Each call sleeps TIMEOUT_PERIOD and subtracts it from mConvertTimeout
     * before asking the server. Example: with a 5000 timeout the calls run at 5000, 3000 and 1000,
     * leaving -1000, and the fourth call returns "Convert timeout".
     */
    private Result checkStateFromServer() {
        if (isStopped()) {
            return Result.failure(makeDataResult(5, "Worker is stopped"));
        }
        // This is also the exit once repeated polling has used up the timeout.
        if (mConvertTimeout <= 0) {
            return Result.failure(makeDataResult(3, "Convert timeout"));
        }
        Timber.tag(TAG).d("checkStateFromServer %s", mConvertTimeout);

        ConvertUtils.sleep(TIMEOUT_PERIOD);
        mConvertTimeout = mConvertTimeout - TIMEOUT_PERIOD;

        String accessToken = SecurityHelper.getAccessToken(getApplicationContext());
        // Depends on uploadToServer having stored a non-null status.
        Integer id = mConvertStatus.getData().getId();

        try {
            mQueue = getApiService().getFileConverted(accessToken, String.valueOf(id)).blockingGet();
            if (mQueue == null) {
                return Result.failure(makeDataResult(3, "False to get convert queue"));
            }
        } catch (Exception exception) {
            Timber.tag(TAG).e(exception, "checkStateFromServer: ");
            return Result.failure(makeDataResult(3, "False to get convert queue"));
        }

        // Status 2 means the conversion is finished and status 3 means it failed. Any other value
        // triggers another poll.
        Integer status = mQueue.getData().getStatus();
        if (status == null) {
            return Result.failure(makeDataResult(3, "False to get convert status"));
        } else if (status == 2) {
            return null;
        } else if (status == 3) {
            return Result.failure(makeDataResult(3, "False to convert file"));
        }

        return checkStateFromServer();
    }

    private Result downloadFromServer() {
        if (isStopped()) {
            return Result.failure(makeDataResult(5, "Worker is stopped"));
        }
        Timber.tag(TAG).d("downloadFromServer");

        String downloadUrl = mQueue.getData().getConvertedData().getUrl();
        // The name includes the current time, so the file is stored in the field instead of being
        // computed again later.
        File file = getDownloadCacheFile();
        mDownloadCacheFile = file;

        // try-with-resources closes the response body, the input stream and the output file even
        // when copying fails.
        try (ResponseBody body = getApiService().downloadFile(downloadUrl).blockingGet();
             InputStream inputStream = body.byteStream();
             FileOutputStream outputStream = new FileOutputStream(file)
        ) {
            // Copies in 1 KB chunks until read returns -1 at end of stream.
            byte[] buffer = new byte[1024];
            int read;
            while ((read = inputStream.read(buffer)) != -1) {
                outputStream.write(buffer, 0, read);
            }
            // The result URI comes from ConvertUtils for the downloaded file. cleanCache leaves
            // this file in place.
            return Result.success(makeDataResult(6, "Success",
                    ConvertUtils.getUriFromFile(getApplicationContext(), file)));
        } catch (Exception exception) {
            Timber.tag(TAG).e(exception, "downloadFromServer: ");
            return Result.failure(makeDataResult(4, "False to download file"));
        }
    }

    private void createResultNotification(File resultFile, boolean resultState) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            createChannel();
        }

        Context context = getApplicationContext();
        // On Android 13 and later, the notification is dropped silently if POST_NOTIFICATIONS has
        // not been granted.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (ActivityCompat.checkSelfPermission(context, android.Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED) {
                return;
            }
        }

        String title = "Convert " + (resultState ? "success" : "fail");
        String text = "File: " + resultFile.getName();
        // Offset by this instance's hash so the result uses a different id than the foreground
        // notification, getId().hashCode(), unless that hash is zero.
        int id = getId().hashCode() + this.hashCode();

        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, CHANNEL_ID)
                .setAutoCancel(true)
                .setTicker(title)
                .setContentTitle(title)
                .setContentText(text)
                .setWhen(System.currentTimeMillis())
                .setPriority(NotificationCompat.PRIORITY_HIGH)
                .setSmallIcon(R.drawable.ic_download);

        // Only a success gets a tap action. It opens ConvertActivity with ACTION_VIEW, the file's
        // URI and its MIME type, and grants the activity read access.
        if (resultState) {
            Uri uri = ConvertUtils.getUriFromFile(context, resultFile);
            Intent intent = new Intent(context, ConvertActivity.class);
            intent.setAction(Intent.ACTION_VIEW);
            intent.setDataAndType(uri, ConvertUtils.getMimeType(context, uri));
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

            int flags = PendingIntent.FLAG_UPDATE_CURRENT;
            // Android 12 and later require an explicit mutability flag on PendingIntents.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                flags|= PendingIntent.FLAG_MUTABLE;
            }
            PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, intent, flags);
            builder.setContentIntent(pendingIntent);
        }

        NotificationManagerCompat notificationManager = NotificationManagerCompat.from(context);
        notificationManager.notify(id, builder.build());
    }

    /**
     * Builds the ongoing notification WorkManager needs for foreground work. Reusing the work id's
     * hash on every call makes each step update the same notification.
     */
    private ForegroundInfo createForegroundInfo(@NonNull String progress, int progressValue) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            createChannel();
        }

        Context context = getApplicationContext();
        // This PendingIntent can be used to cancel the worker
        PendingIntent intent = WorkManager.getInstance(context)
                .createCancelPendingIntent(getId());

        String title = "Converting...";
        int notificationId = getId().hashCode();
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, CHANNEL_ID)
                .setWhen(System.currentTimeMillis())
                .setOngoing(true)
                .setTicker(title)
                .setContentTitle(title)
                .setContentText(progress)
                .setPriority(NotificationCompat.PRIORITY_HIGH)
                .setSmallIcon(R.drawable.ic_download)
                .setProgress(100, progressValue, false)
                .addAction(0, "Cancel", intent);
        return new ForegroundInfo(notificationId, builder.build());
    }

    /**
     * Called before every notification. Creating a channel with an id that already exists does not
     * add a second channel.
     */
    private void createChannel() {
        NotificationChannel channel = new NotificationChannel(CHANNEL_ID, CHANNEL_NAME, NotificationManager.IMPORTANCE_HIGH);

        NotificationManager manager = getApplicationContext().getSystemService(NotificationManager.class);
        if (manager != null) {
            manager.createNotificationChannel(channel);
        }
    }

    private APIService getApiService() {
        return RetrofitClient.apiService();
    }

    /**
     * Wraps the cached upload copy as a multipart form field, using the cache file's name as the
     * file name.
     */
    @NonNull
    private MultipartBody.Part createPart(String name) {
        File uploadFile = requiredUploadCacheFile();
        RequestBody requestBody = RequestBody.create(uploadFile, MediaType.parse("multipart/form-data"));
        return MultipartBody.Part.createFormData(name, uploadFile.getName(), requestBody);
    }

    @NonNull
    private File requiredUploadCacheFile() {
        // Throws NullPointerException if called before initialize has set mUri.
        return Objects.requireNonNull(getUploadCacheFile());
    }

    @Nullable
    private File getUploadCacheFile() {
        // Computed each time from mUri and the work id, so the copy, the upload and cleanCache all
        // pass the same arguments.
        return mUri == null ? null : ConvertUtils.getCacheFile(getApplicationContext(), mUri, "convert/upload", getId().toString());
    }

    @NonNull
    private File getDownloadCacheFile() {
        return ConvertUtils.getCacheFile(getApplicationContext(), getConvertToExtension(), "convert/download",
                "EZ_Scanner_" + System.currentTimeMillis());
    }

    @NonNull
    private String getConvertToExtension() {
        String extension;
        switch (mConvertType) {
            case PDF_TO_DOC:
            case IMG_TO_DOC:
                extension = "docx";
                break;
            case DOC_TO_PDF:
            case XLS_TO_PDF:
            case PPT_TO_PDF:
                extension = "pdf";
                break;
            case IMG_TO_XLS:
                extension = "xlsx";
                break;
            default:
                throw new IllegalArgumentException("Unknown convert type");
        }
        return extension;
    }

    /**
     * Removes only the upload copy. The downloaded file is kept because its URI is returned in the
     * success data.
     */
    private void cleanCache() {
        Timber.tag(TAG).d("cleanCache");
        File cacheFile = getUploadCacheFile();
        if (cacheFile != null && cacheFile.exists()) {
            cacheFile.delete();
        }
    }
}
