/*
 * Carries an external-API init submission that adds no fields of its own, so all of its content is
 * the request metadata held by ProtocolMessage. The DirectHandler annotation ties the type to
 * DirectInvocationHandlerSubmitInitRequest. equals and hashCode defer to the superclass after a
 * type check. Both toString forms print the inherited synchRequestId, userId, requestId,
 * accountLoginId, sourceNode, sourceServiceType, timestamp and counter values in that fixed order,
 * and skip any that are null.
 */
package com.dalralix.dds3.transport.msg.extapi;

import com.dalralix.dds4.transport.common.protocol.binary.DirectHandler;
import com.dalralix.dds4.transport.msg.system.ExtApiMessage;
import com.dalralix.dds4.transport.msg.system.ProtocolMessage;

@DirectHandler(DirectInvocationHandlerSubmitInitRequest.class)
public class SubmitInitRequest extends ProtocolMessage implements ExtApiMessage {

    /**
     * Java serialization checks this value when reading an instance back, so changing it makes
     * previously written instances fail to deserialize.
     */
    private static final long serialVersionUID = 111000000785800504L;

    public SubmitInitRequest() {
    }

    /**
     * All state lives in ProtocolMessage, so copying is left entirely to the superclass
     * constructor.
     */
    public SubmitInitRequest(SubmitInitRequest object) {
        super(object);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // The instanceof test rejects null and unrelated types before super.equals runs.
        if (!(o instanceof SubmitInitRequest)) return false;
        if (!super.equals(o)) return false;

        SubmitInitRequest that = (SubmitInitRequest) o;
        return true;
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        // With no fields of its own, the hash is the superclass hash, which stays consistent with
        // equals comparing only superclass state.
        int result = super.hashCode();

        return result;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("<SubmitInitRequest(");
        // Values are written as name=value pairs inside "<SubmitInitRequest(" and ")>". For
        // example, with only synchRequestId and counter set, the result has the shape
        // <SubmitInitRequest(synchRequestId=X,counter=Y)>, where X and Y are the objectToString
        // renderings.
        if (getSynchRequestId() != null) {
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

    @Override
    public String toString(int length) {
        // The caller's limit is kept here so the final cut can enforce it exactly. The working
        // counter only tracks an approximate remaining budget, which is handed to objectToString
        // for each value.
        final int orignalLength = length;
        // A limit of 3 or less cannot hold any text plus the "..." marker, so an empty string is
        // returned instead.
        if (length <= 3) {
            return "";
        }
        // The working budget starts one above the limit before the deductions begin.
        length++;
        String str;
        StringBuilder sb = new StringBuilder();
        str = "<SubmitInitRequest(";
        sb.append(str);
        // The header is 19 characters long, so a limit of 100 leaves 101 - 19 = 82 at this point.
        length -= str.length();
        if (getSynchRequestId() != null) {
            sb.append("synchRequestId").append("=");
            // "synchRequestId=" is 15 characters. Continuing the example, 67 is passed as the
            // value's budget. Each later field also costs one for its leading comma.
            length -= 15;
            str = objectToString(getSynchRequestId(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getUserId() != null) {
            sb.append(",");
            length--;
            sb.append("userId").append("=");
            length -= 7;
            str = objectToString(getUserId(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getRequestId() != null) {
            sb.append(",");
            length--;
            sb.append("requestId").append("=");
            length -= 10;
            str = objectToString(getRequestId(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getAccountLoginId() != null) {
            sb.append(",");
            length--;
            sb.append("accountLoginId").append("=");
            length -= 15;
            str = objectToString(getAccountLoginId(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getSourceNode() != null) {
            sb.append(",");
            length--;
            sb.append("sourceNode").append("=");
            length -= 11;
            str = objectToString(getSourceNode(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getSourceServiceType() != null) {
            sb.append(",");
            length--;
            sb.append("sourceServiceType").append("=");
            length -= 18;
            str = objectToString(getSourceServiceType(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getTimestamp() != null) {
            sb.append(",");
            length--;
            sb.append("timestamp").append("=");
            length -= 10;
            str = objectToString(getTimestamp(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getCounter() != null) {
            sb.append(",");
            length--;
            sb.append("counter").append("=");
            length -= 8;
            str = objectToString(getCounter(), length);
            sb.append(str);
            length -= str.length();
        }
        sb.append(")>");
        length -= 2;
        // The running budget only sizes each value. This comparison of the real text length
        // against the original limit is what caps the output. For example, with a limit of 40 and
        // 55 characters built, the text is cut to 37 and "..." is appended, giving exactly 40.
        if (sb.length() > orignalLength) {
            sb.setLength(orignalLength - 3);
            sb.append("...");
        }
        return sb.toString();
    }
}
