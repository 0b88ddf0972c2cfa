// Stand-in for the Google Mobile Ads object wrapper passed to its remote service.
package b.c.b.a.d;

public class b_2<T> {
    private final T wrapped;

    public b_2(T wrapped) {
        this.wrapped = wrapped;
    }
}
