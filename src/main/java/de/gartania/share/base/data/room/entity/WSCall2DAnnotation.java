package de.gartania.share.base.data.room.entity;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

/** Data structure for 2D Annotations */
public final class WSCall2DAnnotation {
    @SerializedName("action")
    private final WSCallAnnotationAction action;
    @SerializedName("color")
    private final String color;
    @SerializedName("texture")
    private final Texture texture;
    @SerializedName("x2d")
    private final Float x2d;
    @SerializedName("y2d")
    private final Float y2d;

    /** Icon shown at the position of a 2D annotation */
    public enum Texture {
        blink,
        rotateLeft,
        rotateRight,
        thumbUp,
        thumbDown,
        none
    }

    /**
     * Only action is passed to Intrinsics.checkNotNullParameter; the coordinates are boxed Floats, so a missing position
     * stays null rather than 0.
     */
    public WSCall2DAnnotation(WSCallAnnotationAction action, Float x2d, Float y2d, String color, Texture texture) {
        Intrinsics.checkNotNullParameter(action, "action");
        this.action = action;
        this.x2d = x2d;
        this.y2d = y2d;
        this.color = color;
        this.texture = texture;
    }

    public final WSCallAnnotationAction getAction() {
        return this.action;
    }

    public final String getColor() {
        return this.color;
    }

    public final Texture getTexture() {
        return this.texture;
    }

    public final Float getX2d() {
        return this.x2d;
    }

    public final Float getY2d() {
        return this.y2d;
    }
}
