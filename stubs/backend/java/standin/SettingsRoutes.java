package standin;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * The app settings API (https://settings.example/api/v3/app-settings, the app's AppSettingsApiService):
 * the settings of app-settings.json whose app_name, platform and environment are the ones asked for.
 */
final class SettingsRoutes {
    private static final String HOST = "settings.example";

    static void register(Routes routes, Data data) {
        routes.get(HOST, "/api/v3/app-settings", request -> {
            String[] keys = {"app_name", "platform", "environment"};
            for (String key : keys) {
                if (request.query(key) == null || request.query(key).isEmpty()) {
                    throw new Routes.Failure(400, key + " is required");
                }
            }
            for (JsonElement element : data.array("app-settings.json")) {
                JsonObject entry = element.getAsJsonObject();
                boolean found = true;
                for (String key : keys) found &= entry.get(key).getAsString().equals(request.query(key));
                if (found) return Routes.Reply.json(entry.get("settings"));
            }
            throw new Routes.Failure(404, "no settings for " + request.query("app_name") + "/"
                    + request.query("platform") + "/" + request.query("environment"));
        });
    }
}
