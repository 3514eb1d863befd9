/*
 * Exposes to a camera screen whether its take-picture button is enabled, plus a one-shot request
 * to open the camera app. Each is read-only LiveData over a private MutableLiveData written with
 * postValue, so callers may be on any thread.
 */
package de.gartania.share.base.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import de.gartania.share.base.core.Event;

import kotlin.Unit;

import org.koin.core.Koin;
import org.koin.core.KoinComponent;

public final class TakePhotoViewModel extends ViewModel implements KoinComponent {

    /**
     * Starts with no value, so observers receive nothing until the first enableTakePictureButton
     * call.
     */
    private final MutableLiveData<Boolean> _isTakePictureButtonEnabled = new MutableLiveData<>();
    private final LiveData<Boolean> isTakePictureButtonEnabled = _isTakePictureButtonEnabled;

    public final LiveData<Boolean> isTakePictureButtonEnabled() {
        return isTakePictureButtonEnabled;
    }

    /**
     * Unlike the ShareVideoViewModel setters, this always calls postValue(), even when the value is
     * unchanged.
     */
    public final void enableTakePictureButton(boolean enable) {
        _isTakePictureButtonEnabled.postValue(enable);
    }

    private final MutableLiveData<Event<Unit>> _navigateToCameraAppEvent = new MutableLiveData<>();
    private final LiveData<Event<Unit>> navigateToCameraAppEvent = _navigateToCameraAppEvent;

    public final LiveData<Event<Unit>> getNavigateToCameraAppEvent() {
        return navigateToCameraAppEvent;
    }

    /**
     * Each call posts a new Event carrying Unit, so repeated requests still reach observers as new
     * values.
     */
    public final void navigateToCameraApp() {
        _navigateToCameraAppEvent.postValue(new Event<>(Unit.INSTANCE));
    }

    /**
     * Delegates to KoinComponent's default getKoin.
     */
    @Override
    public Koin getKoin() {
        return KoinComponent.DefaultImpls.getKoin(this);
    }
}
