/*
 * Robolectric tests for how ad state is saved to preferences. DefaultStateRepository keeps one
 * StringCodec-encoded JSON record per format and placement key. PrefsStateStore keeps one AdData
 * record under a fixed key. In both, saving a locked value leaves the stored record as it was, and
 * an unreadable record loads as null and is removed. NoOpStateRepository keeps nothing.
 */
package app.ads.notification;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;

import app.ads.model.data.AdData;
import app.ads.model.key.AdFormat;
import app.ads.model.key.AdKey;
import app.ads.model.key.AdState;
import app.util.AppContext;
import app.util.PrefsStorage;
import app.util.StringCodec;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DefaultStateRepositoryTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final AdKey home = new AdKey("home");

    @Before
    public void setUp() {
        AppContext.set(context);
    }

    private static AdState state(int shows, boolean locked) {
        AdState state = new AdState();
        state.shows = shows;
        state.locked = locked;
        return state;
    }

    @Test
    public void storesStatePerPlacement() throws Exception {
        // With the REWARDED format and placement "home", the record is stored under the key
        // "no-rw_home".
        DefaultStateRepository repository = new DefaultStateRepository(AdFormat.REWARDED);
        repository.save(home, state(3, false));
        // Only the show count is written here; the unlocked flag does not appear in the stored
        // JSON.
        assertEquals("{\"s\":3}", StringCodec.decode(PrefsStorage.getString(context, "no-rw_home")));
        assertEquals(3, repository.load(home).shows);
        assertNull(repository.load(new AdKey("game")));
    }

    @Test
    public void lockedBrokenAndDeletedRecords() throws Exception {
        DefaultStateRepository repository = new DefaultStateRepository(AdFormat.REWARDED);
        repository.save(home, state(1, false));
        repository.save(home, state(9, true));
        // Saving a locked state left the earlier record with 1 show in place.
        assertEquals(1, repository.load(home).shows);
        // Saving null deletes the record.
        repository.save(home, null);
        assertNull(PrefsStorage.getString(context, "no-rw_home"));
        PrefsStorage.putString(context, "no-rw_home", "not a record");
        assertNull(repository.load(home));
        // Loading an unreadable record also removes it from preferences.
        assertNull(PrefsStorage.getString(context, "no-rw_home"));

        PrefsStateStore store = new PrefsStateStore("rewarded-data");
        AdData data = new AdData();
        data.timeoutMillis = 5000;
        store.save(data);
        data.locked = true;
        data.timeoutMillis = 1;
        store.save(data);
        // As with the repository, saving locked data kept the earlier timeout of 5000.
        assertEquals(5000, store.load().timeoutMillis);
        store.clear();
        assertNull(store.load());
        PrefsStorage.putString(context, "rewarded-data", StringCodec.encode("{}"));
        // Decoding works, but an empty object still loads as null, and the record is removed.
        assertNull(store.load());
        assertNull(PrefsStorage.getString(context, "rewarded-data"));

        NoOpStateRepository noOp = new NoOpStateRepository();
        noOp.save(home, state(1, false));
        assertNull(noOp.load(home));
    }
}
