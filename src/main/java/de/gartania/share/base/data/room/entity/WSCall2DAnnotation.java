package de.gartania.share.base.data.room.entity;

import g.b.c.x.c;

import j.r0.d.m_2;

/** Data structure for 2D Annotations */
public final class WSCall2DAnnotation {
    @c("action")
    private final WSCallAnnotationAction action;
    @c("color")
    private final String color;
    @c("texture")
    private final Texture texture;
    @c("x2d")
    private final Float x2d;
    @c("y2d")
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
     * Only action is passed to m_2.g; the coordinates are boxed Floats, so a missing position
     * stays null rather than 0.
     */
    public WSCall2DAnnotation(WSCallAnnotationAction action, Float x2d, Float y2d, String color, Texture texture) {
        m_2.g(action, "action");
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
