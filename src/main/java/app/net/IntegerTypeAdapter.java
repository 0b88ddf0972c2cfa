/*
 * Gson adapter that reads a JSON number, or a number sent as a string, into an Integer. A JSON
 * null stays null, while an empty, "null" or unparsable string becomes 0. Writing emits either
 * null or the plain number.
 */
package app.net;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

public final class IntegerTypeAdapter extends TypeAdapter<Integer> {
    @Override public Integer read(JsonReader in) throws IOException {
        if (in.peek() == JsonToken.NULL) {
            in.nextNull();
            return null;
        }
        if (in.peek() == JsonToken.NUMBER){
            return in.nextInt();
        }
        try{
            String result = in.nextString();
            if ("".equals(result) || "null".equalsIgnoreCase(result)){
                return Integer.valueOf(0);
            }
            // String values must be whole numbers within int range. "42" gives 42, but "42.0" or
            // "3000000000" throws and is caught as 0.
            return Integer.valueOf(Integer.parseInt(result));
        }catch (NumberFormatException e){
            return Integer.valueOf(0);
        }
    }

    @Override public void write(JsonWriter out, Integer value) throws IOException {
        if (value == null) {
            out.nullValue();
        } else {
            out.value(value);
        }
    }

}
