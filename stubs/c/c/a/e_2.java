// Stand-in for the game screen's ad SDK facade: the rewarded ad's listener under its obfuscated name
// (a: rewarded).
package c.c.a;

public interface e_2 {
    void a();
}
