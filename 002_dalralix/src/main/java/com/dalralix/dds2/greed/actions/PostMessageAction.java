/*
 * Adds one Notification, fixed at construction, to the message panel of the main window when the
 * GUI hook runs.
 */
package com.dalralix.dds2.greed.actions;

import com.dalralix.dds2.greed.GreedContext;
import com.dalralix.dds2.greed.gui.ClientForm;
import com.dalralix.dds2.greed.model.Notification;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Shows a message in the main message panel.
 */
public class PostMessageAction extends AppActionEvent {

    private static final long serialVersionUID = 2906375071413437521L;
    private static final Logger LOGGER = LoggerFactory.getLogger(PostMessageAction.class);

    private final Notification notification;

    public PostMessageAction(Object source, Notification notification) {
        super(source, false, true);
        this.notification = notification;
    }

    @Override
    public void updateGuiAfter() {
        ClientForm clientForm = (ClientForm) GreedContext.get("clientGui");
        // With no main window in the context, or one without a message panel, the notification is
        // only written to the info log and is not shown.
        if (clientForm == null || clientForm.getMessagePanel() == null) {
            LOGGER.info("No message panel for {}", notification);
            return;
        }
        clientForm.getMessagePanel().addMessage(notification);
    }
}
