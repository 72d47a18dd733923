package com.dalralix.api.impl.connect;

/**
 * The outcome of pinging one server: the time it took, or the error.
 */
public class PingResult {

    private final String serverName;
    private final boolean pingSuccess;
    private final long time;
    private final String message;
    private final String errorMessage;

    public PingResult(String serverName, boolean pingSuccess, long time, String message, String errorMessage) {
        this.serverName = serverName;
        this.pingSuccess = pingSuccess;
        this.time = time;
        this.message = message;
        this.errorMessage = errorMessage;
    }

    public String getServerName() {
        return serverName;
    }

    public boolean isPingSuccess() {
        return pingSuccess;
    }

    /**
     * @return the round trip in milliseconds
     */
    public long getTime() {
        return time;
    }

    public String getMessage() {
        return message;
    }

    public String getErrorMessage() {
        return errorMessage;
    }
}
