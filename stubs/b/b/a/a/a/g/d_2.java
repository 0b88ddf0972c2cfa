// Stand-in for the login screen's progress drawable: one solid blue circle.
package b.b.a.a.a.g;

import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.OvalShape;

public class d_2 extends ShapeDrawable {
    public d_2() {
        super(new OvalShape());
        getPaint().setColor(0xFF3F51B5);
    }
}
