package de.meldalio.herzrasen.data.mapper.competition_matches

import de.meldalio.herzrasen.data.remote.dto.CoachResource
import de.meldalio.herzrasen.data.remote.dto.CompetitionListResource
import de.meldalio.herzrasen.data.remote.dto.CompetitionMatchesResource
import de.meldalio.herzrasen.data.remote.dto.CompetitionResource
import de.meldalio.herzrasen.data.remote.dto.MatchResource
import de.meldalio.herzrasen.data.remote.dto.matches.MatchDetailsResponse
import de.meldalio.herzrasen.data.remote.dto.matches.MatchFactsResource
import de.meldalio.herzrasen.data.remote.dto.matches.MatchStatisticResource
import de.meldalio.herzrasen.data.remote.dto.matches.MatchStatisticsResponse
import de.meldalio.herzrasen.domain.model.Coach
import de.meldalio.herzrasen.domain.model.Competition
import de.meldalio.herzrasen.domain.model.CompetitionList
import de.meldalio.herzrasen.domain.model.CompetitionMatches
import de.meldalio.herzrasen.domain.model.Match
import de.meldalio.herzrasen.domain.model.MatchDetails
import de.meldalio.herzrasen.domain.model.MatchFactsInfo
import de.meldalio.herzrasen.domain.model.MatchStatistic
import de.meldalio.herzrasen.domain.model.MatchStatistics

/**
 * Maps competition and match resources to domain models.
 */
interface CompetitionsMatchesMapper {

    /**
     * Maps [CompetitionListResource] to [CompetitionList]
     */
    fun mapToDomain(competitionListResource: CompetitionListResource): CompetitionList

    /**
     * Maps [CompetitionResource] to [Competition]
     */
    fun mapToDomain(competitionResource: CompetitionResource): Competition

    /**
     * Maps [MatchResource] to [Match].
     */
    fun mapToDomain(matchResource: MatchResource): Match

    /**
     * Maps [CoachResource] to [Coach].
     */
    fun mapToDomain(coachResource: CoachResource?): Coach

    /**
     * Maps [CompetitionMatchesResource] to [CompetitionMatches].
     */
    fun mapToDomain(competitionMatchesResource: CompetitionMatchesResource): CompetitionMatches

    /**
     * Maps [MatchDetailsResponse] to [MatchDetails].
     */
    fun mapToDomain(matchDetailsResponse: MatchDetailsResponse): MatchDetails

    /**
     * Maps [MatchFactsResource] to [MatchFactsInfo].
     */
    fun mapToDomain(matchFactsResource: MatchFactsResource): MatchFactsInfo

    /**
     * Maps [MatchStatisticResource] to [MatchStatistic].
     */
    fun mapToDomain(matchStatisticResource: MatchStatisticResource): MatchStatistic

    /**
     * Maps [MatchStatisticsResponse] to [MatchStatistics].
     */
    fun mapToDomain(matchStatisticsResponse: MatchStatisticsResponse): MatchStatistics

}
