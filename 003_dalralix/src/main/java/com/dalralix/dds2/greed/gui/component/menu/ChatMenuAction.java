/*
 * Opens a chat URL from a menu action on a background thread, letting only one attempt run at a
 * time. actionPerformed claims the shared busy flag and starts a thread that calls action. That
 * method fetches the URL, then either opens it or shows an error dialog, and releases the flag
 * when it finishes.
 */
package com.dalralix.dds2.greed.gui.component.menu;

import com.dalralix.dds2.greed.GreedContext;
import com.dalralix.dds2.greed.gui.GuiUtilsAndConstants;
import com.dalralix.ui.l10n.LocalizationManager;
import com.dalralix.dds2.greed.util.ChatURLCreator;
import com.dalralix.dds2.greed.util.ObjectUtils;

import java.awt.event.ActionEvent;
import java.util.concurrent.atomic.AtomicBoolean;

import javax.swing.AbstractAction;
import javax.swing.JFrame;
import javax.swing.JOptionPane;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Action which will be used for show chat window.
 */
public class ChatMenuAction extends AbstractAction {

    private static final long serialVersionUID = -5190332738572732742L;

    private static final Logger LOGGER = LoggerFactory.getLogger(ChatMenuAction.class);

    /**
     * Set while a chat-opening thread runs and cleared in action's finally block, so a later click
     * can try again.
     */
    private final AtomicBoolean busy = new AtomicBoolean();

    public ChatMenuAction() {
        super("menu.item.chat.with.broker");
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        // compareAndSet lets only one click through; a click made while the thread still runs sees
        // true and is only logged.
        if (busy.compareAndSet(false, true)) {
            Runnable r = new Runnable() {
                @Override
                public void run() {
                    action();
                }
            };
            // Each accepted click gets a new thread, which keeps the URL lookup and browser launch
            // off the calling thread.
            new Thread(r).start();
        } else {
            LOGGER.info("Chat opening is in progress.");
        }
    }

    private void action() {
        try {
            String chatURL = ChatURLCreator.getUrl();
            // A null or empty URL means chat is not available, so an error dialog is shown
            // instead.
            if (!ObjectUtils.isNullOrEmpty(chatURL)) {
                GuiUtilsAndConstants.openURL(chatURL);
            } else {
                JOptionPane.showMessageDialog((JFrame) GreedContext.get("clientGui"),
                        LocalizationManager.getText("joption.pane.chat.not.available"),
                        GuiUtilsAndConstants.LABEL_SHORT_NAME,
                        JOptionPane.ERROR_MESSAGE);
            }
        } catch (Throwable e) {
            LOGGER.info(e.getMessage(), e);
        } finally {
            // Runs after success, the dialog or any exception; without it busy would stay true and
            // every later click would be ignored.
            busy.set(false);
        }
    }

}
