/*
 * Moshi adapter that writes a PointF as a two-element array [x, y] and reads such an array back
 * into a PointF.
 */
package de.gartania.share.base.data.room.entity;

import android.graphics.PointF;

import com.squareup.moshi.FromJson;
import com.squareup.moshi.ToJson;

import kotlin.jvm.internal.Intrinsics;

public final class PointFJsonAdapter {
    @ToJson
    public final Float[] pointFToJson(PointF pointF) {
        Intrinsics.checkNotNullParameter(pointF, "pointF");
        return new Float[]{Float.valueOf(pointF.x), Float.valueOf(pointF.y)};
    }

    @FromJson
    public final PointF pointFToJson(Float[] ar) {
        Intrinsics.checkNotNullParameter(ar, "ar");
        // Needs at least two non-null elements; any elements beyond index 1 are ignored.
        return new PointF(ar[0].floatValue(), ar[1].floatValue());
    }
}
