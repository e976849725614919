/*
 * Keeps one AdData record in shared preferences under a single fixed key, JSON-encoded through
 * StringCodec. It stores data the same way as DefaultStateRepository, but it has no per-placement
 * keys and no synchronized methods.
 */
package app.ads.notification;

import android.content.Context;

import app.ads.model.data.AdData;
import app.util.AppContext;
import app.util.PrefsStorage;
import app.util.StringCodec;

import org.json.JSONObject;

public final class PrefsStateStore implements StateStore {

    public String key;

    public PrefsStateStore(String key) {
        this.key = key;
    }

  // Loader
    @Override
    public final AdData load() {
        final Context context = AppContext.get();

        // Get record from shared prefs
        String encodedJson = PrefsStorage.getString(context, key);
        if (encodedJson == null) return null;

        // Decode
        try {
            String json = StringCodec.decode(encodedJson);
            return AdData.fromJson(new JSONObject(json));
        } catch (Exception e) {

            // Remove broken record
            PrefsStorage.remove(context, key);
        }
        // Reached only when decoding threw. The broken record was removed, so later loads return
        // null from the missing key.
        return null;
    }

  // Saver
    @Override
    public final void save(AdData adData) {
        // Locked data is skipped, and any stored record stays in place.
        if (adData != null && adData.locked) return;

        final Context context = AppContext.get();

        // Save state
        if (adData != null) {
            PrefsStorage.putString(context, key, StringCodec.encode(adData.toJson().toString()));

          // Forget state
        } else {
            // Saving null has the same effect as clear.
            PrefsStorage.remove(context, key);
        }
    }

  // Forgetter
    @Override
    public final void clear() {
        PrefsStorage.remove(AppContext.get(), key);
    }
}
