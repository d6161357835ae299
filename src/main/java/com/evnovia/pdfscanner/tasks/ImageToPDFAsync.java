package com.evnovia.pdfscanner.tasks;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.util.Log;

import com.bumptech.glide.Glide;
import com.evnovia.pdfscanner.R;
import com.evnovia.pdfscanner.model.UpdateFileEvent;
import com.evnovia.pdfscanner.pdfpagesize.PdfPageSize;
import com.evnovia.pdfscanner.screen.pdfmaker.PDFMakerActivity;
import com.evnovia.pdfscanner.utility.PDFDocument;
import com.evnovia.pdfscanner.utility.PDFPage;
import com.tom_roush.pdfbox.android.PDFBoxResourceLoader;
import com.tom_roush.pdfbox.pdmodel.PDDocument;
import com.tom_roush.pdfbox.pdmodel.PDPage;
import com.tom_roush.pdfbox.pdmodel.PDPageContentStream;
import com.tom_roush.pdfbox.pdmodel.common.PDRectangle;
import com.tom_roush.pdfbox.pdmodel.encryption.AccessPermission;
import com.tom_roush.pdfbox.pdmodel.encryption.StandardProtectionPolicy;
import com.tom_roush.pdfbox.pdmodel.graphics.image.JPEGFactory;
import com.tom_roush.pdfbox.pdmodel.graphics.image.PDImageXObject;

import org.greenrobot.eventbus.EventBus;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Writes the PDF maker's pages, in list order, into one PDF file: image pages as JPEG images laid
 * out by the chosen page size, orientation, margin and compression, pages taken from other PDFs
 * copied as they are (keeping text and vector content). The file goes to filesDir/PDFMerger (the
 * folder the document lists show) unless another folder is given, and may be password protected.
 * Progress and the result are reported to PDFMakerActivity's showBottomSheet / setProgress /
 * runPostExecution.
 */
public class ImageToPDFAsync extends AsyncTask<Void, Integer, Boolean> {
    private static final String TAG = "ImageToPDFAsync";
    private static final String OUTPUT_FOLDER = "PDFMerger";
    /**
     * "Original" page size: the page takes the image's shape, scaled down so the longer side is at
     * most an A4 page's (in points).
     */
    private static final String ORIGINAL_PAGE_SIZE = "Original";
    private static final float MAX_FIT_SIDE = 842f;
    private static final float SMALL_MARGIN = 20f;
    private static final float BIG_MARGIN = 40f;

    private final PDFMakerActivity mActivity;
    private final Context mContext;
    private final List<PDFDocument> mPages;
    private final String mFileName;
    private final File mOutputFolder;

    private String mPassword;
    private PdfPageSize mPdfPageSize;
    private String mOrientation;
    private String mPageSize;
    private String mMargin;
    private String mCompression;

    private String mOutputPath;
    private final StringBuilder mNotAdded = new StringBuilder();

    /**
     * pages are copied, so later changes to the grid do not affect a running task. fileName is the
     * output name with extension ("<name>.pdf"); outputFolder may be null for filesDir/PDFMerger.
     */
    public ImageToPDFAsync(PDFMakerActivity activity, ArrayList<PDFDocument> pages, String fileName,
                           File outputFolder) {
        mActivity = activity;
        mContext = activity.getApplicationContext();
        mPages = new ArrayList<>(pages);
        mFileName = fileName;
        mOutputFolder = outputFolder;
    }

    /**
     * Protects the file: the password is needed to open it. Not called for an unprotected file.
     */
    public void setPassword(String password) {
        mPassword = password;
    }

    /**
     * The folder's page size; "Original" means each page fits its image.
     */
    public void setPdfPageSize(PdfPageSize pdfPageSize) {
        mPdfPageSize = pdfPageSize;
    }

    /**
     * R.string.portrait or R.string.landscape as shown in the options sheet.
     */
    public void setPageOrientation(String orientation) {
        mOrientation = orientation;
    }

    /**
     * R.string.fit (use the folder's page size), R.string.a4 or R.string.us_letter.
     */
    public void setPageSize(String pageSize) {
        mPageSize = pageSize;
    }

    /**
     * R.string.no_margin, R.string.small or R.string.big.
     */
    public void setPageMargin(String margin) {
        mMargin = margin;
    }

    /**
     * R.string.low, R.string.medium or R.string.high: how strongly the images are compressed.
     */
    public void setCompression(String compression) {
        mCompression = compression;
    }

    /**
     * Shows the progress sheet sized to the page count.
     */
    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        mActivity.showBottomSheet(mPages.size());
    }

    /**
     * Builds and saves the PDF; true when at least one page went in and the file was written.
     * Pages that cannot be read are skipped and named in the "not added" list.
     */
    @Override
    protected Boolean doInBackground(Void... voids) {
        PDFBoxResourceLoader.init(mContext);
        File folder = mOutputFolder != null ? mOutputFolder : new File(mContext.getFilesDir(), OUTPUT_FOLDER);
        if (!folder.exists() && !folder.mkdirs()) {
            return false;
        }
        File output = new File(folder, mFileName.replace(File.separatorChar, '_'));
        mOutputPath = output.getAbsolutePath();

        Map<String, PDDocument> sources = new HashMap<>();
        PDDocument document = new PDDocument();
        try {
            for (int i = 0; i < mPages.size(); i++) {
                PDFDocument page = mPages.get(i);
                boolean added;
                try {
                    added = page.getPdfPage() != null
                            ? addPdfPage(document, page, sources)
                            : addImagePage(document, loadImage(page));
                } catch (Exception e) {
                    Log.e(TAG, "page " + (i + 1) + ": " + e.getMessage());
                    added = false;
                }
                if (!added) {
                    if (mNotAdded.length() > 0) {
                        mNotAdded.append(", ");
                    }
                    mNotAdded.append(page.getFileName() != null ? page.getFileName() : "page " + (i + 1));
                }
                publishProgress(i + 1, mPages.size());
            }
            if (document.getNumberOfPages() == 0) {
                return false;
            }
            if (mPassword != null) {
                StandardProtectionPolicy policy = new StandardProtectionPolicy(mPassword, mPassword,
                        new AccessPermission());
                policy.setEncryptionKeyLength(128);
                policy.setPreferAES(true);
                document.protect(policy);
            }
            document.save(output);
            return true;
        } catch (Exception e) {
            Log.e(TAG, "doInBackground: " + e.getMessage());
            output.delete();
            return false;
        } finally {
            closeQuietly(document);
            for (PDDocument source : sources.values()) {
                closeQuietly(source);
            }
        }
    }

    /**
     * Shows pages done out of the total.
     */
    @Override
    protected void onProgressUpdate(Integer... values) {
        super.onProgressUpdate(values);
        if (!mActivity.isDestroyed()) {
            mActivity.setProgress(values[0], values[1]);
        }
    }

    /**
     * Tells the file lists about a new file and hands the result to the activity (path, skipped
     * pages, "" when none).
     */
    @Override
    protected void onPostExecute(Boolean success) {
        super.onPostExecute(success);
        if (success) {
            EventBus.getDefault().post(new UpdateFileEvent());
        }
        if (!mActivity.isDestroyed()) {
            mActivity.runPostExecution(success, mOutputPath, mNotAdded.toString());
        }
    }

    /**
     * Copies the page from its source PDF, adding the user's rotation to the page's own. When the
     * source cannot be read, the rendered page image is used instead.
     */
    private boolean addPdfPage(PDDocument document, PDFDocument entry, Map<String, PDDocument> sources)
            throws IOException {
        PDFPage pdfPage = entry.getPdfPage();
        String path = entry.getPdfPath();
        if (path != null) {
            try {
                PDDocument source = sources.get(path);
                if (source == null) {
                    source = PDDocument.load(new File(path));
                    sources.put(path, source);
                }
                PDPage sourcePage = source.getPage(pdfPage.getIndex());
                PDPage imported = document.importPage(sourcePage);
                imported.setRotation(((sourcePage.getRotation() + pdfPage.getRotation()) % 360 + 360) % 360);
                return true;
            } catch (Exception e) {
                Log.e(TAG, "addPdfPage: " + e.getMessage());
            }
        }
        return addImagePage(document, pdfPage.getBitmap());
    }

    /**
     * The page image, loaded the same way the grid shows it; null when it cannot be read.
     */
    private Bitmap loadImage(PDFDocument entry) throws Exception {
        Object source = entry.getPDFFile() != null ? entry.getPDFFile() : entry.getFile();
        if (source == null) {
            return null;
        }
        return Glide.with(mContext).asBitmap().load(source).submit().get();
    }

    /**
     * Adds one page holding the image, scaled to fit inside the margins and centred.
     */
    private boolean addImagePage(PDDocument document, Bitmap bitmap) throws IOException {
        if (bitmap == null || bitmap.getWidth() == 0 || bitmap.getHeight() == 0) {
            return false;
        }
        float margin = getMargin();
        PDRectangle pageRect = getPageRect(bitmap.getWidth(), bitmap.getHeight(), margin);
        PDPage page = new PDPage(pageRect);
        document.addPage(page);

        PDImageXObject image = JPEGFactory.createFromImage(document, bitmap, getJpegQuality());
        float availableWidth = Math.max(1f, pageRect.getWidth() - 2 * margin);
        float availableHeight = Math.max(1f, pageRect.getHeight() - 2 * margin);
        float scale = Math.min(availableWidth / bitmap.getWidth(), availableHeight / bitmap.getHeight());
        float width = bitmap.getWidth() * scale;
        float height = bitmap.getHeight() * scale;
        float x = (pageRect.getWidth() - width) / 2f;
        float y = (pageRect.getHeight() - height) / 2f;
        try (PDPageContentStream stream = new PDPageContentStream(document, page)) {
            stream.drawImage(image, x, y, width, height);
        }
        return true;
    }

    /**
     * Page size in points: A4 or US Letter in the chosen orientation; for "fit", the folder's page
     * size, or (for "Original") the image's own shape plus the margins.
     */
    private PDRectangle getPageRect(int imageWidth, int imageHeight, float margin) {
        PDRectangle base = null;
        if (mContext.getString(R.string.a4).equals(mPageSize)) {
            base = PDRectangle.A4;
        } else if (mContext.getString(R.string.us_letter).equals(mPageSize)) {
            base = PDRectangle.LETTER;
        }
        if (base != null) {
            boolean landscape = mContext.getString(R.string.landscape).equals(mOrientation);
            float shortSide = Math.min(base.getWidth(), base.getHeight());
            float longSide = Math.max(base.getWidth(), base.getHeight());
            return landscape ? new PDRectangle(longSide, shortSide) : new PDRectangle(shortSide, longSide);
        }
        if (mPdfPageSize != null && mPdfPageSize.getSize() != null
                && !ORIGINAL_PAGE_SIZE.equals(mPdfPageSize.getTitle())) {
            return new PDRectangle(mPdfPageSize.getSize().getWidth(), mPdfPageSize.getSize().getHeight());
        }
        float scale = Math.min(1f, MAX_FIT_SIDE / Math.max(imageWidth, imageHeight));
        return new PDRectangle(imageWidth * scale + 2 * margin, imageHeight * scale + 2 * margin);
    }

    /**
     * Margin in points for the chosen margin option.
     */
    private float getMargin() {
        if (mContext.getString(R.string.small).equals(mMargin)) {
            return SMALL_MARGIN;
        }
        if (mContext.getString(R.string.big).equals(mMargin)) {
            return BIG_MARGIN;
        }
        return 0f;
    }

    /**
     * JPEG quality of the page images: low compression keeps the most detail.
     */
    private float getJpegQuality() {
        if (mContext.getString(R.string.high).equals(mCompression)) {
            return 0.5f;
        }
        if (mContext.getString(R.string.medium).equals(mCompression)) {
            return 0.75f;
        }
        return 0.92f;
    }

    /**
     * Closes a document, logging instead of failing.
     */
    private static void closeQuietly(PDDocument document) {
        try {
            document.close();
        } catch (IOException e) {
            Log.e(TAG, "close: " + e.getMessage());
        }
    }
}
