package com.evnovia.pdfscanner.editImage.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.evnovia.pdfscanner.databinding.ItemCapturedImageBinding;
import com.evnovia.pdfscanner.scanner.components.LockableViewPager;
import com.evnovia.pdfscanner.scanner.components.PolygonView;
import com.evnovia.pdfscanner.utility.BufferedImagesHelper;

import java.util.ArrayList;

/**
 * Pages of the crop screen, one per image in BufferedImagesHelper: the image (edited bitmap if
 * any, else the modified one) with a PolygonView on top. Each page's PolygonView is registered on
 * its BufferedImage, where the crop screen reads and sets the corners. A page keeps its
 * PolygonView, and so its corners, when the screen rebuilds the pager.
 */
public class CapturedImagesAdapter extends PagerAdapter {

    private final Context mContext;
    private final LockableViewPager mViewPager;

    /**
     * viewPager is the pager this adapter fills; it is locked while a corner is dragged. Polygons
     * left on the images by an earlier crop screen that was closed without Done are dropped, so
     * pages this screen never shows are cropped with the full frame, not with abandoned corners.
     */
    public CapturedImagesAdapter(Context context, LockableViewPager viewPager) {
        mContext = context;
        mViewPager = viewPager;
        ArrayList<BufferedImagesHelper.BufferedImage> images = BufferedImagesHelper.getBufferedImages();
        if (images != null) {
            for (BufferedImagesHelper.BufferedImage image : images) {
                if (image.getPolygonView() != null && image.getPolygonView().getContext() != context) {
                    image.setPolygonView(null);
                }
            }
        }
    }

    /**
     * Number of buffered images.
     */
    @Override
    public int getCount() {
        ArrayList<BufferedImagesHelper.BufferedImage> images = BufferedImagesHelper.getBufferedImages();
        return images == null ? 0 : images.size();
    }

    /**
     * Builds the page at position: the image, its index and its crop polygon. A PolygonView already
     * registered for this screen is moved onto the new page with its corners; otherwise a new one
     * starts at the full frame.
     */
    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        ItemCapturedImageBinding binding = ItemCapturedImageBinding.inflate(
                LayoutInflater.from(mContext), container, false);
        BufferedImagesHelper.BufferedImage image = BufferedImagesHelper.getBufferedImages().get(position);
        Bitmap bitmap = image.getEditedBitmap() != null ? image.getEditedBitmap() : image.getModifiedImage();
        binding.itemCapturedImageCropableImageView.setImageBitmap(bitmap);
        binding.itemCapturedImageIndexTextView.setText(String.valueOf(position + 1));

        PolygonView polygonView = image.getPolygonView();
        if (polygonView == null) {
            polygonView = new PolygonView(mContext);
            image.setPolygonView(polygonView);
        }
        if (polygonView.getParent() instanceof ViewGroup) {
            ((ViewGroup) polygonView.getParent()).removeView(polygonView);
        }
        polygonView.setBitmap(bitmap);
        polygonView.setOnCornerDragListener(mViewPager::setLocked);
        binding.itemCapturedImageHolderLayout.addView(polygonView, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        container.addView(binding.getRoot());
        return binding.getRoot();
    }

    /**
     * Removes the page view; its PolygonView stays registered on the image for the next build.
     */
    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    /**
     * Pages are identified by their root view.
     */
    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    /**
     * Every page is rebuilt on a data change, since rotate and delete change the pages in place.
     */
    @Override
    public int getItemPosition(@NonNull Object object) {
        return POSITION_NONE;
    }
}
