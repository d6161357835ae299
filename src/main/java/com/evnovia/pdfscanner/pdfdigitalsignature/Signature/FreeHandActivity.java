/*
 * Runs a freehand signature screen. The user draws in the layout's signature view, and the
 * toolbar's save item writes the strokes through SignatureUtils and returns RESULT_OK. Undo and
 * redo buttons pass straight to the view. Stroke colour comes either from a horizontal list of
 * preset colours or from a picker dialog, and a seek bar sets the stroke width. initView must run
 * before initData, because the listeners set there use the views that initView looks up.
 */
package com.evnovia.pdfscanner.pdfdigitalsignature.Signature;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evnovia.pdfscanner.R;
import com.evnovia.pdfscanner.editImage.vn.tapbi.photoeditor.ui.adapter.ColorAdapter;
import com.evnovia.pdfscanner.editImage.vn.tapbi.photoeditor.ui.dialog.ColorPickerDialog;
import com.evnovia.pdfscanner.editImage.vn.tapbi.photoeditor.utils.PhotoUtils;
import com.evnovia.pdfscanner.utility.BannerUtils;
import com.evnovia.pdfscanner.utility.BarsUtils;

public class FreeHandActivity extends AppCompatActivity implements ColorAdapter.OnClickColorImage, ColorPickerDialog.OnColorChangedListener {
    /**
     * Bounds for the stroke width passed to setStrokeWidth; every width the seek bar produces
     * falls between these two values.
     */
    private static final int MIN_BRUSH_SIZE = 2;
    private static final int MAX_BRUSH_SIZE = 20;
    private Toolbar toolbar;
    private SignatureView signatureView;
    private ImageButton btnUndo;
    private ImageButton btnRedo;
    private RecyclerView rcvDrawColor;
    private ColorAdapter colorAdapter;
    private ImageView ivChooseColor;
    private SeekBar sbBrushSize;
    private TextView tvBrushSize;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        BarsUtils.setStatusBarColor(this, Color.TRANSPARENT);
        BarsUtils.setAppearanceLightStatusBars(this, true);
        BarsUtils.setAppearanceLightNavigationBars(this, true);
        BarsUtils.setNavigationBarColor(this, Color.WHITE);
        setContentView(R.layout.activity_free_hand);
        initView();
        initData();
    }

    private void initView() {
        toolbar = findViewById(R.id.toolbar);
        signatureView = findViewById(R.id.signature_view);
        btnUndo = findViewById(R.id.btn_undo);
        btnRedo = findViewById(R.id.btn_redo);
        ivChooseColor = findViewById(R.id.iv_choose_color);
        rcvDrawColor = findViewById(R.id.rcv_draw_color);
        sbBrushSize = findViewById(R.id.sb_brush_size);
        tvBrushSize = findViewById(R.id.tv_brush_size);
    }

    private void initData() {
        toolbar.setNavigationOnClickListener(view -> onBackPressed());
        toolbar.setOnMenuItemClickListener(item -> {
            if (item.getItemId() == R.id.signature_save) {
                // An empty ink list shows a toast and leaves the screen open. Nothing is saved and
                // no result is set.
                if (signatureView.getSaveInkList().isEmpty()) {
                    Toast.makeText(this, "Empty signature.", Toast.LENGTH_SHORT).show();
                    return false;
                }
                SignatureUtils.saveSignature(getApplicationContext(), signatureView);
                // The Intent carries no extras, so the caller learns only that a save happened,
                // not what was saved.
                setResult(RESULT_OK, new Intent());
                finish();
            }
            return false;
        });
        btnUndo.setOnClickListener(view -> signatureView.undo());
        btnRedo.setOnClickListener(view -> signatureView.redo());
        // The activity acts as both the dialog's context and its colour listener, and the picker
        // opens with white as its starting colour.
        ivChooseColor.setOnClickListener(view -> new ColorPickerDialog(this, this, Color.WHITE).show());
        colorAdapter = new ColorAdapter(this, this);
        colorAdapter.setListColor(PhotoUtils.getListColor(0));
        colorAdapter.setId(1);
        rcvDrawColor.setLayoutManager(new LinearLayoutManager(getApplicationContext(), RecyclerView.HORIZONTAL, false));
        rcvDrawColor.setAdapter(colorAdapter);
        sbBrushSize.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            // Maps seek bar progress (0..100) onto the brush size range.
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Integer arithmetic truncates the result. For example, progress 50 gives
                // 50*18/100 = 9, plus 2 = 11; progress 100 gives 20; progress 0 through 5 all give
                // 2.
                int valueSeekBar = (progress * (MAX_BRUSH_SIZE - MIN_BRUSH_SIZE) / 100) + MIN_BRUSH_SIZE;
                tvBrushSize.setText(String.valueOf(valueSeekBar));
                signatureView.setStrokeWidth(valueSeekBar);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Repeats the same mapping when the user lifts their finger, so the label and the
                // stroke width match the bar's final position.
                int valueSeekBar = (seekBar.getProgress() * (MAX_BRUSH_SIZE - MIN_BRUSH_SIZE) / 100) + MIN_BRUSH_SIZE;
                tvBrushSize.setText(String.valueOf(valueSeekBar));
                signatureView.setStrokeWidth(valueSeekBar);
            }
        });
        // Called after the listener is attached, so moving the bar to 0 goes through
        // onProgressChanged and sets the width and label to 2.
        sbBrushSize.setProgress(0);
        FrameLayout adContainerView = findViewById(R.id.banner);
        BannerUtils.initBanner(adContainerView);
    }

    @Override
    public void onClickColor(int position, String color) {
        // Adapter colours arrive without a leading '#', so "FF0000" becomes "#FF0000".
        // Color.parseColor throws IllegalArgumentException if the string is malformed.
        signatureView.setStrokeColor(Color.parseColor("#" + color));
    }

    @Override
    public void colorChanged(int color) {
        // A colour picked in the dialog overrides any preset chosen from the list, and the
        // adapter's id changes from 1, its startup value, to -1.
        signatureView.setStrokeColor(color);
        colorAdapter.setId(-1);
    }

    public void onRadioButtonClicked(View view) {

    }
}
