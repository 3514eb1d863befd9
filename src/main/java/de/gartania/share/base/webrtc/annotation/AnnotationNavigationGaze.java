/*
 * Draws a navigation-gaze marker: an arrow at the gaze point, turned to point away from the
 * container centre, with an eye icon placed just behind it toward the centre. Two extra eye views
 * (fill and outline) sit beside the inherited arrow views. The overrides of setColor,
 * setImageScale and remove include the eye views in every tint, scale and removal. setPosition
 * places and rotates the arrow and then calls setEyeBallPosition, which moves the eye along the
 * same direction, so every repositioning goes through setPosition. Without both coordinates the
 * constructor stops early, and no drawables or eye views are added.
 */
package de.gartania.share.base.webrtc.annotation;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import de.gartania.share.base.R;
import de.gartania.share.base.data.room.entity.WSCallNavigationGazeAnnotation;
import de.gartania.share.base.webrtc.AnnotationLayout;
import de.gartania.share.base.webrtc.WebRTCUtil;

public final class AnnotationNavigationGaze extends Annotation {
    /**
     * The eye pair is created before the coordinate check, but it is added to the container only
     * in loadDrawables.
     */
    @NonNull
    private final ImageView eyeImageView;
    @NonNull
    private final ImageView eyeOutlineImageView;
    @Nullable
    private Drawable eyeFillDrawable;
    @Nullable
    private Drawable eyeOutlineDrawable;

    public AnnotationNavigationGaze(@NonNull WSCallNavigationGazeAnnotation wsCallNavigationGazeAnnotation, @NonNull AnnotationLayout animationContainer) {
        super(animationContainer);
        eyeImageView = new ImageView(animationContainer.getContext());
        eyeOutlineImageView = new ImageView(animationContainer.getContext());
        if (wsCallNavigationGazeAnnotation.getX2d() == null) {
            return;
        } else if (wsCallNavigationGazeAnnotation.getY2d() != null) {
            loadDrawables();
            setBaseX(wsCallNavigationGazeAnnotation.getX2d());
            setBaseY(wsCallNavigationGazeAnnotation.getY2d());
            setColor(wsCallNavigationGazeAnnotation.getColor());
            float scale;
            // 1.5 on smart glasses and 0.5 otherwise, applied to the arrow and the eye alike.
            if (WebRTCUtil.Companion.isSmartGlass()) {
                scale = DEFAULT_SMARTGLASS_SCALE;
            } else {
                scale = DEFAULT_SCALE;
            }
            // The scale has to be set before positioning, because setEyeBallPosition reads the
            // arrow view's scale to size the eye offset.
            setImageScale(scale, scale);
            // Dispatches to this class's setPosition, which centres the views by intrinsic
            // drawable size rather than by measured view size.
            setRelativePosition(getBaseX(), getBaseY());
        }
    }

    private final void loadDrawables() {
        setFillDrawable(ContextCompat.getDrawable(getAnimationContainer().getContext(), R.drawable.ic_navi_gaze_arrow_fill));
        setOutlineDrawable(ContextCompat.getDrawable(getAnimationContainer().getContext(), R.drawable.ic_navi_gaze_arrow_outline));
        getImageView().setImageDrawable(getFillDrawable());
        getOutlineImageView().setImageDrawable(getOutlineDrawable());
        eyeFillDrawable = ContextCompat.getDrawable(getAnimationContainer().getContext(), R.drawable.ic_navi_gaze_eye_fill);
        eyeOutlineDrawable = ContextCompat.getDrawable(getAnimationContainer().getContext(), R.drawable.ic_navi_gaze_eye_outline);
        eyeImageView.setImageDrawable(eyeFillDrawable);
        eyeOutlineImageView.setImageDrawable(eyeOutlineDrawable);
        // Added after the arrow views, so the eye pair comes later in child order and sits above
        // them.
        getAnimationContainer().addView(eyeImageView);
        getAnimationContainer().addView(eyeOutlineImageView);

        eyeImageView.setScaleType(ImageView.ScaleType.CENTER);
        eyeOutlineImageView.setScaleType(ImageView.ScaleType.CENTER);
    }

    private final void setEyeBallPosition(float x, float y, float angle) {
        Drawable fillDrawable = getFillDrawable();
        if (fillDrawable != null) {
            Drawable eyeFillDrawable = this.eyeFillDrawable;
            if (eyeFillDrawable != null) {
                // acos only yields 0..PI, so the angle is mirrored for points below the container's centre
                float fixedAngle;
                if (y > (float) (getAnimationContainer().getHeight() / 2)) {
                    fixedAngle = ((float) (2 * Math.PI) - angle);
                } else {
                    fixedAngle = angle;
                }
                // The eye centre is moved back from the point, toward the container centre, by
                // half the arrow's intrinsic width times its scale. Example: container 1000x1000,
                // point (800, 500), angle 0, arrow width 100, scale 0.5: the eye centre is at x
                // 775.
                float xMov = x - (float) (eyeFillDrawable.getIntrinsicWidth() / 2) - (float) (fillDrawable.getIntrinsicWidth() / 2) * (float)Math.cos(fixedAngle) * getImageView().getScaleX();
                // Example: point (500, 800) gives angle π/2 and fixedAngle 3π/2, so sin is -1 and
                // the eye centre moves 25 pixels up, toward the centre.
                float yMov = y - (float) (eyeFillDrawable.getIntrinsicHeight() / 2) + (float) (fillDrawable.getIntrinsicWidth() / 2) * (float)Math.sin(fixedAngle) * getImageView().getScaleY();
                eyeImageView.setX(xMov);
                eyeImageView.setY(yMov);
                eyeOutlineImageView.setX(xMov);
                eyeOutlineImageView.setY(yMov);
            }
        }
    }

    public void remove() {
        super.remove();

        getAnimationContainer().removeView(eyeImageView);
        getAnimationContainer().removeView(eyeOutlineImageView);
    }

    /**
     * The same rule as the superclass, with the eye fill tinted to match the arrow and the eye
     * outline kept white.
     */
    public void setColor(@Nullable String color) {
        if (color != null) {
            int asInteger = Color.parseColor(color);
            getImageView().setColorFilter(asInteger);
            eyeImageView.setColorFilter(asInteger);
        } else {
            getImageView().setColorFilter(Color.BLACK);
            eyeImageView.setColorFilter(Color.BLACK);
        }
        getOutlineImageView().setColorFilter(Color.WHITE);
        eyeOutlineImageView.setColorFilter(Color.WHITE);
    }

    public void setImageScale(float xScale, float yScale) {
        super.setImageScale(xScale, yScale);

        eyeImageView.setScaleX(xScale);
        eyeOutlineImageView.setScaleX(xScale);
        eyeImageView.setScaleY(yScale);
        eyeOutlineImageView.setScaleY(yScale);
    }

    /**
     * Does nothing until loadDrawables has set a fill drawable.
     */
    public void setPosition(float x, float y) {
        Drawable fillDrawable = getFillDrawable();
        if (fillDrawable != null) {
            getImageView().setX(x - (float) (fillDrawable.getIntrinsicWidth() / 2));
            getImageView().setY(y - (float) (fillDrawable.getIntrinsicHeight() / 2));
            getOutlineImageView().setX(getImageView().getX());
            getOutlineImageView().setY(getImageView().getY());
            float dX = x - getAnimationContainer().getWidth() / 2.0F;
            float dY = y - getAnimationContainer().getHeight() / 2.0F;
            // At the exact container centre the length is zero, so this gives NaN and so does the
            // angle.
            float normalizedDX = dX / (float) Math.sqrt(dX * dX + dY * dY);
            float angle = (float) Math.acos(normalizedDX);
            float degrees = (float) 180 * angle / (float) Math.PI;
            // acos gives only 0 to 180 degrees, so points above the centre get a negative angle.
            // The rotation is then the screen angle from centre to point: 0 to the right, +90
            // straight down, -90 straight up.
            if (y < getAnimationContainer().getHeight() / 2.0F) {
                degrees = -degrees;
            }
            getImageView().setRotation(degrees);
            getOutlineImageView().setRotation(degrees);

            setEyeBallPosition(x, y, angle);
        }
    }
}
