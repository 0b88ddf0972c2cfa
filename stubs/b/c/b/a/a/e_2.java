// Stand-in for the Google Mobile Ads ad request and its builder (a_2); they carry nothing here.
package b.c.b.a.a;

public class e_2 {
    public e_2(a_2 builder, Object unused) {
    }

    public static class a_2 {
    }
}
