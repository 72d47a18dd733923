/*
 * Holds one refusal from the log server: the id of the refused message, its error code and its
 * text. All three are set once by the constructor.
 */
package com.dalralix.dds2.greed.remotelog;

/**
 * The log server's refusal of one message.
 */
public class ActivityLogErrorEntry {

    private final String messageId;
    private final String code;
    private final String message;

    public ActivityLogErrorEntry(String messageId, String code, String message) {
        this.messageId = messageId;
        this.code = code;
        this.message = message;
    }

    public String getMessageId() {
        return messageId;
    }

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
