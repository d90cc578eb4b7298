/*
 * Logs each ad lifecycle callback to Logcat under one shared tag and, when an event log is
 * supplied, also as timestamped lines. Subclasses supply a prefix that identifies them.
 * `onAdRequested` stores the ad key that every later callback reports. Each override still
 * forwards to the base listener after logging.
 */
package me.parlor.domain.components.ads

import android.util.Log

import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.LoadAdError

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

import me.parlor.util.logs.AdEventsLog

abstract class ParlorAdListener(private val adEventsLog: AdEventsLog? = null): AdListener() {

    companion object {
        const val TAG = "ParlorAdListener"
    }

    /**
     * Null until `onAdRequested` runs, so callbacks before it report "adKey = null"; each new
     * request overwrites it.
     */
    private var adKey: String? = null
    /**
     * Formats timestamps as month abbreviation, day and time down to milliseconds, in English
     * regardless of the device locale.
     */
    private val format = SimpleDateFormat("MMM dd HH:mm:ss.SSS", Locale.ENGLISH)

    /**
     * Subclasses set this prefix so their lines can be told apart within the shared tag.
     */
    protected abstract var CHILD_TAG: String

    /**
     * Not an AdListener callback, so the caller must invoke it when requesting an ad for the key
     * to appear in later events.
     */
    fun onAdRequested(adKey: String) {
        this.adKey = adKey
        val log = "$CHILD_TAG, onAdRequested, adKey = $adKey"
        Log.i(TAG, log)
        adEventsLog?.onAdEvent("${getLogDate()}: $log")
    }

    override fun onAdLoaded() {
        val log = "$CHILD_TAG, onAdLoaded, adKey = $adKey"
        Log.i(TAG, log)
        adEventsLog?.onAdEvent("${getLogDate()}: $log")
        super.onAdLoaded()
    }

    /**
     * Failures are logged at warning level and append the error's domain, code and message on a
     * new line.
     */
    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
        val errorLog = "Domain: ${loadAdError.domain}, code: ${loadAdError.code}, message: " +
                loadAdError.message
        val log = "$CHILD_TAG, onAdFailedToLoad, adKey = $adKey. \n$errorLog"
        Log.w(TAG, log)
        adEventsLog?.onAdEvent("${getLogDate()}: $log")
        super.onAdFailedToLoad(loadAdError)
    }

    override fun onAdImpression() {
        val log = "$CHILD_TAG, onAdImpression, adKey = $adKey"
        Log.i(TAG, log)
        adEventsLog?.onAdEvent("${getLogDate()}: $log")
        super.onAdImpression()
    }

    override fun onAdClicked() {
        val log = "$CHILD_TAG, onAdClicked, adKey = $adKey"
        Log.i(TAG, log)
        adEventsLog?.onAdEvent("${getLogDate()}: $log")
        super.onAdClicked()
    }

    override fun onAdOpened() {
        val log = "$CHILD_TAG, onAdOpened, adKey = $adKey"
        Log.i(TAG, log)
        adEventsLog?.onAdEvent("${getLogDate()}: $log")
        super.onAdOpened()
    }

    /**
     * A new Date is taken on each call, so the stamp marks when the event was logged.
     */
    private fun getLogDate(): String = format.format(Date())
}
