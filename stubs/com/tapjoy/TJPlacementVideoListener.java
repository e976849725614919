// Stand-in for the Tapjoy SDK's TJPlacementVideoListener (an ad service not rebuilt here).
package com.tapjoy;

public interface TJPlacementVideoListener {

    void onVideoStart(TJPlacement placement);

    void onVideoComplete(TJPlacement placement);

    void onVideoError(TJPlacement placement, String error);
}
