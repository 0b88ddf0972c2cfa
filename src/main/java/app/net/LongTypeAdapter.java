package app.net;

import b.c.c.b0;
import b.c.c.g0.a_2;
import b.c.c.g0.b_2;
import b.c.c.g0.c_2;

/**
 * Only a NULL token yields null. Empty text, "null" in any case and unparseable text all become 0.
 */
public final class LongTypeAdapter extends b0 {
    @Override public Object a(a_2 in) {
        if (in.a0() == b_2.NULL) {
            in.W();
            return null;
        }
        if (in.a0() == b_2.NUMBER){
            return in.T();
        }
        try{
            String result = in.Y();
            if ("".equals(result) || "null".equalsIgnoreCase(result)){
                return Long.valueOf(0L);
            }
            // Parsing through double accepts decimals and exponents and truncates toward zero:
            // "12.9" gives 12 and "1e3" gives 1000.
            return Long.valueOf((long) Double.parseDouble(result));
        }catch (NumberFormatException e){
            return Long.valueOf(0L);
        }
    }

    @Override public void b(c_2 out, Object value) {
        Long number = (Long) value;
        if (number == null) {
            out.A();
        } else {
            out.U(number);
        }
    }

}
