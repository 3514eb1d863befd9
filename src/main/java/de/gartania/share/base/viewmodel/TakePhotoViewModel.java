package de.gartania.share.base.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.d0;
import androidx.lifecycle.o0;

import de.gartania.share.base.core.Event;

import j.j0;

import m.c.c.c;

public final class TakePhotoViewModel extends o0 implements c {

    private final d0<Boolean> _isTakePictureButtonEnabled = new d0<>();
    private final LiveData<Boolean> isTakePictureButtonEnabled = _isTakePictureButtonEnabled;

    public final LiveData<Boolean> isTakePictureButtonEnabled() {
        return isTakePictureButtonEnabled;
    }

    /**
     * Unlike the ShareVideoViewModel setters, this always calls l(), even when the value is
     * unchanged.
     */
    public final void enableTakePictureButton(boolean enable) {
        _isTakePictureButtonEnabled.l(enable);
    }

    private final d0<Event<j0>> _navigateToCameraAppEvent = new d0<>();
    private final LiveData<Event<j0>> navigateToCameraAppEvent = _navigateToCameraAppEvent;

    public final LiveData<Event<j0>> getNavigateToCameraAppEvent() {
        return navigateToCameraAppEvent;
    }

    public final void navigateToCameraApp() {
        // Builds a new Event on every call, so each request is a separate object.
        _navigateToCameraAppEvent.l(new Event<>(j0.a));
    }

    @Override
    public m.c.c.a getKoin() {
        return c.a.a(this);
    }
}
