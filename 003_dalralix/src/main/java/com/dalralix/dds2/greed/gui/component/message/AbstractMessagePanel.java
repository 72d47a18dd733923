/*
 * Base panel that forwards notifications to an optional tab component set through setTabLabel.
 */
package com.dalralix.dds2.greed.gui.component.message;

import com.dalralix.dds2.greed.model.Notification;

import javax.swing.JPanel;

/**
 * Will be used as abstract parent for concrete pane types
 */
abstract public class AbstractMessagePanel extends JPanel {

    private TabComponent tabComponent;

    protected AbstractMessagePanel() {

    }

    public void setTabLabel(TabComponent tabComponent) {
        this.tabComponent = tabComponent;
    }

    protected void notifyTabComponent(Notification message) {
        // Until setTabLabel gets a non-null component, notifications are dropped without error.
        if (tabComponent != null) {
            tabComponent.messageAdded(message);
        }
    }

}
