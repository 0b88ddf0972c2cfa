// Stand-in for the Google Mobile Ads flag set: v2 "initialization available", and the reader a(i) of ii2.j.f.
package b.c.b.a.f.a;

import android.content.Context;

public class s {
    public static i<Boolean> v2 = new i<>(true);

    /** Loads the flags: they are fixed here. */
    public static void a(Context context) {
    }

    public <T> T a(i<T> flag) {
        return flag.value;
    }
}
