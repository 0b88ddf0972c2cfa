// Stand-in for the Google Mobile Ads request configuration parcel.
package b.c.b.a.f.a;

import b.c.b.a.a.o;

public class pl2 {
    public pl2(o requestConfiguration) {
    }
}
