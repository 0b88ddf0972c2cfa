// Stand-in for the Google Mobile Ads main-thread handler.
package b.c.b.a.f.a;

import android.os.Handler;
import android.os.Looper;

public class zm {
    public static final Handler b_4 = new Handler(Looper.getMainLooper());
}
