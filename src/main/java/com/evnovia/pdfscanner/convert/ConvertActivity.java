/*
 * Shows the list of conversion jobs held by ConvertManager and starts new ones. The bottom-sheet
 * options and the launch intent both set convertType. Document types open SearchActivity. A
 * FilePath event received over EventBus then schedules that file with the current convertType.
 * Image types go through the picker, a Glide load on an IO thread, and cropping in
 * CapturedImagesActivity through BufferedImagesHelper. The cropped bitmap is saved to the cache
 * and scheduled. Because convertType is a shared field, it must be set before the event or crop
 * result arrives, or the job is scheduled with whatever type was chosen last.
 */
package com.evnovia.pdfscanner.convert;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.core.util.Consumer;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.work.WorkInfo;

import com.bumptech.glide.Glide;
import com.evnovia.pdfscanner.App;
import com.evnovia.pdfscanner.Base.BaseBindingActivity;
import com.evnovia.pdfscanner.R;
import com.evnovia.pdfscanner.ads.BannerAds;
import com.evnovia.pdfscanner.convert.room.ConvertDatabase;
import com.evnovia.pdfscanner.convert.room.entity.ConvertSpec;
import com.evnovia.pdfscanner.convert.search.SearchActivity;
import com.evnovia.pdfscanner.convert.task.ConvertManager;
import com.evnovia.pdfscanner.convert.task.ConvertType;
import com.evnovia.pdfscanner.convert.task.utils.ConvertUtils;
import com.evnovia.pdfscanner.databinding.ActivityConvertBinding;
import com.evnovia.pdfscanner.editImage.activity.CapturedImagesActivity;
import com.evnovia.pdfscanner.model.FilePath;
import com.evnovia.pdfscanner.pdfviewer.PDFViewerActivity;
import com.evnovia.pdfscanner.screen.home.HomeViewModel;
import com.evnovia.pdfscanner.utility.BarsUtils;
import com.evnovia.pdfscanner.utility.BufferedImagesHelper;
import com.evnovia.pdfscanner.utility.PermissionUtils;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import gun0912.tedimagepicker.builder.TedImagePicker;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.SingleObserver;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.File;
import java.util.List;
import java.util.UUID;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ConvertActivity extends BaseBindingActivity<ActivityConvertBinding, HomeViewModel> {

    FileConvertAdapter fileConvertAdapter;
    ConvertType convertType;
    BottomSheetDialog mBottomSheetDialog;
    /**
     * Extra key under which the ConvertType travels as a Serializable; setUpData reads it back.
     */
    private static final String KEY_CONVERT_TYPE = "_convert_type";

    /**
     * Hands a bitmap from newIntent to setUpData through a static field rather than the intent
     * extras. setUpData reads it only for IMG_TO_DOC or IMG_TO_XLS, then clears it.
     */
    private static Bitmap sCachedBitmap;
    /**
     * Bitmap currently being converted, either the one handed in at launch or the cropped result
     * from cropResultLauncher.
     */
    Bitmap mBitmap;

    @Override
    public Class<HomeViewModel> getViewModel() {
        return HomeViewModel.class;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_convert;
    }

    /**
     * Launch intent without a bitmap. For image types, setUpData then falls through to the image
     * picker. Other non-null types open SearchActivity straight away.
     */
    public static Intent newIntent(Context context, ConvertType type) {
        Intent intent = new Intent(context, ConvertActivity.class);
        intent.putExtra(KEY_CONVERT_TYPE, type);
        return intent;
    }

    /**
     * The bitmap is not placed in the intent. It stays in sCachedBitmap until an image-type launch
     * consumes it in setUpData.
     */
    public static Intent newIntent(Context context, ConvertType type, Bitmap bitmap) {
        sCachedBitmap = bitmap;
        Intent intent = new Intent(context, ConvertActivity.class);
        intent.putExtra(KEY_CONVERT_TYPE, type);
        return intent;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in setUpView, so FilePath events stop reaching a destroyed
        // activity.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void setUpView(Bundle savedInstanceState) {
        // EventBus throws if the same subscriber registers twice, so registration is guarded in
        // case setUpView runs again on this instance.
        if(!EventBus.getDefault().isRegistered(this))
        {
            EventBus.getDefault().register(this);
        }
        BarsUtils.setStatusBarColor(ConvertActivity.this,
                ContextCompat.getColor(ConvertActivity.this, R.color.colorOnBackground));
        BarsUtils.setAppearanceLightStatusBars(ConvertActivity.this, false);
        BarsUtils.setAppearanceLightNavigationBars(ConvertActivity.this, false);
        BarsUtils.setNavigationBarColor(ConvertActivity.this,
                ContextCompat.getColor(ConvertActivity.this, R.color.colorOnBackground));
        setSupportActionBar(binding.toolbar);
        getSupportActionBar().setTitle(getResources().getString(R.string.convert_file));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
    }

    @Override
    public void setUpData() {
        // Without the extra, convertType stays null and the screen only shows the job list until
        // the user taps the add button.
        if(getIntent().hasExtra(KEY_CONVERT_TYPE)) {
            convertType = (ConvertType) getIntent().getSerializableExtra(KEY_CONVERT_TYPE);
            // With a cached bitmap, cropping starts at once. Otherwise the user is asked to pick
            // an image.
            if(convertType == ConvertType.IMG_TO_DOC || convertType == ConvertType.IMG_TO_XLS) {
                Bitmap cachedBitmap = sCachedBitmap;
                if(cachedBitmap != null) {
                    mBitmap = cachedBitmap;
                    // Cleared right after reading, so a later image launch without a bitmap does
                    // not reuse this one.
                    sCachedBitmap = null;
                    cropImage(cachedBitmap);
                }else {
                    pickImage();
                }
            }else if (convertType != null){
                // Document types start on the search screen. A null type from the extra does
                // nothing here.
                startActivity(SearchActivity.newIntent(ConvertActivity.this, convertType));
            }
        }

        // Seeded with the LiveData's current value, which may still be null. The observer below
        // replaces the list on every change.
        fileConvertAdapter = new FileConvertAdapter(ConvertManager.getInstance().getConvertSpecs().getValue(),
                new FileConvertAdapter.OnSelectFileListener() {
            @Override
            public void onSelectFileListener(ConvertSpec fileConvert) {
                // Only finished jobs open a result. Taps on queued, running or failed items are
                // ignored.
                if(fileConvert.getState() == WorkInfo.State.SUCCEEDED) {
                    File file = new File(fileConvert.getPathConverted());
                    String filePath = file.getAbsolutePath();
                    String fileName = file.getName();
                    Uri uri = null;
                    // The FileProvider authority is the package name plus ".provider".
                    // getUriForFile throws when the file lies outside the provider's configured
                    // paths, and the fallback is then a plain file Uri.
                    try {
                        uri = FileProvider.getUriForFile(ConvertActivity.this,
                                getPackageName() + ".provider", file);
                    } catch (Exception ex) {
                        uri = Uri.fromFile(file);
                    }

                    intentOnItemClick(uri, filePath, fileName);
                }
            }

            @Override
            public void onCancelFileListener(ConvertSpec fileConvert) {
                // A running item cancels through ConvertManager.cancelWork(), which takes no spec
                // argument. Any other state deletes the item's row from the Room table instead.
                if(fileConvert.getState() == WorkInfo.State.RUNNING) {
                    ConvertManager.getInstance().cancelWork();
                }else {
                    ConvertDatabase.getInstance(ConvertActivity.this).convertSpecDao().delete(fileConvert);
                }
            }
        },ConvertActivity.this);

        // Bound to this activity's lifecycle, so updates stop once it is destroyed. A null or
        // empty list shows the empty view and hides nothing else.
        ConvertManager.getInstance().getConvertSpecs().observe(ConvertActivity.this, new Observer<List<ConvertSpec>>() {
            @Override
            public void onChanged(List<ConvertSpec> convertSpecs) {
                fileConvertAdapter.setFileList(convertSpecs);
                if(convertSpecs == null || convertSpecs.isEmpty())
                    binding.toDoEmptyView.setVisibility(View.VISIBLE);
                else binding.toDoEmptyView.setVisibility(View.GONE);
            }
        });

        binding.rcvFileConvert.setLayoutManager(new LinearLayoutManager(ConvertActivity.this));
        binding.rcvFileConvert.setAdapter(fileConvertAdapter);
        binding.btnAddFile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showConvertOption();
            }
        });

        BannerAds.initBannerAds(ConvertActivity.this);
    }

    /**
     * A new dialog is built on every tap. The field keeps only the latest one, so the event
     * handler and crop callback can dismiss it.
     */
    private void showConvertOption()
    {
        View contentView = getLayoutInflater().inflate(R.layout.convert_type, null);
        mBottomSheetDialog = new BottomSheetDialog(ConvertActivity.this);
        mBottomSheetDialog.setContentView(contentView);
        initViewDialog(contentView);
        mBottomSheetDialog.show();
    }

    /**
     * Opens ConvertResultActivity with only the Uri of the converted file.
     */
    private void intentOnItemClick(Uri uri, String filePath, String fileName)
    {
        Intent intent = ConvertResultActivity.newIntent(this, uri);
        ConvertActivity.this.startActivity(intent);
    }

    /**
     * CLEAR_TOP with SINGLE_TOP reuses a PDFViewerActivity already on the task's stack instead of
     * stacking a second one. The read/write grant flags let the viewer open a content Uri from the
     * FileProvider.
     */
    public void openFile(Uri uri, String filePath) {
        try {
            Intent intent = new Intent(this, PDFViewerActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.setData(uri);
            intent.putExtra("filePath", filePath);
            this.startActivity(intent);
        } catch (Exception e) {
        }
    }

    /**
     * Always reports the item as handled. The toolbar's home arrow behaves like the back button.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        super.onOptionsItemSelected(item);
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == android.R.id.home) {
            onBackPressed();
        }

        return true;
    }
    /**
     * Runs on the main thread for each posted FilePath. It dismisses the options sheet if it is
     * still open, then schedules the file with whatever convertType was last set.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(FilePath event)
    {
        final File file = new File(event.getFilePath());
        try {
            if (mBottomSheetDialog != null && !ConvertActivity.this.isFinishing() && mBottomSheetDialog.isShowing()) {
                mBottomSheetDialog.dismiss();
            }
        } catch (Exception e) {
        }
        // isFile() is false for a missing path or a directory, and either case only shows the
        // unsupported-file toast.
        if (file.isFile()) {
            Uri uri = null;
            try {
                uri = FileProvider.getUriForFile(ConvertActivity.this, getPackageName() + ".provider", file);
            } catch (Exception ex) {
               uri = Uri.fromFile(file);
            }
            if(uri != null) {
                // The file's own name is passed as the job's display name, unlike the image path,
                // which uses a random UUID.
                ConvertManager.getInstance().scheduleConvertSpec(uri, convertType, file.getName());
            }

        } else {
            Toast.makeText(this, getResources().getString(R.string.file_not_support),
                    Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Each option records a tracking event and sets convertType before navigating. The four
     * document options open SearchActivity. The two image options open the picker.
     */
    private void initViewDialog(View contentView) {
        contentView.findViewById(R.id.llDocToPdf).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                App.trackingEvent("DOCX2PDF");
                convertType = ConvertType.DOC_TO_PDF;
                startActivity(SearchActivity.newIntent(ConvertActivity.this, convertType));
            }
        });
        contentView.findViewById(R.id.llXlsToPdf).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                App.trackingEvent("XLS2PDF");
                convertType = ConvertType.XLS_TO_PDF;
                startActivity(SearchActivity.newIntent(ConvertActivity.this, convertType));
            }
        });
        contentView.findViewById(R.id.llPptToPdf).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                App.trackingEvent("PPT2PDF");
                convertType = ConvertType.PPT_TO_PDF;
                startActivity(SearchActivity.newIntent(ConvertActivity.this, convertType));
            }
        });
        contentView.findViewById(R.id.llPdfToDoc).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                App.trackingEvent("PDF2DOC");
                convertType = ConvertType.PDF_TO_DOC;
                startActivity(SearchActivity.newIntent(ConvertActivity.this, convertType));

            }
        });

        contentView.findViewById(R.id.llImgToDoc).setOnClickListener(v -> {
            App.trackingEvent("IMG2DOC");
            convertType = ConvertType.IMG_TO_DOC;
            pickImage();

        });
        contentView.findViewById(R.id.llImgToXls).setOnClickListener(v -> {
            App.trackingEvent("IMG2XLS");
            convertType = ConvertType.IMG_TO_XLS;
            pickImage();
        });
    }

    /**
     * Registered in a field initializer because registerForActivityResult must be called before
     * the activity reaches STARTED. On RESULT_OK it takes the modified image of the last buffered
     * entry. For example, a crop of the single buffered bitmap yields that cropped bitmap, which
     * is saved and scheduled under a random UUID name.
     */
    private final ActivityResultLauncher<Intent> cropResultLauncher =
            registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
                if (result.getResultCode() == Activity.RESULT_OK) {
                    BufferedImagesHelper.BufferedImage bufferedImage = BufferedImagesHelper.getLastImage();
                    mBitmap = bufferedImage == null ? null : bufferedImage.getModifiedImage();
                    if(mBitmap == null) {
                        Toast.makeText(ConvertActivity.this, "Failed to crop",
                                Toast.LENGTH_SHORT).show();
                    }else {
                        bitmapToUri(mBitmap, uri -> {
                            if (mBottomSheetDialog != null && !isFinishing() && mBottomSheetDialog.isShowing()) {
                                mBottomSheetDialog.dismiss();
                            }
                            ConvertManager.getInstance().scheduleConvertSpec(uri,convertType, UUID.randomUUID().toString());
                        });
                    }
                    // The buffer is cleared on every OK result, even when cropping failed. The
                    // bitmap to save is already held in mBitmap, so the asynchronous save below
                    // does not need the buffer.
                    BufferedImagesHelper.clearBufferedImages();
                }
            });

    /**
     * If storage permission is denied, nothing happens and no message is shown. The picked Uri is
     * decoded off the main thread and then handed to cropImage.
     */
    private void pickImage() {
        PermissionUtils.requestReadStoragePermission(ConvertActivity.this, (granted, grantedPermissions, deniedPermissions) -> {
            if (granted) {
                TedImagePicker.with(ConvertActivity.this)
                        .start(uri -> {
                            uriToBitmap(uri, ConvertActivity.this::cropImage);
                        });
            }
        });

    }

    /**
     * Clearing first leaves exactly one buffered entry, which matches position 0 in the extras.
     * The bitmap is stored as both the original and the modified image, so an unedited result
     * equals the input.
     */
    private void cropImage(Bitmap bm){
        BufferedImagesHelper.clearBufferedImages();
        BufferedImagesHelper.addImageToBuffer(bm, bm);
        Intent intent = new Intent(ConvertActivity.this, CapturedImagesActivity.class);
        intent.putExtra("position", 0);
        intent.putExtra("single_scan", true);
        cropResultLauncher.launch(intent);
    }


    /**
     * Writes the bitmap into the cache subfolder named by IMAGE_CACHE_FOLDER under a fresh UUID
     * file name, and emits the resulting Uri. If the subscriber has already disposed, it returns
     * without saving.
     */
    private Single<Uri> bitmapToUriSingle(Bitmap bm) {
        return Single.create(emitter -> {
            if (emitter.isDisposed() )
                return;
            emitter.onSuccess(ConvertUtils.saveBitmapToCache(this, bm, IMAGE_CACHE_FOLDER,
                    UUID.randomUUID().toString()));
        });
    }

    /**
     * Glide's submit().get() blocks until decoding finishes, so this Single must be subscribed on
     * a background scheduler, as uriToBitmap does. The override bounds the decoded size to about
     * 1080 by 1080 pixels.
     */
    private Single<Bitmap> uriToBitmapSingle(Uri uri) {
        return Single.create(emitter -> {
            if (emitter.isDisposed() )
                return;
            emitter.onSuccess(
                    Glide.with(this)
                            .asBitmap()
                            .load(uri)
                            .override(1080,1080)
                            .submit()
                            .get());
        });
    }

    /**
     * Saving runs on the IO scheduler and delivery on the main thread. If saving fails, onError
     * does nothing, so the consumer is never called and no job is scheduled.
     */
    private void bitmapToUri(Bitmap bm, Consumer<Uri> uriConsumer) {
        bitmapToUriSingle(bm)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<Uri>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onSuccess(Uri uri) {
                        if(uriConsumer != null) uriConsumer.accept(uri);
                    }

                    @Override
                    public void onError(Throwable e) {

                    }
                });
    }

    /**
     * Same threading as bitmapToUri. A decode failure shows a toast instead of calling the
     * consumer, so cropping never starts for that image.
     */
    private void uriToBitmap(Uri uri, Consumer<Bitmap> bitmapConsumer) {
        uriToBitmapSingle(uri)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<Bitmap>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onSuccess(Bitmap bitmap) {
                        if(bitmapConsumer != null) bitmapConsumer.accept(bitmap);
                    }

                    @Override
                    public void onError(Throwable e) {
                        Toast.makeText(ConvertActivity.this, "Failed to load image",
                                Toast.LENGTH_SHORT).show();
                    }
                });
    }

    /**
     * Name of the cache subfolder that cropped images are written to before conversion.
     */
    private static final String IMAGE_CACHE_FOLDER = "image_cache";
}
