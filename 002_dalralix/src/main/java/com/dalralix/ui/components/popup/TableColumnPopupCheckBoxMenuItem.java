/*
 * Check-box menu item that also holds the integer column ID given when it is built, readable
 * through getColumnID.
 */
package com.dalralix.ui.components.popup;

public class TableColumnPopupCheckBoxMenuItem extends CommonCheckBoxMenuItem {
    protected int columnID;
    
    public TableColumnPopupCheckBoxMenuItem(String localizationKey, int columnID) {
	super(localizationKey);
	this.columnID = columnID;
    }
    
    public int getColumnID() {
	return columnID;
    }
}
