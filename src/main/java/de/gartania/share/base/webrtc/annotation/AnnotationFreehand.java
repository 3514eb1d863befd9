/*
 * Decodes the base64 PNG of a freehand annotation message into the annotation's ImageView, sizes
 * it from the message's width and height ratios, and places it after layout. With a zoom rect,
 * sizes and positions are relative to that rect. Without one, they use the video size times the
 * uniform scale for size and setRelativePosition for placement.
 */
package de.gartania.share.base.webrtc.annotation;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.RectF;
import android.util.Base64;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import de.gartania.share.base.data.room.entity.WSCallFreehandAnnotation;
import de.gartania.share.base.webrtc.AnnotationLayout;

/**
 * A drawing (PNG) placed on the video. Its size is given relative to the shown video (or the zoomed
 * area) and it is centred at x2d/y2d. It stays until the annotations are cleared.
 */
public final class AnnotationFreehand extends Annotation {

    public AnnotationFreehand(@NonNull WSCallFreehandAnnotation annotation, @NonNull AnnotationLayout animationContainer) {
        super(animationContainer);
        String data = annotation.getImgData();
        // Any missing field leaves the image view empty and unplaced.
        if (data == null || annotation.getX2d() == null || annotation.getY2d() == null
                || annotation.getImgWidthRatio() == null || annotation.getImgHeightRatio() == null) {
            return;
        }
        // Strips a data-URI header so only the base64 after the first comma is decoded.
        if (data.startsWith("data:") && data.contains(",")) {
            data = data.substring(data.indexOf(',') + 1);
        }
        byte[] png = Base64.decode(data, Base64.NO_WRAP);
        Bitmap bitmap = BitmapFactory.decodeByteArray(png, 0, png.length);
        // Bytes that do not decode to an image give null, and the annotation stays empty.
        if (bitmap == null) {
            return;
        }
        RectF zoomRect = getRect();
        float width = zoomRect != null ? zoomRect.width() : animationContainer.getVideoWidth() * getUniformScale();
        float height = zoomRect != null ? zoomRect.height() : animationContainer.getVideoHeight() * getUniformScale();
        ImageView imageView = getImageView();
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        imageView.setImageBitmap(bitmap);
        // For example, video width 1280, uniform scale 0.5 and width ratio 0.25 give 1280 × 0.5 ×
        // 0.25 = 160 px.
        imageView.setLayoutParams(new RelativeLayout.LayoutParams(
                Math.round(annotation.getImgWidthRatio() * width), Math.round(annotation.getImgHeightRatio() * height)));
        setBaseX(annotation.getX2d());
        setBaseY(annotation.getY2d());
        // Posted so that placement runs on a later main-loop pass, after the new layout params are
        // applied.
        imageView.post(this::place);
    }

    private void place() {
        RectF zoomRect = getRect();
        if (zoomRect != null) {
            // For example, base x 0.5 on a zoom rect starting at 100 and spanning 400 px lands at
            // 0.5 × 400 + 100 = 300.
            setPosition(getBaseX() * zoomRect.width() + zoomRect.left, getBaseY() * zoomRect.height() + zoomRect.top);
        } else {
            setRelativePosition(getBaseX(), getBaseY());
        }
    }
}
