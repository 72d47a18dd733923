/*
 * Extends the trading action message with one extra value, a Long transaction id, which the copy
 * constructor, equals, hashCode and both string forms combine with the inherited state. The string
 * forms write transactionId first, then notes and mode read through TradingActionMessage getters,
 * then the common protocol fields. mode is the only entry written whether or not it is null. The
 * length-limited form keeps a character budget per field and cuts the text to the caller's limit
 * with a trailing ellipsis.
 */
package com.dalralix.dds3.transport.msg.mt4;

import com.dalralix.dds4.transport.common.protocol.binary.DirectHandler;

/**
 * The annotation names the handler class tied to this message type and must follow any rename.
 */
@DirectHandler(DirectInvocationHandlerRollbackMarketOpenRequestMessage.class)
public class RollbackMarketOpenRequestMessage extends TradingActionMessage {

    //==========================================================================
    //                             Serialization
    //--------------------------------------------------------------------------

    private static final long serialVersionUID = 111000000147755209L;

    //==========================================================================
    //                                 Fields
    //--------------------------------------------------------------------------

    private Long transactionId;

    //==========================================================================
    //                              Constructors
    //--------------------------------------------------------------------------

    public RollbackMarketOpenRequestMessage() {
    }

    /**
     * Inherited state is handled by super(object); the transaction id is a Long, which is
     * immutable, so sharing the reference is enough.
     */
    public RollbackMarketOpenRequestMessage(RollbackMarketOpenRequestMessage object) {
        super(object);
        this.transactionId = object.transactionId;
    }

    //==========================================================================
    //                                Methods
    //--------------------------------------------------------------------------

    public Long getTransactionId() {
        return this.transactionId;
    }

    public void setTransactionId(Long transactionId) {
        this.transactionId = transactionId;
    }


    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof RollbackMarketOpenRequestMessage)) return false;
        // Inherited TradingActionMessage state must match first; only then is transactionId
        // compared, with two nulls counted as equal.
        if (!super.equals(o)) return false;

        RollbackMarketOpenRequestMessage that = (RollbackMarketOpenRequestMessage) o;

        if (this.transactionId != null ? !this.transactionId.equals(that.transactionId) : that.transactionId != null)
            return false;

        return true;
    }

    @Override
    public int hashCode() {
        // With super hash h and transaction id hash t, the result is 31*h + t, and a null id adds
        // 0, so it stays in line with equals above.
        int prime = 31;
        int result = super.hashCode();
        result = (prime * result) + (this.transactionId != null ? this.transactionId.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("<RollbackMarketOpenRequestMessage(");
        // transactionId is the only field written without a leading comma; each later entry brings
        // its own.
        if (this.transactionId != null) {
            sb.append("transactionId");
            sb.append("=");
            sb.append(objectToString(this.transactionId));
        }
        if (this.getNotes() != null) {
            sb.append(",");
            sb.append("notes");
            sb.append("=");
            sb.append(objectToString(this.getNotes()));
        }
        // mode is appended with no null check, so its entry always appears, between notes and the
        // protocol fields.
        sb.append(",");
        sb.append("mode");
        sb.append("=");
        sb.append(objectToString(this.getMode()));
        if (this.getSynchRequestId() != null) {
            sb.append(",");
            sb.append("synchRequestId");
            sb.append("=");
            sb.append(objectToString(this.getSynchRequestId()));
        }
        if (this.getUserId() != null) {
            sb.append(",");
            sb.append("userId");
            sb.append("=");
            sb.append(objectToString(this.getUserId()));
        }
        if (this.getRequestId() != null) {
            sb.append(",");
            sb.append("requestId");
            sb.append("=");
            sb.append(objectToString(this.getRequestId()));
        }
        if (this.getAccountLoginId() != null) {
            sb.append(",");
            sb.append("accountLoginId");
            sb.append("=");
            sb.append(objectToString(this.getAccountLoginId()));
        }
        if (this.getSourceNode() != null) {
            sb.append(",");
            sb.append("sourceNode");
            sb.append("=");
            sb.append(objectToString(this.getSourceNode()));
        }
        if (this.getSourceServiceType() != null) {
            sb.append(",");
            sb.append("sourceServiceType");
            sb.append("=");
            sb.append(objectToString(this.getSourceServiceType()));
        }
        if (this.getTimestamp() != null) {
            sb.append(",");
            sb.append("timestamp");
            sb.append("=");
            sb.append(objectToString(this.getTimestamp()));
        }
        if (this.getCounter() != null) {
            sb.append(",");
            sb.append("counter");
            sb.append("=");
            sb.append(objectToString(this.getCounter()));
        }
        sb.append(")>");
        return sb.toString();
    }

    /**
     * Builds the same text as toString, but subtracts each field's comma, name plus '=', and value
     * length from a running budget passed on to each value. The final check uses originalLength.
     */
    @Override
    public String toString(int maxLength) {
        int originalLength = maxLength;
        if (maxLength <= 3) return "";
        maxLength++;
        StringBuilder sb = new StringBuilder();
        // This prefix is 34 characters, which the budget loses before any field.
        String s = "<RollbackMarketOpenRequestMessage(";
        sb.append(s);
        maxLength -= s.length();
        if (this.transactionId != null) {
            sb.append("transactionId");
            sb.append("=");
            // 14 is the length of "transactionId=", 13 letters plus '='; notes and mode use 6 and
            // 5 the same way.
            maxLength -= 14;
            s = objectToString(this.transactionId, maxLength);
            sb.append(s);
            maxLength -= s.length();
        }
        if (this.getNotes() != null) {
            sb.append(",");
            maxLength -= 1;
            sb.append("notes");
            sb.append("=");
            maxLength -= 6;
            s = objectToString(this.getNotes(), maxLength);
            sb.append(s);
            maxLength -= s.length();
        }
        sb.append(",");
        maxLength -= 1;
        sb.append("mode");
        sb.append("=");
        // Because mode is always written, this comma and the 5 for "mode=" are always taken from
        // the budget.
        maxLength -= 5;
        s = objectToString(this.getMode(), maxLength);
        sb.append(s);
        maxLength -= s.length();
        if (this.getSynchRequestId() != null) {
            sb.append(",");
            maxLength -= 1;
            sb.append("synchRequestId");
            sb.append("=");
            maxLength -= 15;
            s = objectToString(this.getSynchRequestId(), maxLength);
            sb.append(s);
            maxLength -= s.length();
        }
        if (this.getUserId() != null) {
            sb.append(",");
            maxLength -= 1;
            sb.append("userId");
            sb.append("=");
            maxLength -= 7;
            s = objectToString(this.getUserId(), maxLength);
            sb.append(s);
            maxLength -= s.length();
        }
        if (this.getRequestId() != null) {
            sb.append(",");
            maxLength -= 1;
            sb.append("requestId");
            sb.append("=");
            maxLength -= 10;
            s = objectToString(this.getRequestId(), maxLength);
            sb.append(s);
            maxLength -= s.length();
        }
        if (this.getAccountLoginId() != null) {
            sb.append(",");
            maxLength -= 1;
            sb.append("accountLoginId");
            sb.append("=");
            maxLength -= 15;
            s = objectToString(this.getAccountLoginId(), maxLength);
            sb.append(s);
            maxLength -= s.length();
        }
        if (this.getSourceNode() != null) {
            sb.append(",");
            maxLength -= 1;
            sb.append("sourceNode");
            sb.append("=");
            maxLength -= 11;
            s = objectToString(this.getSourceNode(), maxLength);
            sb.append(s);
            maxLength -= s.length();
        }
        if (this.getSourceServiceType() != null) {
            sb.append(",");
            maxLength -= 1;
            sb.append("sourceServiceType");
            sb.append("=");
            maxLength -= 18;
            s = objectToString(this.getSourceServiceType(), maxLength);
            sb.append(s);
            maxLength -= s.length();
        }
        if (this.getTimestamp() != null) {
            sb.append(",");
            maxLength -= 1;
            sb.append("timestamp");
            sb.append("=");
            maxLength -= 10;
            s = objectToString(this.getTimestamp(), maxLength);
            sb.append(s);
            maxLength -= s.length();
        }
        if (this.getCounter() != null) {
            sb.append(",");
            maxLength -= 1;
            sb.append("counter");
            sb.append("=");
            maxLength -= 8;
            s = objectToString(this.getCounter(), maxLength);
            sb.append(s);
            maxLength -= s.length();
        }
        sb.append(")>");
        maxLength -= 2;
        // Longer text is cut to originalLength - 3 characters plus "...". With a limit of 20, the
        // 36 characters of prefix and suffix force a cut, and the result is
        // "<RollbackMarketOp...".
        if (sb.length() > originalLength) {
            sb.setLength(originalLength - 3);
            sb.append("...");
        }
        return sb.toString();
    }


}
