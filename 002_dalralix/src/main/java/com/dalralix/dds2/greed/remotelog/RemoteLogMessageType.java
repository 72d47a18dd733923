package com.dalralix.dds2.greed.remotelog;

/**
 * What an activity log message is about; its name goes to the log server as the business type.
 * The connection, trade and no-response messages are also shown in the server's activity view.
 */
public enum RemoteLogMessageType {
    NOT_REGISTERED(false),
    CONNECTION(true),
    TRADE_LOG(true),
    WARNING_NO_RESPONSE(true),
    IP_INFO(false),
    PING_API(false),
    PLATFORM_INFO_LOG(false),
    TIME_CHANGE_LOG(false),
    TRANSPORT_QUEUE(false),
    TRANSPORT_SESSION_STATISTICS_LOG(false),
    DEADLOCK(false),
    UI_FREEZES(false);

    private final boolean sendToServerActivity;

    RemoteLogMessageType(boolean sendToServerActivity) {
        this.sendToServerActivity = sendToServerActivity;
    }

    public String getMessageType() {
        return name();
    }

    public boolean isSendToServerActivity() {
        return sendToServerActivity;
    }
}
