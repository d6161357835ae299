/*
 * Runs the signing screen for the PDF named by the "file_path" extra. The document field stays
 * null until openDocument succeeds, which happens right away for an unlocked file and only from
 * the password callback for a locked one. Every action that needs the document (page counter,
 * placing, saving, closing) starts from that field, and placing and saving return early while it
 * is null. Signatures are files listed by SignatureAdapter; tapping one adds a PDSElement to the
 * page the pager shows. Save hands the document to SaveAsync, whose onPostExecute runs back on the
 * main thread and checks whether the activity still exists.
 */
package com.evnovia.pdfscanner.pdfdigitalsignature;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.RectF;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.evnovia.pdfscanner.R;
import com.evnovia.pdfscanner.ads.BannerAds;
import com.evnovia.pdfscanner.databinding.ActivityDigitalSignatureBinding;
import com.evnovia.pdfscanner.fragments.dialog.PdfPasswordPrompt;
import com.evnovia.pdfscanner.model.UpdateFileEvent;
import com.evnovia.pdfscanner.passwordprotect.PDFConvertedActivity;
import com.evnovia.pdfscanner.pdfdigitalsignature.Adapter.SignatureAdapter;
import com.evnovia.pdfscanner.pdfdigitalsignature.PDF.PDSElement;
import com.evnovia.pdfscanner.pdfdigitalsignature.PDF.PDSPDFDocument;
import com.evnovia.pdfscanner.pdfdigitalsignature.PDF.PDSPDFPage;
import com.evnovia.pdfscanner.pdfdigitalsignature.Signature.FreeHandActivity;
import com.evnovia.pdfscanner.pdfdigitalsignature.Signature.SignatureUtils;
import com.evnovia.pdfscanner.pdfdigitalsignature.imageviewer.PDSPageAdapter;
import com.evnovia.pdfscanner.utility.PdfToolFiles;
import com.evnovia.pdfscanner.utility.Utils;
import com.tom_roush.pdfbox.android.PDFBoxResourceLoader;

import java.io.File;
import java.io.IOException;

import org.greenrobot.eventbus.EventBus;

/**
 * Signs a PDF (extra "file_path"): its pages are shown one per pager item, the saved signatures
 * are listed below them (the first cell draws a new one in FreeHandActivity), tapping a signature
 * places it on the page shown, where it can be moved, resized or removed, and Save writes a signed
 * copy "<name>_signed.pdf" to filesDir/PDFMerger and opens the result screen. A locked PDF asks
 * for its password first.
 */
public class DigitalSignatureActivity extends AppCompatActivity {
    /** Width of a newly placed signature, as a fraction of the page width. */
    private static final float NEW_SIGNATURE_WIDTH = 0.4f;

    /**
     * View binding inflated in onCreate; SaveAsync also reaches the progress view through it.
     */
    private ActivityDigitalSignatureBinding binding;
    /**
     * Stays null when the file is missing, the password has not been given yet, or opening failed;
     * onDestroy closes it only when set.
     */
    private PDSPDFDocument document;
    private File currentFile;
    /**
     * Null for an unlocked file; it is passed to PDSPDFDocument and forwarded to the result screen
     * as the "password" extra.
     */
    private String pdfPassword;

    /**
     * Registered as a field initializer so registration happens before the activity starts, as the
     * Activity Result API requires; only RESULT_OK reloads the list, so a cancelled drawing leaves
     * it as it was.
     */
    private final ActivityResultLauncher<Intent> freeHandLauncher =
            registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
                if (result.getResultCode() == RESULT_OK) {
                    loadSignatures();
                }
            });

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityDigitalSignatureBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Needed before pdfbox-android reads any document.
        PDFBoxResourceLoader.init(this);
        binding.toolbar.setNavigationIcon(R.drawable.abc_ic_ab_back_material);
        binding.toolbar.setNavigationOnClickListener(view -> onBackPressed());
        // Save is the only menu item added here, which is why the listener below does not check
        // which item was clicked.
        binding.toolbar.getMenu().add(R.string.save).setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        binding.toolbar.setOnMenuItemClickListener(item -> {
            saveSignedCopy();
            return true;
        });
        binding.rcvSignatures.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        // Keeps the "n / total" counter in step with swipes; it is called only once the pager has
        // an adapter, which requires a document.
        binding.viewpager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showPageNumber(position);
            }
        });
        // The signature strip is filled before the file is checked, so it shows even when the PDF
        // cannot be opened.
        loadSignatures();
        BannerAds.initBannerAds(this);

        // The "file_path" extra is required, as on the other tool screens.
        currentFile = new File(getIntent().getStringExtra("file_path"));
        binding.toolbar.setTitle(currentFile.getName());
        // A missing file only gets a toast; the pager gets no adapter, and taps on signatures and
        // Save then do nothing.
        if (!currentFile.isFile()) {
            Toast.makeText(this, "File Not Exists..", Toast.LENGTH_SHORT).show();
        } else if (Utils.isPdfPasswordProtected(this, currentFile.getPath())) {
            // The password is stored before openDocument runs, so the document is opened with it.
            PdfPasswordPrompt.ask(this, currentFile, password -> {
                pdfPassword = password;
                openDocument();
            });
        } else {
            openDocument();
        }
    }

    /**
     * The document whose pages the page fragments show.
     */
    public PDSPDFDocument getDocument() {
        return document;
    }

    @Override
    protected void onDestroy() {
        if (document != null) {
            document.close();
        }
        super.onDestroy();
    }

    private void openDocument() {
        try {
            // On failure the document stays null and the pager stays empty; the toast is the only
            // feedback.
            document = new PDSPDFDocument(getApplicationContext(), currentFile, pdfPassword);
        } catch (IOException e) {
            e.printStackTrace();
            Toast.makeText(this, R.string.file_opening_error, Toast.LENGTH_LONG).show();
            return;
        }
        binding.viewpager.setAdapter(new PDSPageAdapter(getSupportFragmentManager(), document));
        // The initial page does not trigger onPageSelected, so the counter is set here; for 5
        // pages it reads "1 / 5".
        showPageNumber(0);
    }

    private void showPageNumber(int position) {
        binding.pageNumberTxt.setText(String.format("%s / %s", position + 1, document.getNumPages()));
    }

    /**
     * (Re)lists the saved signatures behind the "add" cell.
     */
    private void loadSignatures() {
        // A new adapter is built on every call, so the list is re-read from
        // SignatureUtils.getSignatures rather than patched.
        binding.rcvSignatures.setAdapter(new SignatureAdapter(SignatureUtils.getSignatures(this),
                new SignatureAdapter.OnItemClickListener() {
                    @Override
                    public void onClickAdd(File data, int position) {
                        freeHandLauncher.launch(new Intent(DigitalSignatureActivity.this, FreeHandActivity.class));
                    }

                    @Override
                    public void onClickItem(File data, int position) {
                        placeSignature(data);
                    }

                    @Override
                    public void onClickDelete(File data, int position) {
                        // The cell is removed only if the file was actually deleted; a failed
                        // delete leaves the list unchanged.
                        if (data.delete() && binding.rcvSignatures.getAdapter() instanceof SignatureAdapter) {
                            ((SignatureAdapter) binding.rcvSignatures.getAdapter()).removeItem(position);
                        }
                    }
                }));
    }

    /**
     * Puts the signature in the middle of the page shown, 40 % of the page wide, in its own
     * proportions.
     */
    private void placeSignature(File signature) {
        if (document == null) {
            return;
        }
        // A null bitmap is treated as an empty signature, and nothing is placed.
        Bitmap bitmap = SignatureUtils.createSignatureBitmap(signature, 400);
        if (bitmap == null) {
            Toast.makeText(this, "Empty signature.", Toast.LENGTH_SHORT).show();
            return;
        }
        PDSPDFPage page = document.getPage(binding.viewpager.getCurrentItem());
        float width = NEW_SIGNATURE_WIDTH;
        // Height as a fraction of page height is width × pageWidth / pageHeight × bitmap aspect;
        // for a 600×800 page and a 400×200 bitmap, 0.4 × 600/800 × 200/400 = 0.15.
        float height = width * page.getWidth() / page.getHeight() * bitmap.getHeight() / bitmap.getWidth();
        // Caps very tall signatures at 90 % of the page height and scales the width by the same
        // factor; a height of 1.2 becomes 0.9 with width 0.4 × 0.9/1.2 = 0.3.
        if (height > 0.9f) {
            width *= 0.9f / height;
            height = 0.9f;
        }
        // Bounds are page fractions, so (1 − w)/2 to (1 + w)/2 centres the box; with 0.4 × 0.15 it
        // spans 0.3–0.7 across and 0.425–0.575 down.
        page.addElement(new PDSElement(signature, new RectF((1 - width) / 2, (1 - height) / 2, (1 + width) / 2, (1 + height) / 2)));
    }

    /**
     * Writes the signed copy in the background; without any placed signature there is nothing to
     * save.
     */
    private void saveSignedCopy() {
        if (document == null) {
            return;
        }
        if (!document.hasElements()) {
            Toast.makeText(this, "Place a signature on a page first", Toast.LENGTH_SHORT).show();
            return;
        }
        // The copy goes under the app's private files directory, not next to the source file.
        File targetDir = new File(getFilesDir(), "PDFMerger");
        File target = new File(targetDir, PdfToolFiles.baseName(currentFile) + "_signed.pdf");
        // The progress view stays visible until onPostExecute hides it, unless the activity has
        // been destroyed by then.
        binding.savingProgress.setVisibility(View.VISIBLE);
        new SaveAsync(this, document, targetDir, target).execute();
    }

    /**
     * Writes the copy, then refreshes the file lists and opens the result screen.
     */
    private static class SaveAsync extends AsyncTask<Void, Void, Boolean> {
        /**
         * Used only in onPostExecute, which runs on the main thread.
         */
        private final DigitalSignatureActivity activity;
        private final PDSPDFDocument document;
        private final File targetDir;
        private final File target;

        SaveAsync(DigitalSignatureActivity activity, PDSPDFDocument document, File targetDir, File target) {
            this.activity = activity;
            this.document = document;
            this.targetDir = targetDir;
            this.target = target;
        }

        @Override
        protected Boolean doInBackground(Void... voids) {
            try {
                // Creates filesDir/PDFMerger on the first save.
                if (!targetDir.isDirectory()) {
                    targetDir.mkdirs();
                }
                document.saveSignedCopy(target);
                return true;
            } catch (IOException | RuntimeException e) {
                e.printStackTrace();
                return false;
            }
        }

        @Override
        protected void onPostExecute(Boolean saved) {
            // A save that ends after the user left only refreshes the lists.
            if (activity.isDestroyed()) {
                if (saved) {
                    EventBus.getDefault().post(new UpdateFileEvent());
                }
                return;
            }
            // Hidden on both success and failure before anything else is shown.
            activity.binding.savingProgress.setVisibility(View.GONE);
            if (!saved) {
                Toast.makeText(activity, "Failed...", Toast.LENGTH_SHORT).show();
                return;
            }
            // Lets the other file lists refresh so they include the new copy.
            EventBus.getDefault().post(new UpdateFileEvent());
            Intent intent = new Intent(activity, PDFConvertedActivity.class);
            intent.putExtra("file_path", target.getAbsolutePath());
            intent.putExtra("password", activity.pdfPassword);
            activity.startActivity(intent);
            // Reports success to the caller and closes this screen, so Back from the result screen
            // does not come back here.
            activity.setResult(RESULT_OK);
            activity.finish();
        }
    }
}
