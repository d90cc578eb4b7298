package me.parlor.util.type_adapter

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter

import java.io.IOException
import java.time.ZoneId
import java.time.ZoneOffset
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter

import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone

/**
 * A custom [TypeAdapter] for serializing and deserializing dates in Gson using a specified pattern.
 * @param pattern The pattern to be used for date formatting and parsing.
 */
abstract class GsonDateTypeAdapter(private val pattern: String) : TypeAdapter<ZonedDateTime>() {

    @Throws(ParseDateTypeAdapterError::class, IOException::class)
    override fun write(writer: JsonWriter, value: ZonedDateTime?) {
        if (value == null) {
            writer.nullValue()
            return
        }
        // withZone converts the value to UTC before formatting, so the output is UTC whatever zone
        // the value carries.
        val dateFormat = DateTimeFormatter
            .ofPattern(pattern)
            .withZone(ZoneOffset.UTC)

        writer.value(
            dateFormat.format(value)
        )
    }

    @Throws(ParseDateTypeAdapterError::class, IOException::class)
    override fun read(`in`: JsonReader): ZonedDateTime? = when (`in`.peek()) {
        // Parse failures return null instead of throwing. The same formatter type as the writer is
        // used so fraction digits are read the same way. Locale.ENGLISH keeps parsing independent of
        // the device locale. The result is placed in the device's default zone.
        JsonToken.STRING -> `in`.nextString().runCatching {
            ZonedDateTime.parse(
                this,
                DateTimeFormatter.ofPattern(pattern, Locale.ENGLISH).withZone(ZoneOffset.UTC)
            ).withZoneSameInstant(ZoneId.systemDefault())
        }.getOrNull()
        else -> null
    }
}
