// Stand-in for Gson's TypeAdapter under the old build's name: a real TypeAdapter whose reading and
// writing go through the wrapped reader a_2 and writer c_2.
package b.c.c;

import b.c.c.g0.a_2;
import b.c.c.g0.c_2;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

public abstract class b0 extends TypeAdapter<Object> {
    public abstract Object a(a_2 in);

    public abstract void b(c_2 out, Object value);

    @Override
    public final Object read(JsonReader in) {
        return a(new a_2(in));
    }

    @Override
    public final void write(JsonWriter out, Object value) {
        b(new c_2(out), value);
    }
}
