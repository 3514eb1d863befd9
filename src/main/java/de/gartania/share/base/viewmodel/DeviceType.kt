/*
 * Kinds of device the app tells apart: an Android smartphone or smart glasses.
 */
package de.gartania.share.base.viewmodel

enum class DeviceType { ANDROID_SMARTPHONE, ANDROID_SMARTGLASS }
