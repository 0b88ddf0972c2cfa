// Stand-in for OkHttp's MediaType under the old build's name.
package c;

import java.nio.charset.Charset;

public class z {
    public final String value;

    public z(String value) {
        this.value = value;
    }

    // The charset parameter of the media type, or the fallback when it has none.
    public Charset a(Charset fallback) {
        for (String parameter : value.split(";")) {
            String[] pair = parameter.trim().split("=", 2);
            if (pair.length == 2 && pair[0].equalsIgnoreCase("charset")) {
                return Charset.forName(pair[1].replace("\"", ""));
            }
        }
        return fallback;
    }

    @Override
    public String toString() {
        return value;
    }
}
