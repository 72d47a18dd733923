/*
 * Runtime-retained field annotation: connectorName keys the parser map, displayName keys the
 * dialog maps, and fileChooserMode defaults to 0.
 */
package com.dalralix.converter.properties;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
@interface Property {
    
    String connectorName();

    String displayName();
    
    int fileChooserMode() default 0;
}
