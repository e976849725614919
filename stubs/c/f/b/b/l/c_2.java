// Stand-in for Play services' OnCompleteListener under its obfuscated name.
package c.f.b.b.l;

public interface c_2<T> {
    void a(h_2<T> task);
}
