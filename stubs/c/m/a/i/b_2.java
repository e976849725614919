// Stand-in for the rating dialog library's listener under its obfuscated name: positive (stars and
// comment), negative and neutral answers.
package c.m.a.i;

public interface b_2 {
    void a(int rating, String comment);

    void d();

    void e();
}
