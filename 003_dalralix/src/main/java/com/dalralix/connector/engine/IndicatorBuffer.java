package com.dalralix.connector.engine;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Annotation for marking output buffer for indicator
 */
@Documented
@Target(ElementType.FIELD)
@Retention(RetentionPolicy.RUNTIME)
public @interface IndicatorBuffer {

    /**
     * Label which is shown in value inspector
     * @return label
     */
    String value();
    
    /**
     * Index of indicator buffer. If you want to use annotation on indicator store result in this buffer.
     * @return index of indicator buffer
     */
    int index() default -1;
    
}
