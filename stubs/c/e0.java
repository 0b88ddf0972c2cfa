// Stand-in for OkHttp's Request under the old build's name: url, method, headers and body.
package c;

import java.util.LinkedHashMap;
import java.util.Map;

public class e0 {
    public final String a;
    public final String b_4;
    public final Map<String, String> c_4;
    public final h0 d;

    public e0(String url, String method, Map<String, String> headers, h0 body) {
        this.a = url;
        this.b_4 = method;
        this.c_4 = headers;
        this.d = body;
    }

    // Builder: a copy of a request with headers set on it.
    public static class a_2 {
        public final e0 request;
        public final Map<String, String> headers;

        public a_2(e0 request) {
            this.request = request;
            this.headers = new LinkedHashMap<>(request.c_4);
        }

        // Sets a header, replacing any value it had.
        public a_2 b(String name, String value) {
            headers.put(name, value);
            return this;
        }

        public e0 a() {
            return new e0(request.a, request.b_4, headers, request.d);
        }
    }
}
