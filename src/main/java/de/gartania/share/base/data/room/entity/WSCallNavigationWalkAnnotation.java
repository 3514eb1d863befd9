/*
 * Immutable Gson-mapped payload of a walk navigation annotation: an action, an int id, an optional
 * color and an optional Texture constant. The constructor null-checks only action, and the mask
 * constructor can null the two optional values.
 */
package de.gartania.share.base.data.room.entity;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class WSCallNavigationWalkAnnotation {
    @SerializedName("action")
    private final WSCallAnnotationAction action;
    @SerializedName("color")
    private final String color;
    @SerializedName("id")
    private final int id;
    @SerializedName("texture")
    private final Texture texture;

    /** Walk navigation indicator icons used to communicate movement */
    public enum Texture {
        /**
         * Gson maps these constants by exact name, so renaming one changes which JSON values are
         * accepted.
         */
        stop,
        slow,
        east,
        northEast,
        north,
        northWest,
        west
    }

    public WSCallNavigationWalkAnnotation(WSCallAnnotationAction action, int id, String color, Texture texture) {
        Intrinsics.checkNotNullParameter(action, "action");
        this.action = action;
        this.id = id;
        this.color = color;
        this.texture = texture;
    }

    public WSCallNavigationWalkAnnotation(WSCallAnnotationAction action, int id, String color, Texture texture, int mask, DefaultConstructorMarker marker) {
        // Only bits 4 and 8 are tested: 4 clears color and 8 clears texture, while action and id
        // pass through unchanged. Mask 8, for example, keeps color and nulls texture.
        this(action, id, (mask & 4) != 0 ? null : color, (mask & 8) != 0 ? null : texture);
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

    public final Texture getTexture() {
        return this.texture;
    }
}
