/*
 * Immutable Gson-mapped payload of a freehand drawing: an action, an optional 2D position,
 * optional width and height ratios and the image as a string. The second constructor takes a bit
 * mask, replaces each argument whose bit is set with null, then hands all six values to the first,
 * which null-checks only action.
 */
package de.gartania.share.base.data.room.entity;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class WSCallFreehandAnnotation {
    @SerializedName("action")
    private final WSCallAnnotationAction action;
    @SerializedName("imgData")
    private final String imgData;
    @SerializedName("imgHeightRatio")
    private final Float imgHeightRatio;
    @SerializedName("imgWidthRatio")
    private final Float imgWidthRatio;
    @SerializedName("x2d")
    private final Float x2d;
    @SerializedName("y2d")
    private final Float y2d;

    /** A freehand drawing sent as image data together with its 2D position and size ratios */
    public WSCallFreehandAnnotation(WSCallAnnotationAction action, Float x2d, Float y2d, Float imgWidthRatio, Float imgHeightRatio, String imgData) {
        Intrinsics.checkNotNullParameter(action, "action");
        this.action = action;
        this.x2d = x2d;
        this.y2d = y2d;
        this.imgWidthRatio = imgWidthRatio;
        this.imgHeightRatio = imgHeightRatio;
        this.imgData = imgData;
    }

    // Bits in the mask mark arguments that fall back to null
    public WSCallFreehandAnnotation(WSCallAnnotationAction action, Float x2d, Float y2d, Float imgWidthRatio, Float imgHeightRatio, String imgData, int mask, DefaultConstructorMarker marker) {
        // Bit 1 is never tested, so action always passes through; 2 clears x2d, 4 y2d, 8
        // imgWidthRatio, 16 imgHeightRatio and 32 imgData. Mask 6, for example, nulls both
        // coordinates and keeps the ratios and imgData.
        this(action, (mask & 2) != 0 ? null : x2d, (mask & 4) != 0 ? null : y2d, (mask & 8) != 0 ? null : imgWidthRatio, (mask & 16) != 0 ? null : imgHeightRatio, (mask & 32) == 0 ? imgData : null);
    }

    public final WSCallAnnotationAction getAction() {
        return this.action;
    }

    public final String getImgData() {
        return this.imgData;
    }

    public final Float getImgHeightRatio() {
        return this.imgHeightRatio;
    }

    public final Float getImgWidthRatio() {
        return this.imgWidthRatio;
    }

    public final Float getX2d() {
        return this.x2d;
    }

    public final Float getY2d() {
        return this.y2d;
    }
}
