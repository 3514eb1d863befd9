/*
 * Builds the tabs of a product detail screen from the user's product permissions and serves them
 * to a ViewPager2. setProductPermission rebuilds the page list in the fixed order OVERVIEW,
 * COMPONENTS, PARTICIPANTS, LINKED_CASE, keeping only the permitted pages, then notifies the
 * pager. Positions map to pages through that list. Tab labels and icons come from each page's
 * resource ids, resolved against the host fragment. Item ids are page-type ordinals, so the pager
 * can keep or drop fragments as the list changes.
 */
package de.gartania.share.mobile.adapter.product;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.google.android.material.tabs.TabLayout;

import de.gartania.share.base.core.BaseFragment;
import de.gartania.share.base.data.room.entity.ProductEntity.ProductPermission;
import de.gartania.share.base.viewmodel.ProductsViewModel.ProductDetailPageType;
import de.gartania.share.mobile.R;
import de.gartania.share.mobile.fragments.content.ProductComponentsFragment;
import de.gartania.share.mobile.fragments.content.ProductLinkedCasesFragment;
import de.gartania.share.mobile.fragments.content.ProductOverviewFragment;
import de.gartania.share.mobile.fragments.content.ProductParticipantsFragment;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Metadata;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class ProductDetailsPagerAdapter extends FragmentStateAdapter {
    @NotNull
    private final Fragment fragment;
    @NotNull
    private final ArrayList<ProductDetailPage> productDetailPages;

    @NotNull
    public final Fragment getFragment() {
        return this.fragment;
    }

    @NotNull
    public final ProductDetailPage getItem(int position) {
        // ArrayList.get throws IndexOutOfBoundsException for a position outside 0 until
        // getItemCount().
        Object page = this.productDetailPages.get(position);
        Intrinsics.checkNotNullExpressionValue(page, "productDetailPages[position]");
        return (ProductDetailPage)page;
    }

    // Position of the first page of the given type, or null if that page is not shown.
    @Nullable
    public final Integer getItem(@NotNull ProductDetailPageType pageType) {
        // Returns the first match; for example with only PARTICIPANTS and LINKED_CASE shown,
        // LINKED_CASE gives 1 and OVERVIEW gives null.
        Iterator<ProductDetailPage> iterator = this.productDetailPages.iterator();
        int index = 0;
        while (iterator.hasNext()) {
            ProductDetailPage page = iterator.next();
            if (pageType == page.getPageType()) {
                return index;
            }
            index++;
        }
        return null;
    }

    /**
     * Labels a tab from the page at the same position; the resource ids are resolved through the
     * host fragment, so requireContext throws IllegalStateException if that fragment is not
     * attached to a context.
     */
    public final void setTabLayout(@NotNull TabLayout.Tab tab, int position) {
        Intrinsics.checkNotNullParameter(tab, "tab");
        ProductDetailPage pageInfo = this.getItem(position);
        tab.setText(this.fragment.getText(pageInfo.getTabTitle()));
        tab.setIcon(ContextCompat.getDrawable(this.fragment.requireContext(), pageInfo.getTabIcon()));
    }

    @NotNull
    @Override
    public BaseFragment createFragment(int position) {
        // Returns the fragment created when the page list was built, not a fresh one, so each
        // rebuild by setProductPermission supplies new fragment instances.
        return this.getItem(position).getFragment();
    }

    @Override
    public int getItemCount() {
        return this.productDetailPages.size();
    }

    @Override
    public long getItemId(int position) {
        // A page keeps its id when pages before it are added or removed; LINKED_CASE has the same
        // id whether it sits at position 3 or 0.
        return this.getItem(position).getPageType().ordinal();
    }

    @Override
    public boolean containsItem(long itemId) {
        // Must agree with getItemId: an id counts as present only if some current page has a type
        // with that ordinal, and the pager uses this to decide which saved fragments to discard.
        for (ProductDetailPage page : this.productDetailPages) {
            if (page.getPageType().ordinal() == itemId) {
                return true;
            }
        }
        return false;
    }

    @NotNull
    private final ProductDetailPage getProductDetailPage(ProductDetailPageType pageType) {
        // Creates a new page with a new fragment instance on each call.
        switch (pageType) {
            case OVERVIEW:
                return new ProductDetailPage(ProductDetailPageType.OVERVIEW, R.string.details, R.drawable.ic_product_details_white, new ProductOverviewFragment());
            case COMPONENTS:
                return new ProductDetailPage(ProductDetailPageType.COMPONENTS, R.string.components, R.drawable.ic_product_component_white, new ProductComponentsFragment());
            case PARTICIPANTS:
                return new ProductDetailPage(ProductDetailPageType.PARTICIPANTS, R.string.participants, R.drawable.ic_group_white, new ProductParticipantsFragment());
            case LINKED_CASE:
                return new ProductDetailPage(ProductDetailPageType.LINKED_CASE, R.string.linked_cases, R.drawable.ic_linked_cases_white, new ProductLinkedCasesFragment());
            default:
                throw new NoWhenBranchMatchedException();
        }
    }

    /**
     * With VIEW_DETAILS and VIEW_SP_CASES the list becomes OVERVIEW, COMPONENTS, LINKED_CASE at
     * positions 0 to 2; an empty permission list leaves no pages.
     */
    public final void setProductPermission(@NotNull List<? extends ProductPermission> permissions) {
        Intrinsics.checkNotNullParameter(permissions, "permissions");
        this.productDetailPages.clear();
        // VIEW_DETAILS adds two pages at once.
        if (permissions.contains(ProductPermission.VIEW_DETAILS)) {
            this.productDetailPages.add(this.getProductDetailPage(ProductDetailPageType.OVERVIEW));
            this.productDetailPages.add(this.getProductDetailPage(ProductDetailPageType.COMPONENTS));
        }

        if (permissions.contains(ProductPermission.VIEW_PARTICIPANTS)) {
            this.productDetailPages.add(this.getProductDetailPage(ProductDetailPageType.PARTICIPANTS));
        }

        // Either case permission adds the linked cases page; holding both still adds it only once.
        if (permissions.contains(ProductPermission.VIEW_CASES) || permissions.contains(ProductPermission.VIEW_SP_CASES)) {
            this.productDetailPages.add(this.getProductDetailPage(ProductDetailPageType.LINKED_CASE));
        }

        // Reports the whole change; the pager then checks item ids through containsItem to drop
        // fragments of pages no longer shown.
        this.notifyDataSetChanged();
    }

    public ProductDetailsPagerAdapter(@NotNull Fragment fragment) {
        super(fragment);
        Intrinsics.checkNotNullParameter(fragment, "fragment");
        this.fragment = fragment;
        this.productDetailPages = new ArrayList<>();
    }

    @Metadata(
       mv = {1, 4, 1}
    )
    private static final class PageTypeOrdinals {
        public static final int[] CASE_NUMBERS = new int[ProductDetailPageType.values().length];

        static {
            int[] mapping = CASE_NUMBERS;
            mapping[ProductDetailPageType.OVERVIEW.ordinal()] = 1;
            mapping[ProductDetailPageType.COMPONENTS.ordinal()] = 2;
            mapping[ProductDetailPageType.PARTICIPANTS.ordinal()] = 3;
            mapping[ProductDetailPageType.LINKED_CASE.ordinal()] = 4;
        }
    }
}
