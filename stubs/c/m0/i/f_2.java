// Stand-in for OkHttp's interceptor chain: each link runs the next interceptor; the last link makes
// the real HTTP request with the platform's HttpURLConnection.
package c.m0.i;

import c.e0;
import c.i0;
import c.y;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.List;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;

public class f_2 implements y.a_2 {
    public final List<y> interceptors;
    public final int index;
    public final e0 e;
    public final Object b_4;
    public final Object c;
    public final HostnameVerifier hostnameVerifier;

    public f_2(List<y> interceptors, int index, e0 request, Object transmitter, Object exchange,
               HostnameVerifier hostnameVerifier) {
        this.interceptors = interceptors;
        this.index = index;
        this.e = request;
        this.b_4 = transmitter;
        this.c = exchange;
        this.hostnameVerifier = hostnameVerifier;
    }

    // proceed
    public i0 b(e0 request, Object transmitter, Object exchange) {
        if (index < interceptors.size()) {
            return interceptors.get(index).intercept(
                    new f_2(interceptors, index + 1, request, transmitter, exchange, hostnameVerifier));
        }
        try {
            return send(request);
        } catch (IOException ex) {
            throw new UncheckedIOException(ex);
        }
    }

    private i0 send(e0 request) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(request.a).openConnection();
        if (connection instanceof HttpsURLConnection) {
            ((HttpsURLConnection) connection).setHostnameVerifier(hostnameVerifier);
        }
        connection.setConnectTimeout(10000);
        connection.setReadTimeout(10000);
        connection.setRequestMethod(request.b_4);
        request.c_4.forEach(connection::setRequestProperty);
        if (request.d != null) {
            connection.setDoOutput(true);
            try (OutputStream out = connection.getOutputStream()) {
                out.write(request.d.content);
            }
        }
        int code = connection.getResponseCode();
        InputStream in = code >= 400 ? connection.getErrorStream() : connection.getInputStream();
        String body = in == null ? "" : new String(in.readAllBytes(), StandardCharsets.UTF_8);
        return new i0(request, code, connection.getResponseMessage(), connection.getHeaderFields(), body);
    }
}
