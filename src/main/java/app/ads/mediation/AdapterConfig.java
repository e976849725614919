package app.ads.mediation;

/**
 * An adapter's settings, read from its JSON config.
 */
public abstract class AdapterConfig {
}
