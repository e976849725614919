/*
 * Lets the host hear of a banner click, along with its rewardEnabled flag.
 */
package adapter.mediation.banner;

public interface BannerCallback {

    void onBannerClicked(BannerAdapter banner, boolean rewardEnabled);
}
