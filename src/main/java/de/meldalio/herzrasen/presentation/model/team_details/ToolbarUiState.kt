/*
 * Holds the team toolbar's name, country, and light and dark logo URLs, each defaulting to
 * String.empty().
 */
package de.meldalio.herzrasen.presentation.model.team_details

import android.os.Parcelable

import de.meldalio.herzrasen.domain.extension.empty
import kotlinx.parcelize.Parcelize

/**
 * Parcelize generates the Parcelable code from the constructor properties.
 */
@Parcelize
data class ToolbarUiState(
    val teamLogoUrl: String = String.empty(),
    val darkTeamLogoUrl: String = String.empty(),
    val teamName: String = String.empty(),
    val countryName: String = String.empty(),
) : Parcelable
