package de.meldalio.herzrasen.util

import java.time.Instant
import java.time.LocalDateTime
import java.util.TimeZone

object DateUtils {
    val currentDateTime: LocalDateTime
        get() = LocalDateTime.now()

    fun getLocalDateTime(timestamp: Long): LocalDateTime {
        // Millis are divided down to whole seconds, dropping the fraction, then converted in the
        // default zone.
        return LocalDateTime.ofInstant(Instant.ofEpochSecond(timestamp / 1000), TimeZone.getDefault().toZoneId())
    }

    /**
     * True when the timestamp in millis falls on today's date in the default zone.
     */
    fun isToday(timestamp: Long): Boolean {
        return getLocalDateTime(timestamp).toLocalDate() == currentDateTime.toLocalDate()
    }
}
