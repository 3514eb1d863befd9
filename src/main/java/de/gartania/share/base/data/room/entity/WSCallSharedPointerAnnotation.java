/*
 * Immutable Gson-mapped payload of a shared pointer: an action, an int id, an optional 2D position
 * and an optional color, with only action null-checked by the constructor.
 */
package de.gartania.share.base.data.room.entity;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class WSCallSharedPointerAnnotation {
    @SerializedName("action")
    private final WSCallAnnotationAction action;
    @SerializedName("color")
    private final String color;
    /**
     * Primitive int, so a message without id gives 0 rather than null.
     */
    @SerializedName("id")
    private final int id;
    @SerializedName("x2d")
    private final Float x2d;
    @SerializedName("y2d")
    private final Float y2d;

    /** The shared pointer indicates a 2D position pointed at */
    public WSCallSharedPointerAnnotation(WSCallAnnotationAction action, int id, Float x2d, Float y2d, String color) {
        Intrinsics.checkNotNullParameter(action, "action");
        this.action = action;
        this.id = id;
        this.x2d = x2d;
        this.y2d = y2d;
        this.color = color;
    }

    public WSCallSharedPointerAnnotation(WSCallAnnotationAction action, int id, Float x2d, Float y2d, String color, int mask, DefaultConstructorMarker marker) {
        // Bit 4 clears x2d, 8 clears y2d and 16 clears color; action and id are never replaced.
        // Mask 28 therefore nulls all three optional arguments, while mask 16 keeps the position
        // and drops only color.
        this(action, id, (mask & 4) != 0 ? null : x2d, (mask & 8) != 0 ? null : y2d, (mask & 16) != 0 ? null : color);
    }

    public final WSCallAnnotationAction getAction() {
        return this.action;
    }

    public final String getColor() {
        return this.color;
    }

    public final int getId() {
        return this.id;
    }

    public final Float getX2d() {
        return this.x2d;
    }

    public final Float getY2d() {
        return this.y2d;
    }
}
