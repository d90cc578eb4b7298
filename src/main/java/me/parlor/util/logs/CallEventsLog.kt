/*
 * Writes call-related events to one text file as lines, and can read the file back or empty it.
 * Instances come only from of, which creates the file if it is missing. consume adds timestamped
 * Pusher event names and skips relay and untyped events, while the two recording callbacks add
 * lines without a timestamp.
 */
package me.parlor.util.logs

import java.io.File
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter

import me.parlor.domain.components.pusher.events.CDR_Event
import me.parlor.domain.components.pusher.events.PusherEventWrapper

class CallEventsLog private constructor(private val file: File) {

    /**
     * Appends pusher event to the logging file.
     */
    fun consume(event: PusherEventWrapper) {
        val dateString = LocalDateTime.now().format(FORMAT)
        // A null type or "relay" writes nothing; any other type becomes one line after the
        // timestamp.
        when (val eventName = event.event?.type) {
            "relay", null -> Unit
            else -> file.appendText("$dateString | Pusher event: $eventName\n")
        }
    }

    /**
     * Appends an event notifying that a call was recorded.
     */
    fun onCallRecorded(topic: String, event: CDR_Event) {
        file.appendText("Call recorded. Topic name: $topic, remote user: ${event.remoteUser}\n")
    }

    /**
     * Appends an event notifying that recording a call failed because of an error.
     */
    fun onCallRecordingFailed(topic: String, event: CDR_Event, error: Throwable) {
        file.appendText(
            "Call recording failed. Topic name: $topic, remote user: ${event.remoteUser}, error: $error\n",
        )
    }

    fun lines(): List<String> = file.readLines()

    fun clear() {
        file.writeText("")
    }

    companion object {
        /**
         * Day-month and 24-hour time with seconds, with no year.
         */
        private val FORMAT = DateTimeFormatter.ofPattern("dd-MM HH:mm:ss")

        fun of(file: File): CallEventsLog {
            // Throws only when the file is missing and cannot be created.
            if (!file.exists() && !file.createNewFile()) {
                throw IllegalStateException("Can't create file: ${file.absolutePath}")
            }
            return CallEventsLog(file)
        }
    }
}
