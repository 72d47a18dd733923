/*
 * Gives access to the object that a selectable item wraps.
 */
package com.dalralix.ui.components.table;

public interface ISelectableContent {
    
    public Object getContent();

}
