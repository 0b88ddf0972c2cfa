// Stand-in for Retrofit's Callback under the old build's name: a is the response, b the failure.
package f;

public interface f_2<T> {
    void a(d_2<T> call, c0<T> response);

    void b(d_2<T> call, Throwable throwable);
}
