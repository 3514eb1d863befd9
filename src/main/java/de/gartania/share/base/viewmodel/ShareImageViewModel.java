/*
 * Keeps the zoom state of an image viewer and supplies a lazily resolved Picasso instance. zoomIn
 * and zoomOut read the current level, step it by a fifth of the maximum, and pass it through
 * setZoomLevel, which clamps and publishes it. The clamped value is also sent as a zoom event.
 * isZoomLevelMax and isZoomLevelMin are mapped from the level stream and compare against the bound
 * fields as they are when a level is emitted. All writes use postValue, so getValue does not see a
 * level that is posted but not yet applied.
 */
package de.gartania.share.base.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModel;

import com.squareup.picasso.Picasso;

import de.gartania.share.base.core.Event;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.internal.Intrinsics;

import org.koin.core.Koin;
import org.koin.core.KoinComponent;

public final class ShareImageViewModel extends ViewModel implements KoinComponent {

    /**
     * Mode NONE uses no locking. The Koin lookup in PicassoInitializer runs on the first
     * getPicasso call, and nothing guards concurrent first calls from several threads.
     */
    private final Lazy picassoDelegate = LazyKt.lazy(LazyThreadSafetyMode.NONE, new PicassoInitializer(this, null, null));

    private float maxZoomLevel = 10.0F;
    private float minZoomLevel = 1.0F;

    private final MutableLiveData<Boolean> _enableAllFunctions = new MutableLiveData<>();
    private final LiveData<Boolean> enableAllFunctions = _enableAllFunctions;

    /**
     * Set from minZoomLevel at construction, so the level starts at 1.0 and is never null. Later
     * setMinZoomLevel calls do not move it.
     */
    private final MutableLiveData<Float> _zoomLevel = new MutableLiveData<>(Float.valueOf(minZoomLevel));
    private final LiveData<Float> zoomLevel = _zoomLevel;

    private final MutableLiveData<Event<Float>> _zoomInEvent = new MutableLiveData<>();
    private final LiveData<Event<Float>> zoomInEvent = _zoomInEvent;

    private final MutableLiveData<Event<Float>> _zoomOutEvent = new MutableLiveData<>();
    private final LiveData<Event<Float>> zoomOutEvent = _zoomOutEvent;

    private final LiveData<Boolean> isZoomLevelMax = Transformations.map(zoomLevel, level -> Intrinsics.areEqual(level, maxZoomLevel));
    private final LiveData<Boolean> isZoomLevelMin = Transformations.map(zoomLevel, level -> Intrinsics.areEqual(level, minZoomLevel));

    private final MutableLiveData<Event<String>> _errorMessageEvent = new MutableLiveData<>();
    private final LiveData<Event<String>> errorMessageEvent = _errorMessageEvent;

    public final Picasso getPicasso() {
        return (Picasso) picassoDelegate.getValue();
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
    public Koin getKoin() {
        return KoinComponent.DefaultImpls.getKoin(this);
    }

    public final void setMaxZoomLevel(float maxLevel) {
        maxZoomLevel = maxLevel;
    }

    public final void setMinZoomLevel(float minLevel) {
        minZoomLevel = minLevel;
    }

    public final void zoomIn() {
        Float currentZoomLevel = _zoomLevel.getValue();
        Intrinsics.checkNotNull(currentZoomLevel);
        // With the default maximum of 10 the step is 2, so starting from 1 the levels go 3, 5, 7
        // and 9, and then 11 is clamped to 10.
        float nextZoomLevel = setZoomLevel(currentZoomLevel + (maxZoomLevel / 5.0F));
        _zoomInEvent.postValue(new Event<>(nextZoomLevel));
    }

    public final void zoomOut() {
        Float currentZoomLevel = _zoomLevel.getValue();
        Intrinsics.checkNotNull(currentZoomLevel);
        // Starting from 10 with a step of 2, the levels go 8, 6, 4 and 2, and then 0 is clamped to
        // the minimum of 1.
        float nextZoomLevel = setZoomLevel(currentZoomLevel - (maxZoomLevel / 5.0F));
        _zoomOutEvent.postValue(new Event<>(nextZoomLevel));
    }

    // Clamps the level into [minZoomLevel, maxZoomLevel] and publishes it if it changed
    public final float setZoomLevel(float level) {

        float nextLevel = level;
        // Equality is checked on the unclamped input. A request equal to the current level posts
        // nothing, but an out-of-range request is clamped and posted even when the clamp gives
        // back the current level, as with 11 when the level is already 10.
        if (!Intrinsics.areEqual(_zoomLevel.getValue(), nextLevel)) {
            if (nextLevel < minZoomLevel)
            {
                nextLevel = minZoomLevel;
            }
            else if (nextLevel > maxZoomLevel)
            {
                nextLevel = maxZoomLevel;
            }
            _zoomLevel.postValue(nextLevel);
        }
        return nextLevel;
    }

    public final void enableAllFunctions(boolean enable) {
        if (!Intrinsics.areEqual(_enableAllFunctions.getValue(), enable)) {
            _enableAllFunctions.postValue(enable);
        }
    }

    public final void setError(String errorMessage) {
        _errorMessageEvent.postValue(new Event<>(errorMessage));
    }

}
