/*
 * Turns a whole list of domain competitions into competition list rows in one call.
 */
package de.meldalio.herzrasen.presentation.mapper

import de.meldalio.herzrasen.domain.model.Competition
import de.meldalio.herzrasen.presentation.model.CompetitionListItem

interface CompetitionsViewModelMapper {
    fun map(list: List<Competition>): List<CompetitionListItem>
}
