/*
 * getNews runs a blocking OkHttp GET and streams the body into parseItems, which walks the
 * pull-parser events. An item start tag opens a fresh field map, tags inside the item fill that
 * map, and the item end tag turns it into a NewsItemResource and clears the map.
 */
package de.meldalio.herzrasen.data.remote.api

import de.meldalio.herzrasen.data.remote.dto.news.NewsItemResource
import de.meldalio.herzrasen.util.NEWS_URL
import java.io.InputStream
import okhttp3.OkHttpClient
import okhttp3.Request
import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserFactory

/**
 * Reads the RSS feed at [NEWS_URL]. The call blocks, so callers run it off the main thread.
 */
class NewsApiService {

    private val okHttpClient = OkHttpClient()

    /**
     * Returns the feed's items in feed order; a non-2xx answer gives an empty list.
     */
    fun getNews(): List<NewsItemResource> {
        val request = Request.Builder().url(NEWS_URL).build()
        // use closes the response and its body stream, also when parsing throws.
        okHttpClient.newCall(request).execute().use { response ->
            if (!response.isSuccessful) return emptyList()
            return parseItems(response.body!!.byteStream())
        }
    }

    private fun parseItems(input: InputStream): List<NewsItemResource> {
        // Without namespace processing the prefixed names stay whole, e.g. "content:encoded".
        val parser = XmlPullParserFactory.newInstance().newPullParser()
        // A null encoding lets the parser take it from the XML declaration.
        parser.setInput(input, null)
        val items = mutableListOf<NewsItemResource>()
        // Null outside items, so channel-level tags such as the feed's own title are skipped.
        var fields: MutableMap<String, String?>? = null
        while (parser.next() != XmlPullParser.END_DOCUMENT) {
            val name = parser.name
            if (parser.eventType == XmlPullParser.START_TAG) {
                when {
                    name == "item" -> fields = mutableMapOf()
                    fields == null -> Unit
                    name == "enclosure" || name == "media:content" ->
                        fields.getOrPut("imageUrl") { parser.getAttributeValue(null, "url") }
                    name in ITEM_TAGS -> {
                        // nextText leaves the parser on the end tag and throws if the element
                        // holds child tags.
                        val text = parser.nextText().trim()
                        // Repeated tags keep their first text; e.g. two category tags give only
                        // the first.
                        fields.getOrPut(name) { text }
                    }
                }
            } else if (parser.eventType == XmlPullParser.END_TAG && name == "item" && fields != null) {
                items.add(
                    NewsItemResource(
                        title = fields["title"],
                        link = fields["link"],
                        description = fields["description"],
                        content = fields["content:encoded"],
                        category = fields["category"],
                        imageUrl = fields["imageUrl"],
                        guid = fields["guid"],
                        publishTime = fields["pubDate"]
                    )
                )
                fields = null
            }
        }
        return items
    }

    private companion object {
        val ITEM_TAGS = setOf("title", "link", "description", "content:encoded", "category", "guid", "pubDate")
    }
}
