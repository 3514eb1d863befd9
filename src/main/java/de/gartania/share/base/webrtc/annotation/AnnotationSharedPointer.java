/*
 * Shows a shared pointer marker at a 2D position taken from a WSCallSharedPointerAnnotation;
 * because the class is itself the Animation, it can fade itself out. The constructor loads
 * drawables chosen by device type and by whether the pointer came from a local touch, then applies
 * colour, scale and the relative position. For local pointers, removeLocal starts a 400 ms linear
 * fade driven by applyTransformation and removes the annotation when the fade ends.
 */
package de.gartania.share.base.webrtc.annotation;

import android.graphics.drawable.Drawable;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.Transformation;

import androidx.core.content.ContextCompat;

import de.gartania.share.base.R;
import de.gartania.share.base.data.room.entity.WSCallSharedPointerAnnotation;
import de.gartania.share.base.webrtc.AnnotationLayout;
import de.gartania.share.base.webrtc.WebRTCUtil;

import kotlin.jvm.internal.Intrinsics;

public final class AnnotationSharedPointer extends Annotation {

    private final boolean fromLocalTouch;

    public AnnotationSharedPointer(
            WSCallSharedPointerAnnotation wsCallSharedPointerAnnotation,
            AnnotationLayout animationContainer, boolean fromLocalTouch) {
        super(animationContainer);
        Intrinsics.checkNotNullParameter(wsCallSharedPointerAnnotation, "wsCallSharedPointerAnnotation");
        Intrinsics.checkNotNullParameter(animationContainer, "animationContainer");
        this.fromLocalTouch = fromLocalTouch;
        // Both coordinates are required; if either is null, no drawable is loaded and nothing is
        // tinted or placed.
        if (wsCallSharedPointerAnnotation.getX2d() != null && wsCallSharedPointerAnnotation.getY2d() != null) {
            loadDrawables();
            setBaseX(wsCallSharedPointerAnnotation.getX2d());
            setBaseY(wsCallSharedPointerAnnotation.getY2d());
            setColor(wsCallSharedPointerAnnotation.getColor());
            boolean gs = WebRTCUtil.Companion.isSmartGlass();
            // Smart glasses draw the pointer at scale 1.5, and other devices at 0.5.
            float f = gs ? (float) 1.5 : (float) 0.5;
            setImageScale(f, f);
            setRelativePosition(getBaseX(), getBaseY());
        }
    }

    private void loadDrawables() {
        // Smart glasses use one drawable pair for every pointer, while other devices give local
        // and remote pointers distinct pairs.
        if (WebRTCUtil.Companion.isSmartGlass()) {
            setFillDrawable(ContextCompat.getDrawable(getAnimationContainer().getContext(), R.drawable.ic_shared_pointer_glasses_fill));
            setOutlineDrawable(ContextCompat.getDrawable(getAnimationContainer().getContext(), R.drawable.ic_shared_pointer_glasses_outline));
        } else {
            if (fromLocalTouch) {
                setFillDrawable(ContextCompat.getDrawable(getAnimationContainer().getContext(), R.drawable.ic_shared_pointer_local_fill));
                setOutlineDrawable(ContextCompat.getDrawable(getAnimationContainer().getContext(), R.drawable.ic_shared_pointer_local_outline));
            } else {
                setFillDrawable(ContextCompat.getDrawable(getAnimationContainer().getContext(), R.drawable.ic_shared_pointer_fill));
                setOutlineDrawable(ContextCompat.getDrawable(getAnimationContainer().getContext(), R.drawable.ic_shared_pointer_outline));
            }
        }
        // The drawables are also kept through setFillDrawable, because setPosition reads the
        // fill's intrinsic size and calculateYDrawOffset reads the outline's.
        getImageView().setImageDrawable(getFillDrawable());
        getOutlineImageView().setImageDrawable(getOutlineDrawable());
    }

    @Override
    protected void applyTransformation(float interpolatedTime, Transformation t) {
        Intrinsics.checkNotNullParameter(t, "transformation");
        // The animation framework calls this with interpolatedTime rising from 0 to 1, and alpha
        // falls linearly; 100 ms into the 400 ms run the time is 0.25, so both views have alpha
        // 0.75.
        getImageView().setAlpha(1 - interpolatedTime);
        getOutlineImageView().setAlpha(getImageView().getAlpha());
    }

    public final float calculateYDrawOffset() {
        Drawable outlineDrawable = getOutlineDrawable();
        // Computes half the outline height times 0.5 in floating point, so a 64-pixel outline
        // gives 16; a remote pointer or a missing outline gives 0.
        if (outlineDrawable != null && this.fromLocalTouch) {
            return ((float) outlineDrawable.getIntrinsicHeight() / 2) * 0.5f;
        } else {
            return 0;
        }
    }

    public final void removeLocal() {
        // For a remote pointer this call does nothing, and the marker stays in place.
        if (fromLocalTouch) {
            setInterpolator(new LinearInterpolator());
            setDuration(400);
            setRepeatCount(0);
            setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                    Intrinsics.checkNotNullParameter(animation, "animation");
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    Intrinsics.checkNotNullParameter(animation, "animation");
                    // Removal waits for the fade to end, so the views stay in the container for
                    // the full 400 ms.
                    remove();
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                    Intrinsics.checkNotNullParameter(animation, "animation");
                }
            });
            // The animation runs on the fill view only, but applyTransformation copies its alpha
            // to the outline view, so both fade together.
            getImageView().startAnimation(this);
        }
    }

    @Override
    public void setPosition(float absTargetX, float absTargetY) {
        Drawable fillDrawable = getFillDrawable();
        if (fillDrawable != null) {
            // Centres the fill view on the target using its integer-halved intrinsic size, and the
            // outline view copies that corner; without a fill drawable the views stay where they
            // are.
            this.getImageView().setX(absTargetX - (fillDrawable.getIntrinsicWidth() / 2));
            this.getImageView().setY(absTargetY - (fillDrawable.getIntrinsicHeight() / 2));
            this.getOutlineImageView().setX(this.getImageView().getX());
            this.getOutlineImageView().setY(this.getImageView().getY());
        }
    }
}
