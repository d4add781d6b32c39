package de.meldalio.herzrasen.data.remote.dto

import com.google.gson.annotations.SerializedName

/**
 * Represents the formation positions p1 to p11.
 */
data class FormationPositionsResource(
    @SerializedName("p1")
    val p1: String?,
    @SerializedName("p2")
    val p2: String?,
    @SerializedName("p3")
    val p3: String?,
    @SerializedName("p4")
    val p4: String?,
    @SerializedName("p5")
    val p5: String?,
    @SerializedName("p6")
    val p6: String?,
    @SerializedName("p7")
    val p7: String?,
    @SerializedName("p8")
    val p8: String?,
    @SerializedName("p9")
    val p9: String?,
    @SerializedName("p10")
    val p10: String?,
    @SerializedName("p11")
    val p11: String?,
)
