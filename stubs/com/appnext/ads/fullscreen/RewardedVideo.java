// Stand-in for the AppNext SDK's RewardedVideo (an ad service not rebuilt here): the video ends before the close;
// see com.appnext.core.Ad.
package com.appnext.ads.fullscreen;

import android.content.Context;

import com.appnext.core.Ad;
import com.appnext.core.callbacks.OnVideoEnded;

public class RewardedVideo extends Ad {
    private OnVideoEnded videoEndedCallback;

    public RewardedVideo(Context context, String placementId) {
        super(context, placementId);
    }

    public void setOnVideoEndedCallback(OnVideoEnded callback) {
        videoEndedCallback = callback;
    }

    @Override
    protected void onEnded() {
        if (videoEndedCallback != null) videoEndedCallback.videoEnded();
    }
}
