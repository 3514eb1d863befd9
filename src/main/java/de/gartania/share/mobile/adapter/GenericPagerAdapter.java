package de.gartania.share.mobile.adapter;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import j.r0.d.m_2;

import java.util.ArrayList;

/**
 * Pages are the added fragments in insertion order, and the page count is the list size.
 */
public final class GenericPagerAdapter extends FragmentStateAdapter {
    private final ArrayList<Fragment> fragments;

    public GenericPagerAdapter(Fragment fragment) {
        super(fragment);
        m_2.g(fragment, "fragment");
        fragments = new ArrayList();
    }

    public final void addFragment(Fragment fragment) {
        m_2.e(fragment);
        fragments.add(fragment);
    }

    /**
     * Returns the stored instance. A position outside the list throws IndexOutOfBoundsException.
     */
    public Fragment createFragment(int position) {
        Object item = fragments.get(position);
        m_2.f(item, "fragments[position]");
        return (Fragment)item;
    }

    public int getItemCount() {
        return fragments.size();
    }
}
