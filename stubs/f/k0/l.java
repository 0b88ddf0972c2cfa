// Stand-in for Retrofit's POST annotation under the old build's name: the endpoint's path.
package f.k0;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface l {
    String value();
}
