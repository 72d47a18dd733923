package com.dalralix.auth.client.param;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Keeps the parameters in the order they were added. A parameter with no name for the account
 * type, or with no value, is not sent.
 */
public class RequestParamsCreator implements IRequestParamsCreator {

    private final Map<String, String> params = new LinkedHashMap<>();

    @Override
    public void addParam(String name, String value) {
        if (name != null && value != null) {
            params.put(name, value);
        }
    }

    @Override
    public Map<String, String> getParams() {
        return Collections.unmodifiableMap(params);
    }

    @Override
    public String toString() {
        return params.toString();
    }
}
