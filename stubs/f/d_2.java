// Stand-in for Retrofit's Call under the old build's name: J runs the request through the
// interceptor chain on a background thread and answers the callback on the main thread.
package f;

import android.os.Handler;
import android.os.Looper;

import c.e0;
import c.i0;

import java.io.UncheckedIOException;
import java.lang.reflect.Type;

public class d_2<T> {
    public final Retrofit retrofit;
    public final e0 request;
    public final Type bodyType;

    public d_2(Retrofit retrofit, e0 request, Type bodyType) {
        this.retrofit = retrofit;
        this.request = request;
        this.bodyType = bodyType;
    }

    // enqueue
    public void J(f_2<T> callback) {
        Handler mainThread = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            try {
                i0 raw = new c.m0.i.f_2(retrofit.interceptors, 0, request, null, null, retrofit.hostnameVerifier)
                        .b(request, null, null);
                T body = raw.d >= 200 && raw.d < 300 ? retrofit.json.fromJson(raw.h_3, bodyType) : null;
                mainThread.post(() -> callback.a(this, new c0<>(raw, body)));
            } catch (RuntimeException e) {
                Throwable failure = e instanceof UncheckedIOException ? e.getCause() : e;
                mainThread.post(() -> callback.b(this, failure));
            }
        }).start();
    }
}
