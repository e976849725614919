package app.ads.model.key;

/**
 * An ad placement, such as "home".
 */
public final class AdKey {
    public final String placement;

    public AdKey(String placement) {
        this.placement = placement;
    }
}
