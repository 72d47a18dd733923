/*
 * Holds one queued log message. Its sequence number, JSON body, platform type and id are fixed at
 * construction. The server-time and printed-to-console flags stay writable and volatile, so a
 * change made on one thread is seen on others.
 */
package com.dalralix.dds2.greed.remotelog;

import org.json.JSONObject;

/**
 * A log message waiting to be sent: its sequence number, id, JSON form and whether its time is the
 * server's.
 */
public class NewRemoteLogDataBean {

    private final long messageSn;
    /**
     * Kept by reference: the getter hands out this same object, so changes made through it change
     * the queued message.
     */
    private final JSONObject jsonObject;
    private final String platformType;
    private final String messageId;
    private volatile boolean serverTimeFlag;
    /**
     * False until setPrintedToConsole is called.
     */
    private volatile boolean printedToConsole;

    public NewRemoteLogDataBean(long messageSn, JSONObject jsonObject, String platformType, String messageId, boolean serverTimeFlag) {
        this.messageSn = messageSn;
        this.jsonObject = jsonObject;
        this.platformType = platformType;
        this.messageId = messageId;
        this.serverTimeFlag = serverTimeFlag;
    }

    public long getMessageSn() {
        return messageSn;
    }

    public JSONObject getJsonObject() {
        return jsonObject;
    }

    public String getPlatformType() {
        return platformType;
    }

    public String getMessageId() {
        return messageId;
    }

    public boolean isServerTimeFlag() {
        return serverTimeFlag;
    }

    public void setServerTimeFlag(boolean serverTimeFlag) {
        this.serverTimeFlag = serverTimeFlag;
    }

    public boolean isPrintedToConsole() {
        return printedToConsole;
    }

    public void setPrintedToConsole(boolean printedToConsole) {
        this.printedToConsole = printedToConsole;
    }
}
