/*
 * Gson-mapped description of one zoom: the zooming user, the image size, a zoom type, and a
 * rectangle given by its upper-left and lower-right corners as PointF values. All four object
 * fields must be non-null when built through the constructor.
 */
package de.gartania.share.base.data.room.entity;

import android.graphics.PointF;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class WSZoomData {
    /**
     * An int here, while WSConnectedParticipant keys users by a String userId, so matching the two
     * needs a conversion.
     */
    @SerializedName("zoomingUserId")
    private final int zoomingUserId;
    @SerializedName("imageSize")
    private final PointF imageSize;
    @SerializedName("zoomType")
    private final String zoomType;
    @SerializedName("upperLeft")
    private final PointF upperLeft;
    @SerializedName("lowerRight")
    private final PointF lowerRight;

    public WSZoomData(
            final int zoomingUserId,
            final PointF imageSize,
            final String zoomType,
            final PointF upperLeft,
            final PointF lowerRight
    ) {
        Intrinsics.checkNotNullParameter(imageSize, "imageSize");
        Intrinsics.checkNotNullParameter(zoomType, "zoomType");
        Intrinsics.checkNotNullParameter(upperLeft, "upperLeft");
        Intrinsics.checkNotNullParameter(lowerRight, "lowerRight");
        this.zoomingUserId = zoomingUserId;
        this.imageSize = imageSize;
        this.zoomType = zoomType;
        this.upperLeft = upperLeft;
        this.lowerRight = lowerRight;
    }

    /**
     * Returns the stored PointF itself; PointF is mutable, so changing the result changes this
     * object too.
     */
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
