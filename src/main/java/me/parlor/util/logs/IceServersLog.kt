package me.parlor.util.logs

import java.io.File
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter

class IceServersLog private constructor(
    private val file: File,
) {
    /** Appends a message to the file along with a timestamp when function is called.
     * The message string should indicate an event that has occurred related to the Ice Servers.
     * @param message The message to be appended to the file.
     */
    fun onIceServersParseEvent(message: String) {
        // Device-local time without a year.
        val dateString = LocalDateTime.now().format(FORMAT)
        // Uses " : " as the separator, unlike the " | " in CallEventsLog.
        file.appendText("$dateString : $message\n")
    }

    /**
     * Reads all lines from the logging file and returns them as a list of strings.
     */
    fun lines(): List<String> = file.readLines()

    /**
     * Clears all the events from the logging file.
     */
    fun clear() {
        // Truncates the file but keeps it in place for later appends.
        file.writeText("")
    }

    companion object {
        private val FORMAT = DateTimeFormatter.ofPattern("dd-MM HH:mm:ss")

        /**
         * Creates a new instance of `IceServersLog` with the given `file`.
         */
        fun of(
            file: File,
        ): IceServersLog {
            // An existing file is reused along with its earlier entries.
            if (!file.exists() && !file.createNewFile()) {
                throw IllegalStateException("Can't create file: ${file.absolutePath}")
            }
            return IceServersLog(file)
        }
    }
}
