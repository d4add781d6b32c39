/*
 * Declares LineupsItemUiState, a class with no members, constructor parameters or behavior.
 */
package de.meldalio.herzrasen.presentation.match_details.lineups

class LineupsItemUiState
