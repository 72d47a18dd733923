/*
 * Posts a raw message body to a remote log URL and turns the server's JSON reply into an
 * ActivityLogServerResponse. sendData is the public entry point and wraps doPostLog so callers
 * always get a non-null response. doPostLog follows a fixed sequence: open the connection, write
 * the body, read the status code, read the first response line, parse it as JSON, then interpret
 * its "message" field. Every early exit and the normal return pass through a finally block that
 * disconnects the connection. getErrorMessage only formats the log text for non-200 and
 * unknown-status outcomes.
 */
package com.dalralix.dds2.greed.remotelog;

import com.dalralix.json.JSONArray;
import com.dalralix.json.JSONObject;

import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class NewRemoteLogSendingUtils {
    private static final Logger LOGGER = LoggerFactory.getLogger(NewRemoteLogSendingUtils.class);

    /**
     * Any Throwable from doPostLog is logged and swallowed, and a default-constructed response is
     * returned instead. A null result therefore never reaches the caller, even when the URL is
     * malformed or the host is unreachable.
     */
    public static ActivityLogServerResponse sendData(String urlRequest, String data) {
        ActivityLogServerResponse activityLogServerResponse = null;
        try {
            activityLogServerResponse = doPostLog(urlRequest, data);
        } catch (Throwable e) {
            LOGGER.error("Cannot send messages to the remote log, url=" + urlRequest);
            LOGGER.error(e.getMessage(), e);
        }
        if(activityLogServerResponse == null) {
            activityLogServerResponse = new ActivityLogServerResponse();
        }
        return activityLogServerResponse;
    }
    /**
     * The returned response carries the HTTP code (0 if it could not be read) and the status text
     * when the JSON was parsed. It holds a per-message error map only for the HAVE ERRORS status.
     * Exceptions thrown before the try block, such as from opening the connection or writing the
     * body, propagate to sendData.
     */
    private static ActivityLogServerResponse doPostLog(String urlRequest, String message) throws Exception {

        Map<String, ActivityLogErrorEntry> activityLogErrorEntries = null;

        URL url = new URL(urlRequest); 
        HttpURLConnection urlc = (HttpURLConnection) url.openConnection();
        
        // A read that stalls longer than 20000 ms (20 seconds) fails in getResponseCode or
        // readLine, and the matching catch below returns a response without a status.
        urlc.setReadTimeout(20000);
        
        urlc.setDoInput(true);
        urlc.setDoOutput(true);
        urlc.setUseCaches(false);
        urlc.setRequestMethod("POST");
        urlc.addRequestProperty("Accept", "application/json");
        urlc.addRequestProperty("Accept-Charset", "UTF-8");
        
        // DataOutputStream.writeBytes writes only the low byte of each char, so the message goes
        // out as one byte per character.
        DataOutputStream outStream = new DataOutputStream(urlc.getOutputStream());
        outStream.writeBytes(message);
        outStream.flush();
        outStream.close();
        
        // Stays 0 if getResponseCode throws, so callers can tell an unreadable code from a real
        // HTTP status.
        int httpResponseCode = 0;
        String responseMessage = null;
        String responseMessageStatus = null;

        try {
            try {
                httpResponseCode = urlc.getResponseCode();
            } catch (Throwable e) {
                LOGGER.error("Cannot get the response code, url=" + url);
                LOGGER.error(e.getMessage(), e);

                return new ActivityLogServerResponse(httpResponseCode, activityLogErrorEntries);
            }
            
            BufferedReader reader = null;
            try {
                reader = new BufferedReader(new InputStreamReader(urlc.getInputStream()));
                // Only the first line of the body is read, so the reply is expected to be a
                // single-line JSON object like the examples at the end of this method. With the
                // standard HttpURLConnection, codes of 400 and above make getInputStream throw, so
                // such replies end in this catch with the code but no status.
                responseMessage = reader.readLine();
            } catch (Throwable e) {
                LOGGER.error("Cannot get the response message, responseCode=" + httpResponseCode);
                LOGGER.error(e.getMessage(), e);
                
                return new ActivityLogServerResponse(httpResponseCode, activityLogErrorEntries);
            } finally {
                if(reader != null) {
                    try {
                        reader.close();
                    } catch (Exception e) {
                        // ignore
                    }
                }            
            }
            
            JSONObject jsonObject = null;
            try {
                // If the body is empty or not JSON, or "message" is not a string, the catch
                // returns the code with a null status.
                jsonObject = new JSONObject(responseMessage, true);
                responseMessageStatus = (String) jsonObject.get("message");
            } catch (Throwable e) {
                LOGGER.error("Cannot parse the response message:" + responseMessage);
                LOGGER.error(e.getMessage(), e);
                
                return new ActivityLogServerResponse(httpResponseCode, activityLogErrorEntries);
            }
            
            // Reached for non-200 codes whose body was still readable and parseable. The status
            // text is kept in the response, but any error list in the body is not read.
            if(httpResponseCode != 200) {
                String errorMessage = getErrorMessage(httpResponseCode, responseMessageStatus, url);
                LOGGER.error(errorMessage);
                LOGGER.error("Response message:" + responseMessage);
                
                ActivityLogServerResponse activityLogServerResponse = new ActivityLogServerResponse(
                        httpResponseCode, responseMessageStatus, activityLogErrorEntries);
                return activityLogServerResponse;
                
            }
            
            if("OK".equalsIgnoreCase(responseMessageStatus)) {
                // all is fine
            } else if ("HAVE ERRORS".equalsIgnoreCase(responseMessageStatus)) {
                // collect the errors reported per message
                JSONArray jsonArray = (JSONArray) jsonObject.get("errors");
                // Keyed by message_id, so when the server reports the same id twice only the last
                // entry is kept.
                activityLogErrorEntries = new HashMap<String, ActivityLogErrorEntry>();
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject errorObject = (JSONObject) jsonArray.get(i);
                    String messageId = errorObject.getString("message_id");
                    String code = errorObject.getString("code");
                    String error = errorObject.getString("error");
                    ActivityLogErrorEntry activityLogErrorEntry = new ActivityLogErrorEntry(messageId, code, error);
                    activityLogErrorEntries.put(activityLogErrorEntry.getMessageId(), activityLogErrorEntry);
                }
            } else {
                // An unrecognised status is only logged. The response below still carries it, with
                // a null error map, as for OK.
                LOGGER.error("Unknown message status:" + responseMessageStatus + ", response message:" + responseMessage);
                
                String errorMessage = getErrorMessage(httpResponseCode, responseMessageStatus, url);
                LOGGER.error(errorMessage);
            }
                
            ActivityLogServerResponse activityLogServerResponse = new ActivityLogServerResponse(
                    httpResponseCode, responseMessageStatus, activityLogErrorEntries);
            return activityLogServerResponse;
        } finally {
            try {
                if(urlc != null) {
                    // Runs for every return above, including the early failure returns, so the
                    // connection is released whatever the outcome.
                    urlc.disconnect();
                }
            } catch (Throwable e) {
                LOGGER.error("The disconnecting problem.");
                LOGGER.error(e.getMessage(), e);
            }
        }
        
        // -------------------------ActivityLogServerResponse.SUCCESS MESSAGE EXAMPLE--------------------------------
//        {
//            "message": "OK"
//        }
        
        // -------------------------ActivityLogServerResponse.HAVE_ERRORS MESSAGE EXAMPLE--------------------------------
//        {
//            "message": "HAVE ERRORS",
//            "errors": [
//            {
//                "message_id": "27a28e20-61c2-2921-dbed-bf10c3fce404",
//                "code": "DATA_ERROR",
//                "error": "Unknown category <UNKNOWN_CATEGORY>"
//                    }
//            ]
//        }
        
    }
    private static String getErrorMessage(int httpResponseCode, String responseMessageStatus, URL url) {
        // A null status is appended as the text "null" by StringBuffer.append.
        StringBuffer buf = new StringBuffer(128);
        buf.append("Cannot send messages to the remote log, ")
                .append("response code=").append(httpResponseCode).append(", ")
                .append("response message=").append(responseMessageStatus).append(", ")
                .append("url=").append(url);
        return buf.toString();
    }
    
}
