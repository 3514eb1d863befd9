/*
 * Plays a one-shot two-second animated icon for a 2D annotation: a turn-left or turn-right arrow
 * that spins, or a thumbs-up, thumbs-down or blinker icon that pulses. The constructor loads the
 * images, base coordinates, colour and scale, then starts the animation on the fill view. On each
 * frame, applyTransformation rotates or rescales both views and places them again, either inside
 * the zoom rect or by relative position. When the animation ends, the listener removes the views
 * and tells the container.
 */
package de.gartania.share.base.webrtc.annotation;

import android.graphics.RectF;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.Transformation;

import androidx.annotation.NonNull;

import de.gartania.share.base.R;
import de.gartania.share.base.data.room.entity.WSCall2DAnnotation;
import de.gartania.share.base.webrtc.AnnotationLayout;

public final class AnnotationAnimation extends Annotation {
    /**
     * Chooses both the images and the per-frame motion; stays null when the constructor returns
     * early.
     */
    private WSCall2DAnnotation.Texture texture;

    public AnnotationAnimation(@NonNull WSCall2DAnnotation wsCall2DAnnotation, @NonNull final AnnotationLayout animationContainer) {
        super(animationContainer);
        // On early return the views added by the superclass stay in the container with no image,
        // and no animation starts, so the end listener never removes them.
        if (wsCall2DAnnotation.getTexture() == null || wsCall2DAnnotation.getX2d() == null || wsCall2DAnnotation.getY2d() == null) {
            return;
        }
        texture = wsCall2DAnnotation.getTexture();
        set2DAnnotationTexture(texture);
        setBaseX(wsCall2DAnnotation.getX2d());
        setBaseY(wsCall2DAnnotation.getY2d());
        setColor(wsCall2DAnnotation.getColor());
        setImageScale(DEFAULT_SCALE, DEFAULT_SCALE);
        setInterpolator(new LinearInterpolator());
        // 2000 ms with no repeat, so onAnimationEnd fires once after one full run.
        setDuration(2000L);
        setRepeatCount(0);
        setAnimationListener((Animation.AnimationListener)(new Animation.AnimationListener() {
            public void onAnimationEnd(@NonNull Animation animation) {
                remove();
                animationContainer.onAnnotationRemoved(AnnotationAnimation.this);
            }

            public void onAnimationRepeat(@NonNull Animation animation) {
            }

            public void onAnimationStart(@NonNull Animation animation) {
            }
        }));
        // Only the fill view runs the animation; the helpers copy each frame's rotation and scale
        // to the outline.
        getImageView().startAnimation(this);
    }

    private final void rotateRight(float animationTime) {
        // animationTime spans 0 to 2π, so the arrow turns from 0 to about 377 degrees; halfway (π)
        // gives about 188.5 degrees.
        this.getImageView().setRotation(60 * animationTime);
        this.getOutlineImageView().setRotation(this.getImageView().getRotation());
    }

    private final void rotateLeft(float animationTime) {
        this.getImageView().setRotation(-60 * animationTime);
        this.getOutlineImageView().setRotation(this.getImageView().getRotation());
    }

    private final void blink(float animationTime) {
        // sin is in [-1, 1], so the factor (sin + 9) / 8 stays in [1.0, 1.25] and the scale in
        // [0.5, 0.625]; four sine periods fit in one run. Example: interpolatedTime 1/16 gives
        // 4·π/8 = π/2, sin 1, scale 0.625.
        float scale = ((float)Math.sin((double)(4.0F * animationTime)) + 9.0F) * 0.125F;
        this.setImageScale(scale * DEFAULT_SCALE, scale * DEFAULT_SCALE);
    }

    private final void set2DAnnotationTexture(@NonNull WSCall2DAnnotation.Texture texture) {
        // Any texture not listed leaves both views without an image.
        switch(texture) {
            case rotateLeft:
                this.getImageView().setImageResource(R.drawable.ic_anno_turn_left_fill);
                this.getOutlineImageView().setImageResource(R.drawable.ic_anno_turn_left_outline);
                break;
            case rotateRight:
                this.getImageView().setImageResource(R.drawable.ic_anno_turn_right_fill);
                this.getOutlineImageView().setImageResource(R.drawable.ic_anno_turn_right_outline);
                break;
            case thumbDown:
                this.getImageView().setImageResource(R.drawable.ic_anno_thumbs_down_fill);
                this.getOutlineImageView().setImageResource(R.drawable.ic_anno_thumbs_down_outline);
                break;
            case thumbUp:
                this.getImageView().setImageResource(R.drawable.ic_anno_thumbs_up_fill);
                this.getOutlineImageView().setImageResource(R.drawable.ic_anno_thumbs_up_outline);
                break;
            case blink:
                this.getImageView().setImageResource(R.drawable.ic_anno_blinker_fill);
                this.getOutlineImageView().setImageResource(R.drawable.ic_anno_blinker_outline);
            default:
        }

    }

    protected void applyTransformation(float interpolatedTime, @NonNull Transformation t) {

        // With the linear interpolator, interpolatedTime rises evenly from 0 to 1, and this maps
        // it to radians from 0 to 2π.
        float animationTime = interpolatedTime * (float)Math.PI * 2.0F;
        switch(texture) {
            case rotateLeft:
                rotateLeft(animationTime);
                break;
            case rotateRight:
                rotateRight(animationTime);
                break;
            case thumbDown:
            // Both thumbs icons use the same pulse as the blinker.
            case thumbUp:
            case blink:
                blink(animationTime);
                break;
            default:
        }

        // Placing the views on every frame picks up their measured size, which is zero before
        // first layout, and any rect set through setRect.
        handleZoomRect();
    }

    private final void handleZoomRect() {
        RectF zoomRect = this.getRect();

        RectF rect;
        if ((zoomRect) != null) {
            rect = zoomRect;
            // Base coordinates are fractions of the zoom rect. Example: left 100, top 50, width
            // 400, height 300 and base (0.5, 0.5) give (300, 200).
            this.setPosition(this.getBaseX() * rect.width()+rect.left, this.getBaseY() * rect.height()+rect.top);
        } else {
            this.setRelativePosition(this.getBaseX(), this.getBaseY());
        }
    }

    public void remove() {
        // Stops the running animation on the fill view before both views are detached.
        this.getImageView().clearAnimation();
        super.remove();
    }
}
