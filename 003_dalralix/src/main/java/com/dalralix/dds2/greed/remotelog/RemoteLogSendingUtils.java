/*
 * Posts one batch of already URL-encoded log data to the old remote log service as a form field
 * named data, and reports success only for HTTP 200.
 */
package com.dalralix.dds2.greed.remotelog;

import com.dalralix.dds2.greed.GreedContext;
import com.dalralix.dds2.greed.connection.GreedTransportClient;

import java.io.DataOutputStream;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class RemoteLogSendingUtils {
    
    private static final Logger LOGGER = LoggerFactory.getLogger(RemoteLogSendingUtils.class);
    
    /**
     * Any other code, or any exception including a malformed URL, yields false. For exceptions
     * only the URL is logged, not the cause.
     */
    public static boolean sendData(String url, String data) {
        boolean result = false;
        try {
            int response = doPostLog(url, data);
            if(response == 200) {
                result = true;
            } else {
                LOGGER.error("Cannot send messages to the remote log, response=" + response + ", url=" + url);
            }
        } catch (Throwable e) {
            LOGGER.error("Cannot send messages to the remote log, url=" + url);
        }
        return result;
    }
    private static int doPostLog(String request, String message) throws IOException {

        URL url = new URL(request); 
        HttpURLConnection urlc = (HttpURLConnection) url.openConnection();
        GreedTransportClient tc = (GreedTransportClient) GreedContext.get("transportClient");
        
        urlc.setDoInput(true);
        urlc.setDoOutput(true);
        urlc.setUseCaches(false);
        urlc.setRequestMethod("POST");
        // body length includes the "data=" prefix
        urlc.setRequestProperty("Content-Length", Integer.toString(message.getBytes().length + 5));
        urlc.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        DataOutputStream outStream = new DataOutputStream(urlc.getOutputStream());
        // writeBytes sends one byte per char, which for URLEncoder's ASCII output matches the byte
        // count used for Content-Length.
        outStream.writeBytes("data="+message);
        outStream.flush();
        outStream.close();
        
        int response = urlc.getResponseCode();
        // Disconnects right after reading the code, so the response body is never read.
        urlc.disconnect();
        
        if (LOGGER.isDebugEnabled()) {
            LOGGER.debug("Trade Log (" + response + ") :" + request);
        }
        
        return response;
    }
    
    
}
