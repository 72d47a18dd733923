package com.dalralix.dds2.greed.service.wiki;

import org.json.JSONObject;

/**
 * Reads a wiki document answer: {"title": ..., "version": ..., "content": HTML}; a missing value
 * reads as null.
 */
public class JSONWikiDocumentParser {

    private final JSONObject response;

    public JSONWikiDocumentParser(JSONObject response) {
        this.response = response;
    }

    public String getTitle() {
        return response.optString("title", null);
    }

    public String getVersion() {
        return response.optString("version", null);
    }

    public String getContent() {
        return response.optString("content", null);
    }
}
