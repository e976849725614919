/*
 * Shared base for the IronSource ad formats. It stores the activity, the parsed settings and the
 * host's ad listener, and it exposes the IronSourceMediationAdapter as the loader. It also
 * declares the SDK's permissions and activities in the manifest. A format subclass needs setConfig
 * to run before any call that reads settings, and setAdListener to run before load results can
 * reach the host through helper.
 */
package ironsource.mediation;

import android.app.Activity;

import com.adincube.sdk.ironsource.IronSourceMediationAdapter;

import sdk.ads.core.error.adapter.AdLoadException;
import sdk.ads.core.error.adapter.ConfigException;
import sdk.ads.core.error.adapter.ConfigMissingException;
import sdk.ads.core.mediation.ActivityAdLoader;
import sdk.ads.core.mediation.AdListener;
import sdk.ads.core.mediation.AdapterConfig;
import sdk.ads.core.mediation.AdapterExtras;
import sdk.ads.core.mediation.MediationAdapter;
import sdk.ads.core.model.request.AdRequestInfo;

import java.util.HashMap;

import org.json.JSONObject;

public abstract class BaseAdapter
        implements MediationAdapter {

    // ---------- Contenu

    public AdListenerHelper helper = new AdListenerHelper(this);
    /**
     * Set only through setActivity and cleared by the subclasses' destroy. initialize uses it as
     * the manifest writer's context, and the subclasses' load passes it to the initializer.
     */
    public Activity activity = null;
    /**
     * Null until setConfig succeeds, so getConfig returns null before then.
     */
    public IronSourceSettings settings = null;

    /**
     * Serves as the loader returned by getLoader, whose name labels config errors and the manifest
     * writer. It also holds the initializer and broadcaster that the subclasses use.
     */
    public IronSourceMediationAdapter adapter = null;

    public BaseAdapter(IronSourceMediationAdapter adapter) {
        this.adapter = adapter;
    }

    // ---------- Traitement

    @Override
    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    @Override
    public AdapterConfig getConfig() {
        return this.settings;
    }

    @Override
    public ActivityAdLoader getLoader() {
        return this.adapter;
    }

    /**
     * Declares two network permissions and three SDK activities with the writer, and calls apply
     * only once all of them are added. The activity set by setActivity at that moment is the
     * writer's context.
     */
    @Override
    public void initialize() throws AdLoadException {
        // Manifest
        ManifestSetup manifest = new ManifestSetup(this, this.activity);

        // Permissions
        manifest.manifest.addPermission("android.permission.INTERNET");
        manifest.manifest.addPermission("android.permission.ACCESS_NETWORK_STATE");

        // Activités
        HashMap<String, String> activityAttrs = new HashMap<>(2);
        activityAttrs.put("android:configChanges", "orientation|screenSize");
        activityAttrs.put("android:hardwareAccelerated", "true");
        manifest.manifest.addActivity("com.ironsource.sdk.controller.ControllerActivity", activityAttrs);

        // A fresh map for each activity keeps the first declaration, which has no theme, apart
        // from the two translucent ones, whether or not the writer keeps the map it is given.
        activityAttrs = new HashMap<>(3);
        activityAttrs.put("android:configChanges", "orientation|screenSize");
        activityAttrs.put("android:hardwareAccelerated", "true");
        activityAttrs.put("android:theme", "@android:style/Theme.Translucent");
        manifest.manifest.addActivity("com.ironsource.sdk.controller.InterstitialActivity", activityAttrs);

        activityAttrs = new HashMap<>(3);
        activityAttrs.put("android:configChanges", "orientation|screenSize");
        activityAttrs.put("android:hardwareAccelerated", "true");
        activityAttrs.put("android:theme", "@android:style/Theme.Translucent");
        manifest.manifest.addActivity("com.ironsource.sdk.controller.OpenUrlActivity", activityAttrs);

        manifest.manifest.apply();
    }

    @Override
    public void setExtras(AdapterExtras adapterExtras) {

    }

    /**
     * A null config fails with ConfigMissingException named after the loader; otherwise each call
     * replaces settings with a newly parsed IronSourceSettings.
     */
    @Override
    public void setConfig(JSONObject config) throws ConfigException {
        if (config == null) {
            throw new ConfigMissingException(getLoader().getName());
        }

        this.settings = new IronSourceSettings(config);
    }

    @Override
    public void setAdListener(AdListener adListener) {
        this.helper.listener = adListener;
    }

    @Override
    public boolean supports(AdRequestInfo adRequestInfo) {
        return false;
    }
}
