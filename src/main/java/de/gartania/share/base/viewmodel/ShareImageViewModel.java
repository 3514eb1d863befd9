package de.gartania.share.base.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.d0;
import androidx.lifecycle.n0;
import androidx.lifecycle.o0;

import com.squareup.picasso.t;

import de.gartania.share.base.core.Event;

import j.i_2;
import j.k_2;
import j.n_2;
import j.r0.d.m_2;

import m.c.c.c;

public final class ShareImageViewModel extends o0 implements c {

    /**
     * The Picasso instance is resolved by PicassoInitializer, which receives this view model as
     * the Koin component and null for the qualifier and the parameters.
     */
    private final i_2 picassoDelegate = k_2.a(n_2.NONE, new PicassoInitializer(this, null, null));

    /**
     * The defaults give a range of 1 to 10. One zoom step is a fifth of maxZoomLevel, so each step
     * is 2.0 with these values.
     */
    private float maxZoomLevel = 10.0F;
    private float minZoomLevel = 1.0F;

    private final d0<Boolean> _enableAllFunctions = new d0<>();
    private final LiveData<Boolean> enableAllFunctions = _enableAllFunctions;

    /**
     * Starts at the minZoomLevel value seen at construction. A later setMinZoomLevel call does not
     * move the current level.
     */
    private final d0<Float> _zoomLevel = new d0<>(Float.valueOf(minZoomLevel));
    private final LiveData<Float> zoomLevel = _zoomLevel;

    private final d0<Event<Float>> _zoomInEvent = new d0<>();
    private final LiveData<Event<Float>> zoomInEvent = _zoomInEvent;

    private final d0<Event<Float>> _zoomOutEvent = new d0<>();
    private final LiveData<Event<Float>> zoomOutEvent = _zoomOutEvent;

    /**
     * The lambdas read maxZoomLevel and minZoomLevel each time they run, so new limits only show
     * up once the zoom level is evaluated again.
     */
    private final LiveData<Boolean> isZoomLevelMax = n0.a(zoomLevel, level -> m_2.b(level, maxZoomLevel));
    private final LiveData<Boolean> isZoomLevelMin = n0.a(zoomLevel, level -> m_2.b(level, minZoomLevel));

    private final d0<Event<String>> _errorMessageEvent = new d0<>();
    private final LiveData<Event<String>> errorMessageEvent = _errorMessageEvent;

    public final t getPicasso() {
        return (t) picassoDelegate.getValue();
    }

    public final LiveData<Boolean> getEnableAllFunctions() {
        return enableAllFunctions;
    }

    public final LiveData<Float> getZoomLevel() {
        return zoomLevel;
    }

    public final LiveData<Event<Float>> getZoomInEvent() {
        return zoomInEvent;
    }

    public final LiveData<Event<Float>> getZoomOutEvent() {
        return zoomOutEvent;
    }

    public final LiveData<Boolean> isZoomLevelMax() {
        return isZoomLevelMax;
    }

    public final LiveData<Boolean> isZoomLevelMin() {
        return isZoomLevelMin;
    }

    public final LiveData<Event<String>> getErrorMessageEvent() {
        return errorMessageEvent;
    }

    @Override
    public m.c.c.a getKoin() {
        return c.a.a(this);
    }

    public final void setMaxZoomLevel(float maxLevel) {
        maxZoomLevel = maxLevel;
    }

    public final void setMinZoomLevel(float minLevel) {
        minZoomLevel = minLevel;
    }

    public final void zoomIn() {
        Float currentZoomLevel = _zoomLevel.e();
        m_2.e(currentZoomLevel);
        // With the defaults, zooming in from 1.0 requests 3.0. Zooming in from 9.0 requests 11.0,
        // which setZoomLevel clamps to 10.0.
        float nextZoomLevel = setZoomLevel(currentZoomLevel + (maxZoomLevel / 5.0F));
        // The event carries the level returned by setZoomLevel, not the requested one.
        _zoomInEvent.l(new Event<>(nextZoomLevel));
    }

    public final void zoomOut() {
        Float currentZoomLevel = _zoomLevel.e();
        m_2.e(currentZoomLevel);
        // With the defaults, zooming out from 2.0 requests 0.0, which is clamped to 1.0.
        float nextZoomLevel = setZoomLevel(currentZoomLevel - (maxZoomLevel / 5.0F));
        _zoomOutEvent.l(new Event<>(nextZoomLevel));
    }

    // Clamps the level into [minZoomLevel, maxZoomLevel] and publishes it if it changed
    public final float setZoomLevel(float level) {

        float nextLevel = level;
        // This check compares the requested level before clamping. A request equal to the current
        // level is returned as is, without clamping.
        if (!m_2.c(_zoomLevel.e(), nextLevel)) {
            if (nextLevel < minZoomLevel)
            {
                nextLevel = minZoomLevel;
            }
            else if (nextLevel > maxZoomLevel)
            {
                nextLevel = maxZoomLevel;
            }
            _zoomLevel.l(nextLevel);
        }
        return nextLevel;
    }

    public final void enableAllFunctions(boolean enable) {
        if (!m_2.c(_enableAllFunctions.e(), enable)) {
            _enableAllFunctions.l(enable);
        }
    }

    public final void setError(String errorMessage) {
        // Each error gets its own Event, even when the message repeats.
        _errorMessageEvent.l(new Event<>(errorMessage));
    }

}
