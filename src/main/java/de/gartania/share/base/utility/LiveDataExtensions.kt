package de.gartania.share.base.utility

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import de.gartania.share.base.core.Event

/** Appends item to the list held by this LiveData (main thread). */
fun <T> MutableLiveData<List<T>>.add(item: T) {
    value = (value ?: emptyList()) + item
}

/** Removes item from the list held by this LiveData (main thread). */
fun <T> MutableLiveData<List<T>>.remove(item: T) {
    value = (value ?: emptyList()) - item
}

/** Emits only values that differ from the previous one; events are compared by their content. */
fun <T> LiveData<T>.distinct(): LiveData<T> {
    val result = MediatorLiveData<T>()
    var initialized = false
    var last: Any? = null
    result.addSource(this) { value ->
        val key = if (value is Event<*>) value.peekContent() else value
        if (!initialized || key != last) {
            initialized = true
            last = key
            result.value = value
        }
    }
    return result
}

fun <T> observe(liveData: LiveData<T>, owner: LifecycleOwner, onChanged: (T) -> Unit) {
    liveData.observe(owner) { onChanged(it) }
}

/** Calls onChanged with the next value only. */
fun <T> LiveData<T>.observeOnce(onChanged: (T) -> Unit) {
    observeForever(object : Observer<T> {
        override fun onChanged(value: T) {
            removeObserver(this)
            onChanged(value)
        }
    })
}

@JvmName("observeOnceOf")
fun <T> observeOnce(liveData: LiveData<T>, onChanged: (T) -> Unit) = liveData.observeOnce(onChanged)

/** Passes the next value, while owner is active, to observer only. */
fun <T> observeOnce(liveData: LiveData<T>, owner: LifecycleOwner, observer: Observer<T>) {
    liveData.observe(owner, object : Observer<T> {
        override fun onChanged(value: T) {
            liveData.removeObserver(this)
            observer.onChanged(value)
        }
    })
}
