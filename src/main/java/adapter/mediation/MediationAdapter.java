package adapter.mediation;

import adapter.core.exceptions.AdLoadException;
import adapter.core.exceptions.ConfigException;
import adapter.model.ad.AdRequestInfo;

import org.json.JSONObject;

/**
 * What the host calls on every ad adapter, whatever its format: parseSettings, setCallback,
 * requestAd (or load), isReady, destroy.
 */
public interface MediationAdapter {

    void load();

    void requestAd() throws AdLoadException;

    boolean isReady();

    void destroy();

    ActivityAdLoader getAdapter();

    boolean isBiddingEnabled(AdRequestInfo info);

    void setAdInfo(AdapterExtras info);

    AdapterConfig getSettings();

    void parseSettings(JSONObject settings) throws ConfigException;

    void setCallback(AdListener adListener);
}
