/*
 * Gson adapter that reads a JSON number, or a number sent as a string, into a Long. A JSON null
 * stays null, while an empty, "null" or unparsable string becomes 0. Writing emits either null or
 * the plain number.
 */
package app.net;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

public final class LongTypeAdapter extends TypeAdapter<Long> {
    @Override public Long read(JsonReader in) throws IOException {
        if (in.peek() == JsonToken.NULL) {
            in.nextNull();
            return null;
        }
        if (in.peek() == JsonToken.NUMBER){
            return in.nextLong();
        }
        try{
            String result = in.nextString();
            if ("".equals(result) || "null".equalsIgnoreCase(result)){
                return Long.valueOf(0L);
            }
            // The string is parsed as a double and then truncated, so "42.9" gives 42 and "1e3"
            // gives 1000.
            return Long.valueOf((long) Double.parseDouble(result));
        }catch (NumberFormatException e){
            return Long.valueOf(0L);
        }
    }

    @Override public void write(JsonWriter out, Long value) throws IOException {
        if (value == null) {
            out.nullValue();
        } else {
            out.value(value);
        }
    }

}
