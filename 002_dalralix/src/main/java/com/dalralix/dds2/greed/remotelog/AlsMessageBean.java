/*
 * Builds one activity log message in steps. The constructor fixes the type and the key, then
 * addParameter and setMessage each return the bean so their calls chain. Parameters are stored as
 * a list of one-entry maps, which keeps their order and any repeated names. doNotSend is volatile,
 * so a change made on one thread is seen by others.
 */
package com.dalralix.dds2.greed.remotelog;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * One message of the activity log: its type, its translation key (or the column it fills), its
 * English text and the named parameters of the translation, in the order they were added.
 */
public class AlsMessageBean {

    private final RemoteLogMessageType remoteLogMessageType;
    private final String translationKey;
    private String message;
    private String platformType;
    private volatile boolean doNotSend;
    private final List<Map<String, String>> messageParameters = new ArrayList<>();

    public AlsMessageBean(RemoteLogMessageType remoteLogMessageType, String column) {
        this.remoteLogMessageType = remoteLogMessageType;
        this.translationKey = column;
    }

    public AlsMessageBean(RemoteLogMessageType remoteLogMessageType, IAlsTranslationKey translationKey) {
        this(remoteLogMessageType, translationKey.getTranslationKey());
    }

    public AlsMessageBean addParameter(String name, Object value) {
        // String.valueOf stores a null value as the text "null" instead of failing.
        messageParameters.add(Collections.singletonMap(name, String.valueOf(value)));
        return this;
    }

    /**
     * This is the bean's own list, so changes made through it change the message.
     */
    public List<Map<String, String>> getMessageParameters() {
        return messageParameters;
    }

    public RemoteLogMessageType getRemoteLogMessageType() {
        return remoteLogMessageType;
    }

    public String getTranslationKey() {
        return translationKey;
    }

    public String getMessage() {
        return message;
    }

    public AlsMessageBean setMessage(String message) {
        this.message = message;
        return this;
    }

    /**
     * The key's English text, its {0}, {1}, ... filled with the arguments.
     */
    public AlsMessageBean setMessage(IAlsTranslationKey translationKey, Object... arguments) {
        // With no arguments the plain text is used unchanged, so braces or quotes in it are not
        // read as MessageFormat syntax. For example, the text "Order {0} filled" with argument 42
        // gives "Order 42 filled".
        this.message = arguments.length == 0 ? translationKey.getPlainMessage()
            : MessageFormat.format(translationKey.getPlainMessage(), arguments);
        return this;
    }

    public String getPlatformType() {
        return platformType;
    }

    public boolean isDoNotSend() {
        return doNotSend;
    }

    public void setDoNotSend(boolean doNotSend) {
        this.doNotSend = doNotSend;
    }

    @Override
    public String toString() {
        return "AlsMessageBean[" + remoteLogMessageType + ", " + translationKey + ", " + message + ", " + messageParameters + "]";
    }
}
