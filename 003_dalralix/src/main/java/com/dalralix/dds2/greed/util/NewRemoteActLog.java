/*
 * Turns ping results and typed log messages into JSON records and queues them on the shared
 * RemoteLog outgoing queue. addPingMessage and the four-argument add fill in business type, login,
 * text and optional template or platform fields. They then hand the object to addJSONObject, which
 * stamps a timestamp, resolves the platform type, assigns a sequence-numbered message ID and
 * offers the record unless the queue is past its limit. addMessage, addPingMessage and the
 * four-argument add catch every Throwable and only log it, so their callers never see a failure.
 */
package com.dalralix.dds2.greed.util;

import com.dalralix.api.impl.connect.PingResult;
import com.dalralix.dds2.greed.GreedContext;
import com.dalralix.dds2.greed.gui.GuiUtilsAndConstants;
import com.dalralix.dds2.greed.remotelog.AlsMessageBean;
import com.dalralix.dds2.greed.remotelog.IRemoteActLog;
import com.dalralix.dds2.greed.remotelog.NewRemoteLogDataBean;
import com.dalralix.dds2.greed.remotelog.RemoteLog;
import com.dalralix.dds2.greed.remotelog.RemoteLogMessageType;
import com.dalralix.dds3.transport.msg.ord.OrderGroupMessage;
import com.dalralix.dds3.transport.msg.ord.OrderMessage;
import com.dalralix.dds3.transport.msg.types.OrderDirection;
import org.json.JSONObject;

import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicLong;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class NewRemoteActLog implements IRemoteActLog {

    private static final Logger LOGGER = LoggerFactory.getLogger(NewRemoteActLog.class);
    /**
     * Counter shared by all records from this instance; the first record gets 1, and
     * incrementAndGet keeps the numbers distinct across threads.
     */
    private AtomicLong messageSequenceNumber = new AtomicLong(0);

    public static final String SERVER_TYPE = "jForex";

    public static final String BUSINESS_TYPE = "BUSINESS_TYPE";
    public static final String KEY_LOGIN = "LOGIN";
    public static final String KEY_USER_ID = "USER_ID";
    public static final String KEY_MSG = "MSG";
    public static final String PLATFORM_TIMESTAMP = "PLATFORM_TIMESTAMP";
    public static final String MESSAGE_ID = "MESSAGE_ID";
    public static final String PING_OK = "PING_OK";
    public static final String PING_SERVER = "PING_SERVER";
    public static final String PING_TIME = "PING_TIME";
    public static final String PING_ERROR_MESSAGE = "PING_ERROR_MESSAGE";
    public static final String TEMPLATE_KEY = "TEMPLATE_KEY";
    public static final String TO_SERVER_ACTIVITY = "TO_SERVER_ACTIVITY";

    public static final String MESSAGE = "message";
    public static final String OK = "OK";
    public static final String HAVE_ERRORS = "HAVE ERRORS";
    public static final String CODE = "code";
    public static final String ERROR = "error";

    public static final String ERRORS = "errors";
    public static final String SESSION_ID = "SESSION_ID";

    public static final String MESSAGE_ID_LOWERCASE = "message_id";

    public NewRemoteActLog(int RATE) {
        ;
    }

    /**
     * Queues nothing: null or empty input logs a "no data" error, and any other input logs that
     * the key has no implementation.
     */
    @Override
    public void addMessage(String key, List<String> msgs) {
        try {
            if ((key != null) && (msgs != null) && !key.isEmpty() && !msgs.isEmpty()) {
            } else {
                LOGGER.error("No data to send to the remote log.");
                return;
            }
            LOGGER.error("No implementation for the message type: " + key);
        } catch (Throwable e) {
            LOGGER.error(e.getMessage(), e);
        }
    }

    /**
     * Only the key "ping" is handled, and each result becomes its own record. PING_OK is stored as
     * the string true or false, and a failed ping puts its error text in both MSG and
     * PING_ERROR_MESSAGE and gets no PING_TIME.
     */
    @Override
    public void addPingMessage(String key, List<PingResult> msgs) {
        try {
            if ((key != null) && (msgs != null) && !key.isEmpty() && !msgs.isEmpty()) {
            } else {
                LOGGER.error("No data to send to the remote log.");
                return;
            }

            if ("ping".equals(key)) {
                // Iterates from the last result to the first, so the last list element is queued
                // first and gets the lowest sequence number of the batch.
                for (int i = (msgs.size() - 1); i >= 0; i--) {

                    PingResult pingResult = msgs.get(i);
                    final JSONObject jsonObject = new JSONObject();

                    jsonObject.put(KEY_LOGIN, getLoginName());
                    jsonObject.put(PING_SERVER, pingResult.getServerName());

                    // The enum constant itself is stored here, whereas the four-argument add
                    // stores getMessageType().
                    jsonObject.put(BUSINESS_TYPE, RemoteLogMessageType.PING_API);

                    if (pingResult.isPingSuccess()) {
                        jsonObject.put(PING_OK, "true");
                        jsonObject.put(KEY_MSG, pingResult.getMessage());
                        jsonObject.put(PING_TIME, pingResult.getTime());
                    } else {
                        jsonObject.put(PING_OK, "false");
                        jsonObject.put(KEY_MSG, pingResult.getErrorMessage());
                        jsonObject.put(PING_ERROR_MESSAGE, pingResult.getErrorMessage());
                    }

                    addJSONObject(jsonObject);
                }
            } else {
                LOGGER.error("No implementation for the message type: " + key);
            }

        } catch (Throwable e) {
            LOGGER.error(e.getMessage(), e);
        }
    }

    @Override
    public void add(Object obj, OrderGroupMessage ogm, OrderDirection action) {

    }

    @Override
    public void add(Object obj, OrderGroupMessage ogm, OrderDirection action, boolean started, long dealingTime) {
	
    }

    @Override
    public void add(OrderGroupMessage oldOrderGroup, OrderGroupMessage newOrderGroup) {
    }

    @Override
    public void add(String msg) {
	
    }

    /**
     * When a bean is given, its message, platform type and message type replace all three
     * parameters, even where the bean's own values are null.
     */
    @Override
    public void add(String messageParam, String platformTypeParam, RemoteLogMessageType remoteLogMessageTypeParam,
                    AlsMessageBean alsMessageBean) {

        String message = null;
        String platformType = null;
        RemoteLogMessageType remoteLogMessageType = null;

        if (alsMessageBean != null) {
            message = alsMessageBean.getMessage();
            platformType = alsMessageBean.getPlatformType();
            remoteLogMessageType = alsMessageBean.getRemoteLogMessageType();
        } else {
            message = messageParam;
            platformType = platformTypeParam;
            remoteLogMessageType = remoteLogMessageTypeParam;
        }

        // A missing type falls back to NOT_REGISTERED so that getMessageType and
        // isSendToServerActivity below can be called on it.
        if (remoteLogMessageType == null) {
            remoteLogMessageType = RemoteLogMessageType.NOT_REGISTERED;
        }

        try {
            final JSONObject jsonObject = new JSONObject();

            jsonObject.put(BUSINESS_TYPE, remoteLogMessageType.getMessageType());
            jsonObject.put(KEY_LOGIN, getLoginName());
            jsonObject.put(KEY_MSG, message);

            if (alsMessageBean != null) {
                final String translationKey = alsMessageBean.getTranslationKey();
                // The template key and localization parameters are written only for a non-empty
                // translation key.
                if ((translationKey != null) && !translationKey.isEmpty()) {
                    jsonObject.put(TEMPLATE_KEY, translationKey);
                    addLocalizationParameters(jsonObject, alsMessageBean.getMessageParameters());
                }
            }

            if (remoteLogMessageType.isSendToServerActivity()) {
                jsonObject.put(TO_SERVER_ACTIVITY, "true");
            }

            // Setting platform_type here stops addJSONObject from filling it with the GUI's
            // platform name.
            if (platformType != null) {
                jsonObject.put("platform_type", platformType);
            }

            addJSONObject(jsonObject);

        } catch (Throwable e) {
            LOGGER.error(e.getMessage(), e);
        }
    }

    @Override
    public void add(String msg, long marker) {
	
    }

    @Override
    public void add(String msg, long marker, String messageId) {
	
    }

    @Override
    public void add(OrderMessage order) {
	
    }

    /**
     * Copies only the first entry of each map into the record, and a later map with the same key
     * overwrites an earlier one. An empty map makes next() throw NoSuchElementException; the
     * caller's catch logs it, and that record is not queued.
     */
    private void addLocalizationParameters(final JSONObject jsonObject, final List<Map<String, String>> messageParameters) {
        if ((messageParameters == null) || messageParameters.isEmpty()) {
            return;
        }

        for (Map<String, String> parameterMap : messageParameters) {
            Map.Entry<String, String> parameterEntry = parameterMap.entrySet().iterator().next();
            jsonObject.put(parameterEntry.getKey(), parameterEntry.getValue());
        }
    }


    /**
     * Server time is used only when it is non-null and positive. Otherwise the local clock is used
     * and the flag is false, so a server time of 0 yields local time.
     */
    private TimeBean getClientTime() {
        Long serverTimeValue = GreedContext.getServerTime();
        boolean serverTime = (serverTimeValue != null) && (serverTimeValue > 0);
        if (serverTime) {
            TimeBean timeBean = new TimeBean(serverTimeValue, serverTime);
            return timeBean;
        } else {
            long localTimeValue = System.currentTimeMillis();
            TimeBean timeBean = new TimeBean(localTimeValue, serverTime);
            return timeBean;
        }
    }

    /**
     * Reads account_name from the config. A null or blank name is still returned and only logged,
     * so the record carries it as it is.
     */
    private String getLoginName() {
        String loginName = (String) GreedContext.getConfig("account_name");
        if ((loginName != null) && !loginName.trim().isEmpty()) {
            
        } else {
            LOGGER.error("Empty login name.");
        }
        return loginName;
    }

    /**
     * Completes a record and queues it. It writes the timestamp as a string, fills in the platform
     * type if none was set, and adds a message ID made of a random UUID followed by "-42" for the
     * 42nd record.
     */
    private void addJSONObject(final JSONObject jsonObject) {

        try {

            TimeBean timeBean = getClientTime();
            long timeValue = timeBean.getTime();
            boolean isServerTime = timeBean.isServerTime();

            jsonObject.put(PLATFORM_TIMESTAMP, String.valueOf(timeValue));

            String platformType = (String) jsonObject.opt("platform_type");

            if (platformType == null) {
                platformType = GuiUtilsAndConstants.getPlatformName(false, true);
                if ((platformType != null) && !platformType.trim().isEmpty()) {
                    jsonObject.put("platform_type", platformType);
                } else {
                    LOGGER.error("Cannot get the platform type.");
                }
            }

            long messageSn = messageSequenceNumber.incrementAndGet();

            String messageId = String.valueOf(UUID.randomUUID());
            messageId = messageId + "-" + messageSn;

            jsonObject.put(MESSAGE_ID, messageId);

            final NewRemoteLogDataBean newRemoteLogDataBean = new NewRemoteLogDataBean(messageSn,
                                                                                       jsonObject,
                                                                                       platformType,
                                                                                       messageId,
                                                                                       isServerTime);

            // Records are dropped with an error only once the queue holds more than 1000; a size
            // of exactly 1000 still passes, so the queue can reach 1001.
            final int size = RemoteLog.getInstance().getNewMessagesToSend().size();

            if (size > 1000) {
                LOGGER.error("Cannot send the message to ALS, queue limit(1000) exceeded.");
            } else {
                RemoteLog.getInstance().getNewMessagesToSend().offer(newRemoteLogDataBean);
            }

        } catch (Throwable e) {
            LOGGER.error(e.getMessage(), e);
        }
    }

    /**
     * Pairs a timestamp with whether it came from the server or from the local clock.
     */
    private static class TimeBean {
        private long time;
        private boolean serverTimeFlag;

        public TimeBean(long time, boolean serverTimeFlag) {
            this.time = time;
            this.serverTimeFlag = serverTimeFlag;
        }

        public boolean isServerTime() {
            return this.serverTimeFlag;
        }

        public void setServerTimeFlag(boolean serverTimeFlag) {
            this.serverTimeFlag = serverTimeFlag;
        }

        public long getTime() {
            return this.time;
        }

        public String getTimeAsString() {
            return String.valueOf(this.time);
        }

        public void setTime(long time) {
            this.time = time;
        }
    };

}
