package com.dalralix.charts.data.datacache.remotestorage.data.key;

/**
 * Whether a key is for its owner only or for everyone, with the code it is stored and sent under.
 */
public enum RemoteStorageKeyType {
    PRIVATE(0),
    PUBLIC(1);

    private final long code;

    RemoteStorageKeyType(long code) {
        this.code = code;
    }

    public long getCode() {
        return code;
    }

    /**
     * @return the constant of the code, or null for an unknown code
     */
    public static RemoteStorageKeyType fromCode(long code) {
        for (RemoteStorageKeyType value : values()) {
            if (value.code == code) {
                return value;
            }
        }
        return null;
    }
}
