/*
 * Response message that adds a String responseResult and a Long serverVersion to the state
 * inherited from AbstractDFSMessage, and publishes a comma and a semicolon as shared separator
 * constants. Values are set through the setters or taken over by the copy constructor. equals and
 * hashCode check inherited state first, then both fields, with null equal only to null. Both
 * toString forms list the two fields, then userName and eight more inherited values from getters,
 * skipping nulls. The bounded form spends a character budget per entry and cuts the result to the
 * requested length with "...".
 */
package com.dalralix.dds3.transport.msg.dfs;

import com.dalralix.dds4.transport.common.protocol.binary.DirectHandler;

@DirectHandler(DirectInvocationHandlerAbstractStorageResponseMessage.class)
public class AbstractStorageResponseMessage extends AbstractDFSMessage {

    /**
     * With Java serialization, a reader holding a different value here rejects the stream.
     */
    private static final long serialVersionUID = 110999999888085200L;
    /**
     * toString writes its commas as literals, so changing FIELDS_SEPARATOR does not change this
     * class's string output.
     */
    public static final String FIELDS_SEPARATOR = ",";
    public static final String OBJECTS_SEPARATOR = ";";

    /**
     * Both fields are nullable. A null field is left out of both toString forms and adds 0 to
     * hashCode.
     */
    private String responseResult;
    private Long serverVersion;


    /**
     * No-arg constructor.
     *
     */
    public AbstractStorageResponseMessage() {
        super();
    }

    /**
     * Copy constructor.
     *
     */
    public AbstractStorageResponseMessage(AbstractStorageResponseMessage object) {
        // Inherited state is copied by the superclass, then both references are assigned. String
        // and Long are immutable, so nothing mutable is shared through them.
        super(object);
        this.responseResult = object.responseResult;
        this.serverVersion = object.serverVersion;
    }
    public String getResponseResult() {
        return responseResult;
    }

    public void setResponseResult(String responseResult) {
        this.responseResult = responseResult;
    }


    public Long getServerVersion() {
        return serverVersion;
    }

    public void setServerVersion(Long serverVersion) {
        this.serverVersion = serverVersion;
    }

    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof AbstractStorageResponseMessage)) return false;
        // Subclasses pass the instanceof test above. Inherited state is compared before
        // responseResult and serverVersion.
        if (!super.equals(o)) return false;

        final AbstractStorageResponseMessage that = (AbstractStorageResponseMessage) o;

        // Two nulls match, null against a value does not, and otherwise the value's equals
        // decides.
        if (responseResult != null ? !responseResult.equals(that.responseResult) : that.responseResult != null)
            return false;
        if (serverVersion != null ? !serverVersion.equals(that.serverVersion) : that.serverVersion != null)
            return false;

        return true;
    }

    public int hashCode() {
        // Multiplier 31 with null adding 0, so equal objects hash alike. Example: with only
        // serverVersion = 3L set and a superclass hash h, the result is (31*h) * 31 + 3 = 961*h +
        // 3 in wrapping int arithmetic.
        int _result = super.hashCode();
        _result = 31 * _result + (responseResult != null ? responseResult.hashCode() : 0);
        _result = 31 * _result + (serverVersion != null ? serverVersion.hashCode() : 0);
        return _result;
    }

    /**
     * Returns a string representation of the class.
     *
     */
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("<AbstractStorageResponseMessage(");
        // Order: responseResult, serverVersion, then the inherited values. Every entry after
        // responseResult starts with a comma.
        if (responseResult != null) {
            sb.append("responseResult");
            sb.append("=");
            sb.append(objectToString(this.responseResult));
        }
        if (serverVersion != null) {
            sb.append(",");
            sb.append("serverVersion");
            sb.append("=");
            sb.append(objectToString(this.serverVersion));
        }
        if (getUserName() != null) {
            sb.append(",");
            sb.append("userName");
            sb.append("=");
            sb.append(objectToString(this.getUserName()));
        }
        if (getSessionId() != null) {
            sb.append(",");
            sb.append("sessionId");
            sb.append("=");
            sb.append(objectToString(this.getSessionId()));
        }
        if (getSynchRequestId() != null) {
            sb.append(",");
            sb.append("synchRequestId");
            sb.append("=");
            sb.append(objectToString(this.getSynchRequestId()));
        }
        if (getUserId() != null) {
            sb.append(",");
            sb.append("userId");
            sb.append("=");
            sb.append(objectToString(this.getUserId()));
        }
        if (getRequestId() != null) {
            sb.append(",");
            sb.append("requestId");
            sb.append("=");
            sb.append(objectToString(this.getRequestId()));
        }
        if (getAccountLoginId() != null) {
            sb.append(",");
            sb.append("accountLoginId");
            sb.append("=");
            sb.append(objectToString(this.getAccountLoginId()));
        }
        if (getSourceNode() != null) {
            sb.append(",");
            sb.append("sourceNode");
            sb.append("=");
            sb.append(objectToString(this.getSourceNode()));
        }
        if (getSourceServiceType() != null) {
            sb.append(",");
            sb.append("sourceServiceType");
            sb.append("=");
            sb.append(objectToString(this.getSourceServiceType()));
        }
        if (getTimestamp() != null) {
            sb.append(",");
            sb.append("timestamp");
            sb.append("=");
            sb.append(objectToString(this.getTimestamp()));
        }
        sb.append(")>");
        return sb.toString();
    }

    /**
     * Returns a truncated string representation of the class.
     *
     */
    public String toString(int length) {
        int originalLength = length;
        // A limit of 3 or less yields an empty string. This keeps the final setLength argument at
        // 1 or more, and larger limits start the budget one above the request.
        if (length <= 3) return "";
        else length++;
        StringBuilder sb = new StringBuilder();
        String str = "<AbstractStorageResponseMessage(";
        sb.append(str);
        // The prefix is 32 characters long, so a limit of 100 leaves 101 - 32 = 69 for the fields.
        length -= str.length();
        if (responseResult != null) {
            sb.append("responseResult");
            sb.append("=");
            // 15 pays for "responseResult=". Later fields also pay 1 for their comma, for example
            // 1 + 14 for ",serverVersion=".
            length -= 15;
            // Each value is formatted with the budget that remains. The budget then falls by the
            // length returned, so earlier fields use up room that later ones would get.
            str = objectToString(this.responseResult, length);
            sb.append(str);
            length -= str.length();
        }
        if (serverVersion != null) {
            sb.append(",");
            length--;
            sb.append("serverVersion");
            sb.append("=");
            length -= 14;
            str = objectToString(this.serverVersion, length);
            sb.append(str);
            length -= str.length();
        }
        if (getUserName() != null) {
            sb.append(",");
            length--;
            sb.append("userName");
            sb.append("=");
            length -= 9;
            str = objectToString(this.getUserName(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getSessionId() != null) {
            sb.append(",");
            length--;
            sb.append("sessionId");
            sb.append("=");
            length -= 10;
            str = objectToString(this.getSessionId(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getSynchRequestId() != null) {
            sb.append(",");
            length--;
            sb.append("synchRequestId");
            sb.append("=");
            length -= 15;
            str = objectToString(this.getSynchRequestId(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getUserId() != null) {
            sb.append(",");
            length--;
            sb.append("userId");
            sb.append("=");
            length -= 7;
            str = objectToString(this.getUserId(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getRequestId() != null) {
            sb.append(",");
            length--;
            sb.append("requestId");
            sb.append("=");
            length -= 10;
            str = objectToString(this.getRequestId(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getAccountLoginId() != null) {
            sb.append(",");
            length--;
            sb.append("accountLoginId");
            sb.append("=");
            length -= 15;
            str = objectToString(this.getAccountLoginId(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getSourceNode() != null) {
            sb.append(",");
            length--;
            sb.append("sourceNode");
            sb.append("=");
            length -= 11;
            str = objectToString(this.getSourceNode(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getSourceServiceType() != null) {
            sb.append(",");
            length--;
            sb.append("sourceServiceType");
            sb.append("=");
            length -= 18;
            str = objectToString(this.getSourceServiceType(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getTimestamp() != null) {
            sb.append(",");
            length--;
            sb.append("timestamp");
            sb.append("=");
            length -= 10;
            str = objectToString(this.getTimestamp(), length);
            sb.append(str);
            length -= str.length();
        }
        sb.append(")>");
        length -= 2;

        // Over-long text is cut to originalLength - 3 characters and "..." is appended, so the
        // result has exactly the requested length. Example: the smallest accepted limit, 4, always
        // yields "<...".
        if (sb.length() > originalLength) {
            sb.setLength(originalLength - 3);
            sb.append("...");
        }
        return sb.toString();
    }
}
