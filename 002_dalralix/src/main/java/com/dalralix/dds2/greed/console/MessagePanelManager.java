package com.dalralix.dds2.greed.console;

import com.dalralix.charts.persistence.IdManager;
import com.dalralix.dds2.greed.GreedContext;
import com.dalralix.dds2.greed.gui.ClientFormLayoutManager;
import com.dalralix.dds2.greed.gui.component.message.MessagePanel;
import com.dalralix.dds2.greed.gui.component.widget.messages.MessagesWidget;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The message panels of the running strategies and plugins, by the key of their bean. A panel is
 * shown in a messages widget of the bottom container, made when it is first asked for.
 */
public class MessagePanelManager {

    private static final MessagePanelManager INSTANCE = new MessagePanelManager();

    private final Map<String, MessagePanelWrapper> panels = new ConcurrentHashMap<>();

    public static MessagePanelManager getInstance() {
        return INSTANCE;
    }

    public void putPanel(String key, MessagePanelWrapper wrapper) {
        panels.put(key, wrapper);
    }

    /**
     * True when the key has no panel or its widget was closed.
     */
    public boolean isPanelDisposed(String key) {
        MessagePanelWrapper wrapper = panels.get(key);
        return wrapper == null || wrapper.isDisposed();
    }

    public void setPanelDisposed(String key) {
        MessagePanelWrapper wrapper = key == null ? null : panels.get(key);
        if (wrapper != null) {
            wrapper.setDisposed(true);
        }
    }

    public MessagePanel getPanel(String key, String title) {
        return getPanel(key, title, true);
    }

    /**
     * The key's panel; with create, a missing or closed one is made again and shown in a new
     * messages widget. Call on the Event Dispatch Thread.
     */
    public MessagePanel getPanel(String key, String title, boolean create) {
        MessagePanelWrapper wrapper = panels.get(key);
        if ((wrapper == null || wrapper.isDisposed()) && create) {
            MessagePanel messagePanel = new MessagePanel(true, key, title);
            messagePanel.build();
            int panelId = IdManager.getInstance().getNextChartId();
            wrapper = new MessagePanelWrapper(messagePanel, panelId, title);
            panels.put(key, wrapper);
            MessagesWidget widget = new MessagesWidget(Integer.valueOf(panelId), messagePanel);
            widget.setTitle(title);
            ClientFormLayoutManager layoutManager = (ClientFormLayoutManager) GreedContext.get("layoutManager");
            if (layoutManager != null) {
                layoutManager.getBottomContainerController().addWidget(widget);
            }
        }
        return wrapper == null ? null : wrapper.getMessagePanel();
    }
}
