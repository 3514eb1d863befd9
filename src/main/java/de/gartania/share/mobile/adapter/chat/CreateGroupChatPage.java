/*
 * Immutable pairing of a create-group-chat page type with the fragment shown for it.
 * CreateGroupChatPagerAdapter uses it to build pages by position and to find a page's index by
 * type.
 */
package de.gartania.share.mobile.adapter.chat;

import de.gartania.share.base.core.BaseFragment;
import de.gartania.share.base.viewmodel.ChatsViewModel;

import kotlin.jvm.internal.Intrinsics;

public final class CreateGroupChatPage {
    private final ChatsViewModel.CreateGroupChatPageType pageType;
    private final BaseFragment fragment;

    public final ChatsViewModel.CreateGroupChatPageType getPageType() {
        return this.pageType;
    }

    public final BaseFragment getFragment() {
        return this.fragment;
    }

    public CreateGroupChatPage(ChatsViewModel.CreateGroupChatPageType pageType, BaseFragment fragment) {
        // Both values are required; the checks throw at construction time if either is null.
        Intrinsics.checkNotNullParameter(pageType, "pageType");
        Intrinsics.checkNotNullParameter(fragment, "fragment");
        this.pageType = pageType;
        this.fragment = fragment;
    }
}
