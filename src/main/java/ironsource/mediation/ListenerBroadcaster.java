package ironsource.mediation;

import c.h.c.v.b_2;
import c.h.c.w.k;
import c.h.c.x.h_2;

import java.util.ArrayList;
import java.util.List;

/**
 * Forwards each h_2 callback to every registered listener in insertion order. Each listener
 * filters by instanceId itself.
 */
public final class ListenerBroadcaster implements h_2 {

    // ---------- Contenu

    public List<h_2> listeners = new ArrayList<>();

    // ---------- Traitement

    @Override
    public final void a(String instanceId) {
        for (h_2 listener : this.listeners) {
            listener.a(instanceId);
        }
    }

    @Override
    public final void b(String instanceId) {
        for (h_2 listener : this.listeners) {
            listener.b(instanceId);
        }
    }

    @Override
    public final void a(String instanceId, boolean b) {
        for (h_2 listener : this.listeners) {
            listener.a(instanceId, b);
        }
    }

    @Override
    public final void b(String instanceId, k details) {
        for (h_2 listener : this.listeners) {
            listener.b(instanceId, details);
        }
    }

    @Override
    public final void a(String instanceId, b_2 error) {
        for (h_2 listener : this.listeners) {
            listener.a(instanceId, error);
        }
    }

    @Override
    public final void a(String instanceId, k details) {
        for (h_2 listener : this.listeners) {
            listener.a(instanceId, details);
        }
    }
}
