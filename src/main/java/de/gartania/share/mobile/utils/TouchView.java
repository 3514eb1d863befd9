/*
 * Records where the latest touch started on a layout so other code can read it. The constructor
 * installs a touch listener that copies the x and y of each ACTION_DOWN into one shared Position.
 * It then hands the event on to the view's own onTouchEvent, so normal touch and click handling
 * still happens.
 */
package de.gartania.share.mobile.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

import kotlin.jvm.internal.Intrinsics;

public final class TouchView extends RelativeLayout {
    /**
     * A single instance is created here and changed in place. It reads (0, 0) until the first
     * touch, and its coordinates are relative to this view.
     */
    private final Position lastTouchPos = new Position(0, 0);

    /**
     * Returns the live object rather than a copy, so callers see later touches.
     */
    public final Position getLastTouchPos() {
        return lastTouchPos;
    }

    @SuppressLint("ClickableViewAccessibility")
    private final void setOnTouchListener() {
        setOnTouchListener(new OnTouchListener() {
            public final boolean onTouch(View view, MotionEvent event) {
                Intrinsics.checkNotNullExpressionValue(event, "event");
                if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
                    lastTouchPos.setX(event.getX());
                    lastTouchPos.setY(event.getY());
                }
                return view != null ? view.onTouchEvent(event) : true;
            }
        });
    }

    public TouchView(final Context context) {
        this(context, null);
    }

    public TouchView(final Context context,
                     final AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TouchView(final Context context, final AttributeSet attrs, final int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    public TouchView(final Context context, final AttributeSet attrs, final int defStyleAttr, final int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        setOnTouchListener();
    }

    public static final class Position {
        private float x;
        private float y;

        public Position(final float x, final float y) {
            this.x = x;
            this.y = y;
        }

        public final float getX() {
            return x;
        }

        public final float getY() {
            return y;
        }

        public final void setX(final float x) {
            this.x = x;
        }

        public final void setY(final float y) {
            this.y = y;
        }
    }
}
