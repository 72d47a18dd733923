package com.dalralix.dds2.greed.remotelog;

/**
 * Each object implementing this interface collects developer log events (dev == developer)
 * on platform and then sends them to the server in batches in specified format.
 */
public interface IRemoteDevLog {

    /**
     * What a developer log message is about; the name goes to the server.
     */
    enum RemoteLogMessageType {
        PLAIN_MESSAGE, STACK_TRACE, STATISTICS, TICKS_STATISTICS, UI_STATISTICS_FREEZE, PING_INTERRUPT, UI_FREEZES, DEADLOCK;

        public String getRemoteLogMessageType() {
            return name();
        }
    }

    enum RemoteLogMessageLevel {
        ERROR_MESSAGE, FATAL_MESSAGE;

        public String getMessageType() {
            return name();
        }
    }

    void addMessage(RemoteLogMessageType remoteLogMessageType, RemoteLogMessageLevel remoteLogMessageLevel, String message, boolean fromPlatformFileAppender);

    void addMessage(RemoteLogMessageType remoteLogMessageType, RemoteLogMessageLevel remoteLogMessageLevel, String message);

    void addMessage(RemoteLogMessageType remoteLogMessageType, RemoteLogMessageLevel remoteLogMessageLevel,
            RemoteLogExceptionGroupBean remoteLogExceptionGroupBean, String message, boolean fromPlatformFileAppender, String messageForHash);

    void setServiceUrl(String serviceUrl);

    void startSendingThread();
}
