package com.dalralix.charts.data.datacache.remotestorage.data.key;

/**
 * Where a key runs the file, with the code it is stored and sent under.
 */
public enum RemoteStorageKeyExecutionPlace {
    LOCAL(0),
    REMOTE(1);

    private final long code;

    RemoteStorageKeyExecutionPlace(long code) {
        this.code = code;
    }

    public long getCode() {
        return code;
    }

    /**
     * @return the constant of the code, or null for an unknown code
     */
    public static RemoteStorageKeyExecutionPlace fromCode(long code) {
        for (RemoteStorageKeyExecutionPlace value : values()) {
            if (value.code == code) {
                return value;
            }
        }
        return null;
    }
}
