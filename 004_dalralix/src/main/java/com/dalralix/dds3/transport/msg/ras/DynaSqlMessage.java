/*
 * Carries one SQL request: an action, a query string, a sync flag, a ucn, a list of RequestParam
 * values and a list of row maps returned. Each field adds to the inherited ProtocolMessage data
 * (request ids, user, source, timestamp, counter), which equals, hashCode and both toString
 * methods pull in through super or getters. The copy constructor copies the two lists, but not
 * their elements. toString(int) builds the same text as toString() and then cuts it to the given
 * length with a trailing "...".
 */
package com.dalralix.dds3.transport.msg.ras;

import com.dalralix.dds3.transport.msg.types.SqlAction;
import com.dalralix.dds4.transport.common.protocol.binary.DirectHandler;
import com.dalralix.dds4.transport.msg.system.ProtocolMessage;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Names the handler class used for id-based field access to this message.
 */
@DirectHandler(DirectInvocationHandlerDynaSqlMessage.class)
public class DynaSqlMessage extends ProtocolMessage {

    private static final long serialVersionUID = 111000001748525233L;
    /**
     * Defaults to false, and is the one field toString always prints, null or not.
     */
    private boolean sync = false;
    private String ucn;
    private SqlAction action;
    private String query;
    /**
     * Both lists start empty rather than null, so the getters return a usable list unless a setter
     * has stored null.
     */
    private List<RequestParam> requestParams = new ArrayList<RequestParam>();
    private List<Map> returnData = new ArrayList<Map>();
    
    public DynaSqlMessage(SqlAction action) {
        this.setAction(action);
    }

    /**
     * Leaves action and query null and both lists empty, for code that fills the fields afterward.
     */
    protected DynaSqlMessage() {
    }

    /**
     * Each list is copied into a new ArrayList, so adding to or removing from the copy's lists
     * leaves o's lists unchanged. The RequestParam and Map elements themselves are shared. If a
     * list in o is null, this copy keeps its own empty default list.
     */
    public DynaSqlMessage(DynaSqlMessage o) {
        super(o);
        this.sync = o.sync;
        this.ucn = o.ucn;
        this.action = o.action;
        this.query = o.query;
        if (o.requestParams != null) {
            this.requestParams = new ArrayList<RequestParam>(o.requestParams);
        }
        if (o.returnData != null) {
            this.returnData = new ArrayList<Map>(o.returnData);
        }
    }

    public boolean isSync() {
        return this.sync;
    }

    public void setSync(boolean sync) {
        this.sync = sync;
    }

    public String getUcn() {
        return this.ucn;
    }

    public void setUcn(String ucn) {
        this.ucn = ucn;
    }

    public SqlAction getAction() {
        return this.action;
    }

    public void setAction(SqlAction action) {
        this.action = action;
    }

    public String getQuery() {
        return this.query;
    }

    public void setQuery(String query) {
        this.query = query;
    }

    /**
     * Returns the live list, so changes through it change this message.
     */
    public List<RequestParam> getRequestParams() {
        return this.requestParams;
    }

    /**
     * Stores the given reference without copying it, and accepts null.
     */
    public void setRequestParams(List<RequestParam> requestParams) {
        this.requestParams = requestParams;
    }

    public List<Map> getReturnData() {
        return this.returnData;
    }

    public void setReturnData(List<Map> returnData) {
        this.returnData = returnData;
    }

    /**
     * Two messages are equal only if the inherited fields match (through super.equals) and every
     * field here matches. Null fields count as equal only to null.
     */
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }

        if (!(o instanceof DynaSqlMessage)) {
            return false;
        }

        if (!super.equals(o)) {
            return false;
        }

        DynaSqlMessage o1 = (DynaSqlMessage) o;

        if (this.sync != o1.sync) {
            return false;
        }
        if (this.ucn != null ? !this.ucn.equals(o1.ucn) : o1.ucn != null) {
        	return false;
        }
        if (this.action != null ? !this.action.equals(o1.action) : o1.action != null) {
        	return false;
        }
        if (this.query != null ? !this.query.equals(o1.query) : o1.query != null) {
        	return false;
        }
        // List.equals compares order as well as elements, so the same parameters in a different
        // order make the messages unequal.
        if (this.requestParams != null ? !this.requestParams.equals(o1.requestParams) : o1.requestParams != null) {
        	return false;
        }
        if (this.returnData != null ? !this.returnData.equals(o1.returnData) : o1.returnData != null) {
        	return false;
        }
        return true;
    }

    /**
     * Mixes the same fields that equals compares, each step being result times 31 plus the field's
     * hash. A null field adds 0 and sync adds 1 or 0, so equal messages always get equal hashes.
     */
    public int hashCode() {
        final int prime = 31;
        int result = super.hashCode();
        result = prime * result + (sync ? 1 : 0);
        result = prime * result + ((ucn != null) ? ucn.hashCode() : 0);
        result = prime * result + ((action != null) ? action.hashCode() : 0);
        result = prime * result + ((query != null) ? query.hashCode() : 0);
        result = prime * result + ((requestParams != null) ? requestParams.hashCode() : 0);
        result = prime * result + ((returnData != null) ? returnData.hashCode() : 0);
        return result;
    }

    /**
     * Prints sync, then each non-null field in a fixed order, then the non-null inherited fields
     * read through their getters.
     */
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("<DynaSqlMessage(");
        sb.append("sync").append("=").append(objectToString(this.sync));
        if (this.ucn != null) {
            sb.append(",").append("ucn").append("=").append(objectToString(this.ucn));
        }
        if (this.action != null) {
            sb.append(",").append("action").append("=").append(objectToString(this.action));
        }
        if (this.query != null) {
            sb.append(",").append("query").append("=").append(objectToString(this.query));
        }
        if (this.requestParams != null) {
            sb.append(",").append("requestParams").append("=").append(objectToString(this.requestParams));
        }
        if (this.returnData != null) {
            sb.append(",").append("returnData").append("=").append(objectToString(this.returnData));
        }
        if (getSynchRequestId() != null) {
            sb.append(",").append("synchRequestId").append("=").append(objectToString(getSynchRequestId()));
        }
        if (getUserId() != null) {
            sb.append(",").append("userId").append("=").append(objectToString(getUserId()));
        }
        if (getRequestId() != null) {
            sb.append(",").append("requestId").append("=").append(objectToString(getRequestId()));
        }
        if (getAccountLoginId() != null) {
            sb.append(",").append("accountLoginId").append("=").append(objectToString(getAccountLoginId()));
        }
        if (getSourceNode() != null) {
            sb.append(",").append("sourceNode").append("=").append(objectToString(getSourceNode()));
        }
        if (getSourceServiceType() != null) {
            sb.append(",").append("sourceServiceType").append("=").append(objectToString(getSourceServiceType()));
        }
        if (getTimestamp() != null) {
            sb.append(",").append("timestamp").append("=").append(objectToString(getTimestamp()));
        }
        if (getCounter() != null) {
            sb.append(",").append("counter").append("=").append(objectToString(getCounter()));
        }
        sb.append(")>");
        return sb.toString();
    }

    /**
     * Builds the same text as toString() while passing each value a shrinking length budget, then
     * caps the whole result at maxLength characters.
     */
    public String toString(int maxLength) {
        int originalMaxLength = maxLength;
        // Returns early so that the originalMaxLength - 3 cut below never goes negative, which
        // would make setLength throw.
        if (maxLength <= 3) {
            return "";
        }
        maxLength += 1;
        StringBuilder sb = new StringBuilder();

        String s = "<DynaSqlMessage(";
        sb.append(s);
        // Each piece appended is subtracted from the budget, and the remainder limits how long the
        // next value's text may be.
        maxLength -= s.length();

        sb.append("sync").append("=");
        maxLength -= ("sync".length() + 1);
        s = objectToString(this.sync, maxLength);
        sb.append(s);
        maxLength -= s.length();
        if (this.ucn != null) {
            sb.append(",");
            maxLength -= 1;

            sb.append("ucn").append("=");
            maxLength -= ("ucn".length() + 1);
            s = objectToString(this.ucn, maxLength);
            sb.append(s);
            maxLength -= s.length();
        }
        if (this.action != null) {
            sb.append(",");
            maxLength -= 1;

            sb.append("action").append("=");
            maxLength -= ("action".length() + 1);
            s = objectToString(this.action, maxLength);
            sb.append(s);
            maxLength -= s.length();
        }
        if (this.query != null) {
            sb.append(",");
            maxLength -= 1;

            sb.append("query").append("=");
            maxLength -= ("query".length() + 1);
            s = objectToString(this.query, maxLength);
            sb.append(s);
            maxLength -= s.length();
        }
        if (this.requestParams != null) {
            sb.append(",");
            maxLength -= 1;

            sb.append("requestParams").append("=");
            maxLength -= ("requestParams".length() + 1);
            s = objectToString(this.requestParams, maxLength);
            sb.append(s);
            maxLength -= s.length();
        }
        if (this.returnData != null) {
            sb.append(",");
            maxLength -= 1;

            sb.append("returnData").append("=");
            maxLength -= ("returnData".length() + 1);
            s = objectToString(this.returnData, maxLength);
            sb.append(s);
            maxLength -= s.length();
        }
        if (getSynchRequestId() != null) {
            sb.append(",");
            maxLength -= 1;

            sb.append("synchRequestId").append("=");
            maxLength -= ("synchRequestId".length() + 1);
            s = objectToString(getSynchRequestId(), maxLength);
            sb.append(s);
            maxLength -= s.length();
        }
        if (getUserId() != null) {
            sb.append(",");
            maxLength -= 1;

            sb.append("userId").append("=");
            maxLength -= ("userId".length() + 1);
            s = objectToString(getUserId(), maxLength);
            sb.append(s);
            maxLength -= s.length();
        }
        if (getRequestId() != null) {
            sb.append(",");
            maxLength -= 1;

            sb.append("requestId").append("=");
            maxLength -= ("requestId".length() + 1);
            s = objectToString(getRequestId(), maxLength);
            sb.append(s);
            maxLength -= s.length();
        }
        if (getAccountLoginId() != null) {
            sb.append(",");
            maxLength -= 1;

            sb.append("accountLoginId").append("=");
            maxLength -= ("accountLoginId".length() + 1);
            s = objectToString(getAccountLoginId(), maxLength);
            sb.append(s);
            maxLength -= s.length();
        }
        if (getSourceNode() != null) {
            sb.append(",");
            maxLength -= 1;

            sb.append("sourceNode").append("=");
            maxLength -= ("sourceNode".length() + 1);
            s = objectToString(getSourceNode(), maxLength);
            sb.append(s);
            maxLength -= s.length();
        }
        if (getSourceServiceType() != null) {
            sb.append(",");
            maxLength -= 1;

            sb.append("sourceServiceType").append("=");
            maxLength -= ("sourceServiceType".length() + 1);
            s = objectToString(getSourceServiceType(), maxLength);
            sb.append(s);
            maxLength -= s.length();
        }
        if (getTimestamp() != null) {
            sb.append(",");
            maxLength -= 1;

            sb.append("timestamp").append("=");
            maxLength -= ("timestamp".length() + 1);
            s = objectToString(getTimestamp(), maxLength);
            sb.append(s);
            maxLength -= s.length();
        }
        if (getCounter() != null) {
            sb.append(",");
            maxLength -= 1;

            sb.append("counter").append("=");
            maxLength -= ("counter".length() + 1);
            s = objectToString(getCounter(), maxLength);
            sb.append(s);
            maxLength -= s.length();
        }
        sb.append(")>");
        maxLength -= 2;

        // If the text is too long, it is cut so that the result is exactly originalMaxLength long.
        // For example, with 10 the 16-character prefix alone is too long, so the result is
        // "<DynaSq...".
        if (sb.length() > originalMaxLength) {
            sb.setLength(originalMaxLength - 3);
            sb.append("...");
        }

        return sb.toString();
    }
}
