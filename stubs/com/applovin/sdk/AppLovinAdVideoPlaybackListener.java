// Stand-in for the AppLovin SDK's AppLovinAdVideoPlaybackListener (only passed as null here).
package com.applovin.sdk;

public interface AppLovinAdVideoPlaybackListener {
}
