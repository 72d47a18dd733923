/*
 * Declares a documented annotation for methods that is kept at run time and carries a single int
 * value, readable through reflection.
 */
package com.dalralix.converter.helpers;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
@interface ParserTreeConstant {
    int value();
}
