package me.parlor.util.logs

import java.io.File

/**
 * A class that represents a logger for ad events.
 * This class provides methods to append events and read existing events from a file.
 */
class AdEventsLog private constructor(private val file: File) {

    /**
     * Appends a new ad-related event to the logging file.
     *
     * This method appends a new event to the logging file
     *
     * @param message The message describing the event.
     */
    fun onAdEvent(message: String) {
        // Each call opens, appends and closes the file. A message containing newlines shows up as
        // several entries in lines().
        file.appendText("${message}\n")
    }

    /**
     * Reads all lines from the logging file and returns them as a list of strings.
     */
    fun lines(): List<String> = file.readLines()

    /**
     * Clears all the events from the logging file.
     */
    fun clear() {
        // Truncates rather than deletes, so later appends and reads still find the file.
        file.writeText("")
    }

    /**
     * Creates a new instance of `AdEventsLog` with the given `file`.
     */
    companion object {
        fun of(file: File): AdEventsLog {
            // An existing file keeps its content, so entries build up across instances.
            if (!file.exists() && !file.createNewFile()) {
                throw IllegalStateException("Can't create file: ${file.absolutePath}")
            }
            return AdEventsLog(file)
        }
    }
}
