/*
 * A compound button with an icon inside a card and a text label, all inflated from the button_icon
 * layout into this LinearLayout. Every setter looks up its child again by id with findViewById, so
 * the layout must contain tv_name, iv_icon and cv_icon. Colors, icons and labels are passed as
 * resource ids and resolved against the view's context.
 */
package de.gartania.share.mobile.utils;

import android.content.Context;
import android.graphics.PorterDuff;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;

import de.gartania.share.mobile.R;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class IconButton extends LinearLayout {
   /**
    * Mask 14 sets bits 2, 4 and 8, so attrs, defStyleAttr and defStyleRes all take their defaults.
    * The two- and three-argument forms pass 12 and 8, which default only the later arguments.
    */
   public IconButton(Context context) {
      this(context, (AttributeSet)null, 0, 0, 14, (DefaultConstructorMarker)null);
   }

   public IconButton(Context context, AttributeSet attrs) {
      this(context, attrs, 0, 0, 12, (DefaultConstructorMarker)null);
   }

   public IconButton(Context context, AttributeSet attrs, int defStyleAttr) {
      this(context, attrs, defStyleAttr, 0, 8, (DefaultConstructorMarker)null);
   }

   public IconButton(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
      super(context, attrs, defStyleAttr, defStyleRes);
      Intrinsics.checkNotNullParameter(context, "context");
      LayoutInflater.from(context).inflate(R.layout.button_icon, this, true);
   }

   // Replaces the arguments flagged in the mask with their defaults.
   public IconButton(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes, int defaultsMask, DefaultConstructorMarker marker) {
      this(context, (defaultsMask & 2) != 0 ? null : attrs, (defaultsMask & 4) != 0 ? 0 : defStyleAttr, (defaultsMask & 8) != 0 ? 0 : defStyleRes);
   }

   public final void hideName() {
      TextView nameView = (TextView)this.findViewById(R.id.tv_name);
      Intrinsics.checkNotNullExpressionValue(nameView, "tv_name");
      nameView.setVisibility(8);
   }

   /**
    * Elevation 0 removes the card's drop shadow; onShowIconShadow brings it back with an elevation
    * of 2 pixels.
    */
   public final void onHideIconShadow() {
      CardView iconCard = (CardView)this.findViewById(R.id.cv_icon);
      Intrinsics.checkNotNullExpressionValue(iconCard, "cv_icon");
      iconCard.setElevation(0.0F);
   }

   public final void onShowIconShadow() {
      CardView iconCard = (CardView)this.findViewById(R.id.cv_icon);
      Intrinsics.checkNotNullExpressionValue(iconCard, "cv_icon");
      iconCard.setElevation(2.0F);
   }

   /**
    * color is a color resource id, not a color value. SRC_IN keeps the icon's shape and alpha but
    * paints it entirely in that color, and the label gets the same color.
    */
   public final void setColor(int color) {
      ((ImageView)this.findViewById(R.id.iv_icon)).setColorFilter(ContextCompat.getColor(this.getContext(), color), PorterDuff.Mode.SRC_IN);
      ((TextView)this.findViewById(R.id.tv_name)).setTextColor(ContextCompat.getColor(this.getContext(), color));
   }

   public final void setIcon(int image) {
      ((ImageView)this.findViewById(R.id.iv_icon)).setImageResource(image);
   }

   public final void setIconBackgroundColor(int color) {
      ((CardView)this.findViewById(R.id.cv_icon)).setCardBackgroundColor(ContextCompat.getColor(this.getContext(), color));
   }

   /**
    * getText keeps any styling in the string resource, unlike getString.
    */
   public final void setName(int stringResId) {
      TextView nameView = (TextView)this.findViewById(R.id.tv_name);
      Intrinsics.checkNotNullExpressionValue(nameView, "tv_name");
      nameView.setText(this.getContext().getText(stringResId));
   }

   public final void showName() {
      TextView nameView = (TextView)this.findViewById(R.id.tv_name);
      Intrinsics.checkNotNullExpressionValue(nameView, "tv_name");
      nameView.setVisibility(0);
   }
}
