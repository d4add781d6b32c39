/*
 * Callback for knockout items: open a dialog for an item, or open a match's details.
 */
package de.meldalio.herzrasen.presentation.view

import de.meldalio.herzrasen.domain.model.Match
import de.meldalio.herzrasen.presentation.model.KnockoutViewData

interface OnKnockoutItemClick {
    fun openDialog(knockoutItem: KnockoutViewData.KnockoutItem)
    fun openMatchDetails(match: Match)
}
