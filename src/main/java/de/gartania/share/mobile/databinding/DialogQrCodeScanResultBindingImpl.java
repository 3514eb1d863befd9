/*
 * Fills a QR scan result card with an icon drawable and its tint, a background color for the inner
 * layout, a title text and color, and a message. The message view is collapsed when the message is
 * null or empty. Each of the six setters stores its value, ORs its own dirty bit, notifies its
 * property id and requests a rebind. executeBindings takes and clears the flags under the lock.
 * Each view is then tested against a mask that combines that view's input bit with the 0x40
 * invalidate bit, so only changed inputs are written. The constructor maps five views and
 * invalidates everything, so the first pass writes them all.
 */
package de.gartania.share.mobile.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import de.gartania.share.mobile.utils.DataBindingAdapters;

public class DialogQrCodeScanResultBindingImpl extends DialogQrCodeScanResultBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    // bits 0x1..0x20: icon, message, color, title, titleColor, iconColor; bit 0x40: invalidate all
    private long mDirtyFlags = -1L;
    @NonNull
    private final CardView rootCard;
    @NonNull
    private final RelativeLayout contentLayout;

    public DialogQrCodeScanResultBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots are mapped: 0 is the CardView root, 1 the content RelativeLayout, 2 the icon,
        // 3 the title and 4 the message.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private DialogQrCodeScanResultBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[2]
            , (TextView) bindings[4]
            , (TextView) bindings[3]
            );
        this.ivIcon.setTag(null);
        this.rootCard = (CardView) bindings[0];
        this.rootCard.setTag(null);
        this.contentLayout = (RelativeLayout) bindings[1];
        this.contentLayout.setTag(null);
        this.tvResultMessage.setTag(null);
        this.tvTitleName.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only 0x40 is set. Every mask tested in executeBindings includes 0x40, so the
                // next pass rewrites all views.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 35: icon, 51: message, 17: color, 80: title, 81: titleColor, 36: iconColor
        if (35 == variableId) {
            setIcon((Drawable) variable);
        }
        else if (51 == variableId) {
            setMessage((String) variable);
        }
        else if (17 == variableId) {
            // The three color ids are cast to Integer and unboxed into int setters, so a null
            // variable for them would throw NullPointerException on unboxing.
            setColor((Integer) variable);
        }
        else if (80 == variableId) {
            setTitle((String) variable);
        }
        else if (81 == variableId) {
            setTitleColor((Integer) variable);
        }
        else if (36 == variableId) {
            setIconColor((Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setIcon(@Nullable Drawable Icon) {
        this.mIcon = Icon;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(35);
        super.requestRebind();
    }
    public void setMessage(@Nullable String Message) {
        this.mMessage = Message;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(51);
        super.requestRebind();
    }
    public void setColor(int Color) {
        this.mColor = Color;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }
    public void setTitle(@Nullable String Title) {
        this.mTitle = Title;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(80);
        super.requestRebind();
    }
    public void setTitleColor(int TitleColor) {
        this.mTitleColor = TitleColor;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(81);
        super.requestRebind();
    }
    public void setIconColor(int IconColor) {
        this.mIconColor = IconColor;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(36);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;

        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.graphics.drawable.Drawable icon = this.mIcon;
        java.lang.String message = this.mMessage;
        // The three int colors stay 0 until their setters run. The first pass therefore writes 0
        // to the background, the title color and, on API 21+, the icon tint.
        int color = this.mColor;
        java.lang.String title = this.mTitle;
        int titleColor = this.mTitleColor;
        int iconColor = this.mIconColor;
        boolean messageIsNull = false;
        boolean messageIsEmpty = false;
        boolean hideMessage = false;
        int messageVisibility = 0;
        if ((dirtyFlags & 0x42L) != 0) {
            messageIsNull = message == null;
            if((dirtyFlags & 0x42L) != 0) {
                if(messageIsNull) {
                        // The 0x80 bit marks a non-null message, and it gates the emptiness test
                        // just below.
                        dirtyFlags |= 0x100L;
                } else {
                        dirtyFlags |= 0x80L;
                }
            }
        }
        if ((dirtyFlags & 0x80L) != 0) {
            messageIsEmpty = "".equals(message);
        }
        // the message is hidden when it is null or empty
        if ((dirtyFlags & 0x42L) != 0) {
            // Trace: message "" is not null, so 0x80 is set, messageIsEmpty is true and the view
            // becomes GONE. Message null short-circuits to true. Message "OK" gives VISIBLE.
            hideMessage = messageIsNull ? true : messageIsEmpty;
            if((dirtyFlags & 0x42L) != 0) {
                if(hideMessage) {
                        dirtyFlags |= 0x400L;
                } else {
                        dirtyFlags |= 0x200L;
                }
            }
            // GONE rather than INVISIBLE, so a hidden message takes up no space in the card.
            messageVisibility = hideMessage ? View.GONE : View.VISIBLE;
        }
        if ((dirtyFlags & 0x41L) != 0) {
            DataBindingAdapters.setImageDrawable(this.ivIcon, icon);
        }
        // setImageTintList exists only from API 21. On older builds the tint is not applied, even
        // when iconColor changes.
        if ((dirtyFlags & 0x60L) != 0 && ViewDataBinding.getBuildSdkInt() >= 21) {
            this.ivIcon.setImageTintList(Converters.convertColorToColorStateList(iconColor));
        }
        if ((dirtyFlags & 0x44L) != 0) {
            // Matches a color change (0x4) or invalidation. The int color is converted to a
            // drawable because setBackground takes a drawable.
            ViewBindingAdapter.setBackground(this.contentLayout, Converters.convertColorToDrawable(color));
        }
        if ((dirtyFlags & 0x42L) != 0) {
            // Text and visibility are written under one mask, so a new message always gets a
            // visibility computed from that same message.
            TextViewBindingAdapter.setText(this.tvResultMessage, message);
            this.tvResultMessage.setVisibility(messageVisibility);
        }
        if ((dirtyFlags & 0x48L) != 0) {
            // 0x48 matches a title change or invalidation. The title color is handled separately
            // under 0x50, so each can change alone.
            TextViewBindingAdapter.setText(this.tvTitleName, title);
        }
        if ((dirtyFlags & 0x50L) != 0) {
            this.tvTitleName.setTextColor(titleColor);
        }
    }
}
