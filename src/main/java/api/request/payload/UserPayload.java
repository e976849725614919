/*
 * Holds the user fields sent in a request payload. Its Builder copies the scheduler's user data
 * only when the scheduler reports having some.
 */
package api.request.payload;

import app.ads.notification.Scheduler;
import api.model.Gender;
import api.model.Lifestyle;
import api.model.UserData;

public final class UserPayload
{
    public Gender gender;
    public Lifestyle lifestyle;
    public Integer birthYear;
    public Double uploadLatitude;
    public Double uploadLongitude;

    public final static class Builder {
        /**
         * Stays null when the scheduler has no user data, which NextRequest treats as no user
         * block.
         */
        public UserData userData = null;
        public Builder() {
            Scheduler scheduler = Scheduler.getInstance();
            if (scheduler.hasUserData()) {
                userData = scheduler.getUserData();
            }
        }
    }
}
