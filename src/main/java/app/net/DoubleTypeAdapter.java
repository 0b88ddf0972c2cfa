/*
 * Gson adapter that reads a JSON number, or a number sent as a string, into a Double. A JSON null
 * stays null, while an empty, "null" or unparsable string becomes 0.0. Writing emits either null
 * or the plain number.
 */
package app.net;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

public final class DoubleTypeAdapter extends TypeAdapter<Double> {
    @Override public Double read(JsonReader in) throws IOException {
        if (in.peek() == JsonToken.NULL) {
            in.nextNull();
            return null;
        }
        if (in.peek() == JsonToken.NUMBER){
            return in.nextDouble();
        }
        try{
            String result = in.nextString();
            // "null" is matched in any case, e.g. "NULL", and gives 0.0, unlike a real JSON null
            // token.
            if ("".equals(result) || "null".equalsIgnoreCase(result)){
                return Double.valueOf(0.0);
            }
            // Strings such as "12.5" parse to 12.5; text such as "abc" falls into the catch and
            // gives 0.0.
            return Double.parseDouble(result);
        }catch (NumberFormatException e){
            return Double.valueOf(0.0);
        }
    }

    @Override public void write(JsonWriter out, Double value) throws IOException {
        if (value == null) {
            out.nullValue();
        } else {
            out.value(value);
        }
    }

}
