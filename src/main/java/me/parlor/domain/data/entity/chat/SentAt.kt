package me.parlor.domain.data.entity.chat

import com.google.gson.annotations.JsonAdapter
import java.time.ZonedDateTime
import me.parlor.util.type_adapter.ISO8601DateTypeAdapter

data class SentAt(@JsonAdapter(ISO8601DateTypeAdapter::class)
                  val iso: ZonedDateTime = ZonedDateTime.now())
