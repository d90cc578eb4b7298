/*
 * Callback for a call's start, end and ICE connection failure.
 */
package org.bradarex.apprtc.client

interface CallStatusUpdateInterface {
    fun onStartCallTime()
    fun onEndCallTime(isClosed:Boolean)
    fun onIceConnectionFailed()
}
