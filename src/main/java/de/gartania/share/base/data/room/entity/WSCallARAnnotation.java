/*
 * Immutable Gson-mapped payload of an AR annotation: an action, an int id and an optional
 * position, color, shape, duration and text. The constructor null-checks only action, and all
 * other reference fields may stay null.
 */
package de.gartania.share.base.data.room.entity;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class WSCallARAnnotation {
    @SerializedName("action")
    private final WSCallAnnotationAction action;
    @SerializedName("color")
    private final String color;
    @SerializedName("duration")
    private final Integer duration;
    /**
     * A primitive int, so it can never be null and holds 0 when a JSON message has no id.
     */
    @SerializedName("id")
    private final int id;
    @SerializedName("text")
    private final String text;
    @SerializedName("texture")
    private final Texture texture;
    @SerializedName("x2d")
    private final Float x2d;
    @SerializedName("y2d")
    private final Float y2d;

    /** Shape of an AR annotation */
    public enum Texture {
        /**
         * Gson reads and writes these constants by their exact names, so renaming one changes the
         * JSON it accepts.
         */
        arrow,
        circle
    }

    public WSCallARAnnotation(WSCallAnnotationAction action, int id, Float x2d, Float y2d, String color, Texture texture, Integer duration, String text) {
        Intrinsics.checkNotNullParameter(action, "action");
        this.action = action;
        this.id = id;
        this.x2d = x2d;
        this.y2d = y2d;
        this.color = color;
        this.texture = texture;
        this.duration = duration;
        this.text = text;
    }

    public final WSCallAnnotationAction getAction() {
        return this.action;
    }

    public final String getColor() {
        return this.color;
    }

    /**
     * Boxed, so a message without duration yields null here rather than 0.
     */
    public final Integer getDuration() {
        return this.duration;
    }

    public final int getId() {
        return this.id;
    }

    public final String getText() {
        return this.text;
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
