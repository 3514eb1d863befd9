package de.gartania.share.base.data.room.entity;

import android.graphics.PointF;

import g.e.a.f_2;
import g.e.a.x;

import j.r0.d.m_2;

public final class PointFJsonAdapter {
    @x
    public final Float[] pointFToJson(PointF pointF) {
        m_2.g(pointF, "pointF");
        return new Float[]{Float.valueOf(pointF.x), Float.valueOf(pointF.y)};
    }

    @f_2
    public final PointF pointFToJson(Float[] ar) {
        m_2.g(ar, "ar");
        return new PointF(ar[0].floatValue(), ar[1].floatValue());
    }
}
