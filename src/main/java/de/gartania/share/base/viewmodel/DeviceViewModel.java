/*
 * Keeps the current screen orientation in one LiveData. setOrientation writes it with setValue, so
 * it has to be called on the main thread. getOrientation reads the last value, and
 * getScreenOrientation exposes that value to observers.
 */
package de.gartania.share.base.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import org.koin.core.Koin;
import org.koin.core.KoinComponent;

/**
 * Java, since Kotlin callers use both orientation = x and setOrientation(x).
 */
public final class DeviceViewModel extends ViewModel implements KoinComponent {

    public enum Orientation { PORTRAIT, LANDSCAPE, UNDEFINED }

    private final MutableLiveData<Orientation> _screenOrientation = new MutableLiveData<>();

    public final LiveData<Orientation> getScreenOrientation() { return _screenOrientation; }

    /**
     * Null until setOrientation is first called.
     */
    public final Orientation getOrientation() { return _screenOrientation.getValue(); }

    public final void setOrientation(Orientation orientation) {
        _screenOrientation.setValue(orientation);
    }

    @Override
    public Koin getKoin() {
        // Java does not inherit the Kotlin interface's default body, so getKoin delegates to
        // KoinComponent's DefaultImpls explicitly.
        return KoinComponent.DefaultImpls.getKoin(this);
    }
}
