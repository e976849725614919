// Stand-in for the AppLovin SDK's AppLovinSdkSettings: keeps the muted flag.
package com.applovin.sdk;

public class AppLovinSdkSettings {
    public boolean muted;

    public void setMuted(boolean muted) {
        this.muted = muted;
    }
}
