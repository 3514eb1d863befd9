/*
 * Builds a readable device label from the Build manufacturer and model. The class cannot be
 * instantiated, so it is used only through its companion.
 */
package de.gartania.share.base.utility

import android.os.Build

class DeviceUtil private constructor() {

    init {
        throw UnsupportedOperationException("Instantiating Final Class")
    }

    companion object {
        val deviceName: String
            get() {
                val manufacturer = Build.MANUFACTURER
                val model = Build.MODEL
                // The check is case-sensitive: manufacturer "Google" with model "Pixel 4" gives
                // "Google Pixel 4", while a model that already contains the manufacturer is
                // returned alone.
                return if (model.contains(manufacturer)) {
                    capitalize(model)
                } else {
                    capitalize(manufacturer) + " " + model
                }
            }


        val manufacturer: String
            get() = Build.MANUFACTURER


        private fun capitalize(s: String?): String {
            if (s == null || s.isEmpty()) {
                return ""
            }
            val first = s[0]
            return if (Character.isUpperCase(first)) {
                s
            } else {
                Character.toUpperCase(first).toString() + s.substring(1)
            }
        }
    }
}
