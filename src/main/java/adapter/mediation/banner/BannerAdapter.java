package adapter.mediation.banner;

import android.view.View;

import adapter.mediation.MediationAdapter;
import adapter.model.AdSpec;

/**
 * A banner: the host calls load() itself and places getView().
 */
public abstract class BannerAdapter implements MediationAdapter {

    public abstract View getView();

    public abstract void setListener(BannerCallback bannerCallback);

    public abstract AdSpec getAdSize();
}
