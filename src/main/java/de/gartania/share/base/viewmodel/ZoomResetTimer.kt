package de.gartania.share.base.viewmodel

import android.os.CountDownTimer

/** Lifts the zoom lock of the frozen picture when another user has stopped zooming for a while. */
class ZoomResetTimer(private val blockZoom: BlockZoom, millisInFuture: Long, countDownInterval: Long) :
    CountDownTimer(millisInFuture, countDownInterval) {

    override fun onTick(millisUntilFinished: Long) {}

    override fun onFinish() {
        blockZoom.viewModel._frozenStreamZoomLock.postValue(false)
    }
}
