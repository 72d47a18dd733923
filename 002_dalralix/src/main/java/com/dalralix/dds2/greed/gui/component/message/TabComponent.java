package com.dalralix.dds2.greed.gui.component.message;

import com.dalralix.dds2.greed.model.Notification;

/**
 * The tab of a message panel, told of each message the panel gets.
 */
public interface TabComponent {

    void messageAdded(Notification message);
}
