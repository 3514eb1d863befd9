/*
 * Throttles calls to destinationFunction. Every call records its argument, and at most one pending
 * coroutine waits intervalMs before delivering the argument stored last, using the shared Ref
 * holders.
 */
package de.gartania.share.base.viewmodel

import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

internal class CallViewModelThrottle1(
    private val latestParam: Ref.ObjectRef<Any?>,
    private val throttleJob: Ref.ObjectRef<Job?>,
    private val coroutineScope: CoroutineScope,
    private val intervalMs: Long,
    private val destinationFunction: (Any?) -> Unit
) : Lambda<Unit>(1), Function1<Any?, Unit> {
    override fun invoke(p: Any?) {
        latestParam.element = p;
        // A null or finished job starts a new delay, while calls during a running delay only
        // replace latestParam.
        if (throttleJob.element?.isCompleted != false) {
            throttleJob.element = coroutineScope.launch{
                delay(intervalMs)
                destinationFunction(latestParam.element)
            }
        }
    }
}
