/*
 * Tab-strip button whose ADD_CHART id gets a resizable add-chart icon plus applyArabicFlipIcon;
 * every other id keeps the inherited init.
 */
package com.dalralix.dds2.greed.gui.docking.components.tabbedpane;

import com.dalralix.ui.components.tabbedpane.CommonTabScrollButton;

public class CustomTabScrollButton extends CommonTabScrollButton {

    public static final int  ADD_CHART = 5;

    public CustomTabScrollButton(int direction){
        super(direction);
    }

    protected void init(){
        if(id == ADD_CHART){
            setResizableIcon("add_chart.png", true);
            applyArabicFlipIcon();
        } else {
            super.init();
        }
    }
}
