/*
 * Verifies at run time that the host app's own manifest already declares what an ad network relies
 * on, without changing the manifest. Callers first register names through addPermission and
 * addActivity, then call apply(). apply() reads the app's package info once, matches each
 * registered name exactly against what PackageManager reports, and gathers every absent item into
 * a single exception message. Registration order is kept, so the message lists items in the order
 * they were added.
 */
package sdk.ads.core.util.manifest;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import sdk.ads.core.error.adapter.AdLoadException;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Collects the permissions and activities a network needs. apply() checks that the app's manifest
 * declares them, and otherwise fails with the manifest lines to add.
 */
public class ManifestWriter {

    /**
     * Prefixed to both error messages so the network whose check failed can be told apart.
     */
    private final String name;
    private final Context context;
    /**
     * Duplicates are kept, so a missing permission added twice is also reported twice.
     */
    private final List<String> permissions = new ArrayList<>();
    /**
     * LinkedHashMap keeps insertion order for the message; adding the same activity again replaces
     * its attributes but keeps its first position.
     */
    private final Map<String, Map<String, String>> activities = new LinkedHashMap<>();

    public ManifestWriter(String name, Context context) {
        this.name = name;
        this.context = context;
    }

    public void addPermission(String permission) {
        this.permissions.add(permission);
    }

    public void addActivity(String activity, Map<String, String> attributes) {
        this.activities.put(activity, attributes);
    }

    public void apply() throws AdLoadException {
        PackageInfo info;
        try {
            // Both flags are needed, since PackageInfo fills requestedPermissions and activities
            // only when they are asked for.
            info = this.context.getPackageManager().getPackageInfo(this.context.getPackageName(),
                    PackageManager.GET_PERMISSIONS | PackageManager.GET_ACTIVITIES);
        } catch (PackageManager.NameNotFoundException e) {
            throw new AdLoadException(this.name + ": no package info", e);
        }

        StringBuilder missing = new StringBuilder();
        // A null array means the app requests no permissions, so each registered permission is
        // then reported as missing.
        List<String> declared = info.requestedPermissions == null ? Collections.emptyList() : Arrays.asList(info.requestedPermissions);
        for (String permission : this.permissions) {
            if (!declared.contains(permission)) {
                missing.append("\n<uses-permission android:name=\"").append(permission).append("\" />");
            }
        }
        List<String> declaredActivities = new ArrayList<>();
        if (info.activities != null) {
            for (ActivityInfo activity : info.activities) {
                // Matching compares these names exactly, so a registered activity must be written
                // the way PackageManager reports it.
                declaredActivities.add(activity.name);
            }
        }
        for (Map.Entry<String, Map<String, String>> activity : this.activities.entrySet()) {
            if (!declaredActivities.contains(activity.getKey())) {
                missing.append("\n<activity android:name=\"").append(activity.getKey()).append('"');
                for (Map.Entry<String, String> attribute : activity.getValue().entrySet()) {
                    // For example, activity "a.B" with {"android:exported": "false"} yields the
                    // line <activity android:name="a.B" android:exported="false" />.
                    missing.append(' ').append(attribute.getKey()).append("=\"").append(attribute.getValue()).append('"');
                }
                missing.append(" />");
            }
        }
        if (missing.length() > 0) {
            // Each entry starts with a newline, so the message reads "name: AndroidManifest.xml
            // lacks" followed by one manifest line per absent item.
            throw new AdLoadException(this.name + ": AndroidManifest.xml lacks" + missing, null);
        }
    }
}
