/*
 * Wraps the item_file_convert card layout. Its children include a cancel card and its
 * RelativeLayout, cancel and done images, two file images, a LinearLayout for the type image, two
 * progress bars, and title and convert text views. inflate builds the view tree and delegates to
 * bind, which looks up all eleven children by id in declaration order. If any lookup returns null,
 * bind skips construction and throws a NullPointerException naming that id. Every field is a
 * separate child, and the root is reachable only through getRoot.
 */
package com.evnovia.pdfscanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evnovia.pdfscanner.R;

public final class ItemFileConvertBinding implements ViewBinding {
    @NonNull
    private final CardView rootView;

    /**
     * A CardView nested inside the root card, distinct from rootView.
     */
    @NonNull
    public final CardView cvCancel;

    @NonNull
    public final ImageView imgCancel;

    @NonNull
    public final ImageView imgDone;

    @NonNull
    public final AppCompatImageView imgFile;

    @NonNull
    public final AppCompatImageView imgFile2;

    @NonNull
    public final LinearLayout lnlImgType;

    /**
     * progress and progressbarLoading are separate ProgressBar views with different ids.
     */
    @NonNull
    public final ProgressBar progress;

    @NonNull
    public final ProgressBar progressbarLoading;

    @NonNull
    public final RelativeLayout rllCancel;

    @NonNull
    public final TextView tvConvert;

    @NonNull
    public final TextView tvTitle;

    private ItemFileConvertBinding(@NonNull CardView rootView, @NonNull CardView cvCancel,
            @NonNull ImageView imgCancel, @NonNull ImageView imgDone,
            @NonNull AppCompatImageView imgFile, @NonNull AppCompatImageView imgFile2,
            @NonNull LinearLayout lnlImgType, @NonNull ProgressBar progress,
            @NonNull ProgressBar progressbarLoading, @NonNull RelativeLayout rllCancel,
            @NonNull TextView tvConvert, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.cvCancel = cvCancel;
        this.imgCancel = imgCancel;
        this.imgDone = imgDone;
        this.imgFile = imgFile;
        this.imgFile2 = imgFile2;
        this.lnlImgType = lnlImgType;
        this.progress = progress;
        this.progressbarLoading = progressbarLoading;
        this.rllCancel = rllCancel;
        this.tvConvert = tvConvert;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemFileConvertBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root's layout attributes get no LayoutParams until a caller
        // adds the view to a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemFileConvertBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation never attaches by itself; the parent only shapes layout parameters.
        // attachToParent set to true needs a non-null parent for addView.
        View root = inflater.inflate(R.layout.item_file_convert, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemFileConvertBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup stores its id first, so a break leaves id pointing at the view that was not
        // found. For example, if every view up to progress is present but progressbarLoading is
        // not, the message names progressbarLoading.
        missingId: {
            id = R.id.cv_cancel;
            CardView cvCancel = ViewBindings.findChildViewById(rootView, id);
            if (cvCancel == null) {
                break missingId;
            }

            id = R.id.img_cancel;
            ImageView imgCancel = ViewBindings.findChildViewById(rootView, id);
            if (imgCancel == null) {
                break missingId;
            }

            id = R.id.img_done;
            ImageView imgDone = ViewBindings.findChildViewById(rootView, id);
            if (imgDone == null) {
                break missingId;
            }

            id = R.id.img_file;
            AppCompatImageView imgFile = ViewBindings.findChildViewById(rootView, id);
            if (imgFile == null) {
                break missingId;
            }

            id = R.id.img_file2;
            AppCompatImageView imgFile2 = ViewBindings.findChildViewById(rootView, id);
            if (imgFile2 == null) {
                break missingId;
            }

            id = R.id.lnl_img_type;
            LinearLayout lnlImgType = ViewBindings.findChildViewById(rootView, id);
            if (lnlImgType == null) {
                break missingId;
            }

            id = R.id.progress;
            ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
            if (progress == null) {
                break missingId;
            }

            id = R.id.progressbarLoading;
            ProgressBar progressbarLoading = ViewBindings.findChildViewById(rootView, id);
            if (progressbarLoading == null) {
                break missingId;
            }

            id = R.id.rll_cancel;
            RelativeLayout rllCancel = ViewBindings.findChildViewById(rootView, id);
            if (rllCancel == null) {
                break missingId;
            }

            id = R.id.tv_convert;
            TextView tvConvert = ViewBindings.findChildViewById(rootView, id);
            if (tvConvert == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // Reached only when all eleven lookups succeed; the cast requires the inflated root to
            // be a CardView.
            return new ItemFileConvertBinding((CardView) rootView, cvCancel, imgCancel, imgDone,
                    imgFile, imgFile2, lnlImgType, progress, progressbarLoading, rllCancel,
                    tvConvert, tvTitle);
        }
        // Converts the numeric id into its full resource name for the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
