// Stand-in for Gson's JsonReader under the old build's name: wraps the real reader, with I/O
// errors unchecked.
package b.c.c.g0;

import com.google.gson.stream.JsonReader;

import java.io.IOException;
import java.io.UncheckedIOException;

public class a_2 {
    public final JsonReader reader;

    public a_2(JsonReader reader) {
        this.reader = reader;
    }

    interface Step<T> {
        T run() throws IOException;
    }

    static <T> T unchecked(Step<T> step) {
        try {
            return step.run();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    // peek
    public b_2 a0() {
        return unchecked(() -> b_2.valueOf(reader.peek().name()));
    }

    // null
    public void W() {
        unchecked(() -> {
            reader.nextNull();
            return null;
        });
    }

    public double M() {
        return unchecked(reader::nextDouble);
    }

    public int N() {
        return unchecked(reader::nextInt);
    }

    public long T() {
        return unchecked(reader::nextLong);
    }

    public String Y() {
        return unchecked(reader::nextString);
    }
}
