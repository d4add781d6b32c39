/*
 * getAdUnit and getMelsalixConfig both go through getConfiguration. getConfiguration answers from
 * the shared-preferences copy when one exists; otherwise it fetches the JSON with OkHttp, parses
 * it and caches the raw body. Each caller then picks out one slot or the global settings.
 */
package com.melsalix.adIntegration.ExternalConfiguration;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdSize;
import com.melsalix.adIntegration.AdUnit.MelsalixAdUnit;
import com.melsalix.adIntegration.Configuration;
import com.melsalix.adIntegration.exceptions.MelsalixException;
import com.melsalix.androidpromise.Promise;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * The remote ad configuration: which ad unit serves each publisher slot, and the settings for all
 * of them. It is fetched from Configuration.getConfigurationUrl() once and kept in shared
 * preferences until Melsalix.clearConfigurationCache. Promises settle on the main thread.
 *
 * The configuration is JSON: {"ads_sound_setting": "MUTE", "ad_units": {"slot": {"ad_unit_id":
 * "/1234/app/slot", "interstitial": false, "sizes": ["320x50"], "prebid_config_id": "...",
 * "key_values": {"pos": "b1"}}}}.
 */
public class ConfigurationManager {
    private static final String PREFERENCES_NAME = "melsalix_configuration";
    private static final String KEY_CONFIGURATION = "configuration";

    private final Context context;

    public ConfigurationManager(Context context) {
        // Only the application context is kept, so the Activity that created the manager is not
        // retained by it.
        this.context = context.getApplicationContext();
    }

    /**
     * Only the stored body is removed, so the next getConfiguration call finds no cache and
     * fetches again.
     */
    public static void clearCache(Context context) {
        preferences(context).edit().remove(KEY_CONFIGURATION).apply();
    }

    /**
     * Rejects with a MelsalixException when the configuration has no ad unit for the slot.
     */
    public Promise<MelsalixAdUnit> getAdUnit(String publisherSlotName) {
        return new Promise<>(promise -> getConfiguration()
                .then((JSONObject configuration) -> {
                    // The slot is matched by its exact key under ad_units. A slot that is not
                    // among those keys rejects with a MelsalixException, which the ad formats pass
                    // on unwrapped.
                    JSONObject adUnit = configuration.getJSONObject("ad_units").optJSONObject(publisherSlotName);
                    if (adUnit == null) {
                        promise.reject(new MelsalixException("No ad unit is configured for the slot " + publisherSlotName));
                    } else {
                        promise.resolve(toAdUnit(publisherSlotName, adUnit));
                    }
                })
                .fail(promise::reject));
    }

    public Promise<MelsalixConfig> getMelsalixConfig() {
        return new Promise<>(promise -> getConfiguration()
                .then((JSONObject configuration) -> {
                    // A missing ads_sound_setting gives RESPECT_USER_SOUND_SETTING. A present
                    // value must exactly match one of the enum's names.
                    promise.resolve(new MelsalixConfig(AdsSoundSettingStates.valueOf(
                            configuration.optString("ads_sound_setting", AdsSoundSettingStates.RESPECT_USER_SOUND_SETTING.name()))));
                })
                .fail(promise::reject));
    }

    private Promise<JSONObject> getConfiguration() {
        return new Promise<>(promise -> {
            // The cached body never expires, so changes made on the server are seen only after
            // clearCache.
            String cached = preferences(context).getString(KEY_CONFIGURATION, null);
            if (cached != null) {
                // A cache hit resolves at once on the caller's thread, without a request.
                promise.resolve(new JSONObject(cached));
                return;
            }
            // OkHttp runs its callbacks on its own threads, so each network result is posted to
            // the main looper before the promise settles.
            Handler mainHandler = new Handler(Looper.getMainLooper());
            Request request = new Request.Builder().url(Configuration.getConfigurationUrl()).build();
            new OkHttpClient().newCall(request).enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    mainHandler.post(() -> promise.reject(e));
                }

                @Override
                public void onResponse(Call call, Response response) {
                    try {
                        // A status outside 2xx rejects the promise and caches nothing.
                        if (!response.isSuccessful()) {
                            throw new MelsalixException("Configuration server returns with code: " + response.code());
                        }
                        String body = response.body().string();
                        // The body is parsed before it is stored, so a body that is not JSON
                        // throws here and never reaches preferences.
                        JSONObject configuration = new JSONObject(body);
                        preferences(context).edit().putString(KEY_CONFIGURATION, body).apply();
                        mainHandler.post(() -> promise.resolve(configuration));
                    } catch (Exception e) {
                        mainHandler.post(() -> promise.reject(e));
                    } finally {
                        // The response is closed on every path, including a failed status or a
                        // failed parse.
                        response.close();
                    }
                }
            });
        });
    }

    /**
     * Absent fields become defaults: an empty string for the ids, false for interstitial, no sizes
     * and no key-values.
     */
    private static MelsalixAdUnit toAdUnit(String publisherSlotName, JSONObject json) {
        List<AdSize> sizes = new ArrayList<>();
        JSONArray sizeArray = json.optJSONArray("sizes");
        for (int i = 0; sizeArray != null && i < sizeArray.length(); i++) {
            // Each entry has the form WIDTHxHEIGHT. For example, "300x250" splits into ["300",
            // "250"] and gives AdSize(300, 250).
            String[] size = sizeArray.optString(i).split("x");
            sizes.add(new AdSize(Integer.parseInt(size[0]), Integer.parseInt(size[1])));
        }
        Map<String, String> keyValues = new HashMap<>();
        JSONObject keyValueObject = json.optJSONObject("key_values");
        if (keyValueObject != null) {
            for (Iterator<String> keys = keyValueObject.keys(); keys.hasNext(); ) {
                String key = keys.next();
                // Values are read as strings, so a JSON number 3 becomes "3".
                keyValues.put(key, keyValueObject.optString(key));
            }
        }
        return new MelsalixAdUnit(publisherSlotName, json.optString("ad_unit_id"), json.optBoolean("interstitial"),
                sizes, json.optString("prebid_config_id"), keyValues);
    }

    private static SharedPreferences preferences(Context context) {
        return context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE);
    }
}
