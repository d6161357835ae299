/*
 * Hosts two document lists in a tabbed pager, with local documents on the first page and external
 * ones on the second, plus a toolbar search button. initData installs the adapter, then keeps tabs
 * and pages in step. A tab selection moves the pager, and setupWithViewPager builds the tabs from
 * the adapter's page titles. The search button shows an interstitial break through InterAds and
 * launches SearchActivity only from its completion callback.
 */
package com.evnovia.pdfscanner.fragments.documents;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.evnovia.pdfscanner.Base.BaseBindingFragment;
import com.evnovia.pdfscanner.R;
import com.evnovia.pdfscanner.ads.InterAds;
import com.evnovia.pdfscanner.databinding.FragmentDocumentMultiTabBinding;
import com.evnovia.pdfscanner.screen.home.HomeViewModel;
import com.evnovia.pdfscanner.search.SearchActivity;
import com.google.android.material.tabs.TabLayout;

public class DocumentMultiFragment extends BaseBindingFragment<FragmentDocumentMultiTabBinding, HomeViewModel> {
    @Override
    protected Class<HomeViewModel> getViewModel() {
        return HomeViewModel.class;
    }

    @Override
    protected void initData() {
        binding.toolbar.btnSearch.setOnClickListener(view -> InterAds.showAdsBreak(requireActivity(), () -> startActivity(new Intent(requireContext(), SearchActivity.class))));
        binding.viewpager.setAdapter(new ViewPagerAdapter(this));
        binding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                binding.viewpager.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        binding.tabLayout.setupWithViewPager(binding.viewpager);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_document_multi_tab;
    }

    @Override
    protected void initView(View view, Bundle saveInstanceState) {

    }

    static class ViewPagerAdapter extends FragmentStatePagerAdapter {
        public ViewPagerAdapter(Fragment fragment) {
            // Pages are created through the host fragment's child manager, so they are nested
            // under this fragment rather than attached to the activity.
            super(fragment.getChildFragmentManager());
        }

        @Override
        public Fragment getItem(int position) {
            // Every position other than 0 yields the external list; since getCount returns 2, only
            // position 1 reaches that branch.
            return position == 0 ? new LocalDocumentFragment() : new ExternalDocumentFragment();
        }

        @Override
        public int getCount() {
            return 2;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Titles are fixed English strings, not resources, and must stay in the same order as
            // the pages in getItem.
            return position == 0 ? "My document" : "External document";
        }
    }
}
