/*
 * Types for describing a failed video player: State maps each playback state to a lowercase
 * string, and PlayerInfo gathers the details.
 */
package api.player;

import android.net.Uri;

public final class PlayerReport {

    public enum State {
        LOADING("loading"), PLAYING("playing"), PAUSED("paused");

        public final String value;

        State(String value) {
            this.value = value;
        }
    }

    /**
     * The video player's state when it failed.
     */
    public static final class PlayerInfo {
        public String name;
        public State state;
        public long position;
        public Uri mediaUri;
        public String message;
    }
}
