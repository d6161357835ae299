/*
 * Shows the first shared buffered page image and runs ML Kit Latin text recognition on it, putting
 * the recognized text in a text view. A radio toggle switches between the image and the text.
 * Re-scan runs recognition again on the same image, copy puts the text on the clipboard, and
 * export writes it to Downloads once storage permission is granted. Done returns RESULT_OK with
 * the launching intent. Back navigation empties the shared buffered image list before leaving.
 */
package com.evnovia.pdfscanner.ocr;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.evnovia.pdfscanner.Base.BaseBindingActivity;
import com.evnovia.pdfscanner.R;
import com.evnovia.pdfscanner.ads.BannerAds;
import com.evnovia.pdfscanner.databinding.ActivityOcrBinding;
import com.evnovia.pdfscanner.screen.home.HomeViewModel;
import com.evnovia.pdfscanner.utility.BarsUtils;
import com.evnovia.pdfscanner.utility.BufferedImagesHelper;
import com.evnovia.pdfscanner.utility.PermissionUtils;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.mlkit.vision.common.InputImage;
import com.google.mlkit.vision.text.Text;
import com.google.mlkit.vision.text.TextRecognition;
import com.google.mlkit.vision.text.TextRecognizer;
import com.google.mlkit.vision.text.latin.TextRecognizerOptions;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Supplies the layout and view model class that the base binding activity uses to build `binding`.
 */
public class OCRActivity extends BaseBindingActivity<ActivityOcrBinding, HomeViewModel> {
    @Override
    public Class<HomeViewModel> getViewModel() {
        return HomeViewModel.class;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_ocr;
    }

    @Override
    public void setUpView(Bundle savedInstanceState) {
        BarsUtils.setStatusBarColor(this, ContextCompat.getColor(this, R.color.colorBackground));
        BarsUtils.setAppearanceLightStatusBars(this, false);
        BarsUtils.setAppearanceLightNavigationBars(this, false);
        BarsUtils.setNavigationBarColor(this, ContextCompat.getColor(this, R.color.colorOnBackground));
        setSupportActionBar(binding.toolBar);

        // The action bar can be null if no toolbar was attached, so the up arrow is enabled only
        // when one exists.
        if(getSupportActionBar() != null){
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        BannerAds.initBannerAds(this);
    }
    @Override
    public boolean onSupportNavigateUp() {
        // Sends toolbar up-navigation through onBackPressed, so the buffered images are cleared
        // the same way as with the system back key.
        onBackPressed();
        return true;
    }

    /**
     * Uses entry 0 of the shared buffer and prefers its edited bitmap over its modified image. Any
     * exception, such as an empty list throwing IndexOutOfBoundsException, is caught and gives
     * null.
     */
    private Bitmap getCurrentBitmap(){
        Bitmap bitmap = null;
        try {
            if (BufferedImagesHelper.getBufferedImages().get(0).getEditedBitmap() != null) {
                bitmap = BufferedImagesHelper.getBufferedImages().get(0).getEditedBitmap();
            } else {
                bitmap = BufferedImagesHelper.getBufferedImages().get(0).getModifiedImage();
            }
        } catch (Exception e){
            e.printStackTrace();
        }
        return bitmap;
    }

    @Override
    public void setUpData() {
        // Recognition starts only when a page bitmap exists; with an empty buffer the image and
        // text views stay blank.
        if(getCurrentBitmap() != null){
            Bitmap image = getCurrentBitmap();
            binding.itemPage2ImageView.setImageBitmap(image);
            getTextFromImage(image);
        }

        // Exactly one of the two views is shown: the image for radio_btn_image, the text for any
        // other checked id.
        binding.toggle.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if(checkedId == R.id.radio_btn_image){
                    binding.itemPage2ImageView.setVisibility(View.VISIBLE);
                    binding.tvScanOcr.setVisibility(View.GONE);
                } else {
                    binding.itemPage2ImageView.setVisibility(View.GONE);
                    binding.tvScanOcr.setVisibility(View.VISIBLE);
                }
            }
        });

        binding.lnlReScan.setOnClickListener(v -> {
            if(getCurrentBitmap() != null){
                // The toggle is hidden and the scanning card shown while recognition runs; only
                // the success callback shows the toggle again.
                binding.toggle.setVisibility(View.GONE);
                binding.cvScanning.setVisibility(View.VISIBLE);
                getTextFromImage(getCurrentBitmap());
            }
        });
        binding.lnlCopyAll.setOnClickListener(v -> {
            // The copied text is trimmed, so leading and trailing whitespace from recognition is
            // dropped.
            String data = binding.tvScanOcr.getText().toString().trim();
            copyToClipboard(data);
        });
        binding.btnDone.setOnClickListener(v -> {
            // The result carries the same intent that started this activity, with its extras
            // unchanged.
            Intent intent = getIntent();
            setResult(RESULT_OK,intent);
            finish();
        });
        binding.lnlExport.setOnClickListener(v -> {
            PermissionUtils.requestStoragePermission(this, (allGranted, grantedList, deniedList) -> {
                // Export runs only when every requested permission is granted; a partial or full
                // denial does nothing.
                if(allGranted){
                    String data = binding.tvScanOcr.getText().toString().trim();
                    exportText(data);
                }
            });
        });
    }

    @Override
    public void onBackPressed() {
        try {
            // Clearing happens before super.onBackPressed so the buffer is emptied before the
            // activity finishes. Any error is only printed, so back navigation still goes ahead.
            BufferedImagesHelper.clearBufferedImages();
        } catch (Exception e){
            e.printStackTrace();
        }
        super.onBackPressed();
    }

    /**
     * Writes the text to a .txt file in the public Downloads directory, named with the current
     * millis, e.g. PDF-scanner-1700000000000.txt. getBytes uses the platform default charset.
     * Failures are logged and reported to the user with a toast.
     */
    private void exportText(String data){
        File downloadsDirectory = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
        File txtFile = new File(downloadsDirectory, "PDF-scanner-"+System.currentTimeMillis()+".txt");
        File docFile = new File(downloadsDirectory, "PDF-scanner-"+System.currentTimeMillis()+".docx");
        try {
            FileOutputStream fos = new FileOutputStream(txtFile);
            fos.write(data.getBytes());
            fos.close();
            Toast.makeText(this, "File exported at : "+txtFile.getPath(), Toast.LENGTH_SHORT).show();
        } catch (Exception e){
            Log.e("xxx", "exportText: "+e.getMessage() );
            Toast.makeText(this, "Export failed!", Toast.LENGTH_SHORT).show();
        }
    }

    private void copyToClipboard(String text) {
        try {
            // The clip is given an empty label, and the text is stored as plain text.
            ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
            ClipData clip = ClipData.newPlainText("", text);
            clipboard.setPrimaryClip(clip);
            Toast.makeText(this, "Copied to clipboard", Toast.LENGTH_SHORT).show();
        } catch (Exception e){
            e.printStackTrace();
        }
    }

    private void getTextFromImage(Bitmap bitmap){
        // A rotation of 0 degrees means the bitmap is passed to the recognizer as it is, with no
        // turn applied.
        InputImage image = InputImage.fromBitmap(bitmap, 0);
        // Each call builds a new recognizer with the default Latin options and releases it in the
        // completion listener.
        TextRecognizer recognizer = TextRecognition.getClient(TextRecognizerOptions.DEFAULT_OPTIONS);
        recognizer.process(image)
                        .addOnSuccessListener(new OnSuccessListener<Text>() {
                            @Override
                            public void onSuccess(Text visionText) {
                                // Calling check fires the toggle listener when the selection
                                // changes. The visibility calls below set the text view as shown
                                // even when radio_btn_text was already checked.
                                binding.toggle.check(R.id.radio_btn_text);
                                binding.cvScanning.setVisibility(View.GONE);
                                binding.toggle.setVisibility(View.VISIBLE);
                                binding.itemPage2ImageView.setVisibility(View.GONE);
                                binding.tvScanOcr.setVisibility(View.VISIBLE);
                                Log.e("xxx", "onSuccess: "+visionText.getText() );
                                // An empty result shows a toast and leaves whatever text an
                                // earlier scan put in the view.
                                if(!TextUtils.isEmpty(visionText.getText())){
                                    visionText.getText().replaceAll("\n", "</br>");
                                    binding.tvScanOcr.setText(visionText.getText());
                                } else {
                                    Toast.makeText(OCRActivity.this, "Scan text failed!", Toast.LENGTH_SHORT).show();
                                }
                            }
                        })
                        .addOnFailureListener(
                                new OnFailureListener() {
                                    @Override
                                    public void onFailure(@NonNull Exception e) {
                                        // Failure hides the scanning card but does not show the
                                        // toggle again, so after a failed re-scan the toggle stays
                                        // hidden.
                                        Toast.makeText(OCRActivity.this, "Scan text failed!", Toast.LENGTH_SHORT).show();
                                        binding.cvScanning.setVisibility(View.GONE);
                                    }
                                })
                        .addOnCompleteListener(task -> recognizer.close());
    }
}
