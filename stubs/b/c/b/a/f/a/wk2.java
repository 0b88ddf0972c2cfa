// Stand-in for the Google Mobile Ads task that reports initialization to its listener (which has no methods here).
package b.c.b.a.f.a;

import b.c.b.a.a.w.c_2;

public class wk2 implements Runnable {
    public wk2(uk2 settingManager, c_2 listener) {
    }

    @Override
    public void run() {
    }
}
