/*
 * Collects each emitted list of file records and, for every record whose URL equals the given one,
 * runs the callback on the main dispatcher.
 */
package de.gartania.share.base.fileManagement

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

// Observer, um nur Files mit der richtigen URL zu beachten
class ObserveFileByUrlCollector(private val url: String, private val callback: (FileEntity) -> Unit) :
    FlowCollector<List<FileEntity>> {
    override suspend fun emit(value: List<FileEntity>) {
        value.forEach {
            if (it.url == url) {
                // Each match gets its own launch in the global scope, so emit returns without
                // waiting for the callbacks. Several matches in one list each trigger the
                // callback.
                GlobalScope.launch(Dispatchers.Main) {
                    callback(it)
                }
            }
        }
    }
}
