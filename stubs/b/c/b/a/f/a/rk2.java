// Stand-in for the Google Mobile Ads interstitial manager; e (the remote ad manager) stays null here.
package b.c.b.a.f.a;

public class rk2 {
    public lj2 e;
}
