// Stand-in for OkHttp's Response under the old build's name: request, status code and message,
// headers and the body text.
package c;

import java.util.List;
import java.util.Map;

public class i0 {
    public final e0 b_4;
    public final int d;
    public final String e;
    public final Map<String, List<String>> g;
    public final String h_3;

    public i0(e0 request, int code, String message, Map<String, List<String>> headers, String body) {
        this.b_4 = request;
        this.d = code;
        this.e = message;
        this.g = headers;
        this.h_3 = body;
    }
}
