/*
 * Waits for the frozen picture via observeOnce, then half a second later posts the stored zoom
 * data, if any, wrapped in an Event on the view model's zoom stream.
 */
package de.gartania.share.base.viewmodel

import androidx.lifecycle.viewModelScope
import de.gartania.share.base.core.Event
import de.gartania.share.base.data.room.entity.WSZoomData
import de.gartania.share.base.utility.observeOnce
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class EnterCallFrozenPictureObserver(private val model: CallViewModel, private val zoomData: Ref.ObjectRef<WSZoomData?>) {
    fun run() {
        model.frozenPicture.observeOnce {
            model.viewModelScope.launch(Dispatchers.Default) {
                // Short pause before the zoom data is emitted
                delay(500)
                // The Ref is read after the delay, so a value set meanwhile is the one posted.
                zoomData.element?.let { model._onZoom.postValue(Event(it)) }
            }
        }
    }
}
