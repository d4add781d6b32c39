package de.meldalio.herzrasen.data.mapper.standings

import de.meldalio.herzrasen.data.remote.dto.standings.QualificationResource
import de.meldalio.herzrasen.data.remote.dto.standings.StandingDetailsResource
import de.meldalio.herzrasen.data.remote.dto.standings.StandingListResource
import de.meldalio.herzrasen.data.remote.dto.standings.StandingResource
import de.meldalio.herzrasen.data.remote.dto.standings.StandingTeamResource
import de.meldalio.herzrasen.domain.model.Qualification
import de.meldalio.herzrasen.domain.model.Standing
import de.meldalio.herzrasen.domain.model.StandingDetails
import de.meldalio.herzrasen.domain.model.StandingList
import de.meldalio.herzrasen.domain.model.StandingTeam

/**
 * Mapper for standings stuff.
 */
interface StandingsMapper {

    /**
     * Maps a [StandingListResource] to a [StandingList].
     */
    fun mapToDomain(standingListResource: StandingListResource): StandingList

    /**
     * Maps a [StandingResource] to a [Standing].
     */
    fun mapToDomain(resource: StandingResource): Standing

    /**
     * Maps a [StandingDetailsResource] to a [StandingDetails].
     */
    fun mapToDomain(resource: StandingDetailsResource): StandingDetails

    /**
     * Maps a [StandingTeamResource] to a [StandingTeam].
     */
    fun mapToDomain(resource: StandingTeamResource): StandingTeam

    /**
     * Maps a [QualificationResource] to a [Qualification].
     */
    fun mapToDomain(resource: QualificationResource): Qualification

}
