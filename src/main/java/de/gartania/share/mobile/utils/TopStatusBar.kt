/*
 * Shows Wi-Fi signal and battery icons whose state follows broadcasts received while the hosting
 * activity is started. The constructor casts the context to ComponentActivity and registers the
 * view as its lifecycle observer. ON_START registers one receiver for both battery and Wi-Fi
 * actions, and ON_STOP unregisters it. The receiver turns each broadcast into a level and compares
 * it with a cached field. It redraws the matching ImageView only when the value changed.
 */
package de.gartania.share.mobile.utils

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.PorterDuff
import android.net.wifi.WifiManager
import android.os.BatteryManager
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.activity.ComponentActivity
import androidx.core.content.ContextCompat
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.LifecycleObserver
import de.gartania.share.mobile.R

class TopStatusBar @JvmOverloads constructor(context: Context, set: AttributeSet? = null) : RelativeLayout(context, set),
    LifecycleObserver {

    companion object {
        /**
         * calculateSignalLevel splits the RSSI into this many buckets, 0 to 3, which
         * getWifiIconRes maps one to one.
         */
        private const val WIFI_NUM_LEVELS = 4
    }

    /**
     * The cached readings start at 0 and false, so a first reading equal to them leaves the images
     * as inflated.
     */
    private var wifiLevel = 0
    private var isCharging = false
    private var batteryPct = 0F
    private var wifiManager: WifiManager? = null

    /**
     * A context that is not a ComponentActivity makes this cast throw during construction.
     */
    private val componentActivity: ComponentActivity = (context as ComponentActivity).apply {
        lifecycle.addObserver(this@TopStatusBar)
    }

    private fun setWifiSignalImg(mWifiLevel: Int) {
        val imgViewWifi = findViewById<ImageView>(R.id.iv_wifi_signal_strength)
        imgViewWifi!!.setImageResource(getWifiIconRes(mWifiLevel))
    }

    /**
     * Level 0 gets the red empty icon; 3 or any higher value falls to the full icon.
     */
    private fun getWifiIconRes(lvl: Int): Int {
        return when (lvl) {
            0 -> R.drawable.ic_wifi_empty_red
            1 -> R.drawable.ic_wifi_low_white
            2 -> R.drawable.ic_wifi_medium_white
            else -> R.drawable.ic_wifi_full_white
        }
    }

    private fun initWIFIScan() {
        wifiManager =
            componentActivity.applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager

        val filter = IntentFilter()
        filter.addAction(WifiManager.WIFI_STATE_CHANGED_ACTION)
        filter.addAction(WifiManager.RSSI_CHANGED_ACTION)

        componentActivity.registerReceiver(broadcastReceiver, filter)
    }

    /**
     * ACTION_BATTERY_CHANGED is sticky, so the receiver gets the current battery state right after
     * this registration, before wifiManager is set. The battery branch never uses wifiManager.
     */
    private fun initBatteryScan() {
        componentActivity.registerReceiver(
            broadcastReceiver,
            IntentFilter(Intent.ACTION_BATTERY_CHANGED)
        )
    }

    private fun setBatteryStatusImg(batteryStatus: Float, charging: Boolean) {
        val batteryImg = findViewById<ImageView>(R.id.iv_battery_status_percentage)
        batteryImg!!.setImageResource(getBatteryIconRes(batteryStatus))
        batteryImg.setColorFilter(getBatteryColor(batteryStatus, charging), PorterDuff.Mode.SRC_IN)
    }

    /**
     * The thresholds are inclusive upper bounds on the 0 to 1 fraction: 0.15 gives empty, 0.30
     * low, 0.50 medium and 0.80 full.
     */
    private fun getBatteryIconRes(batteryStatus: Float): Int {
        return if (batteryStatus <= 0.15f) {
            R.drawable.ic_battery_empty_red
        } else if (batteryStatus <= 0.33f) {
            R.drawable.ic_battery_low_white
        } else if (batteryStatus <= 0.66f) {
            R.drawable.ic_battery_medium_white
        } else {
            R.drawable.ic_battery_full_white
        }
    }

    /**
     * Charging takes precedence over the low-battery red, so a battery at 0.10 on charge is green.
     */
    private fun getBatteryColor(batteryStatus: Float, charging: Boolean): Int {
        return if (charging) {
            ContextCompat.getColor(context, R.color.top_status_bar_battery_green)
        } else if (batteryStatus <= 0.15f) {
            ContextCompat.getColor(context, R.color.top_status_bar_battery_red)
        } else {
            ContextCompat.getColor(context, R.color.top_status_bar_battery_white)
        }
    }

    private val broadcastReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            when (intent.action) {
                WifiManager.WIFI_STATE_CHANGED_ACTION, WifiManager.RSSI_CHANGED_ACTION -> {
                    // Non-null here because initWIFIScan assigns wifiManager before registering
                    // the Wi-Fi actions.
                    val wifiInfo = wifiManager!!.connectionInfo
                    val newWifiLevel =
                        WifiManager.calculateSignalLevel(wifiInfo.rssi, WIFI_NUM_LEVELS)

                    if (wifiLevel != newWifiLevel) {
                        wifiLevel = newWifiLevel
                        setWifiSignalImg(wifiLevel)
                    }
                }
            }

            when (intent.action) {
                Intent.ACTION_BATTERY_CHANGED -> {
                    val level: Float = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, -1).toFloat()
                    val scale: Float = intent.getIntExtra(BatteryManager.EXTRA_SCALE, -1).toFloat()
                    // A fraction from 0 to 1; e.g. level 45 over scale 100 gives 0.45, which shows
                    // the medium icon in white.
                    val batteryPct: Float = level / scale
                    val status: Int = intent.getIntExtra(BatteryManager.EXTRA_STATUS, -1)
                    // A full battery also counts as charging, so it is tinted green.
                    val isCharging: Boolean =
                        status == BatteryManager.BATTERY_STATUS_CHARGING || status == BatteryManager.BATTERY_STATUS_FULL

                    // Redraws when either the fraction or the charging state changed, and updates
                    // both caches together.
                    if (batteryPct != this@TopStatusBar.batteryPct || isCharging != this@TopStatusBar.isCharging) {
                        this@TopStatusBar.batteryPct = batteryPct
                        this@TopStatusBar.isCharging = isCharging
                        setBatteryStatusImg(this@TopStatusBar.batteryPct, this@TopStatusBar.isCharging)
                    }
                }
            }
        }
    }

    @OnLifecycleEvent(androidx.lifecycle.Lifecycle.Event.ON_START)
    fun start() {
        initBatteryScan()
        initWIFIScan()
    }

    @OnLifecycleEvent(androidx.lifecycle.Lifecycle.Event.ON_STOP)
    fun stop() {
        // Unregisters the single receiver object that start registered for both scans.
        componentActivity.unregisterReceiver(broadcastReceiver)
    }
}
