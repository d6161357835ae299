/*
 * Maps this module's layout resources to the binding classes for them, so that a view inflated
 * from one of those layouts can be turned into the right binding object. A layout resource id is
 * first translated through INTERNAL_LAYOUT_ID_LOOKUP into a local number from 1 to 58. The switch
 * in the single-view getDataBinder then picks the binding class for that number, but only after
 * the view's tag matches the expected "layout/<name>_0" string. getLayoutId runs the reverse path,
 * from that tag string back to the resource id, through InnerLayoutIdLookup, and
 * convertBrIdToString turns numeric property ids into names through InnerBrLookup.
 * collectDependencies returns the mappers of two libraries as this mapper's dependencies. All
 * tables are static, filled once during class initialization and only read by the shown methods
 * afterwards.
 */
package com.evnovia.pdfscanner;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evnovia.pdfscanner.databinding.ActivityCameraBindingImpl;
import com.evnovia.pdfscanner.databinding.ActivityCapturedImagesBindingImpl;
import com.evnovia.pdfscanner.databinding.ActivityConvertBindingImpl;
import com.evnovia.pdfscanner.databinding.ActivityConvertFileBindingImpl;
import com.evnovia.pdfscanner.databinding.ActivityConvertResultBindingImpl;
import com.evnovia.pdfscanner.databinding.ActivityConvertedBindingImpl;
import com.evnovia.pdfscanner.databinding.ActivityEditAllImageBindingImpl;
import com.evnovia.pdfscanner.databinding.ActivityExtractImageBindingImpl;
import com.evnovia.pdfscanner.databinding.ActivityFilterImagesBindingImpl;
import com.evnovia.pdfscanner.databinding.ActivityImageViewerBindingImpl;
import com.evnovia.pdfscanner.databinding.ActivityMainBindingImpl;
import com.evnovia.pdfscanner.databinding.ActivityMainScannerBindingImpl;
import com.evnovia.pdfscanner.databinding.ActivityMergeBindingImpl;
import com.evnovia.pdfscanner.databinding.ActivityOcrBindingImpl;
import com.evnovia.pdfscanner.databinding.ActivityOfficeBindingImpl;
import com.evnovia.pdfscanner.databinding.ActivityOnboardingBindingImpl;
import com.evnovia.pdfscanner.databinding.ActivityPasswordProtectBindingImpl;
import com.evnovia.pdfscanner.databinding.ActivityPdfHandleBindingImpl;
import com.evnovia.pdfscanner.databinding.ActivityPdfeditorBindingImpl;
import com.evnovia.pdfscanner.databinding.ActivityPdfpickerBindingImpl;
import com.evnovia.pdfscanner.databinding.ActivityPremiumBindingImpl;
import com.evnovia.pdfscanner.databinding.ActivityRemovePasswordBindingImpl;
import com.evnovia.pdfscanner.databinding.ActivitySelectPageSizeBindingImpl;
import com.evnovia.pdfscanner.databinding.ActivitySplashScreenBindingImpl;
import com.evnovia.pdfscanner.databinding.ActivityTextToPdfBindingImpl;
import com.evnovia.pdfscanner.databinding.ActivityTextWatermarkBindingImpl;
import com.evnovia.pdfscanner.databinding.ActivityWebViewBindingImpl;
import com.evnovia.pdfscanner.databinding.AdViewerListItemBindingImpl;
import com.evnovia.pdfscanner.databinding.AddTextDialogBindingImpl;
import com.evnovia.pdfscanner.databinding.BottomToolsBindingImpl;
import com.evnovia.pdfscanner.databinding.CustomExitDialogBindingImpl;
import com.evnovia.pdfscanner.databinding.DrawFragmentBindingImpl;
import com.evnovia.pdfscanner.databinding.EditFragmentBindingImpl;
import com.evnovia.pdfscanner.databinding.FilterFragmentBindingImpl;
import com.evnovia.pdfscanner.databinding.FragmentAllFilePdfBindingImpl;
import com.evnovia.pdfscanner.databinding.FragmentBookmarkBindingImpl;
import com.evnovia.pdfscanner.databinding.FragmentDocumentBindingImpl;
import com.evnovia.pdfscanner.databinding.FragmentDocumentMultiTabBindingImpl;
import com.evnovia.pdfscanner.databinding.FragmentDocumentTabBindingImpl;
import com.evnovia.pdfscanner.databinding.FragmentMyDocumentBindingImpl;
import com.evnovia.pdfscanner.databinding.FragmentSearchFilePdfBindingImpl;
import com.evnovia.pdfscanner.databinding.FragmentSettingBindingImpl;
import com.evnovia.pdfscanner.databinding.FragmentToolsBindingImpl;
import com.evnovia.pdfscanner.databinding.ItemDrawColorBindingImpl;
import com.evnovia.pdfscanner.databinding.ItemFontBindingImpl;
import com.evnovia.pdfscanner.databinding.ItemStickerBindingImpl;
import com.evnovia.pdfscanner.databinding.LayoutButtonHomeFeatureBindingImpl;
import com.evnovia.pdfscanner.databinding.LayoutButtonToolsBindingImpl;
import com.evnovia.pdfscanner.databinding.LayoutHomeTooltipBindingImpl;
import com.evnovia.pdfscanner.databinding.RecyclerNativeAdItemBindingImpl;
import com.evnovia.pdfscanner.databinding.SearchActivityBindingImpl;
import com.evnovia.pdfscanner.databinding.ShareFragmentBindingImpl;
import com.evnovia.pdfscanner.databinding.ShimerLayoutRecyclerNativeBindingImpl;
import com.evnovia.pdfscanner.databinding.ShimerNativeListBindingImpl;
import com.evnovia.pdfscanner.databinding.SplashFragmentBindingImpl;
import com.evnovia.pdfscanner.databinding.StickerFragmentBindingImpl;
import com.evnovia.pdfscanner.databinding.TextFragmentBindingImpl;
import com.evnovia.pdfscanner.databinding.ToolbarBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Each layout handled here needs several matching pieces: a LAYOUT_ constant, its entry in
 * INTERNAL_LAYOUT_ID_LOOKUP, a switch case with its tag literal in the single-view getDataBinder,
 * and the same tag as a key in InnerLayoutIdLookup. If one piece is missing or differs, that
 * layout yields null, throws for a view whose tag is otherwise right, or has its tag mapped to 0.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids start at 1, not 0, because SparseIntArray.get returns 0 for an absent key, so 0 has
   * to stay free to mean "layout not handled here". The numbers then run without gaps up to 58.
   */
  private static final int LAYOUT_ACTIVITYCAMERA = 1;

  /**
   * Only two things matter for each value: that it is unique, and that it is positive. A duplicate
   * value would give two case labels with the same constant, which Java rejects at compile time.
   */
  private static final int LAYOUT_ACTIVITYCAPTUREDIMAGES = 2;

  private static final int LAYOUT_ACTIVITYCONVERT = 3;

  private static final int LAYOUT_ACTIVITYCONVERTFILE = 4;

  private static final int LAYOUT_ACTIVITYCONVERTRESULT = 5;

  private static final int LAYOUT_ACTIVITYCONVERTED = 6;

  private static final int LAYOUT_ACTIVITYEDITALLIMAGE = 7;

  private static final int LAYOUT_ACTIVITYEXTRACTIMAGE = 8;

  private static final int LAYOUT_ACTIVITYFILTERIMAGES = 9;

  private static final int LAYOUT_ACTIVITYIMAGEVIEWER = 10;

  private static final int LAYOUT_ACTIVITYMAIN = 11;

  private static final int LAYOUT_ACTIVITYMAINSCANNER = 12;

  private static final int LAYOUT_ACTIVITYMERGE = 13;

  private static final int LAYOUT_ACTIVITYOCR = 14;

  private static final int LAYOUT_ACTIVITYOFFICE = 15;

  private static final int LAYOUT_ACTIVITYONBOARDING = 16;

  private static final int LAYOUT_ACTIVITYPASSWORDPROTECT = 17;

  private static final int LAYOUT_ACTIVITYPDFHANDLE = 18;

  private static final int LAYOUT_ACTIVITYPDFEDITOR = 19;

  private static final int LAYOUT_ACTIVITYPDFPICKER = 20;

  private static final int LAYOUT_ACTIVITYPREMIUM = 21;

  private static final int LAYOUT_ACTIVITYREMOVEPASSWORD = 22;

  private static final int LAYOUT_ACTIVITYSELECTPAGESIZE = 23;

  private static final int LAYOUT_ACTIVITYSPLASHSCREEN = 24;

  private static final int LAYOUT_ACTIVITYTEXTTOPDF = 25;

  private static final int LAYOUT_ACTIVITYTEXTWATERMARK = 26;

  private static final int LAYOUT_ACTIVITYWEBVIEW = 27;

  /**
   * Numbering simply continues past the activity layouts. The switch compares against these
   * constants by value, so their order only has to stay unique, not follow the order of the
   * R.layout ids.
   */
  private static final int LAYOUT_ADVIEWERLISTITEM = 28;

  private static final int LAYOUT_ADDTEXTDIALOG = 29;

  private static final int LAYOUT_BOTTOMTOOLS = 30;

  private static final int LAYOUT_CUSTOMEXITDIALOG = 31;

  private static final int LAYOUT_DRAWFRAGMENT = 32;

  private static final int LAYOUT_EDITFRAGMENT = 33;

  private static final int LAYOUT_FILTERFRAGMENT = 34;

  private static final int LAYOUT_FRAGMENTALLFILEPDF = 35;

  private static final int LAYOUT_FRAGMENTBOOKMARK = 36;

  private static final int LAYOUT_FRAGMENTDOCUMENT = 37;

  private static final int LAYOUT_FRAGMENTDOCUMENTMULTITAB = 38;

  private static final int LAYOUT_FRAGMENTDOCUMENTTAB = 39;

  private static final int LAYOUT_FRAGMENTMYDOCUMENT = 40;

  private static final int LAYOUT_FRAGMENTSEARCHFILEPDF = 41;

  private static final int LAYOUT_FRAGMENTSETTING = 42;

  private static final int LAYOUT_FRAGMENTTOOLS = 43;

  private static final int LAYOUT_ITEMDRAWCOLOR = 44;

  private static final int LAYOUT_ITEMFONT = 45;

  private static final int LAYOUT_ITEMSTICKER = 46;

  private static final int LAYOUT_LAYOUTBUTTONHOMEFEATURE = 47;

  private static final int LAYOUT_LAYOUTBUTTONTOOLS = 48;

  private static final int LAYOUT_LAYOUTHOMETOOLTIP = 49;

  private static final int LAYOUT_RECYCLERNATIVEADITEM = 50;

  private static final int LAYOUT_SEARCHACTIVITY = 51;

  private static final int LAYOUT_SHAREFRAGMENT = 52;

  private static final int LAYOUT_SHIMERLAYOUTRECYCLERNATIVE = 53;

  private static final int LAYOUT_SHIMERNATIVELIST = 54;

  private static final int LAYOUT_SPLASHFRAGMENT = 55;

  private static final int LAYOUT_STICKERFRAGMENT = 56;

  private static final int LAYOUT_TEXTFRAGMENT = 57;

  /**
   * 58 is both the highest local id and the number of layouts. It is also the initial capacity
   * given to INTERNAL_LAYOUT_ID_LOOKUP and to the tag map in InnerLayoutIdLookup.
   */
  private static final int LAYOUT_TOOLBAR = 58;

  /**
   * Keys are R.layout resource ids and values are the LAYOUT_ constants. SparseIntArray stores
   * both as plain ints without boxing, and getDataBinder relies on its default of 0 for any
   * resource id never put here.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(58);

  static {
    // The static block runs once when the class is initialized, so the table is full before any
    // getDataBinder call can read it. Putting the same resource id twice would silently keep only
    // the later local id.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_camera, LAYOUT_ACTIVITYCAMERA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_captured_images, LAYOUT_ACTIVITYCAPTUREDIMAGES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_convert, LAYOUT_ACTIVITYCONVERT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_convert_file, LAYOUT_ACTIVITYCONVERTFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_convert_result, LAYOUT_ACTIVITYCONVERTRESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_converted, LAYOUT_ACTIVITYCONVERTED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_edit_all_image, LAYOUT_ACTIVITYEDITALLIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_extract_image, LAYOUT_ACTIVITYEXTRACTIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_filter_images, LAYOUT_ACTIVITYFILTERIMAGES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_image_viewer, LAYOUT_ACTIVITYIMAGEVIEWER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main_scanner, LAYOUT_ACTIVITYMAINSCANNER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_merge, LAYOUT_ACTIVITYMERGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_ocr, LAYOUT_ACTIVITYOCR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_office, LAYOUT_ACTIVITYOFFICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_onboarding, LAYOUT_ACTIVITYONBOARDING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_password_protect, LAYOUT_ACTIVITYPASSWORDPROTECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_pdf_handle, LAYOUT_ACTIVITYPDFHANDLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_pdfeditor, LAYOUT_ACTIVITYPDFEDITOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_pdfpicker, LAYOUT_ACTIVITYPDFPICKER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_premium, LAYOUT_ACTIVITYPREMIUM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_remove_password, LAYOUT_ACTIVITYREMOVEPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_select_page_size, LAYOUT_ACTIVITYSELECTPAGESIZE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_splash_screen, LAYOUT_ACTIVITYSPLASHSCREEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_text_to_pdf, LAYOUT_ACTIVITYTEXTTOPDF);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_text_watermark, LAYOUT_ACTIVITYTEXTWATERMARK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_web_view, LAYOUT_ACTIVITYWEBVIEW);
    // Layouts that are not activities go into the same table and get the same treatment in
    // getDataBinder; nothing in this class separates the kinds of layout.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ad_viewer_list_item, LAYOUT_ADVIEWERLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.add_text_dialog, LAYOUT_ADDTEXTDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottom_tools, LAYOUT_BOTTOMTOOLS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.custom_exit_dialog, LAYOUT_CUSTOMEXITDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.draw_fragment, LAYOUT_DRAWFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.edit_fragment, LAYOUT_EDITFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.filter_fragment, LAYOUT_FILTERFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_all_file_pdf, LAYOUT_FRAGMENTALLFILEPDF);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_bookmark, LAYOUT_FRAGMENTBOOKMARK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_document, LAYOUT_FRAGMENTDOCUMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_document_multi_tab, LAYOUT_FRAGMENTDOCUMENTMULTITAB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_document_tab, LAYOUT_FRAGMENTDOCUMENTTAB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_my_document, LAYOUT_FRAGMENTMYDOCUMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_search_file_pdf, LAYOUT_FRAGMENTSEARCHFILEPDF);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_setting, LAYOUT_FRAGMENTSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_tools, LAYOUT_FRAGMENTTOOLS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_draw_color, LAYOUT_ITEMDRAWCOLOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_font, LAYOUT_ITEMFONT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_sticker, LAYOUT_ITEMSTICKER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_button_home_feature, LAYOUT_LAYOUTBUTTONHOMEFEATURE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_button_tools, LAYOUT_LAYOUTBUTTONTOOLS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_home_tooltip, LAYOUT_LAYOUTHOMETOOLTIP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.recycler_native_ad_item, LAYOUT_RECYCLERNATIVEADITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.search_activity, LAYOUT_SEARCHACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.share_fragment, LAYOUT_SHAREFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.shimer_layout_recycler_native, LAYOUT_SHIMERLAYOUTRECYCLERNATIVE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.shimer_native_list, LAYOUT_SHIMERNATIVELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.splash_fragment, LAYOUT_SPLASHFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.sticker_fragment, LAYOUT_STICKERFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.text_fragment, LAYOUT_TEXTFRAGMENT);
    // This is the last of the 58 puts, which exactly fills the capacity given to the constructor
    // above.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.toolbar, LAYOUT_TOOLBAR);
  }

  /**
   * Worked example: for layoutId R.layout.activity_merge, the table gives 13, so the tag must be
   * exactly "layout/activity_merge_0", and the result is a new ActivityMergeBindingImpl. A
   * resource id missing from the table gives 0, and the method returns null without reading the
   * view's tag at all.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A resource id absent from the table yields 0 here, which sends control past the whole switch
    // to the null return.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Every value stored in the table lies from 1 to 58, so this test fails only for absent ids.
    // Each value that passes has its own case below.
    if(localizedLayoutId > 0) {
      // The tag is read only after the layout is known to belong to this mapper, so views of
      // layouts outside the table are never required to carry a tag.
      final Object tag = view.getTag();
      // A tagged root view is a precondition for every layout in the table. A missing tag is
      // reported with a plain RuntimeException, while a tag that is present but wrong gets the
      // per-layout IllegalArgumentException below.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case compares the tag against one exact literal with String.equals. So a tag of any
      // other type or text throws instead of building a binding, even a tag naming a different
      // layout of this module.
      switch(localizedLayoutId) {
        // The literal is the receiver of equals and the tag is the argument. This means the
        // comparison never calls a method on the tag object itself, and a non-String tag simply
        // compares unequal.
        case  LAYOUT_ACTIVITYCAMERA: {
          if ("layout/activity_camera_0".equals(tag)) {
            // A new binding instance is created on every call. This method keeps no cache and
            // holds no reference to the binding after returning it.
            return new ActivityCameraBindingImpl(component, view);
          }
          // The message includes the received tag, so a view inflated from a different layout than
          // the id passed in is visible in the exception text.
          throw new IllegalArgumentException("The tag for activity_camera is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCAPTUREDIMAGES: {
          if ("layout/activity_captured_images_0".equals(tag)) {
            return new ActivityCapturedImagesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_captured_images is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCONVERT: {
          if ("layout/activity_convert_0".equals(tag)) {
            return new ActivityConvertBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_convert is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCONVERTFILE: {
          if ("layout/activity_convert_file_0".equals(tag)) {
            return new ActivityConvertFileBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_convert_file is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCONVERTRESULT: {
          if ("layout/activity_convert_result_0".equals(tag)) {
            return new ActivityConvertResultBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_convert_result is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCONVERTED: {
          if ("layout/activity_converted_0".equals(tag)) {
            return new ActivityConvertedBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_converted is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYEDITALLIMAGE: {
          if ("layout/activity_edit_all_image_0".equals(tag)) {
            return new ActivityEditAllImageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_edit_all_image is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYEXTRACTIMAGE: {
          if ("layout/activity_extract_image_0".equals(tag)) {
            return new ActivityExtractImageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_extract_image is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFILTERIMAGES: {
          if ("layout/activity_filter_images_0".equals(tag)) {
            return new ActivityFilterImagesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_filter_images is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYIMAGEVIEWER: {
          if ("layout/activity_image_viewer_0".equals(tag)) {
            return new ActivityImageViewerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_image_viewer is invalid. Received: " + tag);
        }
        // Matching is exact, so "layout/activity_main_scanner_0" does not satisfy this case even
        // though it starts with the same layout name. That tag is accepted only under
        // LAYOUT_ACTIVITYMAINSCANNER.
        case  LAYOUT_ACTIVITYMAIN: {
          if ("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMAINSCANNER: {
          if ("layout/activity_main_scanner_0".equals(tag)) {
            return new ActivityMainScannerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main_scanner is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMERGE: {
          if ("layout/activity_merge_0".equals(tag)) {
            return new ActivityMergeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_merge is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYOCR: {
          if ("layout/activity_ocr_0".equals(tag)) {
            return new ActivityOcrBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_ocr is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYOFFICE: {
          if ("layout/activity_office_0".equals(tag)) {
            return new ActivityOfficeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_office is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYONBOARDING: {
          if ("layout/activity_onboarding_0".equals(tag)) {
            return new ActivityOnboardingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_onboarding is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPASSWORDPROTECT: {
          if ("layout/activity_password_protect_0".equals(tag)) {
            return new ActivityPasswordProtectBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_password_protect is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPDFHANDLE: {
          if ("layout/activity_pdf_handle_0".equals(tag)) {
            return new ActivityPdfHandleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_pdf_handle is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPDFEDITOR: {
          if ("layout/activity_pdfeditor_0".equals(tag)) {
            return new ActivityPdfeditorBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_pdfeditor is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPDFPICKER: {
          if ("layout/activity_pdfpicker_0".equals(tag)) {
            return new ActivityPdfpickerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_pdfpicker is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPREMIUM: {
          if ("layout/activity_premium_0".equals(tag)) {
            return new ActivityPremiumBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_premium is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYREMOVEPASSWORD: {
          if ("layout/activity_remove_password_0".equals(tag)) {
            return new ActivityRemovePasswordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_remove_password is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSELECTPAGESIZE: {
          if ("layout/activity_select_page_size_0".equals(tag)) {
            return new ActivitySelectPageSizeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_select_page_size is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSPLASHSCREEN: {
          if ("layout/activity_splash_screen_0".equals(tag)) {
            return new ActivitySplashScreenBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_splash_screen is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTEXTTOPDF: {
          if ("layout/activity_text_to_pdf_0".equals(tag)) {
            return new ActivityTextToPdfBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_text_to_pdf is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTEXTWATERMARK: {
          if ("layout/activity_text_watermark_0".equals(tag)) {
            return new ActivityTextWatermarkBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_text_watermark is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWEBVIEW: {
          if ("layout/activity_web_view_0".equals(tag)) {
            return new ActivityWebViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_web_view is invalid. Received: " + tag);
        }
        // The remaining cases follow the same pattern: an exact tag match returns a binding, and
        // anything else throws. There is no fallthrough between cases, because every branch ends
        // in a return or a throw.
        case  LAYOUT_ADVIEWERLISTITEM: {
          if ("layout/ad_viewer_list_item_0".equals(tag)) {
            return new AdViewerListItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ad_viewer_list_item is invalid. Received: " + tag);
        }
        case  LAYOUT_ADDTEXTDIALOG: {
          if ("layout/add_text_dialog_0".equals(tag)) {
            return new AddTextDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for add_text_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_BOTTOMTOOLS: {
          if ("layout/bottom_tools_0".equals(tag)) {
            return new BottomToolsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bottom_tools is invalid. Received: " + tag);
        }
        case  LAYOUT_CUSTOMEXITDIALOG: {
          if ("layout/custom_exit_dialog_0".equals(tag)) {
            return new CustomExitDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for custom_exit_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_DRAWFRAGMENT: {
          if ("layout/draw_fragment_0".equals(tag)) {
            return new DrawFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for draw_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_EDITFRAGMENT: {
          if ("layout/edit_fragment_0".equals(tag)) {
            return new EditFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for edit_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_FILTERFRAGMENT: {
          if ("layout/filter_fragment_0".equals(tag)) {
            return new FilterFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for filter_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTALLFILEPDF: {
          if ("layout/fragment_all_file_pdf_0".equals(tag)) {
            return new FragmentAllFilePdfBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_all_file_pdf is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTBOOKMARK: {
          if ("layout/fragment_bookmark_0".equals(tag)) {
            return new FragmentBookmarkBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_bookmark is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDOCUMENT: {
          if ("layout/fragment_document_0".equals(tag)) {
            return new FragmentDocumentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_document is invalid. Received: " + tag);
        }
        // fragment_document, fragment_document_multi_tab and fragment_document_tab share a prefix,
        // but each has its own local id and literal. A view tagged for one of them therefore
        // cannot be bound as another.
        case  LAYOUT_FRAGMENTDOCUMENTMULTITAB: {
          if ("layout/fragment_document_multi_tab_0".equals(tag)) {
            return new FragmentDocumentMultiTabBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_document_multi_tab is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDOCUMENTTAB: {
          if ("layout/fragment_document_tab_0".equals(tag)) {
            return new FragmentDocumentTabBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_document_tab is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMYDOCUMENT: {
          if ("layout/fragment_my_document_0".equals(tag)) {
            return new FragmentMyDocumentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_my_document is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSEARCHFILEPDF: {
          if ("layout/fragment_search_file_pdf_0".equals(tag)) {
            return new FragmentSearchFilePdfBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_search_file_pdf is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSETTING: {
          if ("layout/fragment_setting_0".equals(tag)) {
            return new FragmentSettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTOOLS: {
          if ("layout/fragment_tools_0".equals(tag)) {
            return new FragmentToolsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_tools is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMDRAWCOLOR: {
          if ("layout/item_draw_color_0".equals(tag)) {
            return new ItemDrawColorBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_draw_color is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMFONT: {
          if ("layout/item_font_0".equals(tag)) {
            return new ItemFontBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_font is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSTICKER: {
          if ("layout/item_sticker_0".equals(tag)) {
            return new ItemStickerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_sticker is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTBUTTONHOMEFEATURE: {
          if ("layout/layout_button_home_feature_0".equals(tag)) {
            return new LayoutButtonHomeFeatureBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_button_home_feature is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTBUTTONTOOLS: {
          if ("layout/layout_button_tools_0".equals(tag)) {
            return new LayoutButtonToolsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_button_tools is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTHOMETOOLTIP: {
          if ("layout/layout_home_tooltip_0".equals(tag)) {
            return new LayoutHomeTooltipBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_home_tooltip is invalid. Received: " + tag);
        }
        case  LAYOUT_RECYCLERNATIVEADITEM: {
          if ("layout/recycler_native_ad_item_0".equals(tag)) {
            return new RecyclerNativeAdItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for recycler_native_ad_item is invalid. Received: " + tag);
        }
        case  LAYOUT_SEARCHACTIVITY: {
          if ("layout/search_activity_0".equals(tag)) {
            return new SearchActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for search_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_SHAREFRAGMENT: {
          if ("layout/share_fragment_0".equals(tag)) {
            return new ShareFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for share_fragment is invalid. Received: " + tag);
        }
        // The literal here must stay identical to the key for the same layout in
        // InnerLayoutIdLookup. Otherwise getLayoutId and this method disagree about which tag the
        // layout carries.
        case  LAYOUT_SHIMERLAYOUTRECYCLERNATIVE: {
          if ("layout/shimer_layout_recycler_native_0".equals(tag)) {
            return new ShimerLayoutRecyclerNativeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for shimer_layout_recycler_native is invalid. Received: " + tag);
        }
        case  LAYOUT_SHIMERNATIVELIST: {
          if ("layout/shimer_native_list_0".equals(tag)) {
            return new ShimerNativeListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for shimer_native_list is invalid. Received: " + tag);
        }
        case  LAYOUT_SPLASHFRAGMENT: {
          if ("layout/splash_fragment_0".equals(tag)) {
            return new SplashFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for splash_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_STICKERFRAGMENT: {
          if ("layout/sticker_fragment_0".equals(tag)) {
            return new StickerFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for sticker_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_TEXTFRAGMENT: {
          if ("layout/text_fragment_0".equals(tag)) {
            return new TextFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for text_fragment is invalid. Received: " + tag);
        }
        // LAYOUT_TOOLBAR is the last local id. The switch ends without a default, which no value
        // from the table can reach, since all 58 values have cases.
        case  LAYOUT_TOOLBAR: {
          if ("layout/toolbar_0".equals(tag)) {
            return new ToolbarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for toolbar is invalid. Received: " + tag);
        }
      }
    }
    // This line is reached only when the resource id is absent from INTERNAL_LAYOUT_ID_LOOKUP. The
    // null result tells the caller that this mapper does not handle the layout.
    return null;
  }

  /**
   * This overload handles a layout inflated as several root views, and takes the tag from the
   * first view only. Its switch has no cases, so every layout id ends in null, although a listed
   * layout whose first view has no tag still throws.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup, so views[0] below is read only when at
    // least one element exists.
    if(views == null || views.length == 0) {
      return null;
    }
    // This uses the same table as the single-view overload, so both overloads agree on which
    // layouts belong to this module.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
      }
    }
    // Every path that gets past the tag check also ends here with null.
    return null;
  }

  /**
   * This is the reverse of the tag check in getDataBinder. Given "layout/toolbar_0" it returns
   * R.layout.toolbar, which getDataBinder then turns into local id 58 and a ToolbarBindingImpl.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag and an unknown tag both give 0, the value this method uses for "not found".
    if (tag == null) {
      return 0;
    }
    // The first access to InnerLayoutIdLookup triggers its class initialization. So the tag map is
    // built on the first getLayoutId call rather than when this outer class loads.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The map stores boxed Integers, so the null check must come before unboxing. Unboxing a
    // missing entry would throw a NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * This turns a numeric bindable property id into its name; for example, 15 gives
   * "mainViewModel". An id outside 0 to 26 gives null, because SparseArray.get returns null for an
   * absent key.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // As with getLayoutId, this first touch initializes InnerBrLookup lazily. The returned String
    // comes straight from the table, with no default substituted.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * The list is rebuilt with fresh mapper instances on every call. Its initial capacity of 2
   * matches the two mappers added.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    // Mapper from the androidx base adapters package, added first.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    // Mapper from the tedimagepicker package. Every resource id in this class's own tables comes
    // from this module's R class instead.
    result.add(new gun0912.tedimagepicker.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holds bindable property names indexed by numeric id, with capacity 27 for the 27 entries. The
   * shown code reads it only through convertBrIdToString.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(27);

    static {
      // Id 0 is "_all", the name data binding uses to stand for every property at once. Real
      // property names take ids 1 to 26 without gaps.
      sKeys.put(0, "_all");
      sKeys.put(1, "album");
      sKeys.put(2, "background");
      sKeys.put(3, "buttonBackground");
      sKeys.put(4, "buttonDrawableOnly");
      sKeys.put(5, "buttonGravity");
      sKeys.put(6, "buttonText");
      sKeys.put(7, "buttonTextColor");
      sKeys.put(8, "duration");
      sKeys.put(9, "image");
      sKeys.put(10, "imageCountFormat");
      sKeys.put(11, "isAlbumOpened");
      sKeys.put(12, "isOpened");
      sKeys.put(13, "isSelected");
      // Lookups are by exact id, so 14 gives "items" and nothing else. Names are not checked for
      // uniqueness, but none of the 27 repeat.
      sKeys.put(14, "items");
      sKeys.put(15, "mainViewModel");
      sKeys.put(16, "media");
      sKeys.put(17, "mediaCountText");
      sKeys.put(18, "selectType");
      sKeys.put(19, "selectedAlbum");
      sKeys.put(20, "selectedNumber");
      sKeys.put(21, "showButton");
      sKeys.put(22, "showZoom");
      sKeys.put(23, "text");
      sKeys.put(24, "textColor");
      sKeys.put(25, "title");
      // 26 is the highest id, so any localId above it, or below 0, has no name and yields null.
      sKeys.put(26, "uri");
    }
  }

  /**
   * Maps each root-view tag string to its layout resource id. Its keys are the same 58 literals
   * that getDataBinder compares against, which keeps the two directions of lookup consistent.
   */
  private static class InnerLayoutIdLookup {
    /**
     * A HashMap is used because the keys are Strings; 58 is the number of entries put below.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(58);

    static {
      // Each key must be character for character the tag literal in the matching switch case. A
      // key that differed would make getLayoutId return 0 for a view that getDataBinder accepts.
      sKeys.put("layout/activity_camera_0", R.layout.activity_camera);
      sKeys.put("layout/activity_captured_images_0", R.layout.activity_captured_images);
      sKeys.put("layout/activity_convert_0", R.layout.activity_convert);
      sKeys.put("layout/activity_convert_file_0", R.layout.activity_convert_file);
      sKeys.put("layout/activity_convert_result_0", R.layout.activity_convert_result);
      sKeys.put("layout/activity_converted_0", R.layout.activity_converted);
      sKeys.put("layout/activity_edit_all_image_0", R.layout.activity_edit_all_image);
      sKeys.put("layout/activity_extract_image_0", R.layout.activity_extract_image);
      sKeys.put("layout/activity_filter_images_0", R.layout.activity_filter_images);
      sKeys.put("layout/activity_image_viewer_0", R.layout.activity_image_viewer);
      sKeys.put("layout/activity_main_0", R.layout.activity_main);
      sKeys.put("layout/activity_main_scanner_0", R.layout.activity_main_scanner);
      sKeys.put("layout/activity_merge_0", R.layout.activity_merge);
      sKeys.put("layout/activity_ocr_0", R.layout.activity_ocr);
      sKeys.put("layout/activity_office_0", R.layout.activity_office);
      sKeys.put("layout/activity_onboarding_0", R.layout.activity_onboarding);
      sKeys.put("layout/activity_password_protect_0", R.layout.activity_password_protect);
      sKeys.put("layout/activity_pdf_handle_0", R.layout.activity_pdf_handle);
      sKeys.put("layout/activity_pdfeditor_0", R.layout.activity_pdfeditor);
      sKeys.put("layout/activity_pdfpicker_0", R.layout.activity_pdfpicker);
      sKeys.put("layout/activity_premium_0", R.layout.activity_premium);
      sKeys.put("layout/activity_remove_password_0", R.layout.activity_remove_password);
      sKeys.put("layout/activity_select_page_size_0", R.layout.activity_select_page_size);
      sKeys.put("layout/activity_splash_screen_0", R.layout.activity_splash_screen);
      sKeys.put("layout/activity_text_to_pdf_0", R.layout.activity_text_to_pdf);
      sKeys.put("layout/activity_text_watermark_0", R.layout.activity_text_watermark);
      sKeys.put("layout/activity_web_view_0", R.layout.activity_web_view);
      // Keys for layouts that are not activities follow the same "layout/<name>_0" form as the
      // activity keys above.
      sKeys.put("layout/ad_viewer_list_item_0", R.layout.ad_viewer_list_item);
      sKeys.put("layout/add_text_dialog_0", R.layout.add_text_dialog);
      sKeys.put("layout/bottom_tools_0", R.layout.bottom_tools);
      sKeys.put("layout/custom_exit_dialog_0", R.layout.custom_exit_dialog);
      sKeys.put("layout/draw_fragment_0", R.layout.draw_fragment);
      sKeys.put("layout/edit_fragment_0", R.layout.edit_fragment);
      sKeys.put("layout/filter_fragment_0", R.layout.filter_fragment);
      sKeys.put("layout/fragment_all_file_pdf_0", R.layout.fragment_all_file_pdf);
      sKeys.put("layout/fragment_bookmark_0", R.layout.fragment_bookmark);
      sKeys.put("layout/fragment_document_0", R.layout.fragment_document);
      sKeys.put("layout/fragment_document_multi_tab_0", R.layout.fragment_document_multi_tab);
      sKeys.put("layout/fragment_document_tab_0", R.layout.fragment_document_tab);
      sKeys.put("layout/fragment_my_document_0", R.layout.fragment_my_document);
      sKeys.put("layout/fragment_search_file_pdf_0", R.layout.fragment_search_file_pdf);
      sKeys.put("layout/fragment_setting_0", R.layout.fragment_setting);
      sKeys.put("layout/fragment_tools_0", R.layout.fragment_tools);
      sKeys.put("layout/item_draw_color_0", R.layout.item_draw_color);
      sKeys.put("layout/item_font_0", R.layout.item_font);
      sKeys.put("layout/item_sticker_0", R.layout.item_sticker);
      sKeys.put("layout/layout_button_home_feature_0", R.layout.layout_button_home_feature);
      sKeys.put("layout/layout_button_tools_0", R.layout.layout_button_tools);
      sKeys.put("layout/layout_home_tooltip_0", R.layout.layout_home_tooltip);
      sKeys.put("layout/recycler_native_ad_item_0", R.layout.recycler_native_ad_item);
      sKeys.put("layout/search_activity_0", R.layout.search_activity);
      sKeys.put("layout/share_fragment_0", R.layout.share_fragment);
      sKeys.put("layout/shimer_layout_recycler_native_0", R.layout.shimer_layout_recycler_native);
      sKeys.put("layout/shimer_native_list_0", R.layout.shimer_native_list);
      sKeys.put("layout/splash_fragment_0", R.layout.splash_fragment);
      sKeys.put("layout/sticker_fragment_0", R.layout.sticker_fragment);
      sKeys.put("layout/text_fragment_0", R.layout.text_fragment);
      // This last entry matches LAYOUT_TOOLBAR. A key put twice would keep only the later resource
      // id.
      sKeys.put("layout/toolbar_0", R.layout.toolbar);
    }
  }
}
