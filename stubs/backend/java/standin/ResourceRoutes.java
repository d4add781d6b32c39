package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import java.time.LocalDate;
import java.time.ZonedDateTime;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Set;
import java.util.function.Predicate;

/**
 * The resource API (https://resources.example/api/v1/, the app's ResourceApiService) over the data
 * files: competitions.json, matches.json (teams by id), teams.json, stadiums.json, players.json (squads
 * by team id), standings.json (rows by competition id) and details/{matchId}.json (lineups, events,
 * facts and statistics of a match). Each request reads them afresh, so dates follow the clock.
 */
final class ResourceRoutes {
    private static final String HOST = "resources.example";
    private static final String API = "/api/v1/";

    private static final Set<String> LIVE = Set.of("FirstHalf", "HalfTime", "SecondHalf", "FullTime90",
            "ExtraFirstHalf", "ExtraHalfTime", "ExtraSecondHalf", "ShootOut");
    private static final Set<String> FINISHED = Set.of("FullTime", "FullTimePens", "AfterExtraTime", "Abandoned");

    private static final String[] COMPETITION_KEYS = {"id", "name", "date_from", "date_to", "season", "season_id",
            "sorting_index", "has_knockout", "image", "dark_image", "country_name", "has_notifications", "has_standings"};
    private static final String[] DETAILS_KEYS = {"id", "name", "date_from", "date_to", "season", "is_current",
            "two_leg_tie", "icon_id", "opta_id", "season_id", "active", "image", "dark_image", "has_standings",
            "has_notifications"};
    private static final String[] TEAM_INFO_KEYS = {"id", "name", "short_name", "kit_color", "image", "dark_image"};
    private static final String[] TEAM_DETAILS_KEYS = {"id", "name", "short_name", "opta_id", "country_name",
            "club_colours", "image", "dark_image", "stadium_id"};
    private static final String[] PLAYER_GROUPS = {"goalkeepers", "defenders", "midfielders", "forwards"};

    static void register(Routes routes, Data data) {
        routes.get(HOST, API + "competitions", request -> new ResourceRoutes(data).competitions());
        routes.get(HOST, API + "matches", request -> new ResourceRoutes(data).matches(request));
        routes.get(HOST, API + "competitions/([^/]+)/matches/([^/]+)",
                request -> new ResourceRoutes(data).matchDetails(request));
        routes.get(HOST, API + "competitions/([^/]+)/matches/([^/]+)/facts",
                request -> new ResourceRoutes(data).facts(request));
        routes.get(HOST, API + "competitions/([^/]+)/matches/([^/]+)/statistics",
                request -> new ResourceRoutes(data).statistics(request));
        routes.get(HOST, API + "competitions/([^/]+)/matches/([^/]+)/standings",
                request -> new ResourceRoutes(data).matchStandings(request));
        routes.get(HOST, API + "competitions/([^/]+)/standings",
                request -> new ResourceRoutes(data).standings(request));
        routes.get(HOST, API + "notifications/teams", request -> new ResourceRoutes(data).notificationTeams());
        routes.get(HOST, API + "teams/([^/]+)/matches", request -> new ResourceRoutes(data).teamMatches(request));
        routes.get(HOST, API + "teams/([^/]+)/players", request -> new ResourceRoutes(data).teamPlayers(request));
    }

    private final Data data;
    private final List<JsonObject> competitions = new ArrayList<>();
    private final List<JsonObject> teams = new ArrayList<>();
    private final List<JsonObject> matches = new ArrayList<>();

    private ResourceRoutes(Data data) {
        this.data = data;
        data.array("competitions.json").forEach(c -> competitions.add(c.getAsJsonObject()));
        competitions.sort(Comparator.comparingInt(c -> c.get("sorting_index").getAsInt()));
        data.array("teams.json").forEach(t -> teams.add(t.getAsJsonObject()));
        data.array("matches.json").forEach(m -> matches.add(m.getAsJsonObject()));
        matches.sort(Comparator.comparing(ResourceRoutes::start));
    }

    // ---- routes

    private Routes.Reply competitions() {
        JsonArray list = new JsonArray();
        competitions.forEach(c -> list.add(pick(c, COMPETITION_KEYS)));
        JsonObject body = new JsonObject();
        body.add("competitions", list);
        return reply(body, 300);
    }

    /**
     * competition_id "" is every competition. Without a filter: today's matches and the live ones as
     * present_matches; for one competition the matches of its current game day, with the rest of its
     * matches as past_matches (finished) and future_matches. filter=all: every match that isn't live,
     * finished ones as past_matches (latest first), the others as future_matches.
     */
    private Routes.Reply matches(Routes.Request request) {
        String competitionId = request.query("competition_id");
        String filter = request.query("filter");
        if (competitionId == null) throw new Routes.Failure(400, "competition_id is required");
        if (filter != null && !filter.equals("all")) throw new Routes.Failure(400, "unknown filter: " + filter);
        List<JsonObject> asked = competitionId.isEmpty() ? competitions : List.of(competition(parseId(competitionId)));
        JsonObject body = new JsonObject();
        int refresh = 120;
        if (filter == null) {
            if (competitionId.isEmpty()) {
                body.add("present_matches", grouped(asked, m -> live(m) || today(m), false));
            } else {
                String gameDay = currentGameDay(asked.get(0));
                body.add("present_matches", grouped(asked, m -> gameDay.equals(string(m, "game_day")), false));
                body.add("past_matches", grouped(asked, m -> finished(m) && !gameDay.equals(string(m, "game_day")), true));
                body.add("future_matches", grouped(asked, m -> !finished(m) && !gameDay.equals(string(m, "game_day")), false));
            }
            refresh = matches.stream().anyMatch(ResourceRoutes::live) ? 30 : 60;
        } else {
            body.add("past_matches", grouped(asked, ResourceRoutes::finished, true));
            body.add("future_matches", grouped(asked, m -> !finished(m) && !live(m), false));
        }
        return reply(body, refresh);
    }

    private Routes.Reply matchDetails(Routes.Request request) {
        JsonObject competition = competition(request.id(1));
        JsonObject match = match(competition, request.id(2));
        JsonObject details = pick(competition, DETAILS_KEYS);
        details.add("knockout", competition.get("has_knockout"));
        JsonObject full = listed(match);
        JsonObject teamsOfMatch = new JsonObject();
        teamsOfMatch.add("home", teamOfMatch(match, "home"));
        teamsOfMatch.add("away", teamOfMatch(match, "away"));
        full.add("teams", teamsOfMatch);
        full.add("events", events(match));
        details.add("match", full);
        JsonObject body = new JsonObject();
        body.add("match_details", details);
        body.addProperty("seconds_until_refresh", live(match) ? 30 : 300);
        return Routes.Reply.json(body);
    }

    private Routes.Reply facts(Routes.Request request) {
        JsonObject competition = competition(request.id(1));
        JsonObject match = match(competition, request.id(2));
        JsonObject details = details(match);
        JsonObject stadium = byId(data.array("stadiums.json"), match.get("stadium_id").getAsInt());
        JsonObject body = new JsonObject();
        body.add("referee", details == null ? JsonNull.INSTANCE : details.get("referee"));
        body.add("stadium", stadium == null ? JsonNull.INSTANCE : stadium.get("name"));
        body.add("stadium_visitors", match.get("visitors"));
        body.add("stadium_capacity", stadium == null ? JsonNull.INSTANCE : stadium.get("capacity"));
        JsonArray facts = new JsonArray();
        if (details != null) {
            for (JsonElement element : details.getAsJsonArray("facts")) {
                JsonObject fact = element.getAsJsonObject().deepCopy();
                fact.add("match_id", match.get("id"));
                fact.add("competition_id", competition.get("id"));
                fact.add("competition_name", competition.get("name"));
                facts.add(fact);
            }
        }
        body.add("facts", facts);
        return Routes.Reply.json(body);
    }

    private Routes.Reply statistics(Routes.Request request) {
        JsonObject match = match(competition(request.id(1)), request.id(2));
        JsonObject details = details(match);
        JsonObject body = new JsonObject();
        body.add("stats", details == null ? new JsonArray() : details.get("statistics"));
        return reply(body, live(match) ? 30 : 300);
    }

    private Routes.Reply matchStandings(Routes.Request request) {
        JsonObject competition = competition(request.id(1));
        JsonObject match = match(competition, request.id(2));
        JsonObject body = table(competition);
        body.add("home_team_id", match.get("home_team"));
        body.add("away_team_id", match.get("away_team"));
        return reply(body, live(match) ? 60 : 300);
    }

    private Routes.Reply standings(Routes.Request request) {
        JsonObject body = table(competition(request.id(1)));
        body.add("home_team_id", JsonNull.INSTANCE);
        body.add("away_team_id", JsonNull.INSTANCE);
        return reply(body, 300);
    }

    /** The competitions with notifications, each with the teams that play in it. */
    private Routes.Reply notificationTeams() {
        JsonArray list = new JsonArray();
        for (JsonObject competition : competitions) {
            if (!competition.get("has_notifications").getAsBoolean()) continue;
            JsonObject entry = pick(competition, "id", "name", "image", "dark_image", "sorting_index");
            JsonArray teamList = new JsonArray();
            for (JsonObject team : teams) {
                if (team.getAsJsonArray("competition_ids").contains(competition.get("id"))) {
                    teamList.add(pick(team, "id", "name", "image", "dark_image"));
                }
            }
            entry.add("teams", teamList);
            list.add(entry);
        }
        JsonObject body = new JsonObject();
        body.add("competitions", list);
        return reply(body, 3600);
    }

    /** Matches of the team: started ones (finished or live) as past_matches, the others as future_matches. */
    private Routes.Reply teamMatches(Routes.Request request) {
        JsonObject team = team(request.id(1));
        JsonArray past = new JsonArray();
        JsonArray future = new JsonArray();
        JsonArray competitionsOfTeam = new JsonArray();
        for (JsonObject match : matches) {
            if (!match.get("home_team").equals(team.get("id")) && !match.get("away_team").equals(team.get("id"))) continue;
            (finished(match) || live(match) ? past : future).add(listed(match));
            JsonObject competition = pick(competition(match.get("competition_id").getAsInt()), COMPETITION_KEYS);
            if (!competitionsOfTeam.contains(competition)) competitionsOfTeam.add(competition);
        }
        JsonObject body = new JsonObject();
        body.add("past_matches", past);
        body.add("future_matches", future);
        body.add("team_details", pick(team, TEAM_DETAILS_KEYS));
        body.add("competitions", competitionsOfTeam);
        return reply(body, 300);
    }

    /** The team's squad by position group; a team without a squad on file has empty groups. */
    private Routes.Reply teamPlayers(Routes.Request request) {
        JsonObject team = team(request.id(1));
        JsonObject squad = data.object("players.json").getAsJsonObject(team.get("id").getAsString());
        JsonObject body = new JsonObject();
        for (String group : PLAYER_GROUPS) {
            JsonArray players = new JsonArray();
            if (squad != null) {
                for (JsonElement player : squad.getAsJsonArray(group)) {
                    JsonObject copy = player.getAsJsonObject().deepCopy();
                    copy.add("team_name", team.get("name"));
                    players.add(copy);
                }
            }
            body.add(group, players);
        }
        body.add("coach", team.get("coach"));
        return reply(body, 3600);
    }

    // ---- lookups

    private JsonObject competition(int id) {
        JsonObject competition = byId(competitions, id);
        if (competition == null) throw new Routes.Failure(404, "no competition " + id);
        return competition;
    }

    private JsonObject team(int id) {
        JsonObject team = byId(teams, id);
        if (team == null) throw new Routes.Failure(404, "no team " + id);
        return team;
    }

    /** The match with this id in this competition. */
    private JsonObject match(JsonObject competition, int id) {
        JsonObject match = byId(matches, id);
        if (match == null || !match.get("competition_id").equals(competition.get("id"))) {
            throw new Routes.Failure(404, "no match " + id + " in competition " + competition.get("id"));
        }
        return match;
    }

    private JsonObject details(JsonObject match) {
        String name = "details/" + match.get("id").getAsInt() + ".json";
        return data.exists(name) ? data.object(name) : null;
    }

    private static JsonObject byId(Iterable<? extends JsonElement> list, int id) {
        for (JsonElement element : list) {
            if (element.getAsJsonObject().get("id").getAsInt() == id) return element.getAsJsonObject();
        }
        return null;
    }

    private static int parseId(String id) {
        try {
            return Integer.parseInt(id);
        } catch (NumberFormatException e) {
            throw new Routes.Failure(400, "not an id: " + id);
        }
    }

    // ---- shaping the answers

    /** A match as the lists give it: the teams by id replaced by their name, kit and images. */
    private JsonObject listed(JsonObject match) {
        JsonObject out = match.deepCopy();
        out.add("home_team", pick(team(match.get("home_team").getAsInt()), TEAM_INFO_KEYS));
        out.add("away_team", pick(team(match.get("away_team").getAsInt()), TEAM_INFO_KEYS));
        return out;
    }

    /** One side of a match in full: formation, lineups with the players' names, coach. */
    private JsonObject teamOfMatch(JsonObject match, String side) {
        JsonObject team = team(match.get(side + "_team").getAsInt());
        JsonObject out = pick(team, TEAM_INFO_KEYS);
        out.add("coach", team.get("coach"));
        JsonObject details = details(match);
        JsonArray lineups = new JsonArray();
        if (details != null) {
            JsonObject lineup = details.getAsJsonObject(side);
            out.add("formation", lineup.get("formation"));
            out.add("formation_positions", lineup.get("formation_positions"));
            JsonObject squad = data.object("players.json").getAsJsonObject(team.get("id").getAsString());
            for (JsonElement element : lineup.getAsJsonArray("lineups")) {
                JsonObject entry = element.getAsJsonObject().deepCopy();
                JsonObject player = player(squad, entry.get("player").getAsInt());
                entry.add("match", match.get("id"));
                entry.add("player", player.get("player"));
                entry.add("shirt_number", player.get("shirt_number"));
                entry.add("lineup_name", player.get("lineup_name"));
                entry.add("short_lineup_name", player.get("short_last_name"));
                entry.add("profile_name", player.get("profile_name"));
                entry.add("ticker_name", player.get("lineup_name"));
                entry.add("known_name", player.get("known_name"));
                entry.add("short_known_name", player.get("short_known_name"));
                lineups.add(entry);
            }
        }
        out.add("lineups", lineups);
        return out;
    }

    private static JsonObject player(JsonObject squad, int id) {
        for (String group : PLAYER_GROUPS) {
            JsonObject player = byId(squad.getAsJsonArray(group), id);
            if (player != null) return player;
        }
        throw new IllegalStateException("no player " + id + " in the squad");
    }

    /** The match's events, latest first, with team and player names looked up by their ids. */
    private JsonArray events(JsonObject match) {
        JsonArray events = new JsonArray();
        JsonObject details = details(match);
        if (details == null) return events;
        JsonObject home = teamOfMatch(match, "home");
        JsonObject away = teamOfMatch(match, "away");
        List<JsonObject> list = new ArrayList<>();
        details.getAsJsonArray("events").forEach(e -> list.add(e.getAsJsonObject().deepCopy()));
        list.sort(Comparator.comparingInt((JsonObject e) -> e.get("sorting_index").getAsInt()).reversed());
        for (JsonObject event : list) {
            event.add("match", match.get("id"));
            String teamId = string(event, "match_team_id");
            JsonObject team = teamId == null ? null : teamId.equals(home.get("id").getAsString()) ? home : away;
            event.add("team_name", team == null ? JsonNull.INSTANCE : team.get("name"));
            event.add("player_name1", lineupName(event.get("match_lineup_id1"), home, away));
            event.add("player_name2", lineupName(event.get("match_lineup_id2"), home, away));
            event.addProperty("minute_int", Integer.parseInt(string(event, "minute").split("\\+")[0]));
            event.add("arrival_time", event.get("source_time"));
            event.add("updated_at", event.get("source_time"));
            events.add(event);
        }
        return events;
    }

    private static JsonElement lineupName(JsonElement lineupId, JsonObject home, JsonObject away) {
        if (lineupId == null || lineupId.isJsonNull()) return JsonNull.INSTANCE;
        for (JsonObject side : List.of(home, away)) {
            JsonObject entry = byId(side.getAsJsonArray("lineups"), lineupId.getAsInt());
            if (entry != null) return entry.get("lineup_name");
        }
        throw new IllegalStateException("no lineup " + lineupId);
    }

    /**
     * The competition's table; a competition without standings has none to give. Rows keep their
     * round_type (a group: its rows follow one another) and standing_type where the data gives them.
     */
    private JsonObject table(JsonObject competition) {
        JsonObject standings = data.object("standings.json").getAsJsonObject(competition.get("id").getAsString());
        if (standings == null || !competition.get("has_standings").getAsBoolean()) {
            throw new Routes.Failure(404, "no standings for competition " + competition.get("id"));
        }
        JsonArray rows = new JsonArray();
        for (JsonElement element : standings.getAsJsonArray("rows")) {
            JsonObject row = element.getAsJsonObject().deepCopy();
            int teamId = row.get("team").getAsInt();
            row.addProperty("id", competition.get("id").getAsInt() * 1000 + teamId);
            row.add("competition", competition.get("id"));
            row.add("game_day", standings.get("game_day"));
            if (!row.has("round_type")) row.add("round_type", JsonNull.INSTANCE);
            row.add("season", competition.get("season"));
            row.add("season_id", competition.get("season_id"));
            if (!row.has("standing_type")) row.addProperty("standing_type", "total");
            row.add("team", pick(team(teamId), "id", "name", "image", "dark_image"));
            rows.add(row);
        }
        JsonObject table = new JsonObject();
        table.add("competition_id", competition.get("id"));
        table.add("competition_name", competition.get("name"));
        table.add("date_from", competition.get("date_from"));
        table.add("date_to", competition.get("date_to"));
        table.add("standings", rows);
        JsonArray tables = new JsonArray();
        tables.add(table);
        JsonObject body = new JsonObject();
        body.add("standings", tables);
        body.add("qualifications", standings.get("qualifications"));
        return body;
    }

    /** Competitions (in their order) with their matches that pass the test; competitions without any are left out. */
    private JsonArray grouped(List<JsonObject> asked, Predicate<JsonObject> test, boolean latestFirst) {
        JsonArray out = new JsonArray();
        for (JsonObject competition : asked) {
            JsonArray list = new JsonArray();
            for (JsonObject match : matches) {
                if (match.get("competition_id").equals(competition.get("id")) && test.test(match)) list.add(listed(match));
            }
            if (list.isEmpty()) continue;
            if (latestFirst) {
                JsonArray reversed = new JsonArray();
                for (int i = list.size() - 1; i >= 0; i--) reversed.add(list.get(i));
                list = reversed;
            }
            JsonObject entry = pick(competition, COMPETITION_KEYS);
            entry.add("matches", list);
            out.add(entry);
        }
        return out;
    }

    /** The game day with live or today's matches, else the last one played, else the first one. */
    private String currentGameDay(JsonObject competition) {
        JsonObject current = null;
        for (JsonObject match : matches) {
            if (!match.get("competition_id").equals(competition.get("id"))) continue;
            if (live(match) || today(match)) return string(match, "game_day");
            if (current == null || finished(match)) current = match;
        }
        return current == null ? "" : string(current, "game_day");
    }

    private static boolean live(JsonObject match) {
        return LIVE.contains(string(match, "game_state"));
    }

    private static boolean finished(JsonObject match) {
        return FINISHED.contains(string(match, "game_state"));
    }

    private static boolean today(JsonObject match) {
        return start(match).toLocalDate().equals(LocalDate.now());
    }

    private static ZonedDateTime start(JsonObject match) {
        return ZonedDateTime.parse(string(match, "start_time"), Data.ISO);
    }

    private static String string(JsonObject object, String key) {
        JsonElement value = object.get(key);
        return value == null || value.isJsonNull() ? null : value.getAsString();
    }

    private static JsonObject pick(JsonObject from, String... keys) {
        JsonObject out = new JsonObject();
        for (String key : keys) out.add(key, from.has(key) ? from.get(key).deepCopy() : JsonNull.INSTANCE);
        return out;
    }

    private static Routes.Reply reply(JsonObject body, int secondsUntilRefresh) {
        body.addProperty("updated_at", Data.now());
        body.addProperty("seconds_until_refresh", secondsUntilRefresh);
        return Routes.Reply.json(body);
    }
}
