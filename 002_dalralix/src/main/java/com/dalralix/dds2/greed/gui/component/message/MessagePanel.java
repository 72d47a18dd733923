/*
 * Keeps notifications in a three-column table model, newest at index 0, and counts those that
 * arrive while the panel's tab is not selected. addMessage puts a notification on top, trims the
 * list to the maximum, refreshes the table and hands the notification to notifyTabComponent.
 * messageAdded adds to the unread count, which is shown as a suffix of the dockable header title.
 * Selecting the header, clearing the log, or calling updateSelection while the header is selected
 * resets the count. build creates the table; copying works even before it is called.
 */
package com.dalralix.dds2.greed.gui.component.message;

import com.dalralix.dds2.greed.gui.docking.components.ClientDockableHeader;
import com.dalralix.dds2.greed.model.Notification;
import com.dalralix.ui.components.scrollbar.CommonScrollPane;
import com.dalralix.ui.components.table.CommonTable;
import com.dalralix.ui.l10n.LocalizationManager;

import java.awt.BorderLayout;
import java.awt.Toolkit;
import java.awt.datatransfer.StringSelection;
import java.awt.event.ActionEvent;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.table.AbstractTableModel;

/**
 * Log of messages (the platform's, or those of one strategy or plugin by its key): time, priority
 * and text, newest first. While its tab is not selected, the tab title counts the unread messages.
 */
public class MessagePanel extends AbstractMessagePanel implements TabComponent {

    private static final long serialVersionUID = 3009766669919521787L;

    private static final String TIME_FORMAT = "yyyy-MM-dd HH:mm:ss";

    private final String key;
    private final String title;
    private final MessagesModel model = new MessagesModel();
    private final Action actionClearLog = new ActionClearMessage(this);
    private final Action actionCopyMessages;
    private CommonTable table;
    private ClientDockableHeader dockableHeader;
    private boolean headerSelected;
    private int unreadMessages;
    /**
     * -1, like any value up to 0, keeps every message; only a positive maximum trims the list.
     */
    private int maxMessages = -1;

    /**
     * The platform's message panel.
     */
    public MessagePanel() {
        this(false, null, null);
    }

    /**
     * @param closable true for the panel of a strategy or plugin, whose widget may be closed (the
     *            widget tells that by the key)
     * @param key the key of its strategy or plugin, null for the platform's panel
     */
    public MessagePanel(boolean closable, String key, String title) {
        this.key = key;
        this.title = title;
        // The panel passes itself, as a TabComponent, to setTabLabel.
        setTabLabel(this);
        actionCopyMessages = new AbstractAction("item.copy.messages") {
            private static final long serialVersionUID = 1L;

            @Override
            public void actionPerformed(ActionEvent e) {
                copyMessages();
            }
        };
    }

    public void build() {
        setLayout(new BorderLayout());
        setOpaque(false);
        table = new CommonTable(model);
        // The time and priority columns are capped at 160 and 80 pixels, so any extra width goes
        // to the message column.
        table.getColumnModel().getColumn(0).setPreferredWidth(130);
        table.getColumnModel().getColumn(0).setMaxWidth(160);
        table.getColumnModel().getColumn(1).setPreferredWidth(60);
        table.getColumnModel().getColumn(1).setMaxWidth(80);
        table.getColumnModel().getColumn(2).setPreferredWidth(600);
        add(new CommonScrollPane(table), BorderLayout.CENTER);
    }

    /**
     * Shows the message on top; the oldest go when more than the maximum are kept.
     */
    public void addMessage(Notification notification) {
        model.messages.add(0, notification);
        // For example, with a maximum of 3 and three messages kept, a fourth goes on top and the
        // oldest, at the end, is removed.
        if (maxMessages > 0) {
            while (model.messages.size() > maxMessages) {
                model.messages.remove(model.messages.size() - 1);
            }
        }
        model.fireTableDataChanged();
        notifyTabComponent(notification);
    }

    @Override
    public void messageAdded(Notification message) {
        // While the tab is selected the user sees the message, so the unread count does not grow.
        if (!headerSelected) {
            unreadMessages++;
            updateHeaderTitle();
        }
    }

    public void clearMessageLog() {
        model.messages.clear();
        model.fireTableDataChanged();
        clearUnreadMessages();
    }

    public List<Notification> getMessages() {
        // Returns a copy, newest first, so callers cannot change the table's list.
        return new ArrayList<Notification>(model.messages);
    }

    public void clearUnreadMessages() {
        unreadMessages = 0;
        updateHeaderTitle();
    }

    public int getUnreadMessages() {
        return unreadMessages;
    }

    public void setHeaderSelected(boolean selected) {
        headerSelected = selected;
        if (selected) {
            clearUnreadMessages();
        }
    }

    /**
     * Reading the panel's tab counts its messages as read.
     */
    public void updateSelection() {
        if (dockableHeader != null && dockableHeader.isSelected()) {
            setHeaderSelected(true);
        }
    }

    public void setDockableHeader(ClientDockableHeader dockableHeader) {
        this.dockableHeader = dockableHeader;
        updateHeaderTitle();
    }

    private void updateHeaderTitle() {
        if (dockableHeader != null) {
            // Three unread messages give the suffix " (3)"; none gives an empty suffix, which
            // clears it.
            dockableHeader.addTitleSufix(unreadMessages > 0 ? " (" + unreadMessages + ")" : "");
        }
    }

    /**
     * Selected messages, or all when none is selected, one per line.
     */
    private void copyMessages() {
        StringBuilder text = new StringBuilder();
        // Before build there is no table, so every message is copied in list order.
        int[] rows = table == null ? new int[0] : table.getSelectedRows();
        if (rows.length == 0) {
            rows = new int[model.messages.size()];
            for (int i = 0; i < rows.length; i++) {
                rows[i] = i;
            }
        }
        for (int row : rows) {
            // Selected rows are view indices and are converted, so a sorted table copies the
            // messages it shows. When nothing is selected, 0 to n-1 are taken as view rows, which
            // gives all messages in view order.
            int modelRow = table == null ? row : table.convertRowIndexToModel(row);
            for (int column = 0; column < model.getColumnCount(); column++) {
                // Columns are joined by one space and each message ends with a newline, so each
                // line holds time, priority and text.
                text.append(model.getValueAt(modelRow, column)).append(column < model.getColumnCount() - 1 ? " " : "\n");
            }
        }
        // No clipboard owner is given, so the panel is not told when the contents are replaced.
        Toolkit.getDefaultToolkit().getSystemClipboard().setContents(new StringSelection(text.toString()), null);
    }

    public void setMaxMessages(int maxMessages) {
        this.maxMessages = maxMessages;
    }

    public Action getActionClearLog() {
        return actionClearLog;
    }

    public Action getActionCopyMessages() {
        return actionCopyMessages;
    }

    public String getKey() {
        return key;
    }

    public String getTitle() {
        return title;
    }

    private static class MessagesModel extends AbstractTableModel {

        private static final long serialVersionUID = 1L;

        private final List<Notification> messages = new ArrayList<Notification>();

        @Override
        public int getRowCount() {
            return messages.size();
        }

        @Override
        public int getColumnCount() {
            return 3;
        }

        @Override
        public String getColumnName(int column) {
            return LocalizationManager.getText(column == 0 ? "column.time" : column == 1 ? "column.priority" : "column.message");
        }

        @Override
        public Object getValueAt(int row, int column) {
            Notification notification = messages.get(row);
            switch (column) {
                case 0:
                    // A new formatter is made on each call, so no SimpleDateFormat instance is
                    // shared between calls or threads.
                    return new SimpleDateFormat(TIME_FORMAT).format(notification.getTimestamp());
                case 1:
                    return notification.getPriority();
                default:
                    return notification.getContent();
            }
        }
    }
}
