package com.dalralix.charts.data.datacache.remotestorage.data.key;

/**
 * The state of a key, with the code it is stored and sent under.
 */
public enum RemoteStorageKeyStatus {
    ACCEPTED(0),
    DECLINED(1),
    IN_QUEUE(2);

    private final long code;

    RemoteStorageKeyStatus(long code) {
        this.code = code;
    }

    public long getCode() {
        return code;
    }

    /**
     * @return the constant of the code, or null for an unknown code
     */
    public static RemoteStorageKeyStatus fromCode(long code) {
        for (RemoteStorageKeyStatus value : values()) {
            if (value.code == code) {
                return value;
            }
        }
        return null;
    }
}
