/*
 * Turns a list of articles into the adapter's rows and publishes them through LiveData. It keeps
 * the input order, adding a "today" header before the first article dated today and a "yesterday"
 * header before the first article dated yesterday, each at most once. The first article becomes a
 * big row, the others small rows, and then a single ad row is inserted. The screen calls
 * prepareAdapterData with fresh articles and observes newsListItems.
 */
package de.meldalio.herzrasen.presentation.news

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import dagger.hilt.android.lifecycle.HiltViewModel
import de.meldalio.herzrasen.HerzrasenApplication
import de.meldalio.herzrasen.R
import de.meldalio.herzrasen.domain.model.Article
import de.meldalio.herzrasen.presentation.liveCenter.AdvertisementListItem
import de.meldalio.herzrasen.presentation.liveCenter.LiveCenterListItem
import de.meldalio.herzrasen.presentation.liveCenter.NewsHeaderListItem
import de.meldalio.herzrasen.presentation.mapper.LiveCenterViewModelMapper
import de.meldalio.herzrasen.presentation.tracking.TrackingService
import de.meldalio.herzrasen.presentation.tracking.event.ScreenViewedEvent
import de.meldalio.herzrasen.util.formatArticleToZonedDateTime
import java.time.ZonedDateTime
import javax.inject.Inject
import kotlin.math.min

@HiltViewModel
class NewsViewModel @Inject constructor(
    application: Application,
    private val trackingService: TrackingService,
    private var mapper: LiveCenterViewModelMapper,
    ) : AndroidViewModel(application) {

    val context = getApplication<HerzrasenApplication>()

    private val _newsListItems: MutableLiveData<List<LiveCenterListItem>> = MutableLiveData()

    val newsListItems: LiveData<List<LiveCenterListItem>>
        get() = _newsListItems

    fun prepareAdapterData(articles: List<Article>) {
        sortListByDayAndNotifyAdapter(articles)
    }

    private fun sortListByDayAndNotifyAdapter(newsArticleList: List<Article>) {
        // The current time is taken once, so every article in one pass is compared against the
        // same day even if the pass runs past midnight.
        val currentDateTime = ZonedDateTime.now()
        val sortedList = mutableListOf<LiveCenterListItem>()

        var headerTodayAdded: NewsHeaderListItem? = null
        var headerYesterdayAdded: NewsHeaderListItem? = null

        for ((index, article) in newsArticleList.withIndex()) {
            // A missing publish time gives a null date, which matches neither header; the article
            // is still added as a row.
            val articleDate = article.publishTime?.formatArticleToZonedDateTime()


            // For articles dated [today, today, yesterday] the rows become [Today, big, small,
            // Yesterday, small].
            if (headerTodayAdded == null && isArticleValidFromToday(
                    currentDateTime,
                    articleDate
                )
            ) {
                headerTodayAdded =
                    NewsHeaderListItem(context.resources.getString(R.string.today_title))
                sortedList.add(headerTodayAdded)
            }
            if (headerYesterdayAdded == null && isArticleValidFromYesterday(
                    currentDateTime,
                    articleDate
                )
            ) {
                headerYesterdayAdded =
                    NewsHeaderListItem(context.resources.getString(R.string.yesterday_title))
                sortedList.add(headerYesterdayAdded)
            }

            if (index == NewsListAdapter.BIG_ARTICLE_POSITION) {
                sortedList.add(mapper.mapToBigNewsListItem(article))
            } else {
                sortedList.add(mapper.mapToSmallNewsListItem(article))
            }
        }

        insertAd(sortedList)

        // postValue may be called from a background thread; if it is called several times before
        // the main thread runs, observers receive only the latest list.
        _newsListItems.postValue(sortedList)
    }

    private fun isArticleValidFromToday(
        currentDateTime: ZonedDateTime,
        articleDateTime: ZonedDateTime?,
    ): Boolean {
        // Compares calendar fields in each value's own zone without converting zones, so the day
        // is the local date carried by each time value.
        return articleDateTime != null && articleDateTime.dayOfMonth == currentDateTime.dayOfMonth && articleDateTime.monthValue == currentDateTime.monthValue && articleDateTime.year == currentDateTime.year
    }

    private fun isArticleValidFromYesterday(
        currentDateTime: ZonedDateTime,
        articleDateTime: ZonedDateTime?,
    ): Boolean {
        // minusDays crosses month and year boundaries, so on 1 January the yesterday check looks
        // for 31 December of the previous year.
        val yesterdayDateTime = currentDateTime.minusDays(1)
        return articleDateTime != null && articleDateTime.dayOfMonth == yesterdayDateTime.dayOfMonth &&
                articleDateTime.monthValue == yesterdayDateTime.monthValue &&
                articleDateTime.year == yesterdayDateTime.year
    }

    private fun insertAd(newsListItems: MutableList<LiveCenterListItem>) {
        // Lists of two rows or fewer get no ad. With three rows the ad goes to index 2, ahead of
        // the last row; with ten rows it goes to index 3.
        if (newsListItems.size > 2) {
            val position = min(NewsListAdapter.ADVERTISEMENT_POSITION, newsListItems.size - 1)
            newsListItems.add(position, AdvertisementListItem())
        }
    }

    fun screenViewed() {
        trackingService.track(ScreenViewedEvent("Screen_News"))
    }
}
