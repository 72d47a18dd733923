/*
 * Callback that ConnectorProperties runs for each Property-annotated public field.
 */
package com.dalralix.converter.properties;

import java.lang.reflect.Field;

interface IPropertyFunction {
    void execute(Field field, Property property) throws IllegalArgumentException, IllegalAccessException;
}
