/*
 * Parses the server profile's permission list into an EnumSet and answers whether a profile grants
 * a given permission; a null profile grants none.
 */
package api.model.config;

import api.error.config.AppConfigException;

import java.util.EnumSet;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The ad server's profile of this app: what the SDK is allowed to send ("pm", permission names).
 */
public final class AdData {
    public final Set<Permission> permissions = EnumSet.noneOf(Permission.class);

    public static AdData fromJson(JSONObject json) throws JSONException, AppConfigException {
        AdData adData = new AdData();
        JSONArray names = json.optJSONArray("pm");
        // A missing or non-array "pm" gives an empty set; each name must match a Permission
        // constant exactly, case included.
        for (int i = 0; names != null && i < names.length(); i++) {
            try {
                adData.permissions.add(Permission.valueOf(names.getString(i)));
            } catch (IllegalArgumentException e) {
                // Rethrown with the offending name, e.g. "Unknown permission Foo"; the first
                // unknown name aborts the whole parse.
                throw new AppConfigException("Unknown permission " + names.getString(i));
            }
        }
        return adData;
    }

    public static boolean isAllowed(AdData profile, Permission permission) {
        return profile != null && profile.permissions.contains(permission);
    }
}
