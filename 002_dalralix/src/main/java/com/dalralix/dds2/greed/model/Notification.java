package com.dalralix.dds2.greed.model;

import com.dalralix.ui.l10n.LocalizationManager;

import java.util.Date;
import java.util.Map;

/**
 * A message for the messages panel: its time, its priority (INFO, WARNING, ERROR, FATAL) and its
 * content, either text as shown or a translation key with arguments.
 */
public class Notification {

    public enum NotificationMessageType {
        LOCALIZED_TEXT, TRANSLATION_KEY
    }

    private final Date timestamp;
    private final NotificationMessageType notificationMessageType;
    private final String rawContent;
    private String priority = "INFO";
    private String serverTimestamp;
    private Object[] arguments;
    private Map<String, String> parameters;

    /**
     * @param timestamp the message's time, null for now
     */
    public Notification(Date timestamp, String content) {
        this(timestamp, NotificationMessageType.LOCALIZED_TEXT, content);
    }

    public Notification(Date timestamp, NotificationMessageType notificationMessageType, String content) {
        this.timestamp = timestamp == null ? new Date() : timestamp;
        this.notificationMessageType = notificationMessageType;
        this.rawContent = content;
    }

    public Date getTimestamp() {
        return timestamp;
    }

    public NotificationMessageType getNotificationMessageType() {
        return notificationMessageType;
    }

    /**
     * The content as given: the text, or the translation key.
     */
    public String getRawContent() {
        return rawContent;
    }

    /**
     * The content as shown: a translation key is translated with the arguments.
     */
    public String getContent() {
        if (notificationMessageType == NotificationMessageType.TRANSLATION_KEY) {
            return arguments == null ? LocalizationManager.getText(rawContent)
                : LocalizationManager.getTextWithArguments(rawContent, arguments);
        }
        return rawContent;
    }

    public String getPriority() {
        return priority;
    }

    public void setPriority(String priority) {
        this.priority = priority;
    }

    public String getServerTimestamp() {
        return serverTimestamp;
    }

    public void setServerTimestamp(String serverTimestamp) {
        this.serverTimestamp = serverTimestamp;
    }

    public Object[] getArguments() {
        return arguments;
    }

    public void setArguments(Object[] arguments) {
        this.arguments = arguments;
    }

    public Map<String, String> getParameters() {
        return parameters;
    }

    public void setParameters(Map<String, String> parameters) {
        this.parameters = parameters;
    }

    @Override
    public String toString() {
        return priority + " " + timestamp + " " + rawContent;
    }
}
