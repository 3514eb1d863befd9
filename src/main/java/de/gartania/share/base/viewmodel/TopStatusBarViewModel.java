/*
 * Carries the top status bar's visibility as read-only LiveData over a private MutableLiveData;
 * setVisible writes it with postValue, so it may be called from any thread and observers receive
 * the value on the main thread.
 */
package de.gartania.share.base.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import org.koin.core.Koin;
import org.koin.core.KoinComponent;

public final class TopStatusBarViewModel extends ViewModel implements KoinComponent {
    /**
     * Created without an initial value. setVisible always calls postValue(), even when repeated.
     */
    private final MutableLiveData<Boolean> _isVisible = new MutableLiveData<>();
    private final LiveData<Boolean> isVisible = _isVisible;

    public final LiveData<Boolean> isVisible() {
        return isVisible;
    }

    public final void setVisible(boolean visible) {
        _isVisible.postValue(visible);
    }

    /**
     * Delegates to KoinComponent's default getKoin.
     */
    @Override
    public Koin getKoin() {
        return KoinComponent.DefaultImpls.getKoin(this);
    }
}
