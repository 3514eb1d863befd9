/*
 * Keeps an ordered list of fragments for a ViewPager2. The page count is the list size, and each
 * position returns the fragment added at that index, so fragments must be added before the pager
 * reads them.
 */
package de.gartania.share.mobile.adapter;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

public final class GenericPagerAdapter extends FragmentStateAdapter {
    private final ArrayList<Fragment> fragments;

    public GenericPagerAdapter(Fragment fragment) {
        super(fragment);
        Intrinsics.checkNotNullParameter(fragment, "fragment");
        fragments = new ArrayList();
    }

    public final void addFragment(Fragment fragment) {
        Intrinsics.checkNotNull(fragment);
        fragments.add(fragment);
    }

    public Fragment createFragment(int position) {
        // A position beyond the added fragments throws IndexOutOfBoundsException.
        Object item = fragments.get(position);
        Intrinsics.checkNotNullExpressionValue(item, "fragments[position]");
        return (Fragment)item;
    }

    public int getItemCount() {
        return fragments.size();
    }
}
