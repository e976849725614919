package api.model;

import android.location.Location;

import java.util.Date;

/**
 * What the SDK's caller knows of its user; set on the Scheduler.
 */
public final class UserData {
    public Gender gender;
    public Lifestyle lifestyle;
    public Date birthDate;
    public Location location;

    public final Date getBirthDate() {
        return birthDate;
    }
}
