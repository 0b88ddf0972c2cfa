// Stand-in for a Google Mobile Ads feature flag: holds its value.
package b.c.b.a.f.a;

public class i<T> {
    public final T value;

    public i(T value) {
        this.value = value;
    }
}
