/*
 * Tests AdvertisingInfoManager through its singleton and the infoReady semaphore that the
 * background fetch started by init releases. Each test clears the static instance first, so init
 * runs from scratch. The cases cover fetching the info and storing it with AdvertisingInfoUtils,
 * taking stored info at once, and reading the id and opt-out from secure settings once the build
 * manufacturer is changed.
 */
package app.advertising;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.ContentResolver;
import android.content.Context;
import android.provider.Settings;

import app.ads.model.AdInfo;
import app.util.settings.AdvertisingInfoUtils;

import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBuild;

@RunWith(RobolectricTestRunner.class)
public class AdvertisingInfoManagerTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        // Without this reset, getInstance would return the manager that an earlier test already
        // initialised.
        AdvertisingInfoManager.instance = null;
    }

    private AdInfo initAndWait() throws Exception {
        AdvertisingInfoManager manager = AdvertisingInfoManager.getInstance();
        manager.init(context);
        // Waits up to five seconds for the permit released when the fetch ends; a false result
        // fails the test instead of hanging it.
        assertTrue(manager.infoReady.tryAcquire(5, TimeUnit.SECONDS));
        return manager.getInfo();
    }

    @Test
    public void fetchesAndPersistsInfo() throws Exception {
        AdInfo info = initAndWait();
        assertTrue(info.isValid());
        assertEquals(info.id, AdvertisingInfoUtils.readInfo(context).id);
    }

    @Test
    public void storedInfoAtOnceAndAmazonDevicesWithAndWithoutSettings() throws Exception {
        AdvertisingInfoUtils.writeInfo(context, new AdInfo("stored-id", false));
        AdvertisingInfoManager.getInstance().init(context);
        // Read straight after init with no wait, so the stored id must already be in place when
        // init returns.
        assertEquals("stored-id", AdvertisingInfoManager.getInstance().info.id);

        AdvertisingInfoManager.instance = null;
        AdvertisingInfoUtils.writeInfo(context, new AdInfo(null, false));
        ShadowBuild.setManufacturer("AMAZON");
        // Without the settings the fetch fails; a waiter still goes on, with no info.
        assertNull(initAndWait());

        AdvertisingInfoManager.instance = null;
        ContentResolver resolver = context.getContentResolver();
        Settings.Secure.putString(resolver, "advertising_id", "amazon-id");
        Settings.Secure.putInt(resolver, "limit_ad_tracking", 1);
        AdInfo info = initAndWait();
        assertEquals("amazon-id", info.id);
        assertTrue(info.optOut);
    }
}
