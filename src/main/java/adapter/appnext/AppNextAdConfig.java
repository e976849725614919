/*
 * Reads the app-wide AppNext options from a JSON object into public fields. It maps the
 * creative-type and video-length names onto the constants that AppNext's interstitial and banner
 * requests take. A missing or mistyped key, or a name outside the enums, surfaces as a single
 * ConfigException.
 */
package adapter.appnext;

import adapter.core.exceptions.ConfigException;

import com.appnext.ads.interstitial.Interstitial;
import com.appnext.banners.BannerAdRequest;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * App-level AppNext ad options, read from the app's AppNext config: "m" mute, "a" auto-play,
 * "c" creative type (ALL, VIDEO, STATIC), "v" video length (SHORT, LONG). Every key is required.
 */
public final class AppNextAdConfig {

    /**
     * Each creative type carries both its interstitial and its banner constant, so one config
     * value serves both formats.
     */
    public enum CreativeType {
        ALL(Interstitial.TYPE_MANAGED, BannerAdRequest.TYPE_ALL),
        VIDEO(Interstitial.TYPE_VIDEO, BannerAdRequest.TYPE_VIDEO),
        STATIC(Interstitial.TYPE_STATIC, BannerAdRequest.TYPE_STATIC);

        public final String interstitialType;
        public final String bannerType;

        CreativeType(String interstitialType, String bannerType) {
            this.interstitialType = interstitialType;
            this.bannerType = bannerType;
        }
    }

    public enum VideoLength {
        SHORT(BannerAdRequest.VIDEO_LENGTH_SHORT),
        LONG(BannerAdRequest.VIDEO_LENGTH_LONG);

        public final String value;

        VideoLength(String value) {
            this.value = value;
        }
    }

    public boolean mute;
    public boolean autoPlay;
    public CreativeType creativeType;
    public VideoLength videoLength;

    public AppNextAdConfig(JSONObject config) throws ConfigException {
        try {
            this.mute = config.getBoolean("m");
            this.autoPlay = config.getBoolean("a");
            // valueOf is case-sensitive: "video" throws IllegalArgumentException, which the catch
            // below turns into a ConfigException, as it does for a missing key.
            this.creativeType = CreativeType.valueOf(config.getString("c"));
            this.videoLength = VideoLength.valueOf(config.getString("v"));
        } catch (JSONException | IllegalArgumentException e) {
            throw new ConfigException("AppNext", e);
        }
    }
}
