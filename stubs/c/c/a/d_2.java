// Stand-in for the game screen's ad SDK facade: the interstitial listener under its obfuscated name
// (a: hidden, b: loaded, c: shown).
package c.c.a;

public interface d_2 {
    void a();

    void b();

    void c();

    void onAdClicked();

    void onError(String error);
}
