/*
 * Lists the package name of each package the PackageManager reports as installed with flags 0, in
 * the order it returns them.
 */
package api.util.device;

import android.content.Context;
import android.content.pm.PackageInfo;

import java.util.ArrayList;
import java.util.List;

public final class InstalledPackages {

    public static List<String> list(Context context) {
        List<String> names = new ArrayList<>();
        for (PackageInfo info : context.getPackageManager().getInstalledPackages(0)) {
            names.add(info.packageName);
        }
        return names;
    }
}
