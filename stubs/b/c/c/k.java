// Stand-in for Gson under the old build's name: hands the JSON work to the real Gson, with field
// names taken from the b_2 annotation.
package b.c.c;

import b.c.c.d0.b_2;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

public class k {
    public final Gson gson;

    public k() {
        this(new GsonBuilder());
    }

    public k(GsonBuilder builder) {
        gson = builder.setFieldNamingStrategy(field -> field.isAnnotationPresent(b_2.class)
                ? field.getAnnotation(b_2.class).value() : field.getName()).create();
    }

    // to JSON
    public String e(Object value) {
        return gson.toJson(value);
    }
}
