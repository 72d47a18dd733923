/*
 * Response message that carries a status string on top of the common ProtocolMessage fields. The
 * DirectHandler annotation names DirectInvocationHandlerRestResponse, which reads and writes
 * status and the inherited fields by numeric id and builds instances through the protected
 * no-argument constructor. equals and hashCode extend the superclass versions with status. The two
 * toString methods render status followed by the inherited fields, the second within a character
 * limit.
 */
package com.dalralix.dds3.transport.msg.elastic;

import com.dalralix.dds4.transport.common.protocol.binary.DirectHandler;
import com.dalralix.dds4.transport.msg.system.ProtocolMessage;

@DirectHandler(DirectInvocationHandlerRestResponse.class)
public class RestResponse extends ProtocolMessage {

    private static final long serialVersionUID = 111000001473500500L;

    /**
     * The only field declared here. It may be null, which every method below tolerates.
     */
    private String status;

    public RestResponse(String status) {
        setStatus(status);
    }

    /**
     * Left empty for the handler's createNewInstance, which then sets fields one by one.
     */
    protected RestResponse() {
    }

    /**
     * The superclass copy runs first, then status is copied by reference; a String cannot change,
     * so the copy and the source stay independent for this field.
     */
    public RestResponse(RestResponse object) {
        super(object);
        this.status = object.status;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * Uses instanceof rather than a class comparison, and checks superclass equality before
     * status. Two null statuses count as equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof RestResponse)) return false;
        if (!super.equals(o)) return false;

        RestResponse that = (RestResponse) o;

        if (status != null ? !status.equals(that.status) : that.status != null) return false;

        return true;
    }

    /**
     * Combines the superclass hash with status in the usual 31 scheme: with a superclass hash of 2
     * and a null status, the result is 31 * 2 + 0 = 62.
     */
    @Override
    public int hashCode() {
        final int prime = 31;
        int result = super.hashCode();
        result = prime * result + (status != null ? status.hashCode() : 0);
        return result;
    }

    /**
     * Each field is written only when non-null, as a name=value pair rendered with objectToString.
     * Status comes first, then the inherited fields in the same order the handler registers them.
     */
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("<RestResponse(");
        if (status != null) {
            sb.append("status");
            sb.append("=");
            sb.append(objectToString(status));

        }
        if (getSynchRequestId() != null) {
            sb.append(",");
            sb.append("synchRequestId");
            sb.append("=");
            sb.append(objectToString(getSynchRequestId()));

        }
        if (getUserId() != null) {
            sb.append(",");
            sb.append("userId");
            sb.append("=");
            sb.append(objectToString(getUserId()));

        }
        if (getRequestId() != null) {
            sb.append(",");
            sb.append("requestId");
            sb.append("=");
            sb.append(objectToString(getRequestId()));

        }
        if (getAccountLoginId() != null) {
            sb.append(",");
            sb.append("accountLoginId");
            sb.append("=");
            sb.append(objectToString(getAccountLoginId()));

        }
        if (getSourceNode() != null) {
            sb.append(",");
            sb.append("sourceNode");
            sb.append("=");
            sb.append(objectToString(getSourceNode()));

        }
        if (getSourceServiceType() != null) {
            sb.append(",");
            sb.append("sourceServiceType");
            sb.append("=");
            sb.append(objectToString(getSourceServiceType()));

        }
        if (getTimestamp() != null) {
            sb.append(",");
            sb.append("timestamp");
            sb.append("=");
            sb.append(objectToString(getTimestamp()));

        }
        if (getCounter() != null) {
            sb.append(",");
            sb.append("counter");
            sb.append("=");
            sb.append(objectToString(getCounter()));

        }
        sb.append(")>");
        return sb.toString();
    }

    /**
     * Keeps length as a running budget of characters left. Each present field subtracts one for
     * its comma, its name length plus one for "=", and the length of its rendered value, and the
     * remaining budget is passed to objectToString to bound the next value.
     */
    @Override
    public String toString(int length) {
        int originalLength = length;
        // Limits of three or less return an empty string; below three, the final truncation would
        // otherwise call setLength with a negative value.
        if (length <= 3) return "";
        length++;    // correction for dummy coma ("<MyClass(,prop1=...)>")

        StringBuilder sb = new StringBuilder();
        String str = "<RestResponse(";
        sb.append(str);
        // The header "<RestResponse(" is 14 characters, so a limit of 40 leaves 41 - 14 = 27 after
        // the comma correction.
        length -= str.length();
        if (status != null) {
            sb.append("status");
            sb.append("=");
            // 7 is the length of "status" plus one for "=". The other fields subtract their name
            // length plus one in the same way, such as 15 for synchRequestId and 18 for
            // sourceServiceType.
            length -= 7;
            str = objectToString(status, length);
            sb.append(str);
            length -= str.length();
        }
        if (getSynchRequestId() != null) {
            sb.append(",");
            length--;
            sb.append("synchRequestId");
            sb.append("=");
            length -= 15;
            str = objectToString(getSynchRequestId(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getUserId() != null) {
            sb.append(",");
            length--;
            sb.append("userId");
            sb.append("=");
            length -= 7;
            str = objectToString(getUserId(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getRequestId() != null) {
            sb.append(",");
            length--;
            sb.append("requestId");
            sb.append("=");
            length -= 10;
            str = objectToString(getRequestId(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getAccountLoginId() != null) {
            sb.append(",");
            length--;
            sb.append("accountLoginId");
            sb.append("=");
            length -= 15;
            str = objectToString(getAccountLoginId(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getSourceNode() != null) {
            sb.append(",");
            length--;
            sb.append("sourceNode");
            sb.append("=");
            length -= 11;
            str = objectToString(getSourceNode(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getSourceServiceType() != null) {
            sb.append(",");
            length--;
            sb.append("sourceServiceType");
            sb.append("=");
            length -= 18;
            str = objectToString(getSourceServiceType(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getTimestamp() != null) {
            sb.append(",");
            length--;
            sb.append("timestamp");
            sb.append("=");
            length -= 10;
            str = objectToString(getTimestamp(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getCounter() != null) {
            sb.append(",");
            length--;
            sb.append("counter");
            sb.append("=");
            length -= 8;
            str = objectToString(getCounter(), length);
            sb.append(str);
            length -= str.length();
        }
        sb.append(")>");
        length -= 2;
        // The budget only guides value rendering; the real cutoff happens here. Output longer than
        // the limit is cut to the limit minus three and ends with "...", so a 60-character string
        // under a limit of 40 becomes 37 characters plus the marker, exactly 40.
        if (sb.length() > originalLength) {
            sb.setLength(originalLength - 3);
            sb.append("...");
        }
        return sb.toString();
    }
}
