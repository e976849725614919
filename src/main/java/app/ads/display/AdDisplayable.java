package app.ads.display;

/**
 * An ad made by a network's ActivityAdLoader. load reports its result to the bound callback.
 */
public interface AdDisplayable {
    void load();
}
