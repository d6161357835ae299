package com.evnovia.pdfscanner.removepassword;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.inputmethod.EditorInfo;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.evnovia.pdfscanner.Base.BaseBindingActivity;
import com.evnovia.pdfscanner.R;
import com.evnovia.pdfscanner.ads.BannerAds;
import com.evnovia.pdfscanner.ads.InterAds;
import com.evnovia.pdfscanner.databinding.ActivityRemovePasswordBinding;
import com.evnovia.pdfscanner.model.UpdateFileEvent;
import com.evnovia.pdfscanner.passwordprotect.PDFConvertedActivity;
import com.evnovia.pdfscanner.screen.home.HomeViewModel;
import com.evnovia.pdfscanner.utility.BarsUtils;
import com.evnovia.pdfscanner.utility.PdfToolFiles;
import com.evnovia.pdfscanner.utility.Utils;
import com.tom_roush.pdfbox.android.PDFBoxResourceLoader;
import com.tom_roush.pdfbox.pdmodel.PDDocument;

import java.io.File;

import org.greenrobot.eventbus.EventBus;

/**
 * Removes the password of a locked PDF (extra "file_path"): the user types the current password,
 * and an unlocked copy named "<name>_unlocked.pdf" is written to filesDir/PDFMerger, where the
 * app keeps the files its tools make. The locked original stays as it is. The result screen then
 * shows "Unlocked Successfully!".
 */
public class RemovePasswordActivity extends BaseBindingActivity<ActivityRemovePasswordBinding, HomeViewModel> {
    private File currentFile;

    @Override
    public Class<HomeViewModel> getViewModel() {
        return HomeViewModel.class;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_remove_password;
    }

    /**
     * The toolbar gets a Done action, and the keyboard's Done key does the same.
     */
    @Override
    public void setUpView(Bundle savedInstanceState) {
        BarsUtils.setStatusBarColor(this, ContextCompat.getColor(this, R.color.colorBackground));
        BarsUtils.setAppearanceLightStatusBars(this, false);
        BarsUtils.setAppearanceLightNavigationBars(this, false);
        BarsUtils.setNavigationBarColor(this, ContextCompat.getColor(this, R.color.colorOnBackground));
        // Needed before pdfbox-android reads any document.
        PDFBoxResourceLoader.init(this);
        binding.toolbar.setNavigationOnClickListener(view -> onBackPressed());
        binding.toolbar.getMenu().add(R.string.done).setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        binding.toolbar.setOnMenuItemClickListener(item -> {
            removePassword();
            return true;
        });
        binding.removePasswordEditText.setImeOptions(EditorInfo.IME_ACTION_DONE);
        binding.removePasswordEditText.setOnEditorActionListener((view, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                removePassword();
                return true;
            }
            return false;
        });
    }

    /**
     * Shows the file's name and path under a locked preview. A file that is not locked has
     * nothing to remove, so the screen closes with "This file is not locked".
     */
    @Override
    public void setUpData() {
        // The "file_path" extra is required, as on the other tool screens.
        currentFile = new File(getIntent().getStringExtra("file_path"));
        binding.removePasswordPdfNameTxt.setText(currentFile.getName());
        binding.path.setText(currentFile.getAbsolutePath());
        BannerAds.initBannerAds(this);
        if (currentFile.isFile() && !Utils.isPdfPasswordProtected(this, currentFile.getPath())) {
            Toast.makeText(this, "This file is not locked", Toast.LENGTH_SHORT).show();
            finish();
        }
    }

    /**
     * Checks the typed password (trimmed, as the password dialogs do) and, when it opens the
     * file, writes the unlocked copy in the background; a wrong password is refused with
     * wrong_password and nothing is written.
     */
    private void removePassword() {
        if (!currentFile.isFile()) {
            Toast.makeText(this, "File Not Exists..", Toast.LENGTH_SHORT).show();
            return;
        }
        String password = binding.removePasswordEditText.getText() == null ? ""
                : binding.removePasswordEditText.getText().toString().trim();
        if (!Utils.canOpenPdfDocument(getApplicationContext(), currentFile.getPath(), password)) {
            Toast.makeText(this, R.string.wrong_password, Toast.LENGTH_SHORT).show();
            return;
        }
        new UnlockAsync(currentFile, new File(getFilesDir(), "PDFMerger")).execute(password);
    }

    /**
     * Writes the copy without its encryption; the result is the copy, or null when it failed.
     */
    private class UnlockAsync extends AsyncTask<String, Void, File> {
        private final File source;
        private final File targetDir;

        UnlockAsync(File source, File targetDir) {
            this.source = source;
            this.targetDir = targetDir;
        }

        @Override
        protected File doInBackground(String... passwords) {
            File target = new File(targetDir, PdfToolFiles.baseName(source) + "_unlocked.pdf");
            try (PDDocument document = PDDocument.load(source, passwords[0])) {
                if (!targetDir.isDirectory()) {
                    targetDir.mkdirs();
                }
                document.setAllSecurityToBeRemoved(true);
                document.save(target);
                return target;
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }
        }

        /**
         * As after locking: an ad break, then the file lists refresh and the result screen opens.
         */
        @Override
        protected void onPostExecute(File file) {
            if (file == null || !file.isFile()) {
                Toast.makeText(RemovePasswordActivity.this, "Failed...", Toast.LENGTH_SHORT).show();
                return;
            }
            // A file made after the user left only refreshes the lists.
            if (isDestroyed()) {
                EventBus.getDefault().post(new UpdateFileEvent());
                return;
            }
            InterAds.showAdsBreak(RemovePasswordActivity.this, () -> {
                EventBus.getDefault().post(new UpdateFileEvent());
                Intent intent = new Intent(RemovePasswordActivity.this, PDFConvertedActivity.class);
                intent.putExtra("file_path", file.getAbsolutePath());
                intent.putExtra("remove_password", true);
                startActivity(intent);
                finish();
            });
        }
    }
}
