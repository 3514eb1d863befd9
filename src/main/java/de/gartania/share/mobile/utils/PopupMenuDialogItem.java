/*
 * One row of a popup menu dialog: a LinearLayout that inflates the dialog_popup_menu_item layout
 * into itself and lets callers set the row's icon and label. Both setters look up their child
 * views by id on each call, so the inflated layout must contain those ids.
 */
package de.gartania.share.mobile.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import de.gartania.share.mobile.R;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class PopupMenuDialogItem extends LinearLayout {
   /**
    * Mask 14 defaults attrs, defStyleAttr and defStyleRes (bits 2, 4 and 8). The next two
    * constructors pass 12 and 8, so only the trailing arguments default.
    */
   public PopupMenuDialogItem(Context context) {
      this(context, (AttributeSet)null, 0, 0, 14, (DefaultConstructorMarker)null);
   }

   public PopupMenuDialogItem(Context context, AttributeSet attrs) {
      this(context, attrs, 0, 0, 12, (DefaultConstructorMarker)null);
   }

   public PopupMenuDialogItem(Context context, AttributeSet attrs, int defStyleAttr) {
      this(context, attrs, defStyleAttr, 0, 8, (DefaultConstructorMarker)null);
   }

   public PopupMenuDialogItem(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
      super(context, attrs, defStyleAttr, defStyleRes);
      Intrinsics.checkNotNullParameter(context, "context");
      LayoutInflater.from(context).inflate(R.layout.dialog_popup_menu_item, this, true);
   }

   // Replaces the arguments flagged in the mask with their defaults.
   public PopupMenuDialogItem(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes, int defaultsMask, DefaultConstructorMarker marker) {
      this(context, (defaultsMask & 2) != 0 ? null : attrs, (defaultsMask & 4) != 0 ? 0 : defStyleAttr, (defaultsMask & 8) != 0 ? 0 : defStyleRes);
   }

   /**
    * image is a drawable resource id.
    */
   public final void setIcon(int image) {
      ((ImageView)this.findViewById(R.id.iv_chatmessage_menu_popup_button_icon)).setImageResource(image);
   }

   /**
    * The label takes a plain string rather than a resource id, and null is rejected with an
    * exception.
    */
   public final void setText(String btnName) {
      Intrinsics.checkNotNullParameter(btnName, "btnName");
      TextView textView = (TextView)this.findViewById(R.id.tv_chatmessage_menu_popup_button_text);
      Intrinsics.checkNotNullExpressionValue(textView, "tv_chatmessage_menu_popup_button_text");
      textView.setText((CharSequence)btnName);
   }
}
