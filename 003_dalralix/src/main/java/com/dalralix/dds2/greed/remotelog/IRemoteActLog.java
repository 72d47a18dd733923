/*
 * Contract for collecting platform activity events, such as order groups, order messages,
 * condition changes, ping results and plain text lists. It also holds the string constants used to
 * label them. The constants fall into four groups: datum-type values, parameter keys,
 * condition-text prefixes, and query-string fragments. The add overloads differ in which event
 * data they accept; the interface only fixes their signatures.
 */
package com.dalralix.dds2.greed.remotelog;

import com.dalralix.api.impl.connect.PingResult;
import com.dalralix.dds3.transport.msg.ord.OrderGroupMessage;
import com.dalralix.dds3.transport.msg.ord.OrderMessage;
import com.dalralix.dds3.transport.msg.types.OrderDirection;

import java.util.List;

/**
 * 
 * Each object implementing this interface collects activity events
 * (act == activity) on platform and then sends them to the server in batches in specified format.
 *
 */
public interface IRemoteActLog {

    //------------data types-------------------------------//
    public static final String KEY_PING = "ping";
    /**
     * The key name for an entry's datum type. The DT_ constants below are the values written under
     * it.
     */
    public static final String DATUM_TP = "datumType";
    public static final String DT_TLOG = "trade";
    public static final String DT_CORD = "order_cancel";
    public static final String DT_CHNG = "conditions_change";
    public static final String DT_MSSG = "message";
    //--------------------------------------------------//
    //------------params keys-----------------------------//
    public static final String KEY_INST = "instrument";
    public static final String KEY_TYPE = "type";
    public static final String KEY_SIDE = "side";
    public static final String KEY_AMNT = "amount";
    public static final String KEY_PRCE = "priceClient";
    public static final String KEY_COND = "conditions";
    public static final String KEY_CTRL = "buttonType";
    public static final String KEY_ACTN = "actionTime";
    public static final String KEY_EXTM = "requestTime";
    public static final String KEY_STMP = "timestamp";
    public static final String KEY_TIME = "clientTime";
    public static final String KEY_ORID = "orderId";
    public static final String KEY_OGID = "ogid";
    /**
     * Old and new condition values for a conditions-change entry.
     */
    public static final String KEY_COWS = "condWas";
    public static final String KEY_COIS = "condIs";
    public static final String KEY_MSSG = "message";
    public static final String KEY_CLIK = "oneclickmode";
    public static final String KEY_PSID = "positionId";
    public static final String KEY_OPTS = "options";
    //--------------------------------------------------//
    public static final String COND_TP = "tp: ";
    public static final String COND_SL = "sl: ";
    public static final String COND_SLIPPAGE = "Slippage: ";
    public static final String COND_PART = "Particulary close: ";
    public static final String COND_OI = "Open if: ";
    public static final String COND_AM = "Amount: ";

    /**
     * These start with "&" and end with "=", so each is appended to a query string and then
     * followed by its value. PLATFORM_TYPE_KEY is the bare key without those marks.
     */
    public static final String PLATFORM_TYPE = "&platformType=";
    public static final String PLATFORM_TYPE_KEY = "platform_type";
    public static final String VERSION = "&version=";
    public static final String TMZN = "&tzOffsetSeconds=";
    /**
     * Separators used when joining message text.
     */
    public static final String SPACE = " ";
    public static final String NEW_LINE = "\n";
    public static final String NO_SERVER_TIME = "no_server_time";

    /**
     * Adds a batch of text lines under one datum type.
     */
    void addMessage(String datumType, List<String> messages);
    /**
     * Adds ping results under one datum type.
     */
    void addPingMessage(String datumType, List<PingResult> pingResults);
    /**
     * The longer overload also takes a simple-add flag and an explicit timestamp.
     */
    void add(Object ogid, OrderGroupMessage ogm, OrderDirection coo);
    void add(Object ogid, OrderGroupMessage ogm, OrderDirection coo, boolean simpleAdd, long timestamp);
    /**
     * Takes the group both before and after a change, so the difference can be recorded.
     */
    void add(OrderGroupMessage oldOgm, OrderGroupMessage newOgm);
    void add(String datumType);
    void add(String datumType, String type, RemoteLogMessageType remoteLogMessageType, AlsMessageBean alsMessageBean);
    void add(String datumType, long reconnectIn);
    void add(String datumType, long traffic, String traffic_id);
    void add(OrderMessage ordMsg);
}
