/*
 * Feeds a ViewPager2 with pages kept as template fragments. addFragment appends a template,
 * getItemCount reports how many there are, and createFragment turns the template at a position
 * into the fragment actually shown.
 */
package de.gartania.share.mobile.adapter;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

/**
 * Pages appear in the order they were added. createFragment builds a new instance of the stored
 * page's class with a copy of its arguments.
 */
public final class CaseDetailsPagerAdapter extends FragmentStateAdapter {
    private final ArrayList<Fragment> fragments;

    @Override
    public Fragment createFragment(int position) {
        Fragment template = this.fragments.get(position);
        Intrinsics.checkNotNullExpressionValue(template, "fragments[position]");
        Fragment fragment;
        try {
            // Reflection needs a no-argument constructor on the template's class; if that fails,
            // the error is rethrown as an IllegalStateException.
            fragment = template.getClass().getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        Bundle args = template.getArguments();
        if (args != null) {
            // Copying the bundle keeps the new page from sharing argument state with its template;
            // a template without arguments gives a page without arguments.
            fragment.setArguments(new Bundle(args));
        }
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

    public final void addFragment(Fragment fragment) {
        ArrayList<Fragment> arrayList = this.fragments;
        // A null fragment throws here instead of being stored.
        Intrinsics.checkNotNull(fragment);
        arrayList.add(fragment);
    }
}
