/*
 * Keeps a list of account-info listeners and delivers each AccountInfoMessage to them on the Swing
 * event dispatch thread. fireAccountInfo calls the listeners directly when it is already on that
 * thread, and otherwise queues the delivery with invokeLater. Delivery runs over a snapshot of the
 * list, and each listener's exceptions are logged so the rest still get the message.
 */
package com.dalralix.dds2.greed.service.account;

import com.dalralix.dds2.greed.model.AccountInfoListener;
import com.dalralix.dds3.transport.msg.acc.AccountInfoMessage;

import java.util.ArrayList;
import java.util.List;

import javax.swing.SwingUtilities;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class AccountInfoMessageManager implements IAccountInfoMessageManager {

    private static final Logger LOGGER = LoggerFactory.getLogger(AccountInfoMessageManager.class);
    /**
     * A plain ArrayList with no locking; delivery reads it on the event dispatch thread.
     */
    private List<AccountInfoListener> listeners = new ArrayList<AccountInfoListener>();

    public void addListener(AccountInfoListener listener) {
        // Removing before adding keeps one entry per listener (by equals) and moves a re-added
        // listener to the end of the delivery order.
        listeners.remove(listener);
        listeners.add(listener);
    }

    public void removeListener(AccountInfoListener listener) {
        listeners.remove(listener);
    }

    public void fireAccountInfo(final AccountInfoMessage accountInfoMessage) {
        // Skips queuing any work when nobody is registered at call time.
        if (listeners.size() == 0) {
            return;
        }
        if (SwingUtilities.isEventDispatchThread()) {
            this.fireAccountInfoInAWT(accountInfoMessage);
        } else {
            SwingUtilities.invokeLater(new Runnable() {
                public void run() {
                    AccountInfoMessageManager.this.fireAccountInfoInAWT(accountInfoMessage);
                }
            });
        }
    }

    protected void fireAccountInfoInAWT(AccountInfoMessage accountInfoMessage) {
        // Iterates over a copy, so a listener may add or remove listeners inside its callback
        // without a ConcurrentModificationException.
        for (AccountInfoListener listener : new ArrayList<AccountInfoListener>(listeners)) {
            try {
                listener.onAccountInfo(accountInfoMessage);
            } catch (Throwable t) {
                LOGGER.error(t.getLocalizedMessage(), t);
            }
        }
    }

    public void dispose() {
        listeners.clear();
    }
}
