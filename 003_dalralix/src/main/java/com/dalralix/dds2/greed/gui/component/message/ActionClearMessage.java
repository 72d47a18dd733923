/*
 * Popup menu action that clears the log of the message panel given when it is built.
 */
package com.dalralix.dds2.greed.gui.component.message;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

/**
 * Popup menu clear message action
 */
public class ActionClearMessage extends AbstractAction {

    private MessagePanel messagePanel;

    public ActionClearMessage(MessagePanel messagePanel) {
        super("item.clear.all");
        this.messagePanel = messagePanel;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        // Needs a non-null panel, because the constructor does not check it.
        messagePanel.clearMessageLog();
    }

}
