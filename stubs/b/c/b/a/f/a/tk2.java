// Stand-in for the Google Mobile Ads initialization task handed to the remote service.
package b.c.b.a.f.a;

import android.content.Context;

public class tk2 {
    public tk2(uk2 settingManager, Context context) {
    }
}
