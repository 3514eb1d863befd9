/*
 * Gson-mapped zoom settings: a zoom limit, two timer values and one nested WSZoomData. The
 * constructor checks nothing, so zoomData may be null.
 */
package de.gartania.share.base.data.room.entity;

import com.google.gson.annotations.SerializedName;

public final class WSZoom {
    @SerializedName("maxZoom")
    private final int maxZoom;
    @SerializedName("zoomGlobalTimer")
    private final int zoomGlobalTimer;
    @SerializedName("zoomLocalTimer")
    private final int zoomLocalTimer;
    /**
     * Unlike the three ints, which are 0 when their keys are absent, this nested object stays null
     * if missing.
     */
    @SerializedName("zoomData")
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
