package de.gartania.share.base.data.room.entity;

import g.b.c.x.c;

/**
 * No constructor argument is checked, so zoomData may be null and each int may be zero or
 * negative.
 */
public final class WSZoom {
    @c("maxZoom")
    private final int maxZoom;
    @c("zoomGlobalTimer")
    private final int zoomGlobalTimer;
    @c("zoomLocalTimer")
    private final int zoomLocalTimer;
    @c("zoomData")
    private final WSZoomData zoomData;

    public WSZoom(
            final int maxZoom,
            final int zoomGlobalTimer,
            final int zoomLocalTimer,
            final WSZoomData zoomData
    ) {
        this.maxZoom = maxZoom;
        this.zoomGlobalTimer = zoomGlobalTimer;
        this.zoomLocalTimer = zoomLocalTimer;
        this.zoomData = zoomData;
    }

    public final int getMaxZoom() {
        return maxZoom;
    }

    public final WSZoomData getZoomData() {
        return zoomData;
    }

    public final int getZoomGlobalTimer() {
        return zoomGlobalTimer;
    }

    public final int getZoomLocalTimer() {
        return zoomLocalTimer;
    }
}
