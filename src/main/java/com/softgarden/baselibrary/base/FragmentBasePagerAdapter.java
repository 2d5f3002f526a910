/*
 * Pager adapter over a fixed fragment array with optional titles, where index i is page i and the
 * array length is the page count. Before each page is attached, any other fragment the manager
 * still holds under that page's tag is removed.
 */
package com.softgarden.baselibrary.base;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.ViewGroup;

/**
 * ViewPager 的 Fragment 适配器，可带每页标题
 */
public class FragmentBasePagerAdapter extends FragmentPagerAdapter {

    private final FragmentManager mFm;
    private final Fragment[] mFragments;
    private final String[] mTitles;

    public FragmentBasePagerAdapter(FragmentManager fm, Fragment... fragments) {
        this(fm, fragments, null);
    }

    public FragmentBasePagerAdapter(FragmentManager fm, Fragment[] fragments, String[] titles) {
        super(fm);
        this.mFm = fm;
        this.mFragments = fragments;
        this.mTitles = titles;
    }

    /**
     * The manager keeps an earlier adapter's page under the same position tag and would show it
     * again: that page makes way for the one given here.
     */
    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // FragmentPagerAdapter tags pages android:switcher:<container id>:<item id>, and getItemId
        // defaults to the position, so page 2 in container 7 looks up android:switcher:7:2.
        Fragment old = mFm.findFragmentByTag("android:switcher:" + container.getId() + ":" + getItemId(position));
        if (old != null && old != mFragments[position]) {
            // The removal runs at once, so the tag lookup inside super no longer finds the old
            // fragment and super adds mFragments[position] instead.
            mFm.beginTransaction().remove(old).commitNowAllowingStateLoss();
        }
        return super.instantiateItem(container, position);
    }

    @Override
    public Fragment getItem(int position) {
        return mFragments[position];
    }

    @Override
    public int getCount() {
        return mFragments.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Without titles, every page title is null.
        return mTitles == null ? null : mTitles[position];
    }
}
