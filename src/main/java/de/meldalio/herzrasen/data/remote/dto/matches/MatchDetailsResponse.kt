/*
 * Top-level reply wrapping one match detail object and an optional refresh delay in seconds.
 */
package de.meldalio.herzrasen.data.remote.dto.matches

import com.google.gson.annotations.SerializedName

data class MatchDetailsResponse(
    @SerializedName("match_details") val matchDetailsResource: MatchDetailsResource,
    @SerializedName("seconds_until_refresh") val secondsUntilRefresh: Int?
)
