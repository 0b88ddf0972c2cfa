// Stand-in for Retrofit's FormUrlEncoded annotation under the old build's name.
package f.k0;

import java.lang.annotation.ElementType;
import java.lang.annotation.Target;

@Target(ElementType.METHOD)
public @interface d_2 {
}
