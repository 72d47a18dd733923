package com.dalralix.charts.data.datacache.remotestorage.data.key;

/**
 * The accounts a key runs the file on, with the code it is stored and sent under.
 */
public enum RemoteStorageKeyExecutionPlatform {
    ANY(0),
    DEMO(1),
    LIVE(2);

    private final long code;

    RemoteStorageKeyExecutionPlatform(long code) {
        this.code = code;
    }

    public long getCode() {
        return code;
    }

    /**
     * @return the constant of the code, or null for an unknown code
     */
    public static RemoteStorageKeyExecutionPlatform fromCode(long code) {
        for (RemoteStorageKeyExecutionPlatform value : values()) {
            if (value.code == code) {
                return value;
            }
        }
        return null;
    }
}
