// Stand-in for TedImagePicker (gun0912.tedimagepicker): the served AAR needs generated R/BR classes, RxJava 2,
// an old support library and a data binding version that is not served. A picker written for this app that
// lets the user choose images through the system picker (ACTION_GET_CONTENT) and returns their Uris.
package gun0912.tedimagepicker;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

import gun0912.tedimagepicker.builder.TedImagePicker;

/**
 * The invisible screen of one picker request: it opens the system's image picker, waits for the
 * user's choice and hands the chosen Uris to {@link TedImagePicker}, then closes.
 */
public class TedImagePickerActivity extends Activity {
    private static final String EXTRA_REQUEST_ID = "gun0912.tedimagepicker.REQUEST_ID";
    private static final String EXTRA_MULTIPLE = "gun0912.tedimagepicker.MULTIPLE";
    private static final int PICK_IMAGES = 1;

    private int requestId;

    /**
     * The intent that opens this screen for one request.
     */
    @NonNull
    public static Intent newIntent(@NonNull Context context, int requestId, boolean multiple) {
        return new Intent(context, TedImagePickerActivity.class)
                .putExtra(EXTRA_REQUEST_ID, requestId)
                .putExtra(EXTRA_MULTIPLE, multiple);
    }

    /**
     * Opens the system picker for images, allowing several when asked. Without any picker app the
     * user is told so and the request ends.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestId = getIntent().getIntExtra(EXTRA_REQUEST_ID, 0);
        if (savedInstanceState != null) {
            return;
        }
        Intent pick = new Intent(Intent.ACTION_GET_CONTENT)
                .setType("image/*")
                .addCategory(Intent.CATEGORY_OPENABLE)
                .putExtra(Intent.EXTRA_ALLOW_MULTIPLE, getIntent().getBooleanExtra(EXTRA_MULTIPLE, false));
        try {
            startActivityForResult(pick, PICK_IMAGES);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(this, "No app to pick images from", Toast.LENGTH_SHORT).show();
            TedImagePicker.deliver(requestId, null);
            finish();
        }
    }

    /**
     * Collects the picked Uris (several come as clip data, one as the data Uri), closes and hands
     * them on; a cancelled pick hands on nothing.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != PICK_IMAGES) {
            return;
        }
        List<Uri> uris = new ArrayList<>();
        if (resultCode == RESULT_OK && data != null) {
            ClipData clipData = data.getClipData();
            if (clipData != null) {
                for (int i = 0; i < clipData.getItemCount(); i++) {
                    Uri uri = clipData.getItemAt(i).getUri();
                    if (uri != null) {
                        uris.add(uri);
                    }
                }
            } else if (data.getData() != null) {
                uris.add(data.getData());
            }
        }
        finish();
        TedImagePicker.deliver(requestId, uris);
    }
}
