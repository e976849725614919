// Stand-in for the IronSource SDK's rewarded video listener (obfuscated c.h.c.x.h_2; an ad service not rebuilt here).
package c.h.c.x;

import c.h.c.v.b_2;
import c.h.c.w.k;

public interface h_2 {
    void a(String instanceId, boolean available); // availability changed

    void a(String instanceId);                  // opened

    void a(String instanceId, k placement);     // clicked

    void b(String instanceId, k placement);     // rewarded

    void b(String instanceId);                  // closed

    void a(String instanceId, b_2 error);       // show failed
}
