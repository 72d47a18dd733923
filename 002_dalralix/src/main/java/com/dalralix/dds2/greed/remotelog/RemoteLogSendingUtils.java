/*
 * Posts a form-encoded body of the form "data=<message>" to a remote log URL over
 * HttpURLConnection and reports success only for status 200. sendData catches every failure, logs
 * the URL and returns false, so callers get only a yes-or-no answer. doPostLog sets 10-second
 * timeouts, writes the body, reads the status code and disconnects before returning that code.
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
     * The method returns true only for status 200. Other codes are logged with the URL; exceptions
     * are logged without their stack trace and also give false.
     */
    public static boolean sendData(String url, String data) {
        boolean result = false;
        try {
            int response = doPostLog(url, data);
            if (response == 200) {
                result = true;
            } else {
                LOGGER.error("Cannot send messages to the remote log, response="+response+", url="+url);
            }
        } catch (Throwable e) {
            LOGGER.error("Cannot send messages to the remote log, url="+url);
        }
        return result;
    }

    private static int doPostLog(String request, String message) throws IOException {
        URL url = new URL(request);
        HttpURLConnection urlc = (HttpURLConnection)url.openConnection();
        GreedTransportClient tc = (GreedTransportClient) GreedContext.get("transportClient");

        urlc.setReadTimeout(10000);
        urlc.setConnectTimeout(10000);
        urlc.setRequestProperty("User-Agent", "JForex");
        urlc.setDoInput(true);
        urlc.setDoOutput(true);
        urlc.setUseCaches(false);

        urlc.setRequestMethod("POST");
        // body length plus the "data=" prefix
        urlc.setRequestProperty("Content-Length", Integer.toString(message.getBytes().length + 5));
        urlc.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");

        DataOutputStream outStream = new DataOutputStream(urlc.getOutputStream());
        // With the form-urlencoded content type, the message is appended as it is, so the caller
        // must pass text that is already URL-encoded.
        outStream.writeBytes("data=" + message);
        outStream.flush();
        outStream.close();

        // This call completes the request and blocks for up to the 10-second read timeout.
        int response  = urlc.getResponseCode();

        urlc.disconnect();
        // The check skips building the debug string when debug logging is off.
        if (LOGGER.isDebugEnabled()) {
            LOGGER.debug("Trade Log (" + response + ") :" + request);
        }
        return response;
    }
}
