package de.gartania.share.base.data.room.entity;

import android.graphics.PointF;

import g.b.c.x.c;

import j.r0.d.m_2;

/**
 * Zoomed region as two corner points plus the image size.
 */
public final class WSZoomData {
    @c("zoomingUserId")
    private final int zoomingUserId;
    @c("imageSize")
    private final PointF imageSize;
    @c("zoomType")
    private final String zoomType;
    @c("upperLeft")
    private final PointF upperLeft;
    @c("lowerRight")
    private final PointF lowerRight;

    public WSZoomData(
            final int zoomingUserId,
            final PointF imageSize,
            final String zoomType,
            final PointF upperLeft,
            final PointF lowerRight
    ) {
        // All four references are checked. zoomingUserId is a primitive int and is not.
        m_2.g(imageSize, "imageSize");
        m_2.g(zoomType, "zoomType");
        m_2.g(upperLeft, "upperLeft");
        m_2.g(lowerRight, "lowerRight");
        this.zoomingUserId = zoomingUserId;
        this.imageSize = imageSize;
        this.zoomType = zoomType;
        // The corners are kept as given, with no check that upperLeft lies above and left of
        // lowerRight. PointF is mutable, and the getters hand out these same instances.
        this.upperLeft = upperLeft;
        this.lowerRight = lowerRight;
    }

    public final PointF getImageSize() {
        return imageSize;
    }

    public final PointF getLowerRight() {
        return lowerRight;
    }

    public final PointF getUpperLeft() {
        return upperLeft;
    }

    public final String getZoomType() {
        return zoomType;
    }

    public final int getZoomingUserId() {
        return zoomingUserId;
    }
}
