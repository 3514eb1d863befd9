package de.gartania.share.base.data.room.entity;

import g.b.c.x.c;

import j.r0.d.g_2;
import j.r0.d.m_2;

public final class WSCallNavigationWalkAnnotation {
    @c("action")
    private final WSCallAnnotationAction action;
    @c("color")
    private final String color;
    @c("id")
    private final int id;
    @c("texture")
    private final Texture texture;

    /** Walk navigation indicator icons used to communicate movement */
    public enum Texture {
        stop,
        slow,
        east,
        northEast,
        north,
        northWest,
        west
    }

    public WSCallNavigationWalkAnnotation(WSCallAnnotationAction action, int id, String color, Texture texture) {
        m_2.g(action, "action");
        this.action = action;
        this.id = id;
        this.color = color;
        this.texture = texture;
    }

    public WSCallNavigationWalkAnnotation(WSCallAnnotationAction action, int id, String color, Texture texture, int mask, g_2 marker) {
        // action and id always pass through. Bit 4 nulls color and bit 8 nulls texture, so mask 12
        // leaves both null.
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
