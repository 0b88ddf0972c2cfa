// Stand-in for the Google Mobile Ads settings manager: one shared object, no remote service behind it.
package b.c.b.a.f.a;

import android.content.Context;

import b.c.b.a.a.o;
import b.c.b.a.a.w.c_2;

public class uk2 {
    private static final uk2 instance = new uk2();

    public final Object a_5 = new Object();
    public boolean c;
    public lj2 b_4 = new lj2();
    public o e = new o();
    public vk2 f;

    public static uk2 c() {
        return instance;
    }

    public void b(Context context) {
    }

    /** The SDK version. */
    public String a() {
        return "stand-in 1";
    }

    /** Wraps the initialization listener for the remote service. */
    public class a_2 {
        public a_2(c_2 listener, Object unused) {
        }
    }
}
