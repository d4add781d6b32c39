/*
 * Holds the display-ready data for one match (team names, scores, image URLs, state labels, flags,
 * start time and label colors) so Android can pass it between components as a Parcelable.
 * writeToParcel writes the fields in a fixed order, and CREATOR.createFromParcel reads them back
 * by position in that same order. Adding, removing or reordering a field therefore means changing
 * both in step. Nullable ids carry a presence marker, booleans travel as 0/1 ints and the start
 * time goes through Java serialization.
 */
package de.meldalio.herzrasen.presentation.model

import android.os.Parcel
import android.os.Parcelable
import de.meldalio.herzrasen.R
import java.time.ZonedDateTime

/**
 * The three color fields are var and take part in data-class equality, so changing one after
 * construction changes equals and hashCode.
 */
data class MatchViewData(
    val matchId: Int?,
    val homeTeamId: Int?,
    val awayTeamId: Int?,
    val competitionName: String,
    val homeTeamName: String,
    val homeScoreTotal: String,
    val awayTeamName: String,
    val awayScoreTotal: String,
    val homeTeamImageUrl: String,
    val homeTeamDarkImageUrl: String,
    val awayTeamImageUrl: String,
    val awayTeamDarkImageUrl: String,
    val gameState: String,
    val gameStateLabel: String,
    val extraScore: String,
    val scoreLineOrMatchTime: String,
    val isMatchActive: Boolean,
    val hasStandings: Boolean,
    val hasNotifications: Boolean,
    val matchStartTime: ZonedDateTime?,
    val canSubscribeForPush: Boolean,
    var homeScoreLabelColor: Int = defaultColor,
    var awayScoreLabelColor: Int = defaultColor,
    var scoreLineOrMatchTimeColor: Int = defaultColor
) : Parcelable {
    companion object {
        /**
         * This is a color resource id, not a resolved color, and the color fields are parceled as
         * plain ints.
         */
        val defaultColor = R.color.text_dark

        @JvmField
        val CREATOR = object : Parcelable.Creator<MatchViewData> {
            override fun createFromParcel(parcel: Parcel) = MatchViewData(
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readSerializable() as ZonedDateTime?,
                parcel.readInt() != 0,
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt()
            )

            override fun newArray(size: Int) = arrayOfNulls<MatchViewData>(size)
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Each write here must mirror the matching read in createFromParcel, field by field.
        if (matchId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(matchId)
        }
        if (homeTeamId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(homeTeamId)
        }
        if (awayTeamId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(awayTeamId)
        }
        parcel.writeString(competitionName)
        parcel.writeString(homeTeamName)
        parcel.writeString(homeScoreTotal)
        parcel.writeString(awayTeamName)
        parcel.writeString(awayScoreTotal)
        parcel.writeString(homeTeamImageUrl)
        parcel.writeString(homeTeamDarkImageUrl)
        parcel.writeString(awayTeamImageUrl)
        parcel.writeString(awayTeamDarkImageUrl)
        parcel.writeString(gameState)
        parcel.writeString(gameStateLabel)
        parcel.writeString(extraScore)
        parcel.writeString(scoreLineOrMatchTime)
        parcel.writeInt(if (isMatchActive) 1 else 0)
        parcel.writeInt(if (hasStandings) 1 else 0)
        parcel.writeInt(if (hasNotifications) 1 else 0)
        parcel.writeSerializable(matchStartTime)
        parcel.writeInt(if (canSubscribeForPush) 1 else 0)
        parcel.writeInt(homeScoreLabelColor)
        parcel.writeInt(awayScoreLabelColor)
        parcel.writeInt(scoreLineOrMatchTimeColor)
    }

    /**
     * No file descriptors are written, so there are no special contents to report.
     */
    override fun describeContents(): Int {
        return 0
    }
}
