/*
 * Turns fetched news items into articles one by one, copying their fields and adding a relative
 * age text derived from each publish time.
 */
package de.meldalio.herzrasen.data.mapper.news

import de.meldalio.herzrasen.data.remote.dto.news.NewsItemResource
import de.meldalio.herzrasen.domain.model.Article
import de.meldalio.herzrasen.util.StringUtils
import de.meldalio.herzrasen.util.formatArticleToZonedDateTime
import javax.inject.Inject

/**
 * [NewsMapper] implementation.
 */
class NewsMapperImpl @Inject constructor(): NewsMapper {

    override fun mapToDomain(news: List<NewsItemResource>): List<Article> {
        // The result has one article per input item, in the same order; a null publishTime skips
        // the date parsing and passes null to StringUtils.getTimeAgo.
        return news.map { newsItemResource ->
            Article(
                title = newsItemResource.title,
                link = newsItemResource.link,
                imageUrl = newsItemResource.imageUrl,
                publishTime = newsItemResource.publishTime,
                timeAgo = StringUtils.getTimeAgo(newsItemResource.publishTime?.formatArticleToZonedDateTime()),
                // Initially read will be false
                showCheckImg = false
            )
        }
    }

}
