package app.net;

import b.c.c.b0;
import b.c.c.g0.a_2;
import b.c.c.g0.b_2;
import b.c.c.g0.c_2;

/**
 * Only a NULL token yields null. Empty text and "null" in any case become 0.
 */
public final class IntegerTypeAdapter extends b0 {
    @Override public Object a(a_2 in) {
        if (in.a0() == b_2.NULL) {
            in.W();
            return null;
        }
        if (in.a0() == b_2.NUMBER){
            return in.N();
        }
        try{
            String result = in.Y();
            if ("".equals(result) || "null".equalsIgnoreCase(result)){
                return Integer.valueOf(0);
            }
            // Unlike LongTypeAdapter, decimals fail here: "12.5" gives 0, as do values beyond int
            // range.
            return Integer.valueOf(Integer.parseInt(result));
        }catch (NumberFormatException e){
            return Integer.valueOf(0);
        }
    }

    @Override public void b(c_2 out, Object value) {
        Integer number = (Integer) value;
        if (number == null) {
            out.A();
        } else {
            out.U(number);
        }
    }

}
