// Stand-in for RxHttp's @Param (RxHttp is not served): marks a custom Param; the RxHttp method that
// starts one is written by hand in RxHttp (no annotation processor here).
package rxhttp.wrapper.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.SOURCE)
@Target(ElementType.TYPE)
public @interface Param {
    String methodName();
}
