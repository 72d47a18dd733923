/*
 * Shows localized error notifications on the Swing event thread, while dropping repeats of the
 * same message key that arrive within about a minute. publishMessage wraps each request in a task
 * and queues it. A single daemon thread takes tasks off the queue, discards any whose key is still
 * recorded as recently shown, and hands the rest to invokeLater. It then stamps their display time
 * in a map that only this thread uses. In SDK mode no thread starts and every message is ignored.
 */
package com.dalralix.dds2.greed.gui;

import com.dalralix.charts.main.interfaces.IDialogMessenger;
import com.dalralix.dds2.greed.service.PlatformServiceProvider;
import com.dalralix.dds2.greed.util.NotificationUtils;
import com.dalralix.ui.l10n.LocalizationManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import javax.swing.SwingUtilities;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class DialogMessageManager implements IDialogMessenger {
    private final static Logger LOGGER= LoggerFactory.getLogger(DialogMessageManager.class);
    /**
     * Any thread may fill this queue through publishMessage, but only the MessageChecker thread
     * drains it.
     */
    private LinkedBlockingQueue<MessageDisplayTask> messageQueue = new LinkedBlockingQueue<MessageDisplayTask>();
    /**
     * Maps each displayed task to the time, in milliseconds, when it was handed to Swing. Only the
     * checker thread reads or writes it, so a plain HashMap is used.
     */
    private Map<MessageDisplayTask, Long> lastMessagesMap = new HashMap<MessageDisplayTask, Long>();
    private static DialogMessageManager meMyself;
    private Thread lastMessageCheckerThread;
    private final boolean sdkMode = PlatformServiceProvider.getInstance().isSdkMode();
    
    private DialogMessageManager() {
        init();
        meMyself = this;
    }

    private void init() {
        if (this.sdkMode) {
            return;
        }
        this.lastMessageCheckerThread = new Thread(new MessageChecker());
        lastMessageCheckerThread.setDaemon(true);
        lastMessageCheckerThread.setName("DialogMsgThread");
        lastMessageCheckerThread.start();
    }

    /**
     * Lazily creates the single instance. The method is synchronized, so concurrent first callers
     * still get one manager and one checker thread.
     */
    public static synchronized IDialogMessenger getInstance() {
        if (DialogMessageManager.meMyself == null) {
            DialogMessageManager.meMyself = new DialogMessageManager();
        }
        return DialogMessageManager.meMyself;
    }

    @Override
    public void publishMessage(String messageKey, String parameter, Exception e) {
        MessageDisplayTask task = new MessageDisplayTask(messageKey, parameter, e);
        if (!this.sdkMode) {
            this.messageQueue.add(task);
        }
    }

    private class MessageChecker implements Runnable {

        @Override
        public void run() {
            try {
                // Nothing is shown for the first ten seconds. Messages published in that time wait
                // in the queue.
                Thread.sleep(10 * 1000);
            }
            catch (InterruptedException e1) {
            }
            while (true) {
                MessageDisplayTask messageTask = null;
                do {
                    try {
                        // poll returns null after a minute with no message, or when interrupted.
                        // In both cases the loop simply repeats, so expired entries are still
                        // pruned at least once a minute.
                        messageTask = messageQueue.poll(1, TimeUnit.MINUTES);
                    }
                    catch (InterruptedException e) {
                    }
                    removeExpiredMessages();
                    // Suppose key x is shown at t=0. A second x at t=30s is dropped. One at t=70s
                    // is shown again, because its entry was pruned once more than 60,000 ms had
                    // passed.
                    if (null != messageTask && lastMessagesMap.containsKey(messageTask)) {
                        messageTask = null;
                    }
                }
                while (messageTask == null);
                SwingUtilities.invokeLater(messageTask);
                long currentTime = System.currentTimeMillis();
                lastMessagesMap.put(messageTask, currentTime);
            }
        }
    }

    /**
     * method removes old messages if such messages existed for more than minute.
     */
    private void removeExpiredMessages() {
        // Keys are collected first and removed afterwards, because removing them inside the
        // entrySet loop would throw ConcurrentModificationException.
        List<MessageDisplayTask> messagesToRemove = new ArrayList<MessageDisplayTask>();
        long currentTime = System.currentTimeMillis();
        long requedTimeThreshold = 1 * 60 * 1000;
        for (Map.Entry<MessageDisplayTask, Long> entry : lastMessagesMap.entrySet()) {
            if ((currentTime - entry.getValue()) > requedTimeThreshold) {
                messagesToRemove.add(entry.getKey());
            }
        }
        for (MessageDisplayTask messageDisplayTask : messagesToRemove) {
            lastMessagesMap.remove(messageDisplayTask);
        }
    }

    private class MessageDisplayTask implements Runnable {
        private String messageKey;
        private String param;
        private Exception e;

        public MessageDisplayTask(String messageKey, String param, Exception e) {
            super();
            this.messageKey = messageKey;
            this.param = param;
            this.e = e;
        }

        @Override
        public void run() {
            // The same localized text is posted twice, once as an error and once as a fatal
            // message.
            NotificationUtils.getInstance().postErrorMessage(LocalizationManager.getTextWithArguments(messageKey, param));
            NotificationUtils.getInstance().postFatalMessage(LocalizationManager.getTextWithArguments(messageKey, param));
            LOGGER.error(e.getMessage(),e);
        }

        /**
         * Hashing and equality use only messageKey and the owning manager. Tasks that differ only
         * in parameter or exception therefore count as duplicates.
         */
        @Override
        public int hashCode() {
            final int prime = 31;
            int result = 1;
            result = prime * result + getOuterType().hashCode();
            result = prime * result + ((messageKey == null) ? 0 : messageKey.hashCode());
            return result;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj)
                return true;
            if (obj == null)
                return false;
            if (getClass() != obj.getClass())
                return false;
            MessageDisplayTask other = (MessageDisplayTask) obj;
            if (!getOuterType().equals(other.getOuterType()))
                return false;
            if (messageKey == null) {
                if (other.messageKey != null)
                    return false;
            }
            else if (!messageKey.equals(other.messageKey))
                return false;
            return true;
        }

        private DialogMessageManager getOuterType() {
            return DialogMessageManager.this;
        }
    }
}
