package standin;

/** The news feed (https://news.example/sport/fussball/feed.rss): feed.rss with its dates written out. */
final class NewsRoutes {

    static void register(Routes routes, Data data) {
        routes.get("news.example", "/sport/fussball/feed.rss",
                request -> new Routes.Reply(200, "application/rss+xml; charset=utf-8", data.text("feed.rss", Data.RSS)));
    }
}
