/*
 * Carries a list of SettlementInfo entries and a ucn string as a ProtocolMessage subclass, adding
 * value-based equality, hashing and two text renderings. The copy constructor, equals and hashCode
 * cover both own fields and defer to the superclass for inherited state. Both toString methods
 * print the own fields first and then the inherited synchRequestId, userId, requestId,
 * accountLoginId, sourceNode, sourceServiceType, timestamp and counter, each only when non-null.
 * The bounded variant shares one character budget across all fields and cuts the result to the
 * requested length.
 */
package com.dalralix.dds3.transport.msg.ras;

import com.dalralix.dds4.transport.common.protocol.binary.DirectHandler;
import com.dalralix.dds4.transport.msg.system.ProtocolMessage;

@DirectHandler(DirectInvocationHandlerSettlementMessage.class)
public class SettlementMessage extends ProtocolMessage
{
    private static final long serialVersionUID = 111000001740964206L;
    /**
     * Starts as an empty list rather than null, but the setter accepts null, so each method that
     * reads the list checks for null first.
     */
    private java.util.List<SettlementInfo> settlementInfo = new java.util.ArrayList<SettlementInfo>();
    private String ucn;

    public SettlementMessage()
    {
    }

    /**
     * The list is copied into a new ArrayList, so adding to or removing from the copy's list
     * leaves the source untouched, but the SettlementInfo elements are shared by both messages. A
     * source with a null list leaves the copy holding its own empty list instead.
     */
    public SettlementMessage(SettlementMessage object)
    {
        super(object);
        if (object.settlementInfo != null) {
            settlementInfo = new java.util.ArrayList<SettlementInfo>(object.settlementInfo);
        }
        ucn = object.ucn;
    }

    /**
     * Returns the live list, not a copy; changes made through it alter this message's equals and
     * hashCode results.
     */
    public java.util.List<SettlementInfo> getSettlementInfo()
    {
        return settlementInfo;
    }

    /**
     * Stores the given reference as is, including null; later changes to the caller's list show up
     * in this message.
     */
    public void setSettlementInfo(java.util.List<SettlementInfo> settlementInfo)
    {
        this.settlementInfo = settlementInfo;
    }

    public String getUcn()
    {
        return ucn;
    }

    public void setUcn(String ucn)
    {
        this.ucn = ucn;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof SettlementMessage)) return false;
        if (!super.equals(o)) return false;

        SettlementMessage that = (SettlementMessage) o;

        if (settlementInfo != null ? !settlementInfo.equals(that.settlementInfo) : that.settlementInfo != null) return false;
        if (ucn != null ? !ucn.equals(that.ucn) : that.ucn != null) return false;

        return true;
    }

    @Override
    public int hashCode() {
        int prime = 31;
        int result = super.hashCode();
        result = prime * result + (settlementInfo != null ? settlementInfo.hashCode() : 0);
        result = prime * result + (ucn != null ? ucn.hashCode() : 0);

        return result;
    }

    @Override
    public String toString()
    {
        StringBuilder sb = new StringBuilder();
        sb.append("<SettlementMessage(");
        if (settlementInfo != null) {
            sb.append("settlementInfo");
            sb.append("=");
            sb.append(objectToString(settlementInfo));
        }
        if (ucn != null) {
            sb.append(",");
            sb.append("ucn");
            sb.append("=");
            sb.append(objectToString(ucn));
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
     * Builds the same text as toString(), giving each field value whatever budget remains after
     * the characters already written. It then clips the whole string so it is never longer than
     * length.
     */
    public String toString(int length)
    {
        String str;
        int totalLength = length;
        // Lengths of 3 or less return an empty string. This also keeps the later setLength(length
        // - 3) from receiving a negative value, which StringBuilder rejects with an exception.
        if (totalLength <= 3) {
            return "";
        }
        // The budget starts one above length. For example, length 40 gives 41, minus 19 for
        // "<SettlementMessage(" leaves 22, and after "settlementInfo=" (15 characters) 7 is passed
        // to objectToString for the list.
        totalLength++;
        StringBuilder sb = new StringBuilder();
        sb.append("<SettlementMessage(");
        totalLength -= (str = "<SettlementMessage(").length();
        if (settlementInfo != null) {
            sb.append("settlementInfo");
            sb.append("=");
            totalLength -= "settlementInfo".length() + "=".length();
            sb.append(str = objectToString(settlementInfo, totalLength));
            // Subtracting the text actually produced lets later fields see the true remainder; the
            // budget can drop below zero and is still passed on.
            totalLength -= str.length();
        }
        if (ucn != null) {
            sb.append(",");
            totalLength -= ",".length();
            sb.append("ucn");
            sb.append("=");
            totalLength -= "ucn".length() + "=".length();
            sb.append(str = objectToString(ucn, totalLength));
            totalLength -= str.length();
        }
        if (getSynchRequestId() != null) {
            sb.append(",");
            totalLength -= ",".length();
            sb.append("synchRequestId");
            sb.append("=");
            totalLength -= "synchRequestId".length() + "=".length();
            sb.append(str = objectToString(getSynchRequestId(), totalLength));
            totalLength -= str.length();
        }
        if (getUserId() != null) {
            sb.append(",");
            totalLength -= ",".length();
            sb.append("userId");
            sb.append("=");
            totalLength -= "userId".length() + "=".length();
            sb.append(str = objectToString(getUserId(), totalLength));
            totalLength -= str.length();
        }
        if (getRequestId() != null) {
            sb.append(",");
            totalLength -= ",".length();
            sb.append("requestId");
            sb.append("=");
            totalLength -= "requestId".length() + "=".length();
            sb.append(str = objectToString(getRequestId(), totalLength));
            totalLength -= str.length();
        }
        if (getAccountLoginId() != null) {
            sb.append(",");
            totalLength -= ",".length();
            sb.append("accountLoginId");
            sb.append("=");
            totalLength -= "accountLoginId".length() + "=".length();
            sb.append(str = objectToString(getAccountLoginId(), totalLength));
            totalLength -= str.length();
        }
        if (getSourceNode() != null) {
            sb.append(",");
            totalLength -= ",".length();
            sb.append("sourceNode");
            sb.append("=");
            totalLength -= "sourceNode".length() + "=".length();
            sb.append(str = objectToString(getSourceNode(), totalLength));
            totalLength -= str.length();
        }
        if (getSourceServiceType() != null) {
            sb.append(",");
            totalLength -= ",".length();
            sb.append("sourceServiceType");
            sb.append("=");
            totalLength -= "sourceServiceType".length() + "=".length();
            sb.append(str = objectToString(getSourceServiceType(), totalLength));
            totalLength -= str.length();
        }
        if (getTimestamp() != null) {
            sb.append(",");
            totalLength -= ",".length();
            sb.append("timestamp");
            sb.append("=");
            totalLength -= "timestamp".length() + "=".length();
            sb.append(str = objectToString(getTimestamp(), totalLength));
            totalLength -= str.length();
        }
        if (getCounter() != null) {
            sb.append(",");
            totalLength -= ",".length();
            sb.append("counter");
            sb.append("=");
            totalLength -= "counter".length() + "=".length();
            sb.append(str = objectToString(getCounter(), totalLength));
            totalLength -= str.length();
        }
        sb.append(")>");
        totalLength -= ")>".length();
        // For example, length 20 with a 50-character build sets the length to 17 and appends
        // "...", giving exactly 20 characters; a build that already fits is returned unchanged.
        if (sb.length() > length) {
            sb.setLength(length - 3);
            sb.append("...");
        }
        return sb.toString();
    }
}
