/*
 * Feeds a view pager with a fixed list of fragments and a parallel list of tab titles matched by
 * index. The page count comes from the fragment list, so the title list needs at least as many
 * entries or getPageTitle throws.
 */
package cn.cyvotor.project.view.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public class NewsFragmentPagerAdapter extends FragmentStatePagerAdapter {

        /**
         * The initial empty list is replaced by the constructor argument, which is stored as
         * given.
         */
        private List<Fragment> mFragmentList = new ArrayList<>();
        private final List<String> mTitles;

        public NewsFragmentPagerAdapter(FragmentManager fm, List<String> titles, List<Fragment> mFragmentList) {
            super(fm);
            mTitles = titles;
            this.mFragmentList = mFragmentList;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mTitles.get(position);
        }

        @Override
        public Fragment getItem(int position) {
            return mFragmentList.get(position);
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {

            // Delegates to FragmentStatePagerAdapter, which saves the fragment's state and removes
            // it when the page is destroyed.
            super.destroyItem(container, position, object);
        }

        @Override
        public int getCount() {
            return mFragmentList.size();
        }
    }
