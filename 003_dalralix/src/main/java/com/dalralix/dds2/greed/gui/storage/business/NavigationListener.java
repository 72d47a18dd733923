/*
 * Callbacks through which the navigation and tree panels report user actions to the component that
 * owns them.
 */
package com.dalralix.dds2.greed.gui.storage.business;

public interface NavigationListener {
    void refresh();
    
    void applyFilter(String text);
    
    void setAdvancedViewVisible(boolean visible);
    
    void selectionChanged(BusinessComponent businessComponent);
    
    void doubleClicked(BusinessComponent businessComponent);
}
