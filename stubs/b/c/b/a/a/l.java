// Stand-in for the Google Mobile Ads load error: a code, b message, c domain.
package b.c.b.a.a;

public class l {
    public final int a;
    public final String b;
    public final String c;

    public l(int code, String message, String domain) {
        a = code;
        b = message;
        c = domain;
    }
}
