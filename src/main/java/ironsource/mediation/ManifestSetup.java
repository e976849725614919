/*
 * Creates a ManifestWriter labelled with the displayable's loader name and bound to the given
 * context, for callers to fill and then apply.
 */
package ironsource.mediation;

import android.content.Context;

import sdk.ads.core.mediation.AdDisplayable;
import sdk.ads.core.util.manifest.ManifestWriter;

public final class ManifestSetup {

    public ManifestWriter manifest = null;

    public ManifestSetup(AdDisplayable displayable, Context context) {
        this.manifest = new ManifestWriter(displayable.getLoader().getName(), context);
    }
}
