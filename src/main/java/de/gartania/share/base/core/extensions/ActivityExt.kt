/*
 * Exposes a single shared ViewModelFactory as both a property and a function; the getter is
 * renamed so their JVM names don't clash.
 */
package de.gartania.share.base.core.extensions

import androidx.lifecycle.ViewModelProvider
import de.gartania.share.base.core.ViewModelFactory

/** The one ViewModelFactory the screens share. */
@get:JvmName("viewModelFactoryInstance")
val viewModelFactory: ViewModelProvider.Factory = ViewModelFactory()

fun getViewModelFactory(): ViewModelProvider.Factory = viewModelFactory
