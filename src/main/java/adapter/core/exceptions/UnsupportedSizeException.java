package adapter.core.exceptions;

import adapter.mediation.banner.BannerAdapter;
import adapter.model.ad.AdSize;

/**
 * A banner was asked for a size its network does not serve.
 */
public final class UnsupportedSizeException extends IllegalArgumentException {

    public UnsupportedSizeException(BannerAdapter banner, AdSize size) {
        super(banner.getAdapter().getName() + ": unsupported banner size " + size);
    }
}
