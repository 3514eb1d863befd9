/*
 * Data-binding setter that shows or hides a view from a boolean. For a ShareMenuOptionButton it
 * toggles only its tv_name child, for a plain TextView it toggles the view itself, and any other
 * view type is left unchanged.
 */
package de.gartania.share.mobile.utils;

import android.view.View;
import android.widget.TextView;

import de.gartania.share.mobile.R;

import kotlin.jvm.internal.Intrinsics;

public final class VisibleBindingAdapterKt {

    /**
     * binding adapter for visibility of view
     *
     * @param view view
     * @param visible boolean
     */
    public static final void setVisible(View view, boolean visible) {
        Intrinsics.checkNotNullParameter(view, "view");

        // 0 is View.VISIBLE and 8 is View.GONE, so a hidden label also gives up its layout space.
        if (visible) {
            // The button itself stays visible; only its name label is shown or hidden.
            if (view instanceof ShareMenuOptionButton) {
                TextView textView = view.findViewById(R.id.tv_name);
                Intrinsics.checkNotNullExpressionValue(textView, "view.tv_name");
                textView.setVisibility(0);
                return;
            } else if (view instanceof TextView) {
                ((TextView) view).setVisibility(0);
                return;
            }
        } else {
            if (view instanceof ShareMenuOptionButton) {
                TextView textView2 = view.findViewById(R.id.tv_name);
                Intrinsics.checkNotNullExpressionValue(textView2, "view.tv_name");
                textView2.setVisibility(8);
                return;
            } else if (view instanceof TextView) {
                ((TextView) view).setVisibility(8);
                return;
            }
        }
    }
}
