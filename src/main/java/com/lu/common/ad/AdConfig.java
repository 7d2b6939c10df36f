/*
 * Reads the JSON asset into six AdUnit fields of one shared instance, which the channel's init()
 * fills and the ad classes then read. Every load() replaces all six objects. A key missing from
 * the file still yields an enabled AdUnit with no ids and no cool-down. Objects handed out before
 * a reload keep their old settings.
 */
package com.lu.common.ad;

import android.content.Context;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.InputStream;
import java.util.Scanner;

/**
 * The ad units of the game, read from the asset ad_config.json.
 */
public class AdConfig {
    private static final String FILE = "ad_config.json";
    private static final AdConfig sInstance = new AdConfig();

    public AdUnit splashAd;
    public AdUnit bannerAd;
    public AdUnit videoAd;
    public AdUnit nativeAd;
    public AdUnit interstitialAd;
    public AdUnit interstitialVideoAd;

    public static AdConfig getInstance() {
        return sInstance;
    }

    public void load(Context context) {
        try (InputStream in = context.getAssets().open(FILE);
             Scanner scanner = new Scanner(in, "UTF-8").useDelimiter("\\A")) {
            // The "\\A" delimiter makes the whole stream one token, and an empty asset has no
            // token, so it is read as "{}".
            JSONObject json = new JSONObject(scanner.hasNext() ? scanner.next() : "{}");
            splashAd = unit(json.optJSONObject("splashAd"));
            bannerAd = unit(json.optJSONObject("bannerAd"));
            videoAd = unit(json.optJSONObject("videoAd"));
            nativeAd = unit(json.optJSONObject("nativeAd"));
            interstitialAd = unit(json.optJSONObject("interstitialAd"));
            interstitialVideoAd = unit(json.optJSONObject("interstitialVideoAd"));
        } catch (Exception e) {
            // A missing asset or malformed JSON ends up here, so init() fails at once instead of
            // leaving units unset.
            throw new IllegalStateException("cannot read " + FILE, e);
        }
    }

    private static AdUnit unit(JSONObject json) {
        AdUnit unit = new AdUnit();
        if (json == null) {
            return unit;
        }
        // Absent keys give enable true and coolDown 0, and a missing ids array leaves the list
        // empty; for example {"enable":false} gives a disabled unit with no ids.
        unit.enable = json.optBoolean("enable", true);
        unit.coolDown = json.optLong("coolDown", 0);
        JSONArray ids = json.optJSONArray("ids");
        for (int i = 0; ids != null && i < ids.length(); i++) {
            unit.ids.add(ids.optString(i));
        }
        return unit;
    }
}
