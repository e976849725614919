// Stand-in for the Tapjoy SDK's TJPlacement (an ad service not rebuilt here): a request gets content at
// once, ready until shown; show reports show, video start and completion, then dismiss.
package com.tapjoy;

public class TJPlacement {

    private final TJPlacementListener listener;
    private TJPlacementVideoListener videoListener;
    private boolean contentReady = false;

    TJPlacement(TJPlacementListener listener) {
        this.listener = listener;
    }

    public void setMediationName(String mediationName) {
    }

    public void setAdapterVersion(String adapterVersion) {
    }

    public void setVideoListener(TJPlacementVideoListener videoListener) {
        this.videoListener = videoListener;
    }

    public boolean isContentAvailable() {
        return contentReady;
    }

    public boolean isContentReady() {
        return contentReady;
    }

    public void requestContent() {
        contentReady = true;
        listener.onRequestSuccess(this);
        listener.onContentReady(this);
    }

    public void showContent() {
        contentReady = false;
        listener.onContentShow(this);
        if (videoListener != null) {
            videoListener.onVideoStart(this);
            videoListener.onVideoComplete(this);
        }
        listener.onContentDismiss(this);
    }
}
