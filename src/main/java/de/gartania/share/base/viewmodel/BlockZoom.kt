/*
 * Locks zooming on the frozen stream whenever a user other than self zooms, and unlocks it when
 * self zooms.
 */
package de.gartania.share.base.viewmodel

class BlockZoom(val viewModel: CallViewModel, val zoomingUserId: Int) {
        fun blockZoom() {
            val self = viewModel.self.value
            if (self != null && zoomingUserId == self.id) {
                viewModel._frozenStreamZoomLock.postValue(false)
            } else {
                viewModel._frozenStreamZoomLock.postValue(true)
                // The old timer is cancelled before it is replaced, so a repeated zoom restarts
                // the timer instead of leaving two running.
                viewModel.resetTimer.cancel()
                viewModel.resetTimer = ZoomResetTimer(this, 3000, 1000)
                viewModel.resetTimer.start()
            }
        }
}
