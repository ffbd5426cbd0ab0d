// Stand-in for androidx.lifecycle.OnLifecycleEvent: marks an observer method to call on an event.
package androidx.lifecycle;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface z_2 {
    l_2 value();
}
