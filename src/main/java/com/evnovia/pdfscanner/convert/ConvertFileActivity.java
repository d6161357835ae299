/*
 * Lets the user pick one document and converts it in a background job, then opens the result
 * screen. setUpData reads the ConvertType extra, finds the views, themes them for that type and
 * wires the listeners. The choose button opens the system picker filtered by MIME type, and
 * onActivityResult stores the picked uri. The convert button queues a ConvertWorker for that uri
 * and type and watches its WorkInfo. On success it starts ConvertResultActivity with the output
 * uri and finishes; on failure it restores the button and shows the worker's message.
 */
package com.evnovia.pdfscanner.convert;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.work.Constraints;
import androidx.work.NetworkType;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;

import com.example.myloadingbutton.MyLoadingButton;
import com.evnovia.pdfscanner.App;
import com.evnovia.pdfscanner.Base.BaseBindingActivity;
import com.evnovia.pdfscanner.R;
import com.evnovia.pdfscanner.convert.task.ConvertType;
import com.evnovia.pdfscanner.convert.task.ConvertWorker;
import com.evnovia.pdfscanner.convert.task.utils.ConvertUtils;
import com.evnovia.pdfscanner.databinding.ActivityConvertFileBinding;
import com.evnovia.pdfscanner.screen.home.HomeViewModel;
import com.evnovia.pdfscanner.utility.BarsUtils;
import com.thecode.aestheticdialogs.AestheticDialog;
import com.thecode.aestheticdialogs.DialogStyle;
import com.thecode.aestheticdialogs.DialogType;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

import java.lang.reflect.Field;

public class ConvertFileActivity extends BaseBindingActivity<ActivityConvertFileBinding, HomeViewModel> {

    /**
     * Intent extra key shared by newIntent and setUpData; the ConvertType is stored as a
     * Serializable and cast back on read.
     */
    private static final String KEY_CONVERT_TYPE = "convert-type";
    /**
     * Request code given to startActivityForResult in selectDocument and matched in
     * onActivityResult, so only the picker's result is handled there.
     */
    private static final int PDF_SELECT_CODE = 11221;
    /**
     * Set once in setUpData, and every switch in this class reads it, so it must be set before
     * setInfoActivity runs and before any button is clicked.
     */
    private ConvertType convertType;

    /**
     * Created in initView and disposed in onDestroy.
     */
    private CompositeDisposable mCompositeDisposable;
    /**
     * The last document picked. It stays null until onActivityResult receives a non-null data uri,
     * and the convert click will not queue work while it is null.
     */
    private Uri uri;
    /**
     * MIME lists passed as EXTRA_MIME_TYPES to the picker; initData's switch picks one list per
     * ConvertType.
     */
    String[] mimetypes_doc = {
            "application/vnd.openxmlformats-officedocument.wordprocessingml.document",
            "application/msword"};
    String[] mimetypes_ppt = {
            "application/vnd.ms-powerpoint",
            "application/vnd.openxmlformats-officedocument.presentationml.presentation"};
    String[] mimetypes_xls = {
            "application/vnd.ms-excel",
            "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet"};
    String[] mimetypes_pdf = {"application/pdf"};

    private RelativeLayout rllBanner;
    private TextView tvTitle;
    private TextView tvDesc;
    private ImageView imgIcon,imgFile;
    private ImageView imgClose;
    private Button btnChooseFile;
    private MyLoadingButton btnConvert;
    private RelativeLayout rllBoxFile, rllBoxFileInside, rllConverting;
    private ProgressBar progressbar;

    /**
     * Builds the intent this screen expects. Without the extra, convertType is null, and switching
     * on it in setInfoActivity or initData throws NullPointerException.
     */
    public static Intent newIntent(Context context, ConvertType convertType) {
        Intent intent = new Intent(context, ConvertFileActivity.class);
        intent.putExtra(KEY_CONVERT_TYPE, convertType);
        return intent;
    }

    @Override
    public Class<HomeViewModel> getViewModel() {
        return HomeViewModel.class;
    }

    @Override
    public void setUpView(Bundle savedInstanceState) {
        BarsUtils.setStatusBarColor(this,Color.TRANSPARENT);
        BarsUtils.setAppearanceLightStatusBars(this, false);
        BarsUtils.setAppearanceLightNavigationBars(this, false);
        BarsUtils.setNavigationBarColor(this, ContextCompat.getColor(this, R.color.colorOnBackground));
    }

    @Override
    public void setUpData() {
        // Order matters: the type is read first, views are found before setInfoActivity styles
        // them, and listeners that switch on the type are wired last.
        convertType = (ConvertType) getIntent().getSerializableExtra(KEY_CONVERT_TYPE);
        initView();
        setInfoActivity();
        initData();
    }

    private void selectDocument(String[] type) {
        Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        // EXTRA_MIME_TYPES only narrows the picker when the base type is the wildcard, so both are
        // set; CATEGORY_OPENABLE limits results to documents that can be opened as a stream.
        intent.setType("*/*");
        intent.putExtra(Intent.EXTRA_MIME_TYPES, type);
        startActivityForResult(intent, PDF_SELECT_CODE);
    }

    private void showNoInternet() {

        // Tapping the dialog dismisses it and resets the convert button. The caller also resets
        // the button at once, so the button is back to normal whether or not the dialog is tapped.
        new AestheticDialog.Builder(this, DialogStyle.RAINBOW, DialogType.ERROR)
                .setTitle("Network unavailable")
                .setMessage("No internet connection, app require internet to work!")
                .setOnClickListener(dialog -> {
                    dialog.dismiss();
                    btnConvert.showNormalButton();
                })
                .show();
    }

    private void initData() {
        // Each type logs its tracking event and opens the picker with its own MIME list; the
        // result comes back through onActivityResult.
        btnChooseFile.setOnClickListener(view -> {
            switch (convertType) {
                case DOC_TO_PDF:
                    App.trackingEvent("DOCX2PDF");
                    selectDocument(mimetypes_doc);
                    break;
                case XLS_TO_PDF:
                    App.trackingEvent("XLS2PDF");
                    selectDocument(mimetypes_xls);
                    break;
                case PPT_TO_PDF:
                    App.trackingEvent("PPT2PDF");
                    selectDocument(mimetypes_ppt);
                    break;
                case PDF_TO_DOC:
                    App.trackingEvent("DOC2DOCX");
                    selectDocument(mimetypes_pdf);
                    break;
            }
        });
        btnConvert.setProgressLoaderColor(Color.WHITE);
        // Checks run in order: premium, then network, then a picked file. Work is queued only when
        // all three pass; when the premium check fails, the click does nothing.
        btnConvert.setMyButtonClickListener(() -> {
            if (App.getMyApp().isPremium()) {
                if (isNetworkAvailable(ConvertFileActivity.this)) {
                    if (uri != null) {
                        showConverting(true);
                        btnConvert.showLoadingButton();
                        // The CONNECTED constraint makes the job wait if the network drops after
                        // the check above. The input data carries the uri and type as encoded by
                        // ConvertWorker.newInputData.
                        OneTimeWorkRequest oneTimeWorkRequest = new OneTimeWorkRequest.Builder(ConvertWorker.class)
                                .setConstraints(new Constraints.Builder()
                                        .setRequiredNetworkType(NetworkType.CONNECTED)
                                        .build())
                                .setInputData(ConvertWorker.newInputData(uri, convertType))
                                .build();
                        WorkManager.getInstance(ConvertFileActivity.this).enqueue(oneTimeWorkRequest);
                        // The LiveData observer is bound to this activity's lifecycle, so updates
                        // stop once the activity is destroyed. Only SUCCEEDED and FAILED are
                        // handled; ENQUEUED, RUNNING, BLOCKED and CANCELLED leave the converting
                        // panel and loading button showing.
                        WorkManager.getInstance(ConvertFileActivity.this).getWorkInfoByIdLiveData(oneTimeWorkRequest.getId()).observe(this, workinfo -> {
                            if (workinfo.getState() == WorkInfo.State.SUCCEEDED) {
                                showConverting(false);
                                btnConvert.showDoneButton();
                                // The worker's output key "_uri" holds the converted file's
                                // location as a string. Finishing here means going back from the
                                // result screen skips this one.
                                startActivity(ConvertResultActivity.newIntent(this, Uri.parse(workinfo.getOutputData().getString("_uri"))));
                                finish();
                            }
                            if (workinfo.getState() == WorkInfo.State.FAILED) {
                                showConverting(false);
                                btnConvert.showNormalButton();
                                // The "_message" output key carries the worker's failure text.
                                Toast.makeText(this, workinfo.getOutputData().getString("_message"), Toast.LENGTH_SHORT).show();
                            }
                        });
                    } else {
                        btnConvert.showNormalButton();
                        Toast.makeText(this, getResources().getString(R.string.select_document), Toast.LENGTH_SHORT).show();
                    }
                } else {
                    showNoInternet();
                    btnConvert.showNormalButton();
                }
            }
        });

        imgClose.setOnClickListener(view1 -> onBackPressed());
    }

    /**
     * Swaps the converting panel and the choose button, so no new file can be picked while a job
     * is running.
     */
    private void showConverting(boolean isConverting) {
        if (isConverting) {
            rllConverting.setVisibility(View.VISIBLE);
            btnChooseFile.setVisibility(View.GONE);
        } else {
            rllConverting.setVisibility(View.GONE);
            btnChooseFile.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null check covers onDestroy running before setUpData has called initView.
        if (mCompositeDisposable != null) {
            mCompositeDisposable.dispose();
        }
    }


    /**
     * Sets or clears a bit mask in the window's layout flags. Example: flags 0b0111 with bits
     * 0b0010 gives 0b0111 when on and 0b0101 when off (0b0111 & ~0b0010).
     */
    public static void setWindowFlag(final Activity activity, final int bits, boolean on) {
        Window win = activity.getWindow();
        WindowManager.LayoutParams winParams = win.getAttributes();
        if (on) {
            winParams.flags |= bits;
        } else {
            winParams.flags &= ~bits;
        }
        // Changes to the copied attributes only take effect once they are set back on the window.
        win.setAttributes(winParams);
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_convert_file;
    }

    private void initView() {
        mCompositeDisposable = new CompositeDisposable();

        rllBanner  =findViewById(R.id.rll_banner);
        tvTitle = findViewById(R.id.tv_title);
        tvDesc = findViewById(R.id.tv_desc);
        imgIcon = findViewById(R.id.img_icon);
        imgClose = findViewById(R.id.img_close);
        imgFile = findViewById(R.id.img_file);
        btnChooseFile = findViewById(R.id.btn_choose_file);
        btnConvert = findViewById(R.id.btn_convert);
        rllBoxFile = findViewById(R.id.rll_box_file);
        rllBoxFileInside = findViewById(R.id.rll_box_file_inside);
        rllConverting = findViewById(R.id.rll_converting);
        progressbar = findViewById(R.id.progressbar);
    }

    private void setInfoActivity() {
        // Each type sets its own title, description, icon and dashed file-box drawable, plus one
        // colour set shared by the convert button, the banner and the file box.
        switch (convertType) {
            case DOC_TO_PDF:
                tvTitle.setText(R.string.docx_to_pdf);
                tvDesc.setText(R.string.desc_doc2pdf);
                imgIcon.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_convert_doc2pdf));
                setBtnConvertBackground(Color.parseColor("#2B6DAD"));
                rllBanner.setBackgroundColor(Color.parseColor("#2B6DAD"));
                rllBoxFile.setBackgroundColor(Color.parseColor("#3D99F5"));
                rllBoxFileInside.setBackground(ContextCompat.getDrawable(this, R.drawable.bg_dot_line_doc));
                break;
            case XLS_TO_PDF:
                tvTitle.setText(R.string.xls_to_pdf);
                tvDesc.setText(R.string.desc_xls2pdf);
                imgIcon.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_convert_xls2pdf));
                setBtnConvertBackground(Color.parseColor("#00B73D"));
                rllBanner.setBackgroundColor(Color.parseColor("#00B73D"));
                rllBoxFile.setBackgroundColor(Color.parseColor("#00CC44"));
                rllBoxFileInside.setBackground(ContextCompat.getDrawable(this, R.drawable.bg_dot_line_xls));
                break;
            case PPT_TO_PDF:
                tvTitle.setText(R.string.ppt_to_pdf);
                tvDesc.setText(R.string.desc_ppt2pdf);
                imgIcon.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_convert_ppt2pdf));
                setBtnConvertBackground(Color.parseColor("#E57300"));
                rllBanner.setBackgroundColor(Color.parseColor("#E57300"));
                rllBoxFile.setBackgroundColor(Color.parseColor("#FF8000"));
                rllBoxFileInside.setBackground(ContextCompat.getDrawable(this, R.drawable.bg_dot_line_ppt));
                break;
            case PDF_TO_DOC:
                tvTitle.setText(R.string.pdf_to_docx);
                tvDesc.setText(R.string.desc_pdf2doc);
                imgIcon.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_convert_pdf2doc));
                setBtnConvertBackground(Color.parseColor("#CA3434"));
                rllBanner.setBackgroundColor(Color.parseColor("#CA3434"));
                rllBoxFile.setBackgroundColor(Color.parseColor("#FA4343"));
                rllBoxFileInside.setBackground(ContextCompat.getDrawable(this, R.drawable.bg_dot_line_pdf));
                break;
        }
    }

    // Recolors the button's private background layout through reflection
    private void setBtnConvertBackground(int color) {
        try {
            // Any failure here, such as a missing field or a background that is not a
            // GradientDrawable, is caught and ignored, and the button keeps its default colour.
            Field field = MyLoadingButton.class.getDeclaredField("buttonLayout");
            field.setAccessible(true);
            RelativeLayout layoutBtn = (RelativeLayout) field.get(btnConvert);
            if (layoutBtn != null) {
                GradientDrawable drawable = (GradientDrawable) layoutBtn.getBackground();
                // The background drawable is recoloured in place, so the layout shows the new
                // colour without a new background being set.
                drawable.setColor(color);
            }
        } catch (Exception ignored) {
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent resultData) {
        super.onActivityResult(requestCode, resultCode, resultData);
        // A cancelled picker can return null data, so return before reading from it.
        if (resultData == null) {
            return;
        }
        // Any other result, including a cancel, leaves an earlier uri and button label in place.
        if (requestCode == PDF_SELECT_CODE && resultCode == Activity.RESULT_OK) {
            Uri selectedUri = resultData.getData();
            if (selectedUri != null) {
                uri = selectedUri;
                // Shows the picked file's name on the choose button so the user can see the
                // selection.
                btnChooseFile.setText(ConvertUtils.getFileNameFromUri(ConvertFileActivity.this, selectedUri));
            }else {
                Toast.makeText(this, getResources().getString(R.string.file_not_support), Toast.LENGTH_SHORT).show();
            }
        }
    }
}
