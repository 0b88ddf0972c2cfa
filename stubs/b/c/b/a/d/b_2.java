// Stand-in for the Google Mobile Ads object wrapper passed to its remote service.
package b.c.b.a.d;

public class b_2<T> {
    public b_2(T wrapped) {
    }
}
