/*
 * Saves AdState records in shared preferences, one per key, as JSON text encoded with StringCodec.
 * The key joins a prefix, the format key and, when given, the ad key's placement. A record that
 * can't be decoded is deleted on load, and save with null deletes the record. load and save are
 * synchronized on the instance, so a read and a write through one repository don't interleave.
 */
package app.ads.notification;

import android.content.Context;

import app.ads.model.key.AdFormat;
import app.ads.model.key.AdKey;
import app.ads.model.key.AdState;
import app.util.AppContext;
import app.util.PrefsStorage;
import app.util.StringCodec;

import org.json.JSONObject;

public final class DefaultStateRepository implements StateRepository {

    public AdFormat format;
    public String keyPrefix;

    public DefaultStateRepository(AdFormat format) {
        this(format, "no");
    }

    public DefaultStateRepository(AdFormat format, String keyPrefix) {
        this.format = format;
        this.keyPrefix = keyPrefix;
    }

    public final String keyFor(AdKey adKey) {
        // Example: prefix "no" and format key k give "no-k". A placement p makes it "no-k_p". A
        // null adKey keeps the key for the whole format.
        String key = keyPrefix + "-" + format.key;
        if (adKey != null) key += "_" + adKey.placement;
        return key;
    }

  // Loader
    @Override
    public final synchronized AdState load(AdKey adKey) {
        final Context context = AppContext.get();

        // Get record from shared prefs
        String encodedJson = PrefsStorage.getString(context, keyFor(adKey));
        // A missing record yields null, the same result as a record that fails to decode.
        if (encodedJson == null) {
            return null;
        }
        AdState adState = null;

        // Decode
        try {
            String json = StringCodec.decode(encodedJson);
            adState = AdState.fromJson(new JSONObject(json));

        } catch (Exception e) {

            // Remove broken record
            PrefsStorage.remove(context, keyFor(adKey));
        }
        // Still null here when decoding or JSON parsing threw. That record has been removed, so
        // the next load returns null straight from the missing key.
        return adState;
    }

  // Saver
    @Override
    public final synchronized void save(AdKey adKey, AdState data) {
        // Locked state is never written, and whatever is already stored under the key stays as it
        // was.
        if (data != null && data.locked) {
            return;
        }
        final Context context = AppContext.get();

        // Save state
        if (data != null) {
            PrefsStorage.putString(context, keyFor(adKey), StringCodec.encode(data.toJson().toString()));

            // Forget state
        } else {
            // Passing null deletes the record for this key.
            PrefsStorage.remove(context, keyFor(adKey));
        }
    }
}
