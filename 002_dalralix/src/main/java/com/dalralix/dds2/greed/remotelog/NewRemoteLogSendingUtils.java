/*
 * Posts a string body over HTTP or HTTPS to a remote log server and turns its JSON reply into an
 * ActivityLogServerResponse. sendData wraps doPostLog and never throws or returns null; if
 * doPostLog throws, it returns a response built with the no-argument constructor. doPostLog fixes
 * HTTPS to TLSv1.2, writes the body, and reads the status code and the first line of the reply,
 * taking its "message" field as the status. When that status is "HAVE ERRORS", it gathers the
 * error entries keyed by message_id. Each step that fails returns early with whatever code was
 * read so far, and the connection is disconnected on every return path.
 */
package com.dalralix.dds2.greed.remotelog;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.security.SecureRandom;
import java.util.HashMap;
import java.util.Map;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class NewRemoteLogSendingUtils {

	private final static Logger LOGGER = LoggerFactory.getLogger(NewRemoteLogSendingUtils.class);

    /**
     * Only data is sent; notEncodedData is used just for the stderr echo. The echo runs only when
     * the system property jnlp.print.messages is "true" and the URL contains "userActivity".
     */
    public static ActivityLogServerResponse sendData(String url, String data, String notEncodedData) {
        ActivityLogServerResponse activityLogServerResponse = null;

		if (Boolean.getBoolean("jnlp.print.messages") && url.contains("userActivity")) {
            System.err.println("");
            System.err.println("UserActivityLog sending request:");
            System.err.println("url="+url);
            System.err.println("data="+notEncodedData);
            System.err.println("");
		}

        try {
            activityLogServerResponse = doPostLog(url, data);
        } catch (Throwable e) {
            LOGGER.error("Cannot send messages to the remote log, url="+url);
            LOGGER.error(e.getMessage(), e);
        }
        // The response is null here only when doPostLog threw, so callers always receive an
        // object.
        if (activityLogServerResponse == null) {
            activityLogServerResponse = new ActivityLogServerResponse();
        }
        return activityLogServerResponse;
    }

    /**
     * Sends the data as it is (the echo shows the same data).
     */
    public static ActivityLogServerResponse sendData(String url, String data) {
        return sendData(url, data, data);
    }

	private static ActivityLogServerResponse doPostLog(String urlRequest, String message) throws Exception {
        Map<String, ActivityLogErrorEntry> activityLogErrorEntries = null;
        URL url = new URL(urlRequest);
		boolean isHttps = false;

		URLConnection urlc = url.openConnection();

		// HttpsURLConnection extends HttpURLConnection, and this flag only chooses which cast the
		// later calls use.
		if(urlc instanceof HttpsURLConnection){
			 isHttps = true;
		}

		if(isHttps){
			try{
				SSLContext sc = SSLContext.getInstance("TLSv1.2");
				// Null key and trust managers make the context use the default ones. If setup
				// fails, the error is logged and the connection keeps its default socket factory.
				sc.init(null, null, new SecureRandom());
				((HttpsURLConnection)urlc).setSSLSocketFactory(sc.getSocketFactory());
			}catch (Exception e) {
				LOGGER.error(e.getMessage(), e);
			}
		}

		urlc.setRequestProperty("User-Agent", "JForex");
		urlc.setReadTimeout(10000);
		urlc.setConnectTimeout(10000);
		urlc.setDoInput(true);
		urlc.setDoOutput(true);
		urlc.setUseCaches(false);

		if(isHttps){
			((HttpsURLConnection)urlc).setRequestMethod("POST");
		}else{
			((HttpURLConnection) urlc).setRequestMethod("POST");
		}

		urlc.addRequestProperty("Accept", "application/json");
		urlc.addRequestProperty("Accept-Charset", "UTF-8");

		// We create the DataOutputStream to write
		DataOutputStream outStream = new DataOutputStream(urlc.getOutputStream());

		// writeBytes writes only the low byte of each char, so the message has to be single-byte
		// text already.
		outStream.writeBytes(message);
		outStream.flush();
		outStream.close();


        // The code stays 0 if getResponseCode throws, and that 0 is what the returned response
        // carries.
        int responseCode = 0;
        String responseMessage = null;
        String responseMessageStatus = null;
        JSONObject jsonObject = null;

        try {
            try {
				if(isHttps){
					responseCode = ((HttpsURLConnection)urlc).getResponseCode();
				}else{
					responseCode = ((HttpURLConnection) urlc).getResponseCode();
				}
            } catch (Throwable e) {
                LOGGER.error("Cannot get the response code, url="+url);
                LOGGER.error(e.getMessage(), e);
                return new ActivityLogServerResponse(responseCode, activityLogErrorEntries);
            }
            BufferedReader reader = null;
            try {
                // HttpURLConnection.getInputStream throws for error status codes. Such replies
                // usually return here with only the code and a null status, logged unless
                // development.mode is set.
                reader = new BufferedReader(new InputStreamReader(urlc.getInputStream()));
                // Only the first line is read, so the JSON reply is expected on a single line.
                responseMessage = reader.readLine();
            } catch (Throwable e) {
                if (!Boolean.getBoolean("development.mode")) {
                    LOGGER.error("Cannot get the response message, responseCode="+responseCode);
                    LOGGER.error(e.getMessage(), e);
                }
                return new ActivityLogServerResponse(responseCode, activityLogErrorEntries);
            } finally {
                if (reader != null) {
                    try {
                        reader.close();
                    }catch (Exception ex){}
                }
            }
            try {
                jsonObject = new JSONObject(responseMessage);
                // If "message" is not a string, the cast throws; the catch below logs it and
                // returns the code only.
                responseMessageStatus = (String) jsonObject.get("message");
            } catch (Throwable e) {
                LOGGER.error("Cannot parse the response message:"+responseMessage);
                LOGGER.error(e.getMessage(), e);
                return new ActivityLogServerResponse(responseCode, activityLogErrorEntries);
            }


            // A non-200 code that still came with parseable JSON returns both the code and the
            // status, with no error entries.
            if (responseCode != 200) {
                String errorMessage = getErrorMessage(responseCode, responseMessageStatus, url);
                LOGGER.error(errorMessage);
                LOGGER.error("Response message:"+responseMessage);
                ActivityLogServerResponse activityLogServerResponse = new ActivityLogServerResponse(responseCode, responseMessageStatus, activityLogErrorEntries);
                return activityLogServerResponse;
            }
            // An "OK" status in any letter case leaves the error entries null. Any status other
            // than "OK" or "HAVE ERRORS" is logged and returned with null entries.
            if (!"OK".equalsIgnoreCase(responseMessageStatus)) {
                if ("HAVE ERRORS".equalsIgnoreCase(responseMessageStatus)) {
                    // For example, {"message":"HAVE
                    // ERRORS","errors":[{"message_id":"7","code":"E1","error":"x"}]} gives a map
                    // with one entry under "7", and a repeated id keeps the last entry. A missing
                    // field makes getString throw outside the inner catches, so sendData returns
                    // its default response.
                    JSONArray jsonArray = (JSONArray) jsonObject.get("errors");
                    activityLogErrorEntries = new HashMap<String, ActivityLogErrorEntry>();
                    for (int i=0;i<jsonArray.length();i++) {
                        JSONObject errorObject = (JSONObject)jsonArray.get(i);
                        String messageId = errorObject.getString("message_id");
                        String code = errorObject.getString("code");
                        String error = errorObject.getString("error");
                        ActivityLogErrorEntry activityLogErrorEntry = new ActivityLogErrorEntry(messageId, code, error);
                        activityLogErrorEntries.put(activityLogErrorEntry.getMessageId(), activityLogErrorEntry);
                    }
                } else {
                    LOGGER.error("Unknown message status:"+responseMessageStatus + ", response message:" + responseMessage);
                    String errorMessage = getErrorMessage(responseCode, responseMessageStatus, url);
                    LOGGER.error(errorMessage);
                }
            }
            ActivityLogServerResponse activityLogServerResponse = new ActivityLogServerResponse(responseCode, responseMessageStatus, activityLogErrorEntries);
            return activityLogServerResponse;
        } finally {

			try {

				if (urlc != null) {
					if(isHttps){
						((HttpsURLConnection)urlc).disconnect();
					}else{
						((HttpURLConnection) urlc).disconnect();
					}
				}

			} catch (Throwable e) {
				LOGGER.error("The disconnecting problem.");
				LOGGER.error(e.getMessage(), e);
			}
		}
    }

    /**
     * The result reads, for example, "Cannot send messages to the remote log, response code=500,
     * response message=null, url=...".
     */
    private static String getErrorMessage(int responseCode, String responseMessageStatus, URL url) {
        StringBuffer buf = new StringBuffer(128);
        buf.append("Cannot send messages to the remote log, ").append("response code=").append(responseCode).append(", ").append("response message=").append(responseMessageStatus).append(", ").append("url=").append(url);
        return buf.toString();
    }
}
