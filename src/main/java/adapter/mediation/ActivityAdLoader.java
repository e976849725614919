package adapter.mediation;

/**
 * A network's entry point, the mediation adapter that its ad adapters load with.
 */
public interface ActivityAdLoader {

    String getName();
}
