/*
 * Carries a free-space figure as a response message, adding one Long to the fields inherited from
 * AbstractStorageResponseMessage. The copy constructor, equals and hashCode each handle the
 * superclass part first and then freeSpace, so two messages are equal only when both parts match.
 * toString lists freeSpace and then each inherited field that is not null, in a fixed order.
 * toString(int) builds the same text while charging each piece against a shrinking character
 * budget, then trims the result to the requested length.
 */
package com.dalralix.dds3.transport.msg.dfs;

import com.dalralix.dds4.transport.common.protocol.binary.DirectHandler;

/**
 * Ties this type to DirectInvocationHandlerJStoreSpaceInfoResponseMessage by class literal, so
 * renaming either class means updating this reference for the code to compile.
 */
@DirectHandler(value = DirectInvocationHandlerJStoreSpaceInfoResponseMessage.class)
public class JStoreSpaceInfoResponseMessage extends AbstractStorageResponseMessage {

    /**
     * Fixed serialization ID: Java serialization checks it when reading a stream, so changing it
     * makes instances written earlier unreadable.
     */
    private static final long serialVersionUID = 110999998134760012L;

    /**
     * Null means not set: the field is then left out of both toString forms, and equals treats two
     * nulls as equal.
     */
    private Long freeSpace;


    public JStoreSpaceInfoResponseMessage() {
    }

    /**
     * The superclass copies the inherited fields first; the Long is then shared rather than
     * copied, which cannot cause trouble because Long is immutable.
     */
    public JStoreSpaceInfoResponseMessage(JStoreSpaceInfoResponseMessage object) {
        super(object);
        this.freeSpace = object.freeSpace;
    }

    public Long getFreeSpace() {
        return freeSpace;
    }

    public void setFreeSpace(Long freeSpace) {
        this.freeSpace = freeSpace;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Uses instanceof rather than comparing classes, so a subclass instance can pass this
        // check; a null argument fails here.
        if (!(o instanceof JStoreSpaceInfoResponseMessage)) return false;
        // Inherited fields are compared first, so freeSpace is only examined once they already
        // match.
        if (!super.equals(o)) return false;

        JStoreSpaceInfoResponseMessage that = (JStoreSpaceInfoResponseMessage) o;

        // Null-tolerant comparison: both null counts as equal, while null on only one side makes
        // the messages unequal.
        if (freeSpace != null ? !freeSpace.equals(that.freeSpace) : that.freeSpace != null) return false;

        return true;
    }

    @Override
    public int hashCode() {
        // Starts from the superclass hash and mixes in freeSpace with the usual 31 multiplier,
        // using 0 for null, so messages that equals accepts always hash alike.
        int _result = super.hashCode();
        _result = 31 * _result + (freeSpace != null ? freeSpace.hashCode() : 0);
        return _result;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        // Fields follow a fixed order, freeSpace first and then the inherited getters; any null
        // field is skipped, name and all.
        sb.append("<JStoreSpaceInfoResponseMessage(");
        if (this.freeSpace != null) {
            sb.append("freeSpace");
            sb.append("=");
            sb.append(objectToString(this.freeSpace));
        }
        // responseResult and serverVersion come from the storage-response superclass, which is why
        // the LastTick messages do not print them.
        if (getResponseResult() != null) {
            sb.append(",");
            sb.append("responseResult");
            sb.append("=");
            sb.append(objectToString(getResponseResult()));
        }
        if (getServerVersion() != null) {
            sb.append(",");
            sb.append("serverVersion");
            sb.append("=");
            sb.append(objectToString(getServerVersion()));
        }
        if (getUserName() != null) {
            sb.append(",");
            sb.append("userName");
            sb.append("=");
            sb.append(objectToString(getUserName()));
        }
        if (getSessionId() != null) {
            sb.append(",");
            sb.append("sessionId");
            sb.append("=");
            sb.append(objectToString(getSessionId()));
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

    // Builds the description within the given length, cutting it off with "..." when it is longer.
    @Override
    public String toString(int length) {
        // Kept aside because length itself is consumed as a running budget below, while the final
        // trim must be measured against what the caller asked for.
        int originalLength = length;
        // With three or fewer characters there is no room for text plus "...", so toString(3),
        // toString(0) and negative lengths all give "".
        if (length <= 3) {
            return "";
        }
        // The running budget starts one above the requested length; it only sets the length
        // argument of each objectToString call, while the output size is fixed by the trim at the
        // end.
        length++;
        StringBuilder sb = new StringBuilder();
        String str = "<JStoreSpaceInfoResponseMessage(";
        sb.append(str);
        // The 32-character prefix is charged first, so for toString(20) the budget is 21 - 32 =
        // -11 before any field is formatted.
        length -= str.length();
        if (this.freeSpace != null) {
            sb.append("freeSpace");
            sb.append("=");
            // Ten covers "freeSpace=", nine name characters plus the '='; each later block charges
            // its name and '=' the same way, then the actual length of the formatted value.
            length -= 10;
            // The value is formatted with whatever budget remains, passed as the length argument.
            str = objectToString(this.freeSpace, length);
            sb.append(str);
            length -= str.length();
        }
        if (getResponseResult() != null) {
            sb.append(",");
            // One for the comma, then 15 for "responseResult=", fourteen letters plus '='.
            length--;
            sb.append("responseResult");
            sb.append("=");
            length -= 15;
            str = objectToString(getResponseResult(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getServerVersion() != null) {
            sb.append(",");
            length--;
            sb.append("serverVersion");
            sb.append("=");
            length -= 14;
            str = objectToString(getServerVersion(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getUserName() != null) {
            sb.append(",");
            length--;
            sb.append("userName");
            sb.append("=");
            length -= 9;
            str = objectToString(getUserName(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getSessionId() != null) {
            sb.append(",");
            length--;
            sb.append("sessionId");
            sb.append("=");
            length -= 10;
            str = objectToString(getSessionId(), length);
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
            // 18 is the 17 letters of "sourceServiceType" plus '='; these constants are written by
            // hand, so a renamed field needs a matching number or the budget drifts from the text
            // actually appended.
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
        sb.append(")>");
        length -= 2;
        // The check is made on the built text, not on the budget, so the result never exceeds
        // originalLength; with every field null, toString(20) keeps the first 17 characters
        // "<JStoreSpaceInfoR" and appends "...".
        if (sb.length() > originalLength) {
            sb.setLength((originalLength - 3));
            sb.append("...");
        }
        return sb.toString();
    }

}
