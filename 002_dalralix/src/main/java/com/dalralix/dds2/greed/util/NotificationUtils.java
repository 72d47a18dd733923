/*
 * Turns messages into Notifications with a priority string (INFO, WARNING, ERROR or FATAL),
 * published through GreedContext as a PostMessageAction, and logs each one with SLF4J. The
 * two-text variants log the English text and show the other one. The remote activity log receives
 * a message only when the caller asks, or from the fatal variant with a type, the connect messages
 * and postMessage. Every remote send is skipped when GreedContext has no remote log. postMessage
 * reaches only the remote log, not the panel.
 */
package com.dalralix.dds2.greed.util;

import com.dalralix.dds2.greed.GreedContext;
import com.dalralix.dds2.greed.actions.PostMessageAction;
import com.dalralix.dds2.greed.model.Notification;
import com.dalralix.dds2.greed.remotelog.AlsMessageBean;
import com.dalralix.dds2.greed.remotelog.IRemoteActLog;
import com.dalralix.dds2.greed.remotelog.RemoteLogMessageType;
import com.dalralix.ui.l10n.LocalizationManager;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * The platform's notification utilities: every message is logged and shown in the messages panel
 * (through a {@link PostMessageAction}); the ones meant for it also go to the activity log.
 */
public class NotificationUtils implements INotificationUtils {

    private static final Logger LOGGER = LoggerFactory.getLogger(NotificationUtils.class);

    private static final NotificationUtils INSTANCE = new NotificationUtils();

    /**
     * The connection steps told to the user, by their translation keys.
     */
    public enum ConnectMessageType {
        /**
         * The key is looked up through LocalizationManager for display; the constant's name, not
         * the key, goes to the activity log.
         */
        REQ_ACC_SETTINGS("connect.requesting.account.settings"),
        ACCOUNT_NOT_RECEIVED("connect.account.not.received");

        private final String key;

        ConnectMessageType(String key) {
            this.key = key;
        }

        public String getKey() {
            return key;
        }
    }

    public static NotificationUtils getInstance() {
        return INSTANCE;
    }

    /**
     * Short form: no delay, the CONNECTION log type and no arguments.
     */
    public static void postConnectMessage(Object source, ConnectMessageType type) {
        postConnectMessage(source, type, 0L, RemoteLogMessageType.CONNECTION, null);
    }

    /**
     * Shows the step (with its arguments) and puts it into the activity log with the given type.
     *
     * @param delay when not 0, the milliseconds after which the step is repeated, added to the log
     */
    public static void postConnectMessage(Object source, ConnectMessageType type, long delay,
            RemoteLogMessageType remoteLogMessageType, Object[] arguments) {
        // Null arguments choose the plain text lookup; otherwise the arguments are filled into the
        // translated text.
        String text = arguments == null ? LocalizationManager.getText(type.getKey())
            : LocalizationManager.getTextWithArguments(type.getKey(), arguments);
        LOGGER.info("[{}] {}", source, text);
        INSTANCE.post("INFO", text);
        IRemoteActLog remoteActLog = GreedContext.getRemoteActLog();
        if (remoteActLog != null) {
            // A delay is appended to the name: ACCOUNT_NOT_RECEIVED with delay 5000 is logged as
            // "ACCOUNT_NOT_RECEIVED 5000".
            remoteActLog.add(delay == 0 ? type.name() : type.name() + " " + delay, null, remoteLogMessageType, null);
        }
    }

    private void post(String priority, String message) {
        Notification notification = new Notification(null, message);
        notification.setPriority(priority);
        // The panel is reached only through this published event, never called directly.
        GreedContext.publishEvent(new PostMessageAction(this, notification));
    }

    private void sendToRemoteLog(String message, RemoteLogMessageType remoteLogMessageType) {
        IRemoteActLog remoteActLog = GreedContext.getRemoteActLog();
        if (remoteActLog != null) {
            remoteActLog.add(message, null, remoteLogMessageType, null);
        }
    }

    @Override
    public void postInfoMessage(String message) {
        LOGGER.info(message);
        post("INFO", message);
    }

    @Override
    public void postWarningMessage(String message) {
        // The same text is both shown and logged, and it is not sent to the remote log.
        postWarningMessage(message, message, false);
    }

    @Override
    public void postWarningMessage(String message, String englishMessage, boolean sendToRemoteLog) {
        // The English text goes to the local and remote logs; the given text goes to the panel.
        LOGGER.warn(englishMessage);
        post("WARNING", message);
        if (sendToRemoteLog) {
            sendToRemoteLog(englishMessage, RemoteLogMessageType.NOT_REGISTERED);
        }
    }

    @Override
    public void postErrorMessage(String message) {
        postErrorMessage(message, null, false);
    }

    @Override
    public void postErrorMessage(String message, boolean sendToRemoteLog) {
        postErrorMessage(message, null, sendToRemoteLog);
    }

    @Override
    public void postErrorMessage(String message, Throwable throwable, boolean sendToRemoteLog) {
        // With a null throwable, only the message is logged.
        LOGGER.error(message, throwable);
        post("ERROR", message);
        if (sendToRemoteLog) {
            sendToRemoteLog(message, RemoteLogMessageType.NOT_REGISTERED);
        }
    }

    @Override
    public void postFatalMessage(String message) {
        LOGGER.error(message);
        post("FATAL", message);
    }

    @Override
    public void postFatalMessage(String message, String englishMessage, RemoteLogMessageType remoteLogMessageType) {
        LOGGER.error(englishMessage);
        post("FATAL", message);
        // Unlike the error and warning variants, this one always sends, using the caller's log
        // type.
        sendToRemoteLog(englishMessage, remoteLogMessageType);
    }

    @Override
    public void postMessage(AlsMessageBean alsMessageBean) {
        // A null bean or one marked do-not-send is dropped; nothing is shown in the panel either
        // way.
        if (alsMessageBean == null || alsMessageBean.isDoNotSend()) {
            return;
        }
        LOGGER.debug("Activity log: {}", alsMessageBean);
        IRemoteActLog remoteActLog = GreedContext.getRemoteActLog();
        if (remoteActLog != null) {
            // The bean's own message and log type are used, and the bean itself is passed along as
            // the last argument.
            remoteActLog.add(alsMessageBean.getMessage(), null, alsMessageBean.getRemoteLogMessageType(), alsMessageBean);
        }
    }
}
