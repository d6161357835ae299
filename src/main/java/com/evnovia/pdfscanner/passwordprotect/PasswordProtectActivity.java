/*
 * Shows a PDF, unlocking it first with a user-entered password if it is encrypted, then encrypts
 * it with a new password and moves it into the app's files directory. setUpView prepares the
 * viewer and preferences, and setUpData reads the "file_path" extra and either loads the file or
 * asks for its password, which is kept in pdfPassword. The save button opens a create-password
 * dialog whose result runs ProtectAsync. ProtectAsync opens the document with pdfPassword when
 * set, encrypts it, overwrites the original file and then calls renameFile. renameFile moves the
 * file into a PDFMerger folder, then opens PDFConvertedActivity with the new path and password.
 */
package com.evnovia.pdfscanner.passwordprotect;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.evnovia.pdfscanner.Base.BaseBindingActivity;
import com.evnovia.pdfscanner.R;
import com.evnovia.pdfscanner.ads.BannerAds;
import com.evnovia.pdfscanner.ads.InterAds;
import com.evnovia.pdfscanner.databinding.ActivityPasswordProtectBinding;
import com.evnovia.pdfscanner.fragments.dialog.CreatePasswordDialog;
import com.evnovia.pdfscanner.fragments.dialog.EnterPasswordDialog;
import com.evnovia.pdfscanner.model.UpdateFileEvent;
import com.evnovia.pdfscanner.screen.home.HomeViewModel;
import com.evnovia.pdfscanner.utility.BarsUtils;
import com.evnovia.pdfscanner.utility.Utils;
import com.github.barteksc.pdfviewer.PDFView;
import com.github.barteksc.pdfviewer.util.FitPolicy;
import com.shockwave.pdfium.PdfiumCore;
import com.tom_roush.pdfbox.pdmodel.PDDocument;
import com.tom_roush.pdfbox.pdmodel.encryption.AccessPermission;
import com.tom_roush.pdfbox.pdmodel.encryption.StandardProtectionPolicy;
import com.tom_roush.pdfbox.util.PDFBoxResourceLoader;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

import org.greenrobot.eventbus.EventBus;

public class PasswordProtectActivity extends BaseBindingActivity<ActivityPasswordProtectBinding, HomeViewModel> {
    /**
     * Assigned and closed inside ProtectAsync on its background thread; it only holds a document
     * during that task.
     */
    PDDocument document;
    PdfiumCore pdfiumCore;
    private SharedPreferences prefManager;
    private File currentFile;
    /**
     * Null until the unlock dialog submits a value; the viewer and ProtectAsync both use it to
     * open an already encrypted source.
     */
    private String pdfPassword;

    @Override
    public Class<HomeViewModel> getViewModel() {
        return HomeViewModel.class;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_password_protect;
    }

    @Override
    public void setUpView(Bundle savedInstanceState) {
        BarsUtils.setStatusBarColor(this, ContextCompat.getColor(this, R.color.colorBackground));
        BarsUtils.setAppearanceLightStatusBars(this, false);
        BarsUtils.setAppearanceLightNavigationBars(this, false);
        BarsUtils.setNavigationBarColor(this, ContextCompat.getColor(this, R.color.colorOnBackground));
        pdfiumCore = new PdfiumCore(this);
        prefManager = PreferenceManager.getDefaultSharedPreferences(this);
        // PDFBox resources must be initialised here, before ProtectAsync calls PDDocument.load.
        PDFBoxResourceLoader.init(this);
        setSupportActionBar(binding.toolbar);
        binding.toolbar.setNavigationOnClickListener(view -> onBackPressed());
        binding.cvSave.setOnClickListener(this::Protect);
    }

    @Override
    public void setUpData() {
        String filePath = getIntent().getStringExtra("file_path");
        currentFile = new File(filePath);
        displayFromFile(currentFile);
        BannerAds.initBannerAds(this);
    }

    private void setCurrentPage(int page, int pageCount) {
        binding.tvCountPage.setVisibility(View.VISIBLE);
        // Pages arrive zero-based, so page 0 of a 12-page file reads "1 / 12".
        binding.tvCountPage.setText(String.format("%s / %s", page + 1, pageCount));
    }

    void displayFromFile(File currentFile) {
        // A path that is not a regular file loads nothing, so the page counter stays in its layout
        // state.
        if (!currentFile.isFile()) {
            return;
        }

        if (Utils.isPdfPasswordProtected(this, currentFile.getPath())) {
            askForPdfPassword();
        } else {
            configurePdfViewAndLoad(binding.pdfView.fromFile(currentFile));
        }
    }

    void askForPdfPassword() {
        EnterPasswordDialog.newInstance()
                .setOnClickListener(new EnterPasswordDialog.IOnClickListener() {
                    @Override
                    public void onClickNegative(EnterPasswordDialog dialog) {
                        dialog.dismiss();
                        finish();
                    }

                    @Override
                    public void onClickPositive(EnterPasswordDialog dialog, String password) {
                        // Stored before it is checked, so a wrong attempt stays in the field until
                        // the next try; the dialog remains open for retrying.
                        pdfPassword = password;
                        if (Utils.canOpenPdfDocument(getApplicationContext(), currentFile.getPath(), password)) {
                            configurePdfViewAndLoad(binding.pdfView.fromFile(currentFile));
                            dialog.dismiss();
                        } else {
                            Toast.makeText(getApplicationContext(), R.string.wrong_password, Toast.LENGTH_SHORT).show();
                        }
                    }
                }).show(getSupportFragmentManager(), null);
    }

    void configurePdfViewAndLoad(PDFView.Configurator c) {
        binding.pdfView.setMinZoom(0.5f);
        binding.pdfView.setMidZoom(2f);
        binding.pdfView.setMaxZoom(5f);

        // The scroll_pref value drives both horizontal swiping and auto spacing; for an
        // unencrypted file pdfPassword is null.
        c.defaultPage(0).onPageChange(this::setCurrentPage)
                .enableAnnotationRendering(true).spacing(5)
                .onError(this::handleFileOpeningError).onPageError((page, t) -> Log.e("xxx", "Cannot load page " + page, t))
                .pageFitPolicy(FitPolicy.WIDTH)
                .password(pdfPassword)
                .swipeHorizontal(prefManager.getBoolean("scroll_pref", false))
                .autoSpacing(prefManager.getBoolean("scroll_pref", false))
                .pageSnap(prefManager.getBoolean("snap_pref", false))
                .pageFling(prefManager.getBoolean("fling_pref", false))
                .nightMode(prefManager.getBoolean("pdftheme_pref", false))
                .load();
    }

    private void handleFileOpeningError(Throwable exception) {
        Toast.makeText(this, R.string.file_opening_error, Toast.LENGTH_LONG).show();
    }
    public void Protect(View view) {
        if (!currentFile.exists()) {
            Toast.makeText(this, "File Not Exists..", Toast.LENGTH_SHORT).show();
        } else {
            CreatePasswordDialog createPasswordDialog = CreatePasswordDialog.newInstance();
            createPasswordDialog.show(getSupportFragmentManager(), "dialogCreatePassword");
            // Each saved password starts a fresh ProtectAsync bound to this activity.
            createPasswordDialog.setOnSavePassword(s -> new ProtectAsync(PasswordProtectActivity.this).execute(s));
        }
    }

    /**
     * Encrypts currentFile on a background thread behind a non-cancellable spinner, then hands the
     * result to renameFile.
     */
    class ProtectAsync extends AsyncTask<String, Void, Void> {
        AppCompatActivity context;
        ProgressDialog mProgressDialog;

        public ProtectAsync(AppCompatActivity context) {
            this.context = context;
            this.mProgressDialog = new ProgressDialog(context);
            mProgressDialog.setCancelable(false);
            mProgressDialog.setCanceledOnTouchOutside(false);
            mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            mProgressDialog.setIndeterminate(true);
            mProgressDialog.setMessage("Loading PDF");

        }

        @Override
        protected Void doInBackground(String... strings) {
            String pass = strings[0];
            try {
                // Views may only be touched on the UI thread, so the message change is posted
                // there.
                runOnUiThread(() -> mProgressDialog.setMessage("Adding Password"));
                // An empty password shows a toast and ends the task; onPostExecute still closes
                // the spinner.
                if (pass.length() < 1) {
                    toast("At least One Password is Required");
                    return null;
                }
                AccessPermission ap = new AccessPermission();

                // The new password serves as both owner and user password; a default
                // AccessPermission grants every permission.
                StandardProtectionPolicy spp = new StandardProtectionPolicy(pass, pass, ap);
                spp.setUserPassword(pass);
                spp.setPermissions(ap);
                spp.setEncryptionKeyLength(128);

                // An encrypted source must be opened with the password accepted earlier, or
                // loading fails and the catch reports "Failed...".
                if (pdfPassword != null && !pdfPassword.isEmpty()) {
                    document = PDDocument.load(currentFile, pdfPassword);
                } else {
                    document = PDDocument.load(currentFile);
                }
                // The document is saved to memory first, so the original file is overwritten only
                // after protect and save have both succeeded; the finally block releases the
                // document even when they throw.
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                try {
                    document.protect(spp);
                    document.save(out);
                } finally {
                    document.close();
                }
                try (FileOutputStream fos = new FileOutputStream(currentFile)) {
                    out.writeTo(fos);
                }
                // Reached only when writing succeeded; any exception above skips the move and the
                // screen stays open.
                renameFile(currentFile, pass);

            } catch (Exception e) {
                e.printStackTrace();
                Log.e("ddd", "doInBackground: ", e);
                toast("Failed...");
            }
            return null;
        }


        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            mProgressDialog.show();
        }

        void toast(final String msg) {
            // Called from doInBackground, so the toast is posted to the UI thread.
            runOnUiThread(() -> Toast.makeText(context, msg, Toast.LENGTH_SHORT).show());
        }


        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            // The dialog's window is gone once the screen is destroyed.
            if (!isDestroyed()) {
                mProgressDialog.cancel();
            }
        }
    }

    /**
     * Moves the protected file into the app's private PDFMerger folder, keeping its name, and then
     * shows the result screen.
     */
    private void renameFile(File currentFile, String password) {
        String oldFileName = currentFile.getName();
        new AsyncTask<Void, Void, File>() {
            @Override
            protected void onPreExecute() {
                super.onPreExecute();
            }

            @Override
            protected File doInBackground(Void... voids) {
                File appRootDir = getFilesDir();
                // The folder is created on demand under the app's files directory.
                File PDFMergerDir = new File(appRootDir + "/PDFMerger");
                if (!PDFMergerDir.exists()) {
                    PDFMergerDir.mkdirs();
                }
                File newFile = new File(PDFMergerDir, oldFileName);
                // When a plain rename is not possible the file is copied and the source removed.
                if (!currentFile.renameTo(newFile)) {
                    try {
                        copyFile(currentFile, newFile);
                        currentFile.delete();
                    } catch (IOException e) {
                        Log.e("ddd", "renameFile: ", e);
                        // A null result tells onPostExecute that nothing was moved, so no
                        // navigation happens.
                        return null;
                    }
                }
                return newFile;
            }

            @Override
            protected void onPostExecute(File file) {
                super.onPostExecute(file);
                // Navigation happens only when a real file ended up at the new location.
                if (file != null && file.isFile()) {
                    // A file moved after the user left only refreshes the lists.
                    if (isDestroyed()) {
                        EventBus.getDefault().post(new UpdateFileEvent());
                        return;
                    }
                    // Once InterAds.showAdsBreak calls back, the file lists are told to refresh,
                    // the result screen receives the new path and password, and this screen
                    // finishes.
                    InterAds.showAdsBreak(PasswordProtectActivity.this, () -> {
                        EventBus.getDefault().post(new UpdateFileEvent());
                        Intent intent = new Intent(PasswordProtectActivity.this, PDFConvertedActivity.class);
                        intent.putExtra("file_path", file.getAbsolutePath());
                        intent.putExtra("password", password);
                        startActivity(intent);
                        finish();
                    });
                }
            }
        }.execute();
    }

    /**
     * Copies in 8192-byte chunks until read returns -1; a 20000-byte file takes reads of 8192,
     * 8192 and 3616 bytes, and both streams are closed by try-with-resources.
     */
    private static void copyFile(File src, File dst) throws IOException {
        try (FileInputStream in = new FileInputStream(src); FileOutputStream out = new FileOutputStream(dst)) {
            byte[] buf = new byte[8192];
            int n;
            while ((n = in.read(buf)) > 0) {
                out.write(buf, 0, n);
            }
        }
    }
}
