// Stand-in for the Vungle SDK's AdConfig (an ad service not rebuilt here): the playback settings of a show.
package com.vungle.warren;

public class AdConfig {
    public boolean autoRotate;
    public boolean muted;
    public boolean backButtonImmediatelyEnabled;

    public void setAutoRotate(boolean autoRotate) {
        this.autoRotate = autoRotate;
    }

    public void setMuted(boolean muted) {
        this.muted = muted;
    }

    public void setBackButtonImmediatelyEnabled(boolean enabled) {
        this.backButtonImmediatelyEnabled = enabled;
    }
}
