// Stand-in for the Google Mobile Ads initialization listener.
package b.c.b.a.a.w;

public interface c_2 {
}
