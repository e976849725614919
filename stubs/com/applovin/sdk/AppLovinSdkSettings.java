// Stand-in for the AppLovin SDK's AppLovinSdkSettings: keeps the muted flag.
package com.applovin.sdk;

public class AppLovinSdkSettings {
    private boolean muted;

    public void setMuted(boolean muted) {
        this.muted = muted;
    }

    public boolean isMuted() {
        return muted;
    }
}
