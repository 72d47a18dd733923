/*
 * Carries a dynamic SQL request and its result: an action, the query text, a list of RequestParam
 * entries, the returned rows and a sync flag, on top of the request metadata inherited from
 * ProtocolMessage. Its binary form is produced through DirectInvocationHandlerDynaSqlMessage,
 * named in the annotation. The copy constructor duplicates both lists but shares their elements.
 * equals and hashCode combine the superclass state with all five local fields. The two toString
 * methods print the same layout, and toString(int) also caps the result length.
 */
package com.dalralix.dds3.transport.msg.ras;

import com.dalralix.dds3.transport.msg.types.SqlAction;
import com.dalralix.dds4.transport.common.protocol.binary.DirectHandler;
import com.dalralix.dds4.transport.msg.system.ProtocolMessage;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The annotation names the handler class that the protocol layer uses to read and write this
 * message's fields.
 */
@DirectHandler(DirectInvocationHandlerDynaSqlMessage.class)
public class DynaSqlMessage extends ProtocolMessage {

    private static final long serialVersionUID = 111000001748525233L;

    /**
     * Defaults to false, and toString always prints it because a primitive cannot be null.
     */
    private boolean sync = false;

    /** Type of request. */
    private SqlAction action;

    private String query;

    /**
     * RequestParams and returnData start as empty lists, so a new message never holds null here.
     * The setters can still store null, which is why the copy constructor, equals, hashCode and
     * both toString methods check for it.
     */
    private List<RequestParam> requestParams = new ArrayList<RequestParam>();

    /** Returned data rows. */
    private List<Map> returnData = new ArrayList<Map>();

    /**
     * The action is assigned through the setter, while query stays null and both lists stay empty.
     */
    public DynaSqlMessage(SqlAction action) {
        super();
        this.setAction(action);
    }

    /**
     * Leaves action and query null, with sync false and both lists empty.
     */
    protected DynaSqlMessage() {
    }

    /**
     * Copies the superclass state first, then the local fields.
     */
    public DynaSqlMessage(DynaSqlMessage object) {
        super(object);
        this.sync = object.sync;
        this.action = object.action;
        this.query = object.query;
        // The new ArrayList copies only the list, so RequestParam objects and row maps are shared
        // with the source. Adding to or removing from one message's list does not affect the
        // other, but changing an element does. A null list in the source leaves this copy holding
        // the default empty list.
        if(object.requestParams != null) {
            this.requestParams = new ArrayList<RequestParam>(object.requestParams);
        }
        if(object.returnData != null) {
            this.returnData = new ArrayList<Map>(object.returnData);
        }
    }

    public boolean isSync() {
        return sync;
    }

    public void setSync(boolean sync) {
        this.sync = sync;
    }

    public SqlAction getAction() {
        return action;
    }

    public void setAction(SqlAction action) {
        this.action = action;
    }

    public String getQuery() {
        return query;
    }

    public void setQuery(String query) {
        this.query = query;
    }

    /**
     * Returns the live list rather than a copy, so any caller that modifies it changes this
     * message.
     */
    public List<RequestParam> getRequestParams() {
        return requestParams;
    }

    /**
     * Stores the reference as given, which may be null.
     */
    public void setRequestParams(List<RequestParam> requestParams) {
        this.requestParams = requestParams;
    }

    public List<Map> getReturnData() {
        return returnData;
    }

    public void setReturnData(List<Map> returnData) {
        this.returnData = returnData;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // The instanceof check means a subclass instance can compare equal to a DynaSqlMessage if
        // all compared state matches.
        if (!(o instanceof DynaSqlMessage)) return false;
        // The inherited state must match before the local fields are compared.
        if (!super.equals(o)) return false;

        DynaSqlMessage that = (DynaSqlMessage) o;

        if (sync != that.sync) return false;
        if (action != null ? !action.equals(that.action) : that.action != null) return false;
        if (query != null ? !query.equals(that.query) : that.query != null) return false;
        // List equality compares elements in order, so the same params in a different order make
        // the messages unequal.
        if (requestParams != null ? !requestParams.equals(that.requestParams) : that.requestParams != null) return false;
        if (returnData != null ? !returnData.equals(that.returnData) : that.returnData != null) return false;

        return true;
    }

    @Override
    public int hashCode() {
        // Starts from the superclass hash and folds in the same fields that equals compares,
        // keeping the two consistent.
        int result = super.hashCode();
        result = 31 * result + (sync ? 1 : 0);
        result = 31 * result + (action != null ? action.hashCode() : 0);
        result = 31 * result + (query != null ? query.hashCode() : 0);
        result = 31 * result + (requestParams != null ? requestParams.hashCode() : 0);
        result = 31 * result + (returnData != null ? returnData.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("<").append("DynaSqlMessage");
        sb.append("(");

        // Sync is always printed first, and every other field is printed only when it is non-null.
        sb.append("sync").append("=").append(objectToString(Boolean.valueOf(sync)));

        if (action != null) {
            sb.append(",");
            sb.append("action").append("=").append(objectToString(action));
        }
        if (query != null) {
            sb.append(",");
            sb.append("query").append("=").append(objectToString(query));
        }
        if (requestParams != null) {
            sb.append(",");
            sb.append("requestParams").append("=").append(objectToString(requestParams));
        }
        if (returnData != null) {
            sb.append(",");
            sb.append("returnData").append("=").append(objectToString(returnData));
        }
        // The inherited metadata is read through getters and appended after the local fields.
        if (getSynchRequestId() != null) {
            sb.append(",");
            sb.append("synchRequestId").append("=").append(objectToString(getSynchRequestId()));
        }
        if (getUserId() != null) {
            sb.append(",");
            sb.append("userId").append("=").append(objectToString(getUserId()));
        }
        if (getRequestId() != null) {
            sb.append(",");
            sb.append("requestId").append("=").append(objectToString(getRequestId()));
        }
        if (getAccountLoginId() != null) {
            sb.append(",");
            sb.append("accountLoginId").append("=").append(objectToString(getAccountLoginId()));
        }
        if (getSourceNode() != null) {
            sb.append(",");
            sb.append("sourceNode").append("=").append(objectToString(getSourceNode()));
        }
        if (getSourceServiceType() != null) {
            sb.append(",");
            sb.append("sourceServiceType").append("=").append(objectToString(getSourceServiceType()));
        }
        if (getTimestamp() != null) {
            sb.append(",");
            sb.append("timestamp").append("=").append(objectToString(getTimestamp()));
        }
        if (getCounter() != null) {
            sb.append(",");
            sb.append("counter").append("=").append(objectToString(getCounter()));
        }
        sb.append(")");
        sb.append(">");

        return sb.toString();
    }

    /**
    Returns string value of a bean with length less or equal to given length. If length less then 4 returns "".
    */
    @Override
    public String toString(int length) {
        // This guard runs before the final truncation, which would otherwise compute a negative
        // length from length - 3 and make setLength throw.
        if (length <= 3) {
            return "";
        }
        // Keeps the caller's limit, because length itself is decremented as each piece is appended
        // and becomes a running budget.
        String preservedLength=String.valueOf(length);
        String str;
        length++;

        StringBuilder sb = new StringBuilder();

        str = "<";
        sb.append(str);
        length -= str.length();
        str = "DynaSqlMessage";
        sb.append(str);
        length -= str.length();
        str = "(";
        sb.append(str);
        length -= str.length();

        str = "sync";
        sb.append(str);
        length -= str.length();
        str = "=";
        sb.append(str);
        length -= str.length();
        // Each value is formatted with the remaining budget, so later fields get less room as the
        // string grows.
        str = objectToString(Boolean.valueOf(sync), length);
        sb.append(str);
        length -= str.length();

        if (action != null) {
            str = ",";
            sb.append(str);
            length -= str.length();
            str = "action";
            sb.append(str);
            length -= str.length();
            str = "=";
            sb.append(str);
            length -= str.length();
            str = objectToString(action, length);
            sb.append(str);
            length -= str.length();
        }
        if (query != null) {
            str = ",";
            sb.append(str);
            length -= str.length();
            str = "query";
            sb.append(str);
            length -= str.length();
            str = "=";
            sb.append(str);
            length -= str.length();
            str = objectToString(query, length);
            sb.append(str);
            length -= str.length();
        }
        if (requestParams != null) {
            str = ",";
            sb.append(str);
            length -= str.length();
            str = "requestParams";
            sb.append(str);
            length -= str.length();
            str = "=";
            sb.append(str);
            length -= str.length();
            str = objectToString(requestParams, length);
            sb.append(str);
            length -= str.length();
        }
        if (returnData != null) {
            str = ",";
            sb.append(str);
            length -= str.length();
            str = "returnData";
            sb.append(str);
            length -= str.length();
            str = "=";
            sb.append(str);
            length -= str.length();
            str = objectToString(returnData, length);
            sb.append(str);
            length -= str.length();
        }
        if (getSynchRequestId() != null) {
            str = ",";
            sb.append(str);
            length -= str.length();
            str = "synchRequestId";
            sb.append(str);
            length -= str.length();
            str = "=";
            sb.append(str);
            length -= str.length();
            str = objectToString(getSynchRequestId(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getUserId() != null) {
            str = ",";
            sb.append(str);
            length -= str.length();
            str = "userId";
            sb.append(str);
            length -= str.length();
            str = "=";
            sb.append(str);
            length -= str.length();
            str = objectToString(getUserId(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getRequestId() != null) {
            str = ",";
            sb.append(str);
            length -= str.length();
            str = "requestId";
            sb.append(str);
            length -= str.length();
            str = "=";
            sb.append(str);
            length -= str.length();
            str = objectToString(getRequestId(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getAccountLoginId() != null) {
            str = ",";
            sb.append(str);
            length -= str.length();
            str = "accountLoginId";
            sb.append(str);
            length -= str.length();
            str = "=";
            sb.append(str);
            length -= str.length();
            str = objectToString(getAccountLoginId(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getSourceNode() != null) {
            str = ",";
            sb.append(str);
            length -= str.length();
            str = "sourceNode";
            sb.append(str);
            length -= str.length();
            str = "=";
            sb.append(str);
            length -= str.length();
            str = objectToString(getSourceNode(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getSourceServiceType() != null) {
            str = ",";
            sb.append(str);
            length -= str.length();
            str = "sourceServiceType";
            sb.append(str);
            length -= str.length();
            str = "=";
            sb.append(str);
            length -= str.length();
            str = objectToString(getSourceServiceType(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getTimestamp() != null) {
            str = ",";
            sb.append(str);
            length -= str.length();
            str = "timestamp";
            sb.append(str);
            length -= str.length();
            str = "=";
            sb.append(str);
            length -= str.length();
            str = objectToString(getTimestamp(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getCounter() != null) {
            str = ",";
            sb.append(str);
            length -= str.length();
            str = "counter";
            sb.append(str);
            length -= str.length();
            str = "=";
            sb.append(str);
            length -= str.length();
            str = objectToString(getCounter(), length);
            sb.append(str);
            length -= str.length();
        }
        str = ")";
        sb.append(str);
        length -= str.length();
        str = ">";
        sb.append(str);
        length -= str.length();

        // Cuts the text to the original limit, with the last three characters replaced by an
        // ellipsis. For example, with a limit of 10, requestParams and returnData set to null, and
        // every other field except sync null, the text "<DynaSqlMessage(sync=false)>" has 28
        // characters. It is cut to 7 characters and becomes "<DynaSq...", which is exactly 10.
        if (sb.length() > Integer.valueOf(preservedLength).intValue()) {
            sb.setLength(Integer.valueOf(preservedLength).intValue() - 3);
            sb.append("...");
        }

        return sb.toString();
    }
}
