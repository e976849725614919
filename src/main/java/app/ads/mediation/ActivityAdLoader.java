package app.ads.mediation;

/**
 * A network's mediation adapter, whose ads load on an activity.
 */
public interface ActivityAdLoader {
    String getName();
}
