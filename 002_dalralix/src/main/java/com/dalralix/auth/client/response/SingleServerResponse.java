/*
 * Wraps the parsed JSON of one answer to a single request, unchanged; nothing here reads its keys.
 */
package com.dalralix.auth.client.response;

import org.json.JSONObject;

/**
 * The JSON answer to a single request.
 */
public class SingleServerResponse {
    private final JSONObject jsonObject;

    public SingleServerResponse(JSONObject jsonObject) {
        this.jsonObject = jsonObject;
    }

    public JSONObject getJsonObject() {
        return jsonObject;
    }

    @Override
    public String toString() {
        // String.valueOf turns a null object into "null" instead of throwing.
        return String.valueOf(jsonObject);
    }
}
