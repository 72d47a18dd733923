/*
 * Marks components whose focus flag FocusAWTListener sets and clears.
 */
package com.dalralix.dds2.greed.gui.docking.listener;

public interface IFocusContainer {

    /**
     * Indicate focus of component
     */
    public boolean containsFocus();

    public void setContainsFocus(boolean b);
}
