package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import java.util.ArrayList;
import java.util.List;

/**
 * The ad code's services (com.melsalix.adIntegration.Configuration):
 * - https://adconfig.example/api/v1/config?platform=..&app=..: the ad configuration of that app and
 *   platform in ad-config.json (slots to ad units, sound setting);
 * - https://adreports.example/api/v1/errors: POST takes an error report (JSON object with
 *   app_name and exception) with an API key of ad-reporting.json in X-API-Key; GET with the key lists
 *   the reports received since the server started;
 * - https://adex.example/collector/v1/ifa/c/{customer}/t/{tag}/request?kv=..&ifa=..&ifa_type=aaid:
 *   takes a content URL (kv: JSON object with valrevik_contenturl) for an advertising id;
 *   /collector/v1/requests lists those received.
 */
final class AdRoutes {
    private static final List<JsonObject> REPORTS = new ArrayList<>();
    private static final List<JsonObject> ADEX_REQUESTS = new ArrayList<>();

    static void register(Routes routes, Data data) {
        routes.get("adconfig.example", "/api/v1/config", request -> {
            String app = required(request, "app");
            String platform = required(request, "platform");
            JsonObject apps = data.object("ad-config.json");
            if (!apps.has(app) || !apps.getAsJsonObject(app).has(platform)) {
                throw new Routes.Failure(404, "no ad configuration for " + app + "/" + platform);
            }
            return Routes.Reply.json(apps.getAsJsonObject(app).get(platform));
        });

        routes.post("adreports.example", "/api/v1/errors", request -> {
            checkApiKey(request, data);
            JsonObject report;
            try {
                report = JsonParser.parseString(request.body()).getAsJsonObject();
            } catch (JsonParseException | IllegalStateException e) {
                throw new Routes.Failure(400, "the report is not a JSON object");
            }
            for (String key : new String[]{"app_name", "exception"}) {
                if (!report.has(key)) throw new Routes.Failure(400, key + " is required");
            }
            JsonObject answer = new JsonObject();
            synchronized (REPORTS) {
                REPORTS.add(report);
                answer.addProperty("id", REPORTS.size());
            }
            return Routes.Reply.json(answer);
        });
        routes.get("adreports.example", "/api/v1/errors", request -> {
            checkApiKey(request, data);
            return Routes.Reply.json(list(REPORTS));
        });

        routes.get("adex.example", "/collector/v1/ifa/c/(\\d+)/t/(\\d+)/request", request -> {
            JsonObject kv;
            try {
                kv = JsonParser.parseString(required(request, "kv")).getAsJsonObject();
            } catch (JsonParseException | IllegalStateException e) {
                throw new Routes.Failure(400, "kv is not a JSON object");
            }
            if (!kv.has("valrevik_contenturl")) throw new Routes.Failure(400, "kv has no valrevik_contenturl");
            if (!"aaid".equals(request.query("ifa_type"))) throw new Routes.Failure(400, "ifa_type must be aaid");
            JsonObject received = new JsonObject();
            received.addProperty("customer", request.id(1));
            received.addProperty("tag", request.id(2));
            received.addProperty("ifa", required(request, "ifa"));
            received.add("kv", kv);
            synchronized (ADEX_REQUESTS) {
                ADEX_REQUESTS.add(received);
            }
            return Routes.Reply.json(new JsonObject());
        });
        routes.get("adex.example", "/collector/v1/requests", request -> Routes.Reply.json(list(ADEX_REQUESTS)));
    }

    private static String required(Routes.Request request, String name) {
        String value = request.query(name);
        if (value == null || value.isEmpty()) throw new Routes.Failure(400, name + " is required");
        return value;
    }

    private static void checkApiKey(Routes.Request request, Data data) {
        String key = request.header("X-API-Key");
        for (JsonElement known : data.object("ad-reporting.json").getAsJsonArray("api_keys")) {
            if (known.getAsString().equals(key)) return;
        }
        throw new Routes.Failure(401, "unknown API key");
    }

    private static JsonArray list(List<JsonObject> received) {
        JsonArray array = new JsonArray();
        synchronized (received) {
            received.forEach(array::add);
        }
        return array;
    }
}
