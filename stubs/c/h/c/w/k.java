// Stand-in for the IronSource SDK's placement details (obfuscated c.h.c.w.k; an ad service not rebuilt here).
package c.h.c.w;

public class k {
}
