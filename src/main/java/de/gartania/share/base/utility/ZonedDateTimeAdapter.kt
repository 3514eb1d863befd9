package de.gartania.share.base.utility

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import org.threeten.bp.ZonedDateTime
import org.threeten.bp.format.DateTimeFormatter

/** Moshi adapter for ISO-8601 date-times such as 2021-03-04T10:15:30.123456Z. */
class ZonedDateTimeAdapter {
    @ToJson
    fun toJson(value: ZonedDateTime?): String? = value?.format(DateTimeFormatter.ISO_OFFSET_DATE_TIME)

    @FromJson
    fun fromJson(value: String?): ZonedDateTime? = value?.let { ZonedDateTime.parse(it, DateTimeFormatter.ISO_OFFSET_DATE_TIME) }
}
