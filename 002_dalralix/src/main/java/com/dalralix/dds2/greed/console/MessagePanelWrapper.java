package com.dalralix.dds2.greed.console;

import com.dalralix.dds2.greed.gui.component.message.MessagePanel;

/**
 * A message panel of a strategy or plugin, with the id of the widget that shows it.
 */
public class MessagePanelWrapper {

    private final MessagePanel messagePanel;
    private final int panelId;
    private final String title;
    private volatile boolean disposed;

    public MessagePanelWrapper(MessagePanel messagePanel, int panelId, String title) {
        this.messagePanel = messagePanel;
        this.panelId = panelId;
        this.title = title;
    }

    public MessagePanel getMessagePanel() {
        return messagePanel;
    }

    public int getPanelId() {
        return panelId;
    }

    public String getTitle() {
        return title;
    }

    public boolean isDisposed() {
        return disposed;
    }

    public void setDisposed(boolean disposed) {
        this.disposed = disposed;
    }
}
