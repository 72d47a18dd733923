package com.dalralix.charts.data.datacache.remotestorage.data.key;

/**
 * How a key is given out, with the code it is stored and sent under.
 */
public enum RemoteStorageKeyDistributionType {
    FREE(0),
    TRIAL(1);

    private final long code;

    RemoteStorageKeyDistributionType(long code) {
        this.code = code;
    }

    public long getCode() {
        return code;
    }

    /**
     * @return the constant of the code, or null for an unknown code
     */
    public static RemoteStorageKeyDistributionType fromCode(long code) {
        for (RemoteStorageKeyDistributionType value : values()) {
            if (value.code == code) {
                return value;
            }
        }
        return null;
    }
}
