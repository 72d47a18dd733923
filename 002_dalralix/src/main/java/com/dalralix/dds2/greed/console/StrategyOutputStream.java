/*
 * Turns a byte stream into panel messages, one per line. Bytes are buffered until a newline or an
 * explicit flush, decoded as UTF-8, and the panel update is queued on the Event Dispatch Thread,
 * where getPanel makes the panel if it is missing or closed.
 */
package com.dalralix.dds2.greed.console;

import com.dalralix.dds2.greed.gui.component.message.MessagePanel;
import com.dalralix.dds2.greed.model.Notification;

import java.io.ByteArrayOutputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;

import javax.swing.SwingUtilities;

/**
 * What a strategy or plugin prints: each line becomes a message of the given priority in the
 * message panel of its key.
 */
public class StrategyOutputStream extends OutputStream {

    private final String key;
    private final String title;
    private final String priority;
    /**
     * Raw bytes are held until the line ends, so a multi-byte UTF-8 character split across write
     * calls is decoded whole.
     */
    private final ByteArrayOutputStream line = new ByteArrayOutputStream();

    public StrategyOutputStream(String key, String title, String priority) {
        this.key = key;
        this.title = title;
        this.priority = priority;
    }

    @Override
    public synchronized void write(int b) {
        if (b == '\n') {
            flush();
        } else if (b != '\r') {
            line.write(b);
        }
    }

    @Override
    public synchronized void flush() {
        // An empty buffer sends nothing, so blank lines and repeated flushes make no empty
        // messages; a flush with a partial line in the buffer sends that part as its own message.
        if (line.size() == 0) {
            return;
        }
        final Notification notification = new Notification(null, new String(line.toByteArray(), StandardCharsets.UTF_8));
        notification.setPriority(priority);
        // The buffer is reset before the task is queued, because the notification already holds
        // its own copy of the text.
        line.reset();
        SwingUtilities.invokeLater(() -> {
            MessagePanel panel = MessagePanelManager.getInstance().getPanel(key, title);
            if (panel != null) {
                panel.addMessage(notification);
            }
        });
    }
}
