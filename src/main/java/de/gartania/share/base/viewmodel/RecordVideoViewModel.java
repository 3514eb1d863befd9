/*
 * Holds the state of a video-recording screen as LiveData: whether the record button is enabled,
 * and requests to open the camera app. Only this class writes each value, through a private
 * MutableLiveData. Observers get the same object through a read-only LiveData field. Every write
 * uses postValue, so callers may be on any thread, and observers see the value later on the main
 * thread.
 */
package de.gartania.share.base.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import de.gartania.share.base.core.Event;

import kotlin.Unit;

import org.koin.core.Koin;
import org.koin.core.KoinComponent;

public final class RecordVideoViewModel extends ViewModel implements KoinComponent {

    private final MutableLiveData<Boolean> _isRecordVideoButtonEnabled = new MutableLiveData<>();
    private final LiveData<Boolean> isRecordVideoButtonEnabled = _isRecordVideoButtonEnabled;

    private final MutableLiveData<Event<Unit>> _navigateToCamehraAppEvent = new MutableLiveData<>();
    private final LiveData<Event<Unit>> navigateToCameraAppEvent = _navigateToCamehraAppEvent;

    public final LiveData<Boolean> isRecordVideoButtonEnabled() {
        return isRecordVideoButtonEnabled;
    }

    public final LiveData<Event<Unit>> getNavigateToCameraAppEvent() {
        return navigateToCameraAppEvent;
    }

    @Override
    public Koin getKoin() {
        return KoinComponent.DefaultImpls.getKoin(this);
    }

    public final void enableRecordVideoButton(boolean enable) {
        _isRecordVideoButtonEnabled.postValue(enable);
    }

    public final void navigateToCameraApp() {
        // A new Event object is created on every call, even though its payload Unit.INSTANCE is the same
        // each time.
        _navigateToCamehraAppEvent.postValue(new Event<>(Unit.INSTANCE));
    }

}
