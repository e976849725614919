// Stand-in for the AppNext SDK's BannerListener.
package com.appnext.banners;

import com.appnext.core.AppnextError;

public interface BannerListener {
    void onAdLoaded(String placementId);

    void onAdClicked();

    void adImpression();

    void onError(AppnextError error);
}
