/*
 * A serializable bean for one profile; fetchProfile fills its fields through the setters.
 */
package app.model;

import java.io.Serializable;

/**
 * A looked-up profile; it travels between the screens as a fragment argument.
 */
public class ProfileData implements Serializable {
    /**
     * fetchProfile never sets this field, so it stays null unless a caller sets it.
     */
    private String username;
    private String fullname;
    private String avatarUrl;
    /**
     * Starts as an empty string rather than null, so it reads as text before any setter runs.
     */
    private String profileInfo = "";
    private int points;
    private int playCount;

    public String getUsername(){return username;}
    public void setUsername(String username){this.username = username;}
    public String getFullname(){return fullname;}
    public void setFullname(String fullname){this.fullname = fullname;}
    public String getAvatarUrl(){return avatarUrl;}
    public void setAvatarUrl(String avatarUrl){this.avatarUrl = avatarUrl;}
    public String getProfileInfo(){return profileInfo;}
    public void setProfileInfo(String profileInfo){this.profileInfo = profileInfo;}
    public int getPoints(){return points;}
    public void setPoints(int points){this.points = points;}
    public int getPlayCount(){return playCount;}
    public void setPlayCount(int playCount){this.playCount = playCount;}
}
