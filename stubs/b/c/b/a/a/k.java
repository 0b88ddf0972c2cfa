// Stand-in for the Google Mobile Ads interstitial: no ad network in this build, so nothing ever loads.
package b.c.b.a.a;

import android.content.Context;

import b.c.b.a.f.a.rk2;
import b.c.b.a.f.a.zm;

public class k {
    public final rk2 a_5 = new rk2();
    private c_2 listener;
    private String adUnitId;

    public k(Context context) {
    }

    /** Whether an ad is loaded: never, there is no ad network. */
    public boolean a() {
        // Fixed at false, whereas the real interstitial reports true once an ad has finished
        // loading.
        return false;
    }

    /** Loads an ad: reports the failure to the listener on the main thread. */
    public void b(e_2 request) {
        // Code 3 is "no fill".
        l error = new l(3, "No ad network in this build for ad unit " + adUnitId, "b.c.b.a.a stand-in");
        zm.b_4.post(() -> listener.c(error));
    }

    public void c(c_2 listener) {
        this.listener = listener;
    }

    public void d(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    /** Shows the ad: nothing is ever loaded, so nothing to show. */
    public void f() {
    }
}
