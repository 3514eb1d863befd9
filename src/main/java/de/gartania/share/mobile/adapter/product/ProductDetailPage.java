/*
 * Holds one tab of the product detail pager: the page type that identifies it, string and drawable
 * resource ids for its tab label and icon, and the fragment shown for it.
 * ProductDetailsPagerAdapter builds these and looks them up by position or by type.
 */
package de.gartania.share.mobile.adapter.product;

import de.gartania.share.base.core.BaseFragment;
import de.gartania.share.base.viewmodel.ProductsViewModel;

import kotlin.jvm.internal.Intrinsics;

public final class ProductDetailPage {
    /**
     * Identifies the page; the pager uses its ordinal as the page's item id.
     */
    private final ProductsViewModel.ProductDetailPageType pageType;
    private final int tabTitle;
    private final int tabIcon;
    private final BaseFragment fragment;

    public ProductDetailPage(final ProductsViewModel.ProductDetailPageType pageType, final int tabTitle, final int tabIcon, final BaseFragment fragment) {
        Intrinsics.checkNotNullParameter(pageType, "pageType");
        Intrinsics.checkNotNullParameter(fragment, "fragment");
        this.pageType = pageType;
        this.tabTitle = tabTitle;
        this.tabIcon = tabIcon;
        this.fragment = fragment;
    }

    public final BaseFragment getFragment() {
        return this.fragment;
    }

    public final ProductsViewModel.ProductDetailPageType getPageType() {
        return this.pageType;
    }

    public final int getTabIcon() {
        return this.tabIcon;
    }

    public final int getTabTitle() {
        return this.tabTitle;
    }
}
