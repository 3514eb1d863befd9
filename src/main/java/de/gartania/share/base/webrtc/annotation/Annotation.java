/*
 * Shows one annotation as two stacked ImageViews in an AnnotationLayout: a tinted fill view with a
 * white outline view on top, always moved, scaled and removed together. The constructor adds both
 * views, reads the video size and zoom rect from the container once, and works out uniformScale,
 * the factor that fits the video into the container. setRelativePosition turns fractional video
 * coordinates into container pixels with that factor, then calls setPosition, which subclasses may
 * override. Subclasses keep their drawables, base coordinates and scales through the protected
 * accessors, and extending Animation lets a subclass drive the views frame by frame.
 */
package de.gartania.share.base.webrtc.annotation;

import android.graphics.Color;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.animation.Animation;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import de.gartania.share.base.webrtc.AnnotationLayout;

public class Annotation extends Animation {

    public static final float DEFAULT_SCALE = 0.5F;
    public static final float DEFAULT_SMARTGLASS_SCALE = 1.5F;
    public static final float DEFAULT_SMARTGLASS_WALK_ANNOTATION_SCALE = 2.0F;
    public static final Companion Companion = new Companion();
    @NonNull
    private final AnnotationLayout animationContainer;
    @NonNull
    private final ImageView imageView;
    @NonNull
    private final ImageView outlineImageView;
    @Nullable
    private Drawable fillDrawable;
    @Nullable
    private Drawable outlineDrawable;
    /**
     * Container pixels per video pixel along the limiting dimension; 1.0 until the constructor
     * computes it.
     */
    private float uniformScale;
    private float xScale;
    private float yScale;
    /**
     * Zoom rectangle taken from the container at construction; null means no zoom is active.
     */
    @Nullable
    private RectF rect;
    private int videoWidth;
    private int videoHeight;
    /**
     * Annotation coordinates kept for subclasses, read as fractions of the video or of the zoom
     * rect.
     */
    private float baseY;
    private float baseX;

    public Annotation(@NonNull AnnotationLayout animationContainer) {
        super();
        this.animationContainer = animationContainer;
        imageView = new ImageView(animationContainer.getContext());
        outlineImageView = new ImageView(animationContainer.getContext());
        uniformScale = 1.0F;
        xScale = 1.0F;
        yScale = 1.0F;
        // The outline view is added after the fill view, so it comes later in child order and sits
        // above it.
        animationContainer.addView(imageView);
        animationContainer.addView(outlineImageView);
        // CENTER draws the image at its intrinsic size without fitting it, so on-screen size comes
        // only from setScaleX/setScaleY.
        imageView.setScaleType(ImageView.ScaleType.CENTER);
        outlineImageView.setScaleType(ImageView.ScaleType.CENTER);

        // Read once; later changes to the container's video size or zoom rect are not seen here
        // unless setRect is called.
        videoWidth = animationContainer.getVideoWidth();
        videoHeight = animationContainer.getVideoHeight();
        rect = animationContainer.getZoomRect();

        // Fit the video into the container along the limiting dimension
        float containerSize;
        int videoSize;
        // Example: a 1280x720 video (ratio 1.78) in a 1000x1000 container (ratio 1.0) takes the
        // else branch, so width limits and uniformScale = 1000 / 1280 = 0.78125.
        if ((float)videoWidth / (float)videoHeight < (float)animationContainer.getWidth() / (float)animationContainer.getHeight()) {
            containerSize = (float)animationContainer.getHeight();
            videoSize = videoHeight;
        } else {
            containerSize = (float)animationContainer.getWidth();
            videoSize = videoWidth;
        }

        uniformScale = containerSize / (float)videoSize;
    }

    /**
     * Fill first, then outline, so the outline stays above the fill.
     */
    public final void bringToFront() {
        imageView.bringToFront();
        outlineImageView.bringToFront();
    }

    protected final AnnotationLayout getAnimationContainer() {
        return animationContainer;
    }

    protected final float getBaseX() {
        return baseX;
    }

    protected final float getBaseY() {
        return baseY;
    }

    @Nullable
    protected final Drawable getFillDrawable() {
        return fillDrawable;
    }

    @NonNull
    protected final ImageView getImageView() {
        return imageView;
    }

    @Nullable
    protected final Drawable getOutlineDrawable() {
        return outlineDrawable;
    }

    @NonNull
    protected final ImageView getOutlineImageView() {
        return outlineImageView;
    }

    @Nullable
    protected final RectF getRect() {
        return rect;
    }

    protected final float getUniformScale() {
        return uniformScale;
    }

    protected final float getXScale() {
        return xScale;
    }

    protected final float getYScale() {
        return yScale;
    }

    public void remove() {
        animationContainer.removeView(imageView);
        animationContainer.removeView(outlineImageView);
    }

    protected final void setBaseX(float baseX) {
        this.baseX = baseX;
    }

    protected final void setBaseY(float baseY) {
        this.baseY = baseY;
    }

    /**
     * Color.parseColor throws IllegalArgumentException for a string it cannot parse; null gives
     * black. Only the fill is tinted, and the outline is always white.
     */
    public void setColor(@Nullable String color) {
        if (color != null) {
            imageView.setColorFilter(Color.parseColor(color));
        } else {
            imageView.setColorFilter(Color.BLACK);
        }

        outlineImageView.setColorFilter(Color.WHITE);
    }

    protected final void setFillDrawable(@Nullable Drawable fillDrawable) {
        this.fillDrawable = fillDrawable;
    }

    /**
     * Stores the factors and applies them to both views, so the outline keeps matching the fill.
     */
    public void setImageScale(float xScale, float yScale) {
        this.xScale = xScale;
        imageView.setScaleX(xScale);
        outlineImageView.setScaleX(xScale);
        this.yScale = yScale;
        imageView.setScaleY(yScale);
        outlineImageView.setScaleY(yScale);
    }

    protected final void setOutlineDrawable(@Nullable Drawable outlineDrawable) {
        this.outlineDrawable = outlineDrawable;
    }

    /**
     * (x, y) is the intended centre; the view's measured size is zero before its first layout, so
     * until then the top-left corner lands on the point.
     */
    public void setPosition(float x, float y) {
        imageView.setX(x - imageView.getWidth() / 2);
        imageView.setY(y - imageView.getHeight() / 2);
        outlineImageView.setX(imageView.getX());
        outlineImageView.setY(imageView.getY());
    }

    protected final void setRect(@Nullable RectF rect) {
        this.rect = rect;
    }

    /**
     * Example with the numbers above: the video covers 1000x562.5 pixels; relativeY 0.5 gives
     * 281.25 + 218.75 = 500, the container centre, and relativeY 0 gives 218.75, the top of the
     * letterboxed video.
     */
    public final void setRelativePosition(float relativeX, float relativeY) {
        float availableWidth = (float)videoWidth * uniformScale;
        float availableHeight = (float)videoHeight * uniformScale;
        float x = relativeX * availableWidth - (availableWidth - (float)animationContainer.getWidth()) / 2;
        float y = relativeY * availableHeight - (availableHeight - (float)animationContainer.getHeight()) / 2;
        setPosition(x, y);
    }

    protected final void setUniformScale(float uniformScale) {
        this.uniformScale = uniformScale;
    }

    protected final void setXScale(float xScale) {
        this.xScale = xScale;
    }

    protected final void setYScale(float yScale) {
        this.yScale = yScale;
    }

    public static final class Companion {
        private Companion() {
        }

    }
}
