package de.gartania.share.base.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.d0;
import androidx.lifecycle.o0;

import de.gartania.share.base.core.Event;

import j.j0;

import m.c.c.c;

/**
 * View model for the record-video screen. Each value is held in a private field and handed out
 * through a getter typed as LiveData, so callers only see the LiveData type.
 */
public final class RecordVideoViewModel extends o0 implements c {

    private final d0<Boolean> _isRecordVideoButtonEnabled = new d0<>();
    private final LiveData<Boolean> isRecordVideoButtonEnabled = _isRecordVideoButtonEnabled;

    private final d0<Event<j0>> _navigateToCamehraAppEvent = new d0<>();
    private final LiveData<Event<j0>> navigateToCameraAppEvent = _navigateToCamehraAppEvent;

    public final LiveData<Boolean> isRecordVideoButtonEnabled() {
        return isRecordVideoButtonEnabled;
    }

    public final LiveData<Event<j0>> getNavigateToCameraAppEvent() {
        return navigateToCameraAppEvent;
    }

    @Override
    public m.c.c.a getKoin() {
        return c.a.a(this);
    }

    public final void enableRecordVideoButton(boolean enable) {
        _isRecordVideoButtonEnabled.l(enable);
    }

    public final void navigateToCameraApp() {
        // A new Event object is created on every call, even though its payload j0.a is the same
        // each time.
        _navigateToCamehraAppEvent.l(new Event<>(j0.a));
    }

}
