/*
 * Lets a component expose and replace the CommonPopup it shows.
 */
package com.dalralix.ui.components.popup;

public interface IPopupContainer {
    
    public CommonPopup getPopup();

    public void setPopup(final CommonPopup popup);
    
}
