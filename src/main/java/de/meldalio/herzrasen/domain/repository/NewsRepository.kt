/*
 * Declares loading news articles as a Flow of ActionState holding a list of Article.
 */
package de.meldalio.herzrasen.domain.repository

import de.meldalio.herzrasen.domain.ActionState
import de.meldalio.herzrasen.domain.model.Article
import kotlinx.coroutines.flow.Flow

interface NewsRepository {

    suspend fun getNews(): Flow<ActionState<List<Article>, String>>

}
