// Stand-in for the IronSource SDK's interstitial listener (obfuscated c.h.c.x.g_2; an ad service not rebuilt here).
package c.h.c.x;

import c.h.c.v.b_2;

public interface g_2 {
    void d(String instanceId);                  // ready

    void c(String instanceId, b_2 error);       // load failed

    void c(String instanceId);                  // opened

    void f(String instanceId);                  // show succeeded

    void b(String instanceId, b_2 error);       // show failed

    void g(String instanceId);                  // clicked

    void e(String instanceId);                  // closed
}
