/*
 * Holds one match event and converts it to and from an Android Parcel. writeToParcel and the
 * Parcel constructor must handle the fields in the same order. Each nullable Int is written as a
 * 0/1 presence flag, followed by the value only when the flag is 1, and each enum is written by
 * its name. Android rebuilds instances through CREATOR.
 */
package de.meldalio.herzrasen.domain.model

import android.os.Parcel
import android.os.Parcelable

data class MatchEvent(
    val id: Int,
    val match: Int,
    val period: String,
    val minute: String?,
    val minuteInt: Int?,
    val second: Int?,
    val eventType: MatchEventType,
    val matchTeamId: String,
    val teamName: String,
    val playerName1: String,
    val playerName2: String,
    val messageOptaId: String,
    val manualText: String,
    val text: String,
    val sortingIndex: Int,
    val sourceTime: String,
    val summary: Boolean,
    val arrivalTime: String,
    val updatedAt: String,
    val matchLineupId1: Int?,
    val matchLineupId2: Int?,
    val teamSide: TeamSide
) : Parcelable {

    /**
     * Reads the fields back in writeToParcel order. For a nullable Int the flag is read first and
     * the value only if the flag is nonzero: minuteInt 45 arrives as 1 then 45, while null arrives
     * as a single 0 and skips the second read. The !! calls throw if a non-null String field comes
     * back null, and valueOf throws if an enum name is unknown.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readString(),
        parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() },
        parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() },
        MatchEventType.valueOf(parcel.readString()!!),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readInt() != 0,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() },
        parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() },
        TeamSide.valueOf(parcel.readString()!!)
    )

    /**
     * Returning 0 declares no special contents such as file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Any field added here needs a read at the same position in the Parcel constructor, or every
     * later field is read misaligned.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeInt(match)
        parcel.writeString(period)
        parcel.writeString(minute)
        // A lone 0 marks null, so the reader knows not to consume a value.
        if (minuteInt == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(minuteInt)
        }
        if (second == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(second)
        }
        // Stored by name, so renaming a constant breaks reading parcels written with the old name.
        parcel.writeString(eventType.name)
        parcel.writeString(matchTeamId)
        parcel.writeString(teamName)
        parcel.writeString(playerName1)
        parcel.writeString(playerName2)
        parcel.writeString(messageOptaId)
        parcel.writeString(manualText)
        parcel.writeString(text)
        parcel.writeInt(sortingIndex)
        parcel.writeString(sourceTime)
        // The constructor maps any nonzero value back to true.
        parcel.writeInt(if (summary) 1 else 0)
        parcel.writeString(arrivalTime)
        parcel.writeString(updatedAt)
        if (matchLineupId1 == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(matchLineupId1)
        }
        if (matchLineupId2 == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(matchLineupId2)
        }
        parcel.writeString(teamSide.name)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<MatchEvent> {
            override fun createFromParcel(parcel: Parcel): MatchEvent {
                return MatchEvent(parcel)
            }

            override fun newArray(size: Int): Array<MatchEvent?> {
                return arrayOfNulls(size)
            }
        }
    }
}
