/*
 * Reads an office file's text and pictures off the main thread and shows them in a scrolling
 * column: the text view first, then one image view per decodable picture. setUpView builds
 * contentView and contentLayout, and setUpData resolves the shared file field and starts
 * ReadTextAsync. The task fills those views when it finishes, so they must already exist by then.
 * The share and convert buttons later read the same file field.
 */
package com.evnovia.pdfscanner.screen;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.webkit.MimeTypeMap;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.evnovia.pdfscanner.App;
import com.evnovia.pdfscanner.Base.BaseBindingActivity;
import com.evnovia.pdfscanner.R;
import com.evnovia.pdfscanner.ads.BannerAds;
import com.evnovia.pdfscanner.convert.task.utils.ConvertUtils;
import com.evnovia.pdfscanner.databinding.ActivityOfficeBinding;
import com.evnovia.pdfscanner.model.FilePath;
import com.evnovia.pdfscanner.screen.home.HomeViewModel;
import com.evnovia.pdfscanner.utility.BarsUtils;
import com.evnovia.pdfscanner.utility.FileUtil;

import org.apache.poi.extractor.ExtractorFactory;
import org.apache.poi.extractor.POITextExtractor;
import org.apache.poi.hwpf.HWPFDocument;
import org.apache.poi.hwpf.usermodel.Picture;
import org.apache.poi.sl.usermodel.SlideShow;
import org.apache.poi.ss.usermodel.PictureData;
import org.apache.poi.ss.usermodel.Workbook;
import org.apache.poi.xwpf.usermodel.XWPFDocument;
import org.apache.poi.xwpf.usermodel.XWPFPictureData;
import org.greenrobot.eventbus.EventBus;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Shows the text of an office document (DOC, DOCX, XLS, XLSX, PPT, PPTX), read with Apache POI:
 * paragraphs of a text document, the cells of each sheet (tab-separated rows) or the text of each
 * slide, with the document's pictures below the text. The file comes as the path extra "KEY_SELECTED_FILE_URI" (name in
 * "KEY_SELECTED_FILE_NAME"), or as the intent data, which is then copied to the cache. In convert
 * mode ("is_convert_file") the convert button hands the file to the convert screen.
 */
public class OfficeViewerScreenActivity extends BaseBindingActivity<ActivityOfficeBinding, HomeViewModel> {
    /**
     * Set in setUpData; stays null only when there is no usable path extra and no intent data. The
     * share and convert actions do nothing while it is null.
     */
    private File file;
    /**
     * Holds the trimmed extracted text; built in setUpView before any text arrives.
     */
    private TextView contentView;
    /**
     * Vertical column inside the scroll view: contentView first, then the picture views the task
     * appends.
     */
    private LinearLayout contentLayout;

    @Override
    public Class<HomeViewModel> getViewModel() {
        return HomeViewModel.class;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_office;
    }

    /**
     * Puts a scrolling, selectable text view into the content area and wires the bar's buttons:
     * back, share (the menu icon) and, in convert mode, convert.
     */
    @Override
    public void setUpView(Bundle savedInstanceState) {
        BarsUtils.setStatusBarColor(this, ContextCompat.getColor(this, R.color.colorBackground));
        BarsUtils.setAppearanceLightStatusBars(this, false);
        BarsUtils.setAppearanceLightNavigationBars(this, false);
        BarsUtils.setNavigationBarColor(this, ContextCompat.getColor(this, R.color.colorOnBackground));
        binding.splashScreen.getRoot().setVisibility(View.GONE);
        // Converts 16 dp to pixels, e.g. at density 2.0 this gives 32 px on every side.
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, getResources().getDisplayMetrics());
        contentView = new TextView(this);
        contentView.setPadding(padding, padding, padding, padding);
        contentView.setTextIsSelectable(true);
        contentLayout = new LinearLayout(this);
        contentLayout.setOrientation(LinearLayout.VERTICAL);
        contentLayout.addView(contentView);
        ScrollView scrollView = new ScrollView(this);
        scrollView.addView(contentLayout);
        // Index 0 puts the scroll view ahead of the children already in viewRoot, such as the bar
        // and progress bar.
        binding.viewRoot.addView(scrollView, 0, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT));
        binding.btnBack.setOnClickListener(view -> onBackPressed());
        binding.imgMenu.setOnClickListener(view -> shareFile());
        boolean convertMode = getIntent().getBooleanExtra("is_convert_file", false);
        // The listener below is attached in both modes, but the button can only be tapped when it
        // is visible.
        binding.btnSelectConvert.setVisibility(convertMode ? View.VISIBLE : View.GONE);
        binding.btnSelectConvert.setOnClickListener(view -> {
            if (file == null) {
                return;
            }
            App.trackingEvent("click_convert_to_pdf_pro");
            // The convert screen is expected to subscribe to FilePath on the default bus; this
            // screen closes right after posting.
            EventBus.getDefault().post(new FilePath(file.getAbsolutePath()));
            finish();
        });
    }

    /**
     * Finds the file and reads its text in the background.
     */
    @Override
    public void setUpData() {
        String path = getIntent().getStringExtra("KEY_SELECTED_FILE_URI");
        // An empty or missing extra gives null, while a path to a missing file still gives a File;
        // both fall through to the intent data when there is some.
        file = TextUtils.isEmpty(path) ? null : new File(path);
        if ((file == null || !file.isFile()) && getIntent().getData() != null) {
            file = FileUtil.getFilePathCacheFromExternalAppsURI(this, getIntent().getData());
        }
        String name = getIntent().getStringExtra("KEY_SELECTED_FILE_NAME");
        // Title order: the name extra, then the resolved file's name, then an empty string.
        binding.tvTitle.setText(!TextUtils.isEmpty(name) ? name : file != null ? file.getName() : "");
        BannerAds.initBannerAds(this);
        // This also catches a path extra that names no existing file when no intent data was
        // given, so no task starts.
        if (file == null || !file.isFile()) {
            binding.progressBar.setVisibility(View.GONE);
            Toast.makeText(this, R.string.file_opening_error, Toast.LENGTH_LONG).show();
            return;
        }
        binding.progressBar.setVisibility(View.VISIBLE);
        new ReadTextAsync(this, file).execute();
    }

    /**
     * Sends the document to another app.
     */
    private void shareFile() {
        if (file == null) {
            return;
        }
        // The extension comes from the file URI string, e.g. "report.docx" gives "docx" and its
        // MIME type. An unknown extension falls back to the generic octet-stream type.
        String extension = MimeTypeMap.getFileExtensionFromUrl(Uri.fromFile(file).toString());
        String type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType(type != null ? type : "application/octet-stream");
        // The receiving app gets a content URI plus read permission rather than a raw file path.
        intent.putExtra(Intent.EXTRA_STREAM, ConvertUtils.getUriFromFile(this, file));
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        startActivity(Intent.createChooser(intent, getString(R.string.share)));
    }

    /**
     * Extracts the document's text and pictures with POI (the right reader is picked from the
     * file's content); a file POI cannot read shows the opening error.
     */
    private static class ReadTextAsync extends AsyncTask<Void, Void, String> {
        /**
         * Holds the activity strongly for the task's lifetime; onPostExecute guards with
         * isDestroyed.
         */
        private final OfficeViewerScreenActivity activity;
        private final File source;
        /**
         * Filled in doInBackground and read only in onPostExecute, which AsyncTask runs after the
         * background work completes.
         */
        private final List<Bitmap> pictures = new ArrayList<>();

        ReadTextAsync(OfficeViewerScreenActivity activity, File source) {
            this.activity = activity;
            this.source = source;
        }

        @Override
        protected String doInBackground(Void... voids) {
            // Closing the extractor also releases the document. An exception while reading
            // pictures or text discards both and returns null, which shows the error toast.
            try (POITextExtractor extractor = ExtractorFactory.createExtractor(source)) {
                for (byte[] data : pictureData(extractor.getDocument())) {
                    // decodeByteArray returns null for formats Android cannot decode, and such
                    // pictures are silently left out.
                    Bitmap picture = BitmapFactory.decodeByteArray(data, 0, data.length);
                    if (picture != null) {
                        pictures.add(picture);
                    }
                }
                return extractor.getText();
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }
        }

        @Override
        protected void onPostExecute(String text) {
            // The task can outlive the screen; touching its views after destruction is skipped.
            if (activity.isDestroyed()) {
                return;
            }
            activity.binding.progressBar.setVisibility(View.GONE);
            if (text == null) {
                Toast.makeText(activity, R.string.file_opening_error, Toast.LENGTH_LONG).show();
                return;
            }
            activity.contentView.setText(text.trim());
            for (Bitmap picture : pictures) {
                ImageView image = new ImageView(activity);
                image.setAdjustViewBounds(true);
                image.setImageBitmap(picture);
                // Full width with adjustViewBounds keeps each picture's aspect ratio while it
                // fills the column width.
                activity.contentLayout.addView(image, new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
            }
        }

        /**
         * The bytes of every picture stored in a Word, Excel or PowerPoint document.
         */
        private static List<byte[]> pictureData(Object document) {
            // Any other document type yields an empty list, so only the text is shown.
            List<byte[]> data = new ArrayList<>();
            if (document instanceof XWPFDocument) {
                for (XWPFPictureData picture : ((XWPFDocument) document).getAllPictures()) {
                    data.add(picture.getData());
                }
            } else if (document instanceof HWPFDocument) {
                for (Picture picture : ((HWPFDocument) document).getPicturesTable().getAllPictures()) {
                    data.add(picture.getContent());
                }
            } else if (document instanceof Workbook) {
                for (PictureData picture : ((Workbook) document).getAllPictures()) {
                    data.add(picture.getData());
                }
            } else if (document instanceof SlideShow) {
                // Written fully qualified because the spreadsheet PictureData type already holds
                // the short name.
                for (org.apache.poi.sl.usermodel.PictureData picture : ((SlideShow<?, ?>) document).getPictureData()) {
                    data.add(picture.getData());
                }
            }
            return data;
        }
    }
}
