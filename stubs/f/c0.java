// Stand-in for Retrofit's Response under the old build's name: a is the raw response, b the body
// (null unless the status is 2xx).
package f;

import c.i0;

public class c0<T> {
    public final i0 a;
    public final T b;

    public c0(i0 raw, T body) {
        this.a = raw;
        this.b = body;
    }
}
