// Stand-in for Retrofit's FieldMap annotation under the old build's name.
package f.k0;

import java.lang.annotation.ElementType;
import java.lang.annotation.Target;

@Target(ElementType.PARAMETER)
public @interface c_2 {
}
