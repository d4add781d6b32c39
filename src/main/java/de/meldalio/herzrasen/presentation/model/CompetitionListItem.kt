/*
 * Carries one competition's id, name, season, feature flags and image addresses, and can be
 * written to and rebuilt from a Parcel. writeToParcel and Creator.createFromParcel must handle the
 * fields in exactly the same order, since a Parcel stores no field names.
 */
package de.meldalio.herzrasen.presentation.model

import android.os.Parcel
import android.os.Parcelable

data class CompetitionListItem(
    val competitionId: Int,
    val name: String,
    val season: String,
    val hasKnockout: Boolean,
    val hasStandings: Boolean,
    val hasNotifications: Boolean,
    val imageUrl: String,
    val darkImageUrl: String,
    val countryName: String?
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(competitionId)
        parcel.writeString(name)
        parcel.writeString(season)
        // Booleans travel as ints, 1 for true and 0 for false; reading treats any non-zero value
        // as true.
        parcel.writeInt(if (hasKnockout) 1 else 0)
        parcel.writeInt(if (hasStandings) 1 else 0)
        parcel.writeInt(if (hasNotifications) 1 else 0)
        parcel.writeString(imageUrl)
        parcel.writeString(darkImageUrl)
        // countryName may be null, so it is the only string read back without a non-null
        // assertion.
        parcel.writeString(countryName)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<CompetitionListItem> {
        override fun createFromParcel(parcel: Parcel): CompetitionListItem {
            return CompetitionListItem(
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()
            )
        }

        /**
         * Slots start as null for the caller to fill.
         */
        override fun newArray(size: Int): Array<CompetitionListItem?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CompetitionListItem> = Creator()
    }
}
