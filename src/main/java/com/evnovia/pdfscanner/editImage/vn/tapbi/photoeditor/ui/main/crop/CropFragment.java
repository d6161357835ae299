/*
 * Builds the crop screen in code: a CropView filling the spare height, a scrolling row of ratio
 * labels, and Cancel/Done buttons. onViewCreated takes the picture from the activity-scoped
 * MainViewModel and pops back if there is none; the chosen ratio index survives recreation under
 * Constant.STATE_ID_RATIO. Done cuts the picture on the main thread, writes it as JPEG on a
 * single-thread executor, then reports on the main thread to the host activity, which must
 * implement UCropFragmentCallback. The cropping flag blocks a second write while one is running.
 */
package com.evnovia.pdfscanner.editImage.vn.tapbi.photoeditor.ui.main.crop;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.fragment.NavHostFragment;

import com.evnovia.pdfscanner.R;
import com.evnovia.pdfscanner.editImage.vn.tapbi.photoeditor.ui.base.BaseFragment;
import com.evnovia.pdfscanner.editImage.vn.tapbi.photoeditor.ui.main.MainViewModel;
import com.yalantis.ucrop.Constant;
import com.yalantis.ucrop.UCropFragmentCallback;
import com.yalantis.ucrop.model.AspectRatio;
import com.yalantis.ucrop.util.RatioUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The crop screen of the photo editor (destination cropFragment). It crops the picture the edit
 * screen left in MainViewModel.getCurrentBitmap with a frame the user adjusts, free or of one of
 * the uCrop ratios (RatioUtils). Done writes the cropped picture to the cache as
 * Constant.SAMPLE_CROPPED_IMAGE_NAME and hands its path to the host through the app's uCrop
 * callback, UCropFragmentCallback.onCrop, which opens a new edit screen on it; Cancel goes back to
 * the edit screen unchanged.
 */
public class CropFragment extends BaseFragment {
    /**
     * Bitmap.compress takes a quality from 0 to 100; 100 is the highest.
     */
    private static final int CROP_QUALITY = 100;

    /**
     * Writes run one at a time on this thread; onDestroy shuts it down.
     */
    private final ExecutorService executor = Executors.newSingleThreadExecutor();
    private CropView cropView;
    private LinearLayout ratioBar;
    private List<AspectRatio> ratios;
    /** Index of the chosen ratio in ratios (0 = free). */
    private int ratioId;
    private boolean cropping;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        float density = getResources().getDisplayMetrics().density;
        int padding = Math.round(12 * density);
        LinearLayout root = new LinearLayout(requireContext());
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.BLACK);

        cropView = new CropView(requireContext());
        // A height of 0 with weight 1 gives the crop view all the height the ratio bar and buttons
        // leave free.
        root.addView(cropView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));

        HorizontalScrollView ratioScroll = new HorizontalScrollView(requireContext());
        ratioBar = new LinearLayout(requireContext());
        ratioBar.setOrientation(LinearLayout.HORIZONTAL);
        // Labels are added in list order, so child i of ratioBar is ratios.get(i); selectRatio
        // depends on this to colour the chosen label.
        ratios = RatioUtils.getRatioList(requireContext());
        for (int i = 0; i < ratios.size(); i++) {
            TextView ratio = new TextView(requireContext());
            ratio.setText(ratios.get(i).getAspectRatioTitle());
            ratio.setPadding(padding, padding, padding, padding);
            // Copied so the lambda captures this pass's value and not the loop variable.
            int index = i;
            ratio.setOnClickListener(v -> selectRatio(index));
            ratioBar.addView(ratio);
        }
        ratioScroll.addView(ratioBar);
        root.addView(ratioScroll, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        LinearLayout buttons = new LinearLayout(requireContext());
        buttons.setGravity(Gravity.END);
        Button cancel = new Button(requireContext());
        cancel.setText(android.R.string.cancel);
        // Leaves MainViewModel untouched, so the edit screen carries on with its picture as it
        // was.
        cancel.setOnClickListener(v -> NavHostFragment.findNavController(this).popBackStack());
        Button done = new Button(requireContext());
        done.setText(android.R.string.ok);
        done.setOnClickListener(v -> crop());
        buttons.addView(cancel);
        buttons.addView(done);
        root.addView(buttons, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return root;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Scoped to the activity, so this is the same instance the edit screen stored its merged
        // picture in.
        MainViewModel mainViewModel = new ViewModelProvider(requireActivity()).get(MainViewModel.class);
        Bitmap picture = mainViewModel.getCurrentBitmap();
        if (picture == null) {
            NavHostFragment.findNavController(this).popBackStack();
            return;
        }
        cropView.setBitmap(picture);
        // Restores the saved index after recreation, or starts at 0.
        selectRatio(savedInstanceState != null ? savedInstanceState.getInt(Constant.STATE_ID_RATIO, 0) : 0);
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt(Constant.STATE_ID_RATIO, ratioId);
    }

    /**
     * Fixes the frame to ratio number index and marks it as chosen.
     */
    private void selectRatio(int index) {
        // An index past the list, for example 7 when there are 5 ratios, falls back to 0.
        ratioId = index < ratios.size() ? index : 0;
        AspectRatio ratio = ratios.get(ratioId);
        // CropView resets the frame here, so picking a ratio throws away any corner drags made
        // before.
        cropView.setAspectRatio(ratio.getAspectRatioX(), ratio.getAspectRatioY());
        int chosen = ContextCompat.getColor(requireContext(), R.color.colorAccent);
        for (int i = 0; i < ratioBar.getChildCount(); i++) {
            ((TextView) ratioBar.getChildAt(i)).setTextColor(i == ratioId ? chosen : Color.WHITE);
        }
    }

    /**
     * Cuts out the framed part, writes it off the main thread and hands its path (null when it
     * could not be written) to the host's uCrop callback.
     */
    private void crop() {
        if (cropping) {
            return;
        }
        cropping = true;
        // Throws ClassCastException if the host activity does not implement the callback.
        UCropFragmentCallback callback = (UCropFragmentCallback) requireActivity();
        callback.loadingProgress(true);
        // Cut on the main thread, where the frame is changed by touches; only the file write goes
        // to the executor.
        Bitmap cropped = cropView.getCroppedBitmap();
        // The name is always the same, so each crop overwrites the last file.
        File file = new File(requireContext().getCacheDir(), Constant.SAMPLE_CROPPED_IMAGE_NAME + ".jpg");
        Handler main = new Handler(Looper.getMainLooper());
        executor.execute(() -> {
            String path = write(cropped, file);
            // Posted back so the flag is reset and the callback runs on the main thread, the same
            // thread that checks cropping.
            main.post(() -> {
                cropping = false;
                callback.loadingProgress(false);
                // If the fragment left while the write ran, the progress is still hidden but
                // onCrop is skipped.
                if (isAdded()) {
                    callback.onCrop(path);
                }
            });
        });
    }

    private static String write(Bitmap bitmap, File file) {
        // try-with-resources closes the stream; an IOException from opening or closing the file
        // turns into a null path.
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, CROP_QUALITY, out);
            return file.getAbsolutePath();
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Queued writes still finish but no new ones are accepted; their posted results then find
        // isAdded false.
        executor.shutdown();
    }
}
