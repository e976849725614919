// Stand-in for the AppNext SDK's BannerView (an ad service not rebuilt here): an empty view whose load succeeds
// at once.
package com.appnext.banners;

import android.content.Context;
import android.widget.FrameLayout;

public class BannerView extends FrameLayout {
    public BannerSize bannerSize;
    private String placementId;
    private BannerListener listener;

    public BannerView(Context context) {
        super(context);
    }

    public void setBannerSize(BannerSize bannerSize) {
        this.bannerSize = bannerSize;
    }

    public void setPlacementId(String placementId) {
        this.placementId = placementId;
    }

    public void setBannerListener(BannerListener listener) {
        this.listener = listener;
    }

    public void loadAd(BannerAdRequest request) {
        listener.onAdLoaded(placementId);
    }

    public void destroy() {
        listener = null;
    }
}
