/*
 * Builds one CompetitionListItem for each Competition by copying its fields across, with no
 * filtering or reordering.
 */
package de.meldalio.herzrasen.presentation.mapper

import de.meldalio.herzrasen.domain.model.Competition
import de.meldalio.herzrasen.presentation.model.CompetitionListItem

import javax.inject.Inject

class CompetitionsViewModelMapperImpl @Inject constructor() : CompetitionsViewModelMapper {
    override fun map(list: List<Competition>): List<CompetitionListItem> {
        // mapTo fills a new mutable list in input order, so an empty input gives an empty list. A
        // null id becomes 0 and a null season becomes an empty string, while every other field
        // passes through unchanged.
        return list.mapTo(mutableListOf()) { competition ->
            CompetitionListItem(
                competitionId = competition.id ?: 0,
                name = competition.name,
                season = competition.season ?: "",
                hasKnockout = competition.knockout,
                hasStandings = competition.hasStandings,
                imageUrl = competition.imageUrl,
                darkImageUrl = competition.darkImageUrl,
                countryName = competition.countryName,
                hasNotifications = competition.hasNotifications,
            )
        }
    }
}
