/*
 * Makes a view VISIBLE (0) when hasPermission is true and GONE (8) otherwise, so a hidden view
 * frees its layout space.
 */
package de.gartania.share.mobile.utils;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class HasPermissionBindingAdapterKt {
    public static final void setVisibility(View view, boolean hasPermission) {
        Intrinsics.checkNotNullParameter(view, "view");
        view.setVisibility(hasPermission ? 0 : 8);
    }
}
