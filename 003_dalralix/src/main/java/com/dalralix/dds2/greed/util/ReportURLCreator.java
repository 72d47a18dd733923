/*
 * Builds an authorized report URL. It reads the account name, session id and ticket from the
 * context configuration, asks the authorization client for an STS token, then asks that client for
 * the report's URL against the white-label base URL. The key "trader_top_up" is requested as
 * "trader_sll" and gets extra query parameters. When the token fails, it logs the problem and
 * returns null.
 */
package com.dalralix.dds2.greed.util;

import com.dalralix.api.impl.connect.AuthorizationClient;
import com.dalralix.api.impl.connect.AuthorizationServerStsTokenResponse;
import com.dalralix.dds2.greed.GreedContext;

import java.util.Properties;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Creates report URLs authorized with an STS token.
 */
public class ReportURLCreator {
    
    private static final Logger LOGGER = (Logger)LoggerFactory.getLogger(ReportURLCreator.class);
    
    public static String getUrl(String key) {
        // Rejects a null or empty key before any call to the authorization client.
        if(key == null || key.isEmpty()){
            throw new IllegalArgumentException("The reportKey is null or empty");
        }
        String url = null;
        AuthorizationClient authorizationClient = GreedContext.AUTHORIZATION_CLIENT;
        String accountName = (String) GreedContext.getConfig("account_name");
        String sessionId = (String) GreedContext.getConfig("SESSION_ID");
        String ticket = (String) GreedContext.getConfig("TICKET");  
        String baseUrl = getReportBaseURL();
        AuthorizationServerStsTokenResponse stsResp = authorizationClient.getReportSTSToken(accountName, sessionId, ticket);
        if(stsResp != null && stsResp.isOK()){
            String reportKeyActual = key;
            // The mapped key is used only for the request; the original key decides the suffix
            // below.
            if("trader_top_up".equals(reportKeyActual)){
                reportKeyActual = "trader_sll";
            }
            url = authorizationClient.getReportURL(reportKeyActual, baseUrl, stsResp.getStsToken());
            // The suffix is appended only to a non-empty URL, and only for the original top-up
            // key.
            if(!url.isEmpty() && key.equals("trader_top_up")){
                url = url + "&open=my_status&popup=deposit";
            }
        } else {
            if(stsResp != null){
                LOGGER.error(stsResp.toString());
            } else {
                LOGGER.error("STS token response is null");
            }
        }
        // Null when the token response is missing or not OK.
        return url;
    }
    
    private static String getReportBaseURL(){
        Properties properties = (Properties) GreedContext.get("properties");
        // Null if the property is absent from the context's `Properties` object.
        String baseUrl = (String) properties.get("wlabel.foUrl");
        return baseUrl;
    }
    
}
