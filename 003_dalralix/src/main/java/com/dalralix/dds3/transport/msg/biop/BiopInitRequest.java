/*
 * Request message that adds no fields of its own to BiopClientRequest: it inherits platformInfo
 * and the request fields and differs only in its handler annotation and the class name shown in
 * its renderings. Equality requires the other object to be a BiopInitRequest and then defers
 * entirely to the parent comparison, and the hash is the parent's unchanged. Both renderings list
 * the same fields in the same order as the parent's, reading platformInfo through the getter. The
 * length-limited one follows the same budget-and-truncate scheme with a shorter prefix.
 */
package com.dalralix.dds3.transport.msg.biop;

import com.dalralix.dds4.transport.common.protocol.binary.DirectHandler;

@DirectHandler(DirectInvocationHandlerBiopInitRequest.class)
public class BiopInitRequest
    extends BiopClientRequest
    {


    private static final long serialVersionUID = 110999998968182455L;


    public BiopInitRequest() {
        super();
    }


    /**
     * Copying is done entirely by the parent constructor, so platformInfo ends up shared with the
     * source.
     */
    public BiopInitRequest(BiopInitRequest object) {
        super(object);
    }


    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // From this side, a plain BiopClientRequest with identical fields is not equal to a
        // BiopInitRequest.
        if (!(o instanceof BiopInitRequest)) return false;
        if (!super.equals(o)) return false;

        BiopInitRequest that = (BiopInitRequest) o;



        // There are no own fields, so nothing is compared beyond the parent's equals.
        return true;
    }

    @Override
    public int hashCode() {
        // Returning the parent hash unchanged keeps equal objects hashing alike, since equals adds
        // no field comparison.
        int _result = super.hashCode();
        return _result;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("<BiopInitRequest(");
        // Fields appear in the parent's order, starting with platformInfo, the only field written
        // without a leading comma.
        if (getPlatformInfo() != null) {
            sb.append("platformInfo");
            sb.append("=");
            sb.append(objectToString(getPlatformInfo()));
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

        sb.append(")>");

        return sb.toString();
    }

    @Override
    public  String toString(int length) {
        // Saved for the final cut, since length is reduced as segments are appended.
        final int originalLength = length;
        // Limits of 3 or less yield an empty string; larger limits keep originalLength-3
        // non-negative for setLength.
        if (length <= 3) {
            return "";
        }
        length  += 1;
        StringBuilder sb = new StringBuilder();
        String str = "<BiopInitRequest(";
        sb.append(str);
        // The prefix here is 17 characters, so a limit of 60 leaves 60 + 1 - 17 = 44 before
        // platformInfo's 13-character label is taken off.
        length  -= str.length();
        if (getPlatformInfo() != null) {
            sb.append("platformInfo");
            sb.append("=");
            length  -= 13;
            str =  objectToString(getPlatformInfo(), length);
            sb.append(str);
            length  -= str.length();
        }
        if (getSynchRequestId() != null) {
            sb.append(",");
            length  -= 1;
            sb.append("synchRequestId");
            sb.append("=");
            // 15 is the length of "synchRequestId="; the comma was charged separately just above.
            length  -= 15;
            str =  objectToString(getSynchRequestId(), length);
            sb.append(str);
            length  -= str.length();
        }
        if (getUserId() != null) {
            sb.append(",");
            length  -= 1;
            sb.append("userId");
            sb.append("=");
            length  -= 7;
            str =  objectToString(getUserId(), length);
            sb.append(str);
            length  -= str.length();
        }
        if (getRequestId() != null) {
            sb.append(",");
            length  -= 1;
            sb.append("requestId");
            sb.append("=");
            length  -= 10;
            str =  objectToString(getRequestId(), length);
            sb.append(str);
            length  -= str.length();
        }
        if (getAccountLoginId() != null) {
            sb.append(",");
            length  -= 1;
            sb.append("accountLoginId");
            sb.append("=");
            length  -= 15;
            str =  objectToString(getAccountLoginId(), length);
            sb.append(str);
            length  -= str.length();
        }
        if (getSourceNode() != null) {
            sb.append(",");
            length  -= 1;
            sb.append("sourceNode");
            sb.append("=");
            length  -= 11;
            str =  objectToString(getSourceNode(), length);
            sb.append(str);
            length  -= str.length();
        }
        if (getSourceServiceType() != null) {
            sb.append(",");
            length  -= 1;
            sb.append("sourceServiceType");
            sb.append("=");
            length  -= 18;
            str =  objectToString(getSourceServiceType(), length);
            sb.append(str);
            length  -= str.length();
        }
        if (getTimestamp() != null) {
            sb.append(",");
            length  -= 1;
            sb.append("timestamp");
            sb.append("=");
            length  -= 10;
            str =  objectToString(getTimestamp(), length);
            sb.append(str);
            length  -= str.length();
        }

        sb.append(")>");
        length  -= 2;

        // Only the built text's length matters here: a 70-character result for a limit of 50 is
        // cut to 47 characters plus "...".
        if (sb.length() > originalLength) {
            sb.setLength(originalLength-3);
            sb.append("...");
        }
        return sb.toString();
    }



}
