package com.dalralix.ui.components.table;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import javax.swing.SortOrder;

/**
 * Placed on fields, such as enum constants, and kept at runtime so the table model can read it.
 * AnnotatedTable applies title, widths, resizable and sortable; a width of 0 or less keeps the
 * Swing default, and width is the minimum.
 */
@Target(ElementType.FIELD)
@Retention(RetentionPolicy.RUNTIME)
public @interface ColumnDescriptor {
    /**
     * 
     * @return string for header rendering.
     */
    String title();

    /**
     * This parameter will be used in the {@link AnnotatedTableModel} to define column return type.
     * 
     * @return content class
     */
    Class<?> contentClass() default Object.class;

    /**
     * 
     * @return minimum column width
     */
    int width() default 0;

    /**
     * 
     * @return max column width
     */
    int maxWidth() default 0;

    /**
     * 
     * @return preferred column width
     */
    int preferredWidth() default 0;

    /**
     * 
     * @return can column change it's size
     */
    boolean resizable() default true;

    /**
     * 
     * @return can the column be sorted
     */
    boolean sortable() default false;

    /**
     * 
     * @return column sort order
     */
    SortOrder sortOrder() default SortOrder.ASCENDING;

    /**
     * used to provide custom method value getter to model
     */
    @Target(ElementType.METHOD)
    @Retention(RetentionPolicy.RUNTIME)
    public @interface ValueGetter {

    }
}
