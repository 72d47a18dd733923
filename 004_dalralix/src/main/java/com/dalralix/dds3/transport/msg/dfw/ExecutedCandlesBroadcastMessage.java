/*
 * Defines a transport message that carries one long timestamp, the last executed-candles broadcast
 * time, on top of the common ProtocolMessage fields. The getter and setter read and write that
 * long. equals and hashCode combine the superclass result with the long, so two messages match
 * only when the inherited state and the time both agree. The two toString forms render the time
 * first and then each non-null inherited field; toString(int) also charges every appended piece
 * against a budget and trims the result to maxLength.
 */
package com.dalralix.dds3.transport.msg.dfw;

import com.dalralix.dds4.transport.common.protocol.binary.DirectHandler;
import com.dalralix.dds4.transport.msg.system.ProtocolMessage;

/**
 * The handler class is named without a package or import, so it must live in this same package.
 */
@DirectHandler(DirectInvocationHandlerExecutedCandlesBroadcastMessage.class)
public class ExecutedCandlesBroadcastMessage extends ProtocolMessage {

    private static final long serialVersionUID = 110999998691834238L;

    /**
     * A primitive long, so it is never null: both toString forms always print it, and an instance
     * built with the no-argument constructor holds 0.
     */
    private long lastExecutedCandlesBroadcastTime;

    /**
     * Goes through the setter rather than assigning the field, so any change to the setter also
     * applies at construction.
     */
    public ExecutedCandlesBroadcastMessage(long lastExecutedCandlesBroadcastTime) {
        setLastExecutedCandlesBroadcastTime(lastExecutedCandlesBroadcastTime);
    }

    /**
     * Leaves the time at its default of 0.
     */
    protected ExecutedCandlesBroadcastMessage() {

    }

    /**
     * super(object) copies the inherited message fields first; then the long is copied by value,
     * so the copy shares nothing with the source for this field.
     */
    public ExecutedCandlesBroadcastMessage(ExecutedCandlesBroadcastMessage object) {
        super(object);
        this.lastExecutedCandlesBroadcastTime = object.lastExecutedCandlesBroadcastTime;
    }

    public long getLastExecutedCandlesBroadcastTime() {
        return lastExecutedCandlesBroadcastTime;
    }

    public void setLastExecutedCandlesBroadcastTime(long lastExecutedCandlesBroadcastTime) {
        this.lastExecutedCandlesBroadcastTime = lastExecutedCandlesBroadcastTime;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;
        if (!(o instanceof ExecutedCandlesBroadcastMessage))
            return false;
        if (!super.equals(o))
            return false;

        ExecutedCandlesBroadcastMessage that = (ExecutedCandlesBroadcastMessage) o;

        if (lastExecutedCandlesBroadcastTime != that.lastExecutedCandlesBroadcastTime)
            return false;

        return true;
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        int result = super.hashCode();
        // Folds the 64-bit value into an int by XORing its high and low halves; for example 1L <<
        // 32 gives (2^32 ^ 1) cast to int, which is 1.
        result = prime * result + (int) (lastExecutedCandlesBroadcastTime ^ (lastExecutedCandlesBroadcastTime >>> 32));
        return result;
    }

    /**
     * Each inherited field is added only when non-null and starts with a comma, which reads
     * correctly because the time is always written first.
     */
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("<ExecutedCandlesBroadcastMessage(");
        sb.append("lastExecutedCandlesBroadcastTime").append("=").append(objectToString(lastExecutedCandlesBroadcastTime));
        if ( getSynchRequestId() != null ) {
            sb.append(",").append("synchRequestId").append("=").append(objectToString(getSynchRequestId()));
        }
        if ( getUserId() != null ) {
            sb.append(",").append("userId").append("=").append(objectToString(getUserId()));
        } 
        if ( getRequestId() != null ) {
            sb.append(",").append("requestId").append("=").append(objectToString(getRequestId()));
        } 
        if ( getAccountLoginId() != null ) {
            sb.append(",").append("accountLoginId").append("=").append(objectToString(getAccountLoginId()));
        } 
        if ( getSourceNode() != null ) {
            sb.append(",").append("sourceNode").append("=").append(objectToString(getSourceNode()));
        } 
        if ( getSourceServiceType() != null ) {
            sb.append(",").append("sourceServiceType").append("=").append(objectToString(getSourceServiceType()));
        } 
        if ( getTimestamp() != null ) {
            sb.append(",").append("timestamp").append("=").append(objectToString(getTimestamp()));
        } 
        if ( getCounter() != null ) {
            sb.append(",").append("counter").append("=").append(objectToString(getCounter()));
        }
        sb.append(")>");
        return sb.toString();
    }

    /**
     * Keeps a running budget len, lowering it by each character appended and passing what is left
     * to objectToString for every value; the hard limit comes only from the final cut.
     */
    public String toString(int maxLength) {

        int len = maxLength;
        // For 3 or fewer there is no room for any text before the three-dot marker, so an empty
        // string is returned.
        if (len <= 3) {
            // no point to add ...
            return "";
        }
        // The budget starts one above maxLength; it only guides how long each value may be, while
        // the final check enforces the real limit.
        len += 1;

        StringBuilder sb = new StringBuilder();
        String prefix = "<ExecutedCandlesBroadcastMessage(";
        sb.append(prefix);
        len -= prefix.length();
        
        sb.append("lastExecutedCandlesBroadcastTime").append("=");
        len -= "lastExecutedCandlesBroadcastTime".length() + 1;
        
        // The prefix is 33 characters and the name plus '=' is 33 more, so with maxLength 20 the
        // budget here is already 20 + 1 - 66 = -45.
        String objStr = objectToString(lastExecutedCandlesBroadcastTime, len);
        sb.append(objStr);
        len -= objStr.length();
        
        // Every optional field lowers len by its comma, its name, the '=' and the rendered value,
        // so later fields get smaller budgets.
        if ( getSynchRequestId() != null ) {
            sb.append(",");
            len -= 1;
            sb.append("synchRequestId").append("=");
            len -= "synchRequestId".length() + 1;
            objStr = objectToString(getSynchRequestId(), len);
            sb.append(objStr);
            len -= objStr.length();
        }
        if ( getUserId() != null ) {
            sb.append(",");
            len -= 1;
            sb.append("userId").append("=");
            len -= "userId".length() + 1;
            objStr = objectToString(getUserId(), len);
            sb.append(objStr);
            len -= objStr.length();
        } 
        if ( getRequestId() != null ) {
            sb.append(",");
            len -= 1;
            sb.append("requestId").append("=");
            len -= "requestId".length() + 1;
            objStr = objectToString(getRequestId(), len);
            sb.append(objStr);
            len -= objStr.length();
        } 
        if ( getAccountLoginId() != null ) {
            sb.append(",");
            len -= 1;
            sb.append("accountLoginId").append("=");
            len -= "accountLoginId".length() + 1;
            objStr = objectToString(getAccountLoginId(), len);
            sb.append(objStr);
            len -= objStr.length();
        } 
        if ( getSourceNode() != null ) {
            sb.append(",");
            len -= 1;
            sb.append("sourceNode").append("=");
            len -= "sourceNode".length() + 1;
            objStr = objectToString(getSourceNode(), len);
            sb.append(objStr);
            len -= objStr.length();
        } 
        if ( getSourceServiceType() != null ) {
            sb.append(",");
            len -= 1;
            sb.append("sourceServiceType").append("=");
            len -= "sourceServiceType".length() + 1;
            objStr = objectToString(getSourceServiceType(), len);
            sb.append(objStr);
            len -= objStr.length();
        } 
        if ( getTimestamp() != null ) {
            sb.append(",");
            len -= 1;
            sb.append("timestamp").append("=");
            len -= "timestamp".length() + 1;
            objStr = objectToString(getTimestamp(), len);
            sb.append(objStr);
            len -= objStr.length();
        } 
        if ( getCounter() != null ) {
            sb.append(",");
            len -= 1;
            sb.append("counter").append("=");
            len -= "counter".length() + 1;
            objStr = objectToString(getCounter(), len);
            sb.append(objStr);
            len -= objStr.length();
        }
        sb.append(")>");
        len -= 2;
        
        // A too-long result is cut to maxLength - 3 characters plus "...", giving exactly
        // maxLength; with maxLength 20 the output is "<ExecutedCandlesB...". Shorter results are
        // returned as they are.
        if (sb.length() > maxLength) {
            sb.setLength(maxLength-3);
            sb.append("...");
        }
        return sb.toString();
    }
}
