/*
 * Shows one page of the document held by DigitalSignatureActivity. newInstance stores the page
 * number in the arguments, and onCreateView reads it back to build a PDSPageViewer inside a plain
 * LinearLayout. onDestroyView cancels that viewer's rendering and drops the reference.
 */
package com.evnovia.pdfscanner.pdfdigitalsignature.Document;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.evnovia.pdfscanner.pdfdigitalsignature.DigitalSignatureActivity;

public class PDSFragment extends Fragment {
    /**
     * Stays null if building the viewer failed.
     */
    PDSPageViewer mPageViewer = null;

    public static PDSFragment newInstance(int i) {
        PDSFragment screenSlidePageFragment = new PDSFragment();
        Bundle bundle = new Bundle();
        // This key must match the one read in onCreateView.
        bundle.putInt("pageNum", i);
        screenSlidePageFragment.setArguments(bundle);
        return screenSlidePageFragment;
    }

    public View onCreateView(@NonNull LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        LinearLayout linearLayout = new LinearLayout(requireContext());
        try {
            // The cast needs a DigitalSignatureActivity host; any failure is printed and the empty
            // layout is returned, so the page stays blank.
            linearLayout.addView(this.mPageViewer = new PDSPageViewer(viewGroup.getContext(), ((DigitalSignatureActivity) getActivity()), ((DigitalSignatureActivity) getActivity()).getDocument().getPage(getArguments().getInt("pageNum"))));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return linearLayout;
    }


    public void onDestroyView() {
        PDSPageViewer pageViewer = this.mPageViewer;
        if (pageViewer != null) {
            // Rendering is stopped before the view goes away, and the reference is cleared so the
            // old view is not kept.
            pageViewer.cancelRendering();
            this.mPageViewer = null;
        }
        super.onDestroyView();
    }
}
