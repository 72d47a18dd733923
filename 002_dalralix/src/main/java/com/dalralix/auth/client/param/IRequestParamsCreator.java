/*
 * Accumulates name-value request parameters and exposes them as a map.
 */
package com.dalralix.auth.client.param;

import java.util.Map;

public interface IRequestParamsCreator {

    void addParam(String name, String value);
    
    Map<String, String> getParams();
    
}
