/*
 * Marks methods whose execution ThreadAspect hands to ThreadUtil's thread pool instead of running
 * inline.
 */
package com.evrerel.ercs.tech.aop.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.CLASS)
@Target({ElementType.METHOD})
public @interface WorkThread {
}
