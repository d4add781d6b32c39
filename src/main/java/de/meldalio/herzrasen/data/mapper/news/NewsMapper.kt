package de.meldalio.herzrasen.data.mapper.news

import de.meldalio.herzrasen.data.remote.dto.news.NewsItemResource
import de.meldalio.herzrasen.domain.model.Article

/**
 * [Article] Mapper.
 */
interface NewsMapper {

    /**
     * Maps a list of [NewsItemResource] to a list of [Article].
     */
    fun mapToDomain(news: List<NewsItemResource>): List<Article>

}
