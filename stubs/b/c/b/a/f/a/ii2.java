// Stand-in for the Google Mobile Ads client singleton; f reads flags.
package b.c.b.a.f.a;

public class ii2 {
    public static final ii2 j = new ii2();
    public final s f = new s();
}
