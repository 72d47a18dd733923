/*
 * Extends the inherited protocol message with one optional platform-info value, and
 * BiopInitRequest and BiopOrderStatusRequest extend it in turn. Instances are mutable holders,
 * filled through the setter or copied from another instance. Equality and hashing combine the
 * inherited state with platformInfo. Two renderings list platformInfo followed by the inherited
 * request fields, each only when non-null. The length-limited rendering keeps a running character
 * budget that each appended segment reduces, then cuts the final text to the requested length with
 * an ellipsis if it still runs over.
 */
package com.dalralix.dds3.transport.msg.biop;

import com.dalralix.dds4.transport.common.protocol.binary.DirectHandler;
import com.dalralix.dds4.transport.msg.system.ProtocolMessage;

@DirectHandler(DirectInvocationHandlerBiopClientRequest.class)
public class BiopClientRequest
    extends ProtocolMessage
    implements BiopMessage{


    private static final long serialVersionUID = 110999999829260700L;

    /**
     * Optional; a null value is left out of both renderings and counts as equal only to another
     * null.
     */
    private BiopPlatformInfo platformInfo;

    public BiopClientRequest() {
        super();
    }

    /**
     * The parent constructor copies the inherited state, while platformInfo is the same instance
     * as the source's, so changes made through one message's platformInfo are seen by the other.
     */
    public BiopClientRequest(BiopClientRequest object) {
        super(object);
        this.platformInfo = object.platformInfo;
    }

    public BiopPlatformInfo getPlatformInfo() {
        return platformInfo;
    }

    public void setPlatformInfo(BiopPlatformInfo platformInfo) {
        this.platformInfo = platformInfo;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Any subclass instance passes this instanceof check, so the comparison then rests on the
        // inherited state and platformInfo alone.
        if (!(o instanceof BiopClientRequest)) return false;
        if (!super.equals(o)) return false;

        BiopClientRequest that = (BiopClientRequest) o;

        // Two nulls match; a null and a non-null value do not.
        if (platformInfo != null ? !platformInfo.equals(that.platformInfo) : that.platformInfo != null) return false;


        return true;
    }

    @Override
    public int hashCode() {
        int _result = super.hashCode();
        // A null platformInfo contributes 0, matching the null handling in equals, so equal
        // messages hash alike.
        _result = 31 * _result + (platformInfo != null ? platformInfo.hashCode() : 0);
        return _result;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("<BiopClientRequest(");
        // Only platformInfo is written without a leading comma; every later field prepends one.
        if (platformInfo != null) {
            sb.append("platformInfo");
            sb.append("=");
            sb.append(objectToString(platformInfo));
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

    /**
     * Renders the same text as toString(), but tracks a remaining budget that starts at length + 1
     * and drops by each literal appended and by the length of each value string that
     * objectToString returns when given the current budget.
     */
    @Override
    public  String toString(int length) {
        // Kept because length is reduced as segments are appended, and the final cut must use the
        // caller's requested size.
        final int originalLength = length;
        // Limits of 3 or less return an empty string, which also keeps originalLength-3 at 1 or
        // more for the setLength call below.
        if (length <= 3) {
            return "";
        }
        length  += 1;
        StringBuilder sb = new StringBuilder();
        String str = "<BiopClientRequest(";
        sb.append(str);
        // The prefix is 19 characters, so with length 100 the budget becomes 101 - 19 = 82.
        length  -= str.length();
        if (platformInfo != null) {
            sb.append("platformInfo");
            sb.append("=");
            // 13 covers "platformInfo="; continuing the example, 82 - 13 = 69 is the budget handed
            // to objectToString for the value.
            length  -= 13;
            str =  objectToString(platformInfo, length);
            sb.append(str);
            length  -= str.length();
        }
        if (getSynchRequestId() != null) {
            sb.append(",");
            // Each later field costs 1 for its comma, then its name plus '=' (15 for
            // "synchRequestId="), then the value's actual rendered length.
            length  -= 1;
            sb.append("synchRequestId");
            sb.append("=");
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
        // The budget is not read after this point; only the built text's length decides
        // truncation.
        length  -= 2;

        // Example: a limit of 40 and a 55-character result keeps the first 37 characters and
        // appends "...", giving exactly 40.
        if (sb.length() > originalLength) {
            sb.setLength(originalLength-3);
            sb.append("...");
        }
        return sb.toString();
    }



}
