/*
 * Data-binding base class for the activity_camera layout. It exposes the layout's views as final
 * fields, which the protected constructor assigns once from views that the implementation class
 * finds in the inflated hierarchy. The static inflate methods inflate the layout through
 * ViewDataBinding.inflateInternal, and bind attaches to a view that is already inflated. The
 * overloads without a component fall back to DataBindingUtil's default component, and callers get
 * instances only through these factories.
 */
package com.evnovia.pdfscanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evnovia.pdfscanner.R;
import com.evnovia.pdfscanner.scanner.components.ViewFinderView;
import com.google.android.material.tabs.TabLayout;
import com.otaliastudios.cameraview.CameraView;
import com.saturday9.cropimage.CropImageView;

public abstract class ActivityCameraBinding extends ViewDataBinding {
  @NonNull
  public final View background;

  @NonNull
  public final FrameLayout banner;

  @NonNull
  public final AppCompatImageButton btnClose;

  @NonNull
  public final AppCompatImageButton btnFlash;

  @NonNull
  public final AppCompatImageButton btnGrid;

  @NonNull
  public final AppCompatButton btnMakeItNow;

  @NonNull
  public final AppCompatImageButton btnSound;

  @NonNull
  public final AppCompatImageView btnTakePhoto;

  /**
   * CameraView from the otaliastudios library, which renders the camera preview.
   */
  @NonNull
  public final CameraView camera;

  @NonNull
  public final RelativeLayout cameraBottomLayout;

  @NonNull
  public final FrameLayout frameCameraTakePicture;

  /**
   * CropImageView from the saturday9 cropimage library.
   */
  @NonNull
  public final CropImageView imageCrop;

  @NonNull
  public final AppCompatImageView imgBothSide;

  @NonNull
  public final AppCompatImageView imgBothSide2;

  @NonNull
  public final AppCompatImageView imgExp;

  @NonNull
  public final AppCompatImageView imgExpBothSide;

  @NonNull
  public final AppCompatImageView imgPreviewRecent;

  @NonNull
  public final AppCompatImageView imgPreviewRecentNext;

  @NonNull
  public final AppCompatImageView imgSingleSide;

  @NonNull
  public final RelativeLayout layoutCapture;

  @NonNull
  public final LinearLayout layoutCardType;

  @NonNull
  public final LinearLayoutCompat layoutExample;

  @NonNull
  public final FrameLayout layoutRecentImage;

  @NonNull
  public final FrameLayout layoutRecentNext;

  @NonNull
  public final LinearLayout lnlBothSide;

  @NonNull
  public final LinearLayout lnlSingleSide;

  @NonNull
  public final ProgressBar pbTakePhoto;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView tvBothSide;

  @NonNull
  public final AppCompatTextView tvExp;

  @NonNull
  public final AppCompatTextView tvFrontPage;

  @NonNull
  public final TextView tvPreviewRecentCount;

  @NonNull
  public final TextView tvSingleSide;

  /**
   * ViewFinderView is an app component from the scanner.components package.
   */
  @NonNull
  public final ViewFinderView viewFinder;

  /**
   * Views arrive by position, so the parameter order must match the argument order in the
   * implementation. Swapping two parameters of the same type, such as btnFlash and btnGrid, still
   * compiles but wires the wrong view. _localFieldCount is how many observable fields the binding
   * tracks.
   */
  protected ActivityCameraBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View background, FrameLayout banner, AppCompatImageButton btnClose,
      AppCompatImageButton btnFlash, AppCompatImageButton btnGrid, AppCompatButton btnMakeItNow,
      AppCompatImageButton btnSound, AppCompatImageView btnTakePhoto, CameraView camera,
      RelativeLayout cameraBottomLayout, FrameLayout frameCameraTakePicture, CropImageView imageCrop,
      AppCompatImageView imgBothSide, AppCompatImageView imgBothSide2, AppCompatImageView imgExp,
      AppCompatImageView imgExpBothSide, AppCompatImageView imgPreviewRecent,
      AppCompatImageView imgPreviewRecentNext, AppCompatImageView imgSingleSide,
      RelativeLayout layoutCapture, LinearLayout layoutCardType,
      LinearLayoutCompat layoutExample, FrameLayout layoutRecentImage, FrameLayout layoutRecentNext,
      LinearLayout lnlBothSide, LinearLayout lnlSingleSide, ProgressBar pbTakePhoto,
      TabLayout tabLayout, TextView tvBothSide, AppCompatTextView tvExp,
      AppCompatTextView tvFrontPage, TextView tvPreviewRecentCount, TextView tvSingleSide,
      ViewFinderView viewFinder) {
    // The super call must come first; it stores the binding component and the root view before any
    // field is set.
    super(_bindingComponent, _root, _localFieldCount);
    this.background = background;
    this.banner = banner;
    this.btnClose = btnClose;
    this.btnFlash = btnFlash;
    this.btnGrid = btnGrid;
    this.btnMakeItNow = btnMakeItNow;
    this.btnSound = btnSound;
    this.btnTakePhoto = btnTakePhoto;
    this.camera = camera;
    this.cameraBottomLayout = cameraBottomLayout;
    this.frameCameraTakePicture = frameCameraTakePicture;
    this.imageCrop = imageCrop;
    this.imgBothSide = imgBothSide;
    this.imgBothSide2 = imgBothSide2;
    this.imgExp = imgExp;
    this.imgExpBothSide = imgExpBothSide;
    this.imgPreviewRecent = imgPreviewRecent;
    this.imgPreviewRecentNext = imgPreviewRecentNext;
    this.imgSingleSide = imgSingleSide;
    this.layoutCapture = layoutCapture;
    this.layoutCardType = layoutCardType;
    this.layoutExample = layoutExample;
    this.layoutRecentImage = layoutRecentImage;
    this.layoutRecentNext = layoutRecentNext;
    this.lnlBothSide = lnlBothSide;
    this.lnlSingleSide = lnlSingleSide;
    this.pbTakePhoto = pbTakePhoto;
    this.tabLayout = tabLayout;
    this.tvBothSide = tvBothSide;
    this.tvExp = tvExp;
    this.tvFrontPage = tvFrontPage;
    this.tvPreviewRecentCount = tvPreviewRecentCount;
    this.tvSingleSide = tvSingleSide;
    this.viewFinder = viewFinder;
  }

  /**
   * With attachToRoot true the inflated layout is added to root; with false, root only supplies
   * layout params.
   */
  @NonNull
  public static ActivityCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passes the layout resource id so inflateInternal inflates activity_camera and builds the
    // binding through the given component.
    return ViewDataBinding.<ActivityCameraBinding>inflateInternal(inflater, R.layout.activity_camera, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCameraBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the layout_ attributes on the layout's root view are not applied
    // until the caller adds it to a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityCameraBinding>inflateInternal(inflater, R.layout.activity_camera, null, false, component);
  }

  @NonNull
  public static ActivityCameraBinding bind(@NonNull View view) {
    // For a view that is already inflated, such as one set as the activity's content; the view
    // must be the root of an activity_camera layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityCameraBinding bind(@NonNull View view, @Nullable Object component) {
    // The shared bind helper returns a plain ViewDataBinding, so a cast to this type is needed.
    return (ActivityCameraBinding)bind(component, view, R.layout.activity_camera);
  }
}
