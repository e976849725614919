package app.ads.mediation;

/**
 * An ad that can be shown once it is ready.
 */
public interface AdDisplayable {
    boolean isReady();

    void show();
}
