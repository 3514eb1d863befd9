package de.gartania.share.mobile.adapter.product;

import de.gartania.share.base.viewmodel.ProductsViewModel.ProductDetailPageType;

import kotlin.Metadata;

@Metadata(
   mv = {1, 4, 1}
)
public final class ProductDetailsPagerAdapter$WhenMappings {
    // Maps each constant's ordinal to its 1-based case number. The array is sized from values(),
    // so a constant not listed below keeps 0.
    public static final int[] $EnumSwitchMapping$0 = new int[ProductDetailPageType.values().length];

    static {
        int[] mapping = $EnumSwitchMapping$0;
        mapping[ProductDetailPageType.OVERVIEW.ordinal()] = 1;
        mapping[ProductDetailPageType.COMPONENTS.ordinal()] = 2;
        mapping[ProductDetailPageType.PARTICIPANTS.ordinal()] = 3;
        mapping[ProductDetailPageType.LINKED_CASE.ordinal()] = 4;
    }
}
