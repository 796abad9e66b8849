// Stand-in for the ActivityRouter library (com.github.mzule.activityrouter), which no registry
// serves: the routes of an activity and the types of its query parameters (the mapping classes
// RouterMapping_<module> hold the same, for the router to read).
package com.github.mzule.activityrouter.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.CLASS)
@Target(ElementType.TYPE)
public @interface Router {
    String[] value();

    String[] stringParams() default {};

    String[] intParams() default {};

    String[] doubleParams() default {};
    String[] floatParams() default {};
}
