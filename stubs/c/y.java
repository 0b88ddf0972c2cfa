// Stand-in for OkHttp's Interceptor (and its Chain) under the old build's names.
package c;

public interface y {
    i0 intercept(a_2 chain);

    interface a_2 {
    }
}
