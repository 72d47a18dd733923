/*
 * Carries a started flag and a ucn string as a ProtocolMessage subclass, with value-based
 * equality, hashing and two text renderings. The copy constructor, equals and hashCode cover both
 * own fields and defer to the superclass for inherited state. Both toString methods always print
 * the flag first. After it come ucn and the inherited synchRequestId, userId, requestId,
 * accountLoginId, sourceNode, sourceServiceType, timestamp and counter, each only when non-null.
 * The bounded variant spends a shared character budget and clips the result to the requested
 * length.
 */
package com.dalralix.dds3.transport.msg.ras;

import com.dalralix.dds4.transport.common.protocol.binary.DirectHandler;
import com.dalralix.dds4.transport.msg.system.ProtocolMessage;

@DirectHandler(DirectInvocationHandlerSettlementStartedMessage.class)
public class SettlementStartedMessage extends ProtocolMessage
{
    private static final long serialVersionUID = 111000000389275903L;
    /**
     * A primitive boolean, so it is false in a new message and always takes part in equality,
     * hashing and printing.
     */
    private boolean isStarted;
    private String ucn;

    public SettlementStartedMessage()
    {
    }

    /**
     * Both fields are copied by value or by reference to an immutable String, so the copy's own
     * fields cannot change through the source.
     */
    public SettlementStartedMessage(SettlementStartedMessage object)
    {
        super(object);
        isStarted = object.isStarted;
        ucn = object.ucn;
    }

    public boolean isIsStarted()
    {
        return isStarted;
    }

    public void setIsStarted(boolean isStarted)
    {
        this.isStarted = isStarted;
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
        if (!(o instanceof SettlementStartedMessage)) return false;
        if (!super.equals(o)) return false;

        SettlementStartedMessage that = (SettlementStartedMessage) o;

        if (isStarted != that.isStarted) return false;
        if (ucn != null ? !ucn.equals(that.ucn) : that.ucn != null) return false;

        return true;
    }

    @Override
    public int hashCode() {
        int prime = 31;
        int result = super.hashCode();
        result = prime * result + (isStarted ? 1 : 0);
        result = prime * result + (ucn != null ? ucn.hashCode() : 0);

        return result;
    }

    @Override
    public String toString()
    {
        StringBuilder sb = new StringBuilder();
        sb.append("<SettlementStartedMessage(");
        sb.append("isStarted");
        sb.append("=");
        sb.append(objectToString(isStarted));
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
     * Works like toString() but passes each value the budget still left, then clips the final text
     * to at most length characters.
     */
    public String toString(int length)
    {
        String str;
        int totalLength = length;
        // Anything at or below 3 returns "". Above that, length - 3 is at least 1, so the clipping
        // step below always keeps one real character before "...".
        if (totalLength <= 3) {
            return "";
        }
        // Budget example: length 30 gives 31, and subtracting 26 for "<SettlementStartedMessage("
        // leaves 5. Subtracting 10 for "isStarted=" then hands -5 to objectToString for the flag,
        // so a negative budget is an ordinary input here.
        totalLength++;
        StringBuilder sb = new StringBuilder();
        sb.append("<SettlementStartedMessage(");
        totalLength -= (str = "<SettlementStartedMessage(").length();
        sb.append("isStarted");
        sb.append("=");
        totalLength -= "isStarted".length() + "=".length();
        sb.append(str = objectToString(isStarted, totalLength));
        // Each field deducts its comma, its name with "=", and the actual text returned, so the
        // budget stays equal to length plus one minus what has been written.
        totalLength -= str.length();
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
        // The check uses the real builder length, not the budget, so the result is bounded however
        // much each objectToString call returned. For example, length 30 with 80 characters built
        // ends as 27 characters plus "...".
        if (sb.length() > length) {
            sb.setLength(length - 3);
            sb.append("...");
        }
        return sb.toString();
    }
}
