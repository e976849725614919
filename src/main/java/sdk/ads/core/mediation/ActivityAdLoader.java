package sdk.ads.core.mediation;

/**
 * A network's mediation adapter, which loads its ads with an activity.
 */
public interface ActivityAdLoader {

    String getName();
}
