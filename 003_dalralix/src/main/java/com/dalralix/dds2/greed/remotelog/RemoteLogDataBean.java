package com.dalralix.dds2.greed.remotelog;

import org.json.JSONObject;

/**
 * A message of the old activity log waiting to be sent, with its platform type (messages of one
 * platform type go in one batch).
 */
public class RemoteLogDataBean {

    private final long index;
    private final JSONObject jsonObject;
    private final String platformType;

    public RemoteLogDataBean(long index, JSONObject jsonObject, String platformType) {
        this.index = index;
        this.jsonObject = jsonObject;
        this.platformType = platformType;
    }

    public long getIndex() {
        return index;
    }

    public JSONObject getJsonObject() {
        return jsonObject;
    }

    public String getPlatformType() {
        return platformType;
    }
}
