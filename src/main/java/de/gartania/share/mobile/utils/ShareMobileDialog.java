/*
 * Builds a styled dialog from the share_glass_dialog layout through a fluent builder: each setter
 * stores a value in a field and returns this, so calls can be chained. create() reads all of these
 * fields at once to set up a fresh Dialog. It hides the title, message and buttons whose text is
 * empty, makes each button click run the caller's listener and then cancel(), and applies size,
 * cancelability and listeners. show() always calls create() and then shows the result, and
 * dismiss() acts on the last dialog built, which is held in dialogHolder. A setting changed after
 * create() reaches an existing dialog only through the show listener, which is looked up when the
 * dialog appears.
 */
package de.gartania.share.mobile.utils;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import de.gartania.share.mobile.R;

import kotlin.jvm.internal.Intrinsics;

public class ShareMobileDialog {
    private final Context context;
    private String title;
    private String message;
    private String posBtnName;
    private String posBtnContentDescription;
    private View.OnClickListener posListener;
    private View.OnClickListener negListener;
    private String negBtnName;
    private String negBtnContentDescription;
    private int iconRes;
    /**
     * create() uses this to toggle progressBar. It has no effect unless a ProgressBar was supplied
     * with setProgressBar, since none is looked up from the layout.
     */
    private boolean showProgressbar;
    private boolean cancelAble;
    /**
     * Width and height are in pixels or are the usual -1/-2 match-parent and wrap-content values.
     * The constructor starts both at -5, which cannot clash with those layout constants.
     */
    private int width;
    private int height;
    /**
     * The last dialog built by create(); each call replaces it without dismissing the one before.
     */
    private Dialog dialogHolder;
    /**
     * When set, create() pins the button row to the bottom-end corner of its parent.
     */
    private boolean isContactListDialog;
    private ProgressBar progressBar;
    private DialogInterface.OnDismissListener onDismissListener;
    private DialogInterface.OnShowListener onShowListener;

    /**
     * These setters reject null with an exception from checkNotNullParameter. An empty name is
     * accepted and simply leaves the button hidden.
     */
    public final ShareMobileDialog setPosBtnName(String posBtnName) {
        Intrinsics.checkNotNullParameter(posBtnName, "posBtnName");
        this.posBtnName = posBtnName;
        return this;
    }

    public final ShareMobileDialog setPosBtnContentDescription(String posBtnContentDescription) {
        Intrinsics.checkNotNullParameter(posBtnContentDescription, "posBtnContentDescription");
        this.posBtnContentDescription = posBtnContentDescription;
        return this;
    }

    public final ShareMobileDialog setPosListener(View.OnClickListener posListener) {
        Intrinsics.checkNotNullParameter(posListener, "posListener");
        this.posListener = posListener;
        return this;
    }

    public final ShareMobileDialog setNegBtnName(String negBtnName) {
        Intrinsics.checkNotNullParameter(negBtnName, "negBtnName");
        this.negBtnName = negBtnName;
        return this;
    }

    public final ShareMobileDialog setNegBtnContentDescription(String negBtnContentDescription) {
        Intrinsics.checkNotNullParameter(negBtnContentDescription, "negBtnContentDescription");
        this.negBtnContentDescription = negBtnContentDescription;
        return this;
    }

    public final ShareMobileDialog setNegListener(View.OnClickListener negListener) {
        Intrinsics.checkNotNullParameter(negListener, "negListener");
        this.negListener = negListener;
        return this;
    }

    /**
     * The dismiss listener is attached inside create(), so setting it after create() does not
     * affect a dialog already built.
     */
    public final ShareMobileDialog setOnDismissListener(DialogInterface.OnDismissListener listener) {
        Intrinsics.checkNotNullParameter(listener, "listener");
        this.onDismissListener = listener;
        return this;
    }

    /**
     * Builds a new dialog from the current field values on every call. Nothing is shown until
     * show() runs or the caller shows the returned dialog.
     */
    public Dialog create() {
        final Dialog dialog = new Dialog(context) {
            public void onWindowFocusChanged(boolean hasFocus) {
                super.onWindowFocusChanged(hasFocus);
            }
        };
        // 1 is Window.FEATURE_NO_TITLE. It must be requested before setContentView, or the
        // framework throws.
        dialog.requestWindowFeature(1);
        dialog.setContentView(R.layout.share_glass_dialog);

        // The label lets the negative-button branch break out once the button is set up, skipping
        // the final step that hides it.
        ok: {
            TextView titleTV = (TextView)dialog.findViewById(R.id.share_glass_dialog_title);
            TextView messageTV = (TextView)dialog.findViewById(R.id.share_glass_dialog_message);
            final Button posBTN = (Button)dialog.findViewById(R.id.share_glass_dialog_positive_btn);
            Button negBTN = (Button)dialog.findViewById(R.id.share_glass_dialog_negative_btn);
            LinearLayout btnLayout = (LinearLayout)dialog.findViewById(R.id.share_glass_dialog_btns);
            if (this.isContactListDialog) {
                // -2 is WRAP_CONTENT, and rules 12 and 21 are ALIGN_PARENT_BOTTOM and
                // ALIGN_PARENT_END. The new params replace the row's layout params and assume its
                // parent is a RelativeLayout.
                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(-2, -2);
                params.addRule(12);
                params.addRule(21);
                Intrinsics.checkNotNullExpressionValue(btnLayout, "btnLayout");
                btnLayout.setLayoutParams(params);
            }

            // A null or empty title is set to GONE, so it leaves no blank gap above the message.
            boolean noTitle = this.title == null || this.title.length() == 0;
            Intrinsics.checkNotNullExpressionValue(titleTV, "titleTV");
            if (noTitle) {
                titleTV.setVisibility(8);
            } else {
                titleTV.setVisibility(0);
                titleTV.setText((CharSequence)this.title);
            }

            boolean noMessage = this.message == null || this.message.length() == 0;
            Intrinsics.checkNotNullExpressionValue(messageTV, "messageTV");
            if (noMessage) {
                messageTV.setVisibility(8);
            } else {
                messageTV.setVisibility(0);
                messageTV.setText((CharSequence)this.message);
            }

            if (this.showProgressbar) {
                if (this.progressBar != null) {
                    ProgressBar bar = this.progressBar;
                    Intrinsics.checkNotNull(bar);
                    bar.setVisibility(0);
                }
            } else if (this.progressBar != null) {
                ProgressBar bar = this.progressBar;
                Intrinsics.checkNotNull(bar);
                bar.setVisibility(8);
            }

            // The content description falls back to the button name, so accessibility services
            // still get a label when no separate description was given.
            boolean noPosBtnName = this.posBtnName == null || this.posBtnName.length() == 0;
            Intrinsics.checkNotNullExpressionValue(posBTN, "posBTN");
            if (noPosBtnName) {
                posBTN.setVisibility(8);
            } else {
                posBTN.setVisibility(0);
                posBTN.setText((CharSequence)this.posBtnName);
                String posDescription;
                if (!(this.posBtnContentDescription == null || this.posBtnContentDescription.length() == 0)) {
                    posDescription = this.posBtnContentDescription;
                } else {
                    posDescription = this.posBtnName;
                }

                posBTN.setContentDescription((CharSequence)posDescription);
                // The caller's listener runs first, then cancel() closes the dialog. Cancelling
                // also dismisses, so any dismiss listener fires after the click handler.
                posBTN.setOnClickListener((View.OnClickListener)(new View.OnClickListener() {
                    public final void onClick(View it) {
                        if (ShareMobileDialog.this.posListener != null) {
                            View.OnClickListener listener = ShareMobileDialog.this.posListener;
                            Intrinsics.checkNotNull(listener);
                            listener.onClick(it);
                        }

                        dialog.cancel();
                    }
                }));
                // Focus changes switch the background between light gray and white, which marks
                // the focused button during key or D-pad navigation.
                posBTN.setOnFocusChangeListener((View.OnFocusChangeListener)(new View.OnFocusChangeListener() {
                    public final void onFocusChange(View v, boolean hasFocus) {
                        if (hasFocus) {
                            posBTN.setBackgroundColor(ShareMobileDialog.this.context.getResources().getColor(R.color.lightest_gray));
                        } else {
                            posBTN.setBackgroundColor(ShareMobileDialog.this.context.getResources().getColor(R.color.share_white));
                        }

                    }
                }));
                // If a negative button is also shown, it requests focus afterwards, so its request
                // comes last.
                posBTN.requestFocus();
            }

            // Only a non-null, non-empty name shows the negative button; any other value falls
            // through to the hide step below.
            if (this.negBtnName != null) {
                CharSequence negName = (CharSequence)this.negBtnName;
                if (negName != null && negName.length() != 0) {
                    Intrinsics.checkNotNullExpressionValue(negBTN, "negBTN");
                    negBTN.setVisibility(0);
                    negBTN.setText((CharSequence)this.negBtnName);
                    CharSequence negDescription = (CharSequence)this.negBtnContentDescription;
                    negBTN.setContentDescription((CharSequence)(negDescription != null && negDescription.length() != 0 ? this.negBtnContentDescription : this.negBtnName));
                    negBTN.setOnClickListener((View.OnClickListener)(new View.OnClickListener() {
                        public final void onClick(View it) {
                            if (ShareMobileDialog.this.negListener != null) {
                                View.OnClickListener listener = ShareMobileDialog.this.negListener;
                                Intrinsics.checkNotNull(listener);
                                listener.onClick(it);
                            }

                            dialog.cancel();
                        }
                    }));
                    negBTN.setOnFocusChangeListener((View.OnFocusChangeListener)(new View.OnFocusChangeListener() {
                        public final void onFocusChange(View v, boolean hasFocus) {
                            if (hasFocus) {
                                negBTN.setBackgroundColor(ShareMobileDialog.this.context.getResources().getColor(R.color.lightest_gray));
                            } else {
                                negBTN.setBackgroundColor(ShareMobileDialog.this.context.getResources().getColor(R.color.share_white));
                            }

                        }
                    }));
                    negBTN.requestFocus();
                    break ok;
                }
            }

            // Reached only when the negative button was not set up.
            Intrinsics.checkNotNullExpressionValue(negBTN, "negBTN");
            negBTN.setVisibility(8);
        }

        // This is true by default from the constructor, so the dialog can be cancelled unless
        // setCancelAble(false) was called.
        dialog.setCancelable(this.cancelAble);
        // -5 marks a window dimension that was not set
        if (this.width != -5 || this.height != -5) {
            WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
            // Copying the current attributes keeps every other window setting, and only the
            // dimensions that were set overwrite it. For example, width 600 with height still -5
            // changes just the width.
            lp.copyFrom(dialog.getWindow().getAttributes());
            if (this.width != -5) {
                lp.width = this.width;
            }

            if (this.height != -5) {
                lp.height = this.height;
            }

            dialog.getWindow().setAttributes(lp);
        }

        // The listener field is read when the dialog appears, so a show listener set between
        // create() and showing still runs.
        dialog.setOnShowListener((DialogInterface.OnShowListener)(new DialogInterface.OnShowListener() {
            public final void onShow(DialogInterface it) {
                if (ShareMobileDialog.this.onShowListener != null) {
                    DialogInterface.OnShowListener listener = ShareMobileDialog.this.onShowListener;
                    Intrinsics.checkNotNull(listener);
                    listener.onShow(it);
                }

            }
        }));
        if (this.onDismissListener != null) {
            dialog.setOnDismissListener(this.onDismissListener);
        }

        Window window = dialog.getWindow();
        if (window != null) {
            // A transparent background (color 0) removes the default window frame, so only the
            // layout's own background shows.
            window.setBackgroundDrawable(new ColorDrawable(0));
        }

        this.dialogHolder = dialog;
        return dialog;
    }

    /**
     * A new dialog is built on each call. Calling show() twice leaves two dialogs open, and
     * dismiss() can reach only the second.
     */
    public void show() {
        this.create();
        if (this.dialogHolder != null) {
            Dialog holder = this.dialogHolder;
            Intrinsics.checkNotNull(holder);
            holder.show();
        }

    }

    /**
     * Does nothing until create() has run or a dialog was given to setDialogHolder.
     */
    public void dismiss() {
        if (this.dialogHolder != null) {
            Dialog holder = this.dialogHolder;
            Intrinsics.checkNotNull(holder);
            holder.dismiss();
        }

    }

    public final Dialog getDialogHolder() {
        return this.dialogHolder;
    }

    /**
     * Replacing the holder changes which dialog dismiss() closes; show() overwrites it again by
     * calling create().
     */
    public final void setDialogHolder(Dialog dialogHolder) {
        this.dialogHolder = dialogHolder;
    }

    public final ProgressBar getProgressBar() {
        return this.progressBar;
    }

    /**
     * create() only toggles this bar's visibility, so it must be set before create() for
     * showProgressbar to take effect.
     */
    public final void setProgressBar(ProgressBar progressBar) {
        this.progressBar = progressBar;
    }

    public final ShareMobileDialog setOnShowListener(DialogInterface.OnShowListener listener) {
        Intrinsics.checkNotNullParameter(listener, "listener");
        this.onShowListener = listener;
        return this;
    }

    public final ShareMobileDialog setTitle(String title) {
        Intrinsics.checkNotNullParameter(title, "title");
        this.title = title;
        return this;
    }

    public final ShareMobileDialog setMessage(String message) {
        Intrinsics.checkNotNullParameter(message, "message");
        this.message = message;
        return this;
    }

    public final ShareMobileDialog setIconRes(int iconRes) {
        this.iconRes = iconRes;
        return this;
    }

    public final ShareMobileDialog showProgressbar(boolean progressBar) {
        this.showProgressbar = progressBar;
        return this;
    }

    public final ShareMobileDialog setCancelAble(boolean cancel) {
        this.cancelAble = cancel;
        return this;
    }

    /**
     * Values are pixels or layout constants such as -1 and -2. Passing -5 leaves the dimension
     * untouched.
     */
    public final ShareMobileDialog setWindowHeight(int height) {
        this.height = height;
        return this;
    }

    public final ShareMobileDialog setWindowWidth(int width) {
        this.width = width;
        return this;
    }

    public final ShareMobileDialog setIsContactDialog(boolean isContactListDialog) {
        this.isContactListDialog = isContactListDialog;
        return this;
    }

    /**
     * iconRes starts at -1, cancelAble at true, and both window dimensions at the -5 unset marker.
     */
    public ShareMobileDialog(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
        this.iconRes = -1;
        this.cancelAble = true;
        this.width = -5;
        this.height = -5;
    }
}
