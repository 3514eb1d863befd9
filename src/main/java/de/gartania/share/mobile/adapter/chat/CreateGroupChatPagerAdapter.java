/*
 * Holds an ordered list of create-group-chat pages for a ViewPager2. The list order defines the
 * page positions. addPage appends a page, getItemCount reports the list size, and createFragment
 * builds a new fragment of the stored page's class through the host fragment's child
 * FragmentFactory. getItem(type) searches the same list for the index of the first page with a
 * given type, or null.
 */
package de.gartania.share.mobile.adapter.chat;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import de.gartania.share.base.core.BaseFragment;
import de.gartania.share.base.viewmodel.ChatsViewModel;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Iterator;

public final class CreateGroupChatPagerAdapter extends FragmentStateAdapter {
    /**
     * Position n in the pager is element n of this list; pages are only ever appended.
     */
    private final ArrayList<CreateGroupChatPage> createGroupChatPages;
    private final Fragment fragment;

    public final boolean addPage(CreateGroupChatPage createGroupChatPage) {
        Intrinsics.checkNotNullParameter(createGroupChatPage, "createGroupChatPage");
        return this.createGroupChatPages.add(createGroupChatPage);
    }

    @Override
    public BaseFragment createFragment(int position) {
        // Creates a new fragment of the same class as the one stored with the page, with a copy of
        // its arguments, on each call.
        BaseFragment page = this.getItem(position).getFragment();
        // FragmentFactory's default instantiate needs a public no-argument constructor on the
        // page's class. Any state the page needs must therefore travel in its arguments.
        Fragment created = this.fragment.getChildFragmentManager().getFragmentFactory()
                .instantiate(page.getClass().getClassLoader(), page.getClass().getName());
        Bundle arguments = page.getArguments();
        // Copying the Bundle stops the created fragment from sharing the stored one's arguments.
        // Null arguments stay null.
        created.setArguments(arguments == null ? null : new Bundle(arguments));
        return (BaseFragment)created;
    }

    @Override
    public int getItemCount() {
        return this.createGroupChatPages.size();
    }

    public final Fragment getFragment() {
        return this.fragment;
    }

    public final CreateGroupChatPage getItem(int position) {
        // An out-of-range position throws from ArrayList.get before the null check runs.
        Object page = this.createGroupChatPages.get(position);
        Intrinsics.checkNotNullExpressionValue(page, "createGroupChatPages[position]");
        return (CreateGroupChatPage)page;
    }

    public final Integer getItem(ChatsViewModel.CreateGroupChatPageType pageType) {
        Iterator<CreateGroupChatPage> iterator = this.createGroupChatPages.iterator();
        int index = 0;

        while(iterator.hasNext()) {
            CreateGroupChatPage addedPage = iterator.next();
            // The index would only go negative after wrapping past Integer.MAX_VALUE, and in that
            // case this throws.
            if (index < 0) {
                CollectionsKt.throwIndexOverflow();
            }

            // The first matching page wins, so if a type was added twice its later pages are never
            // returned. With no match the loop ends and null is returned.
            if (pageType == addedPage.getPageType()) {
                return index;
            }

            ++index;
        }

        return null;
    }

    public CreateGroupChatPagerAdapter(Fragment fragment) {
        super(fragment);
        Intrinsics.checkNotNullParameter(fragment, "fragment");
        this.fragment = fragment;
        this.createGroupChatPages = new ArrayList<>();
    }
}
