// Stand-in for the Google Mobile Ads ad listener: a() closed, c(l) failed to load, f() loaded.
package b.c.b.a.a;

public abstract class c_2 {
    public void a() {
    }

    public void c(l error) {
    }

    public void f() {
    }
}
