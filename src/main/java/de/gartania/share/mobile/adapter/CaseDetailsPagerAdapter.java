package de.gartania.share.mobile.adapter;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

/**
 * Pages appear in the order they were added. createFragment returns the stored instance instead of
 * building a new one.
 */
public final class CaseDetailsPagerAdapter extends FragmentStateAdapter {
    private final ArrayList<Fragment> fragments;

    @Override
    public Fragment createFragment(int position) {
        Fragment fragment = this.fragments.get(position);
        Intrinsics.checkNotNullExpressionValue(fragment, "fragments[position]");
        return fragment;
    }

    @Override
    public int getItemCount() {
        return this.fragments.size();
    }

    public CaseDetailsPagerAdapter(Fragment fragment) {
        super(fragment);
        Intrinsics.checkNotNullParameter(fragment, "fragment");
        this.fragments = new ArrayList<>();
    }

    /**
     * Add every page before the pager first reads the count; adding later does not notify it.
     */
    public final void addFragment(Fragment fragment) {
        ArrayList<Fragment> arrayList = this.fragments;
        Intrinsics.checkNotNull(fragment);
        arrayList.add(fragment);
    }
}
