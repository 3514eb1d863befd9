package de.gartania.share.base.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.d0;
import androidx.lifecycle.o0;

import m.c.c.c;

public final class TopStatusBarViewModel extends o0 implements c {
    /**
     * Created without an initial value. setVisible always calls l(), even when repeated.
     */
    private final d0<Boolean> _isVisible = new d0<>();
    private final LiveData<Boolean> isVisible = _isVisible;

    public final LiveData<Boolean> isVisible() {
        return isVisible;
    }

    public final void setVisible(boolean visible) {
        _isVisible.l(visible);
    }

    @Override
    public m.c.c.a getKoin() {
        return c.a.a(this);
    }
}
