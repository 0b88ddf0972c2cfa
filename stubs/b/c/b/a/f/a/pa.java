// Stand-in for the Google Mobile Ads adapter set-up; nothing to set up here.
package b.c.b.a.f.a;

import android.content.Context;

public class pa {
    public static pa b_4;

    public void b(Context context, String unused) {
    }
}
