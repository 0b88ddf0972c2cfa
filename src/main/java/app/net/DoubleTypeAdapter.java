package app.net;

import b.c.c.b0;
import b.c.c.g0.a_2;
import b.c.c.g0.b_2;
import b.c.c.g0.c_2;

/**
 * Numbers pass through as-is. Empty text, "null" in any case and unparseable text become 0.0, e.g.
 * "abc" gives 0.0 while "NaN" gives NaN.
 */
public final class DoubleTypeAdapter extends b0 {
    @Override public Object a(a_2 in) {
        if (in.a0() == b_2.NULL) {
            in.W();
            return null;
        }
        if (in.a0() == b_2.NUMBER){
            return in.M();
        }
        try{
            String result = in.Y();
            if ("".equals(result) || "null".equalsIgnoreCase(result)){
                return Double.valueOf(0.0);
            }
            return Double.parseDouble(result);
        }catch (NumberFormatException e){
            return Double.valueOf(0.0);
        }
    }

    @Override public void b(c_2 out, Object value) {
        Double number = (Double) value;
        if (number == null) {
            out.A();
        } else {
            out.U(number);
        }
    }

}
