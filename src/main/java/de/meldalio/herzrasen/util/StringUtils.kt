/*
 * Stateless string helpers for display and feedback: team subscription hints, percentage splits,
 * relative times, flag images and emoji, localized country names, and a feedback mail address and
 * title built from build and device data.
 */
package de.meldalio.herzrasen.util

import android.content.Context
import android.os.Build

import com.github.marlonlom.utilities.timeago.TimeAgo

import de.meldalio.herzrasen.BuildConfig
import de.meldalio.herzrasen.R
import de.meldalio.herzrasen.domain.extension.empty
import de.meldalio.herzrasen.domain.model.NotificationTeam

import java.time.ZonedDateTime
import java.util.Locale

import kotlin.math.roundToInt

class StringUtils {
    companion object {
        fun generateCompetitionItemHint(
            context: Context,
            teams: List<NotificationTeam>,
            subscribedTeams: List<NotificationTeam>,
        ): String? {
            return when {
                // Only the counts are compared, so 5 teams with 5 subscribed show the localized
                // all-teams text; an empty subscription list falls through to null.
                teams.size == subscribedTeams.size && subscribedTeams.isNotEmpty() -> {
                    context.getString(R.string.notifications_all_teams)
                }
                // With three subscribed teams this gives "first name, +2 more".
                subscribedTeams.size > 1 -> {
                    "${subscribedTeams[0].name}, +${subscribedTeams.size - 1} more"
                }
                subscribedTeams.size == 1 -> {
                    subscribedTeams[0].name
                }
                else -> {
                    null
                }
            }
        }

        fun calculatePercentage(firstValue: Double, secondValue: Double): Int {
            val totalPoints = firstValue + secondValue

            // For 3.0 and 1.0 this gives 75; the fraction is truncated rather than rounded, and
            // toInt turns the NaN from two zeros into 0.
            val percentage: Double = ((firstValue / totalPoints) * 100)
            return percentage.toInt()
        }

        fun roundPercentage(firstValue: Double?, secondValue: Double?): Pair<Int, Int> {
            var firstPercentage = 0
            var secondPercentage = 0

            // The larger value is rounded and the other is derived from 100, so the pair always
            // sums to 100; 60.4 and 39.6 give (60, 40). If either value is null, the result stays
            // (0, 0).
            if (firstValue != null && secondValue != null ) {
                if (firstValue >= secondValue) {
                    firstPercentage = firstValue.roundToInt()
                    secondPercentage = 100 - firstPercentage
                } else {
                    secondPercentage = secondValue.roundToInt()
                    firstPercentage = 100 - secondPercentage
                }
            }

            return Pair(firstPercentage, secondPercentage)
        }

        fun getTimeAgo(zonedDateTime: ZonedDateTime?): String {
            return if (zonedDateTime != null) {
                // TimeAgo expects epoch milliseconds, so whole seconds are multiplied by 1000 and
                // sub-second precision is lost.
                TimeAgo.using(zonedDateTime.toEpochSecond() * 1000)
            } else {
                String.empty()
            }
        }

        fun getCountryFlagUri(countryName: String): String {
            // "Germany" maps to germany.png in the country_flags asset folder.
            return "file:///android_asset/images/country_flags/${countryName.lowercase()}.png"
        }

        fun getFlagEmoji(countryCode: String): String {
            val countryCodeUpperCase = countryCode.uppercase(Locale.ROOT)
            // Each uppercase letter is shifted from 'A' (0x41) into the regional indicator block
            // starting at 0x1F1E6; "de" gives the indicators D and E, which render together as the
            // German flag. Only the first two code points are read.
            val firstLetter = Character.codePointAt(countryCodeUpperCase, 0) - 0x41 + 0x1F1E6
            val secondLetter = Character.codePointAt(countryCodeUpperCase, 1) - 0x41 + 0x1F1E6
            return String(Character.toChars(firstLetter)) + String(Character.toChars(secondLetter))
        }

        fun translateCountryName(context: Context, countryName: String): String {
            return when (countryName) {
                "Germany" -> context.getString(R.string.county_name_germany)
                "France" -> context.getString(R.string.county_name_france)
                "Spain" -> context.getString(R.string.county_name_spain)
                "England" -> context.getString(R.string.county_name_england)
                "Italy" -> context.getString(R.string.county_name_italy)
                "Europe" -> context.getString(R.string.county_name_europe)
                "World" -> context.getString(R.string.county_name_world)
                else -> countryName // Return the original name if no translation is found
                // Add more cases for other countries as needed
            }
        }

        fun composeMailAddress(context: Context): String {
            // Fills the format resource with the version name, device name and SDK level, then
            // removes every space so none remain in the address.
            return String.format(context.getString(R.string.feedback_email),
                BuildConfig.VERSION_NAME, getDeviceName(), Build.VERSION.SDK_INT).replace(" ", "")
        }

        fun composeMailTitle(context: Context): String {
            return String.format(context.getString(R.string.feedback_title), Build.VERSION.SDK_INT,
                Build.VERSION.RELEASE, getDeviceName(), BuildConfig.VERSION_NAME,
                BuildConfig.VERSION_CODE)
        }

        private fun getDeviceName(): String {
            val manufacturer = Build.MANUFACTURER
            val manufacturerUpperCase = manufacturer.uppercase(Locale.getDefault())
            val model = Build.MODEL
            val modelUpperCase = model.uppercase(Locale.getDefault())
            // When the model already contains the manufacturer it is used alone; otherwise both
            // are joined with no separator, so ACME and X1 give ACMEX1.
            return if (modelUpperCase.contains(manufacturerUpperCase)) {
                modelUpperCase
            } else {
                manufacturerUpperCase + modelUpperCase
            }
        }
    }
}
