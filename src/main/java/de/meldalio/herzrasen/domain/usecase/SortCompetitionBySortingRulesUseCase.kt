package de.meldalio.herzrasen.domain.usecase

import de.meldalio.herzrasen.domain.BaseSuspendUseCaseWithParams
import de.meldalio.herzrasen.domain.model.Competition
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

/**
 * Returns a competition list which is sorted by changed indexes based on sortingRules map.
 */
class SortCompetitionBySortingRulesUseCase @Inject constructor() :
    BaseSuspendUseCaseWithParams<SortCompetitionBySortingRulesUseCase.Params, Flow<List<Competition>>> {

    /**
     * Emits a single sorted list and runs the index rewrite on the Default dispatcher.
     */
    override suspend fun execute(params: Params): Flow<List<Competition>> =
        flow { emit(changeCompetitionsIndexAndSort(params.sortingRules, params.competitions)) }
            .flowOn(
                Dispatchers.Default
            )

    private fun changeCompetitionsIndexAndSort(
        sortingRules: HashMap<Int, Int>,
        competitionsList: List<Competition>
    ): List<Competition> {

        // Without sorting rules the existing indexes are kept
        if (sortingRules.isNotEmpty()) {
            // Rule targets fill 1..size, so the rest follow them; e.g. with 3 rules, unmatched
            // competitions get 4, 5, 6 in list order.
            var newIndexCount =
                sortingRules.size + 1 //user sorted a competition, therefore the new unsorted competitions start after that user sorted competition

            competitionsList.forEach { competition ->
                val id = competition.id
                if (id != null && sortingRules.containsKey(id)) {
                    // Mutates the passed Competition objects, so callers see the new indexes too.
                    sortingRules[id]?.let { competition.sortingIndex = it }
                } else {
                    // Competitions with a null id always get a fresh index here.
                    competition.sortingIndex = newIndexCount
                    newIndexCount++
                }
            }
        }

        // sortedBy is stable: equal indexes keep their input order.
        return competitionsList.sortedBy { it.sortingIndex }
    }

    data class Params(
        val sortingRules: HashMap<Int, Int>,
        val competitions: List<Competition>
    )
}
