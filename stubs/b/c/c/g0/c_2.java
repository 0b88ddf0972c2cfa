// Stand-in for Gson's JsonWriter under the old build's name: wraps the real writer, with I/O
// errors unchecked.
package b.c.c.g0;

import com.google.gson.stream.JsonWriter;

public class c_2 {
    public final JsonWriter writer;

    public c_2(JsonWriter writer) {
        this.writer = writer;
    }

    // null
    public void A() {
        a_2.unchecked(writer::nullValue);
    }

    public void U(Number value) {
        a_2.unchecked(() -> writer.value(value));
    }
}
