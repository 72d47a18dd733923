package com.dalralix.api;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks a field of a strategy, indicator or plugin as a parameter the user can set; value is its
 * label.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface Configurable {

    String value();

    String description() default "";

    boolean obligatory() default false;

    boolean readOnly() default false;

    double stepSize() default 1;

    boolean datetimeAsLong() default false;

    String[] options() default {};

    boolean hidden() default false;
}
