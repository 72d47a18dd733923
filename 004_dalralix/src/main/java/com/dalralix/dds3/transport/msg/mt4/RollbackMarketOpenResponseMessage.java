/*
 * Holds the result of a rollback step for a market open, adding one nullable transactionId to the
 * fields inherited from TradingActionResponseMessage. The copy constructor, equals and hashCode
 * each call the superclass version first and then handle the subclass field, so they stay
 * consistent only while the superclass versions do. Two text forms are provided: toString lists
 * every non-null field plus mode, and toString(int) builds the same text while tracking a
 * shrinking character budget, then cuts the result to the requested length with a trailing
 * ellipsis.
 */
package com.dalralix.dds3.transport.msg.mt4;

import com.dalralix.dds4.transport.common.protocol.binary.DirectHandler;

/**
 * Rollback stage of Market Open action
 */
@DirectHandler(DirectInvocationHandlerRollbackMarketOpenResponseMessage.class)
public class RollbackMarketOpenResponseMessage extends TradingActionResponseMessage {

    /**
     * Fixed identifier for Java serialization; changing it makes streams written with the old
     * value fail to deserialize into this class.
     */
    private static final long serialVersionUID = 110999999705847893L;

    /**
     * Nullable; null counts as a distinct value in equals and hashCode and is left out of both
     * toString forms.
     */
    private Long transactionId;

    public RollbackMarketOpenResponseMessage() {

    }

    /**
     * Copy constructor
     */
    public RollbackMarketOpenResponseMessage(RollbackMarketOpenResponseMessage object) {
        // Copies every inherited field through the superclass copy constructor before the local
        // one, so a copy compares equal to its source under equals.
        super(object);

        // Long is immutable, so sharing the reference is enough for an independent copy.
        transactionId = object.transactionId;
    }

    public Long getTransactionId() {
        return transactionId;
    }

    public void setTransactionId(Long transactionId) {
        this.transactionId = transactionId;
    }

    /**
     * Equal only when the other object is this class or a subclass, the inherited fields match by
     * super.equals, and both transactionIds are null or equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;
        if (!(o instanceof RollbackMarketOpenResponseMessage))
            return false;
        if (!super.equals(o))
            return false;

        RollbackMarketOpenResponseMessage that = (RollbackMarketOpenResponseMessage) o;

        if (transactionId != null ? !transactionId.equals(that.transactionId) : that.transactionId != null)
            return false;

        return true;
    }

    /**
     * Folds transactionId into the superclass hash with multiplier 31, using 0 for null; for
     * example, a superclass hash of 7 and transactionId 5 give 31 * 7 + 5 = 222.
     */
    @Override
    public int hashCode() {
        final int prime = 31;
        int result = super.hashCode();
        result = prime * result + ((transactionId == null) ? 0 : transactionId.hashCode());

        return result;
    }

    /**
     * Writes the local field first and then the inherited ones in a fixed order, each as
     * name=value produced by objectToString.
     */
    @Override
    public String toString() {

        StringBuilder sb = new StringBuilder();
        sb.append("<RollbackMarketOpenResponseMessage(");

        // No comma precedes this entry, so when transactionId is null the text continues straight
        // after the opening parenthesis with the comma of the next present field.
        if (transactionId != null) {
            sb.append("transactionId");
            sb.append("=");
            sb.append(objectToString(transactionId));
        }

        if (getResponseResult() != null) {
            sb.append(",");
            sb.append("responseResult");
            sb.append("=");
            sb.append(objectToString(getResponseResult()));
        }

        if (getMessage() != null) {
            sb.append(",");
            sb.append("message");
            sb.append("=");
            sb.append(objectToString(getMessage()));
        }

        if (getNotes() != null) {
            sb.append(",");
            sb.append("notes");
            sb.append("=");
            sb.append(objectToString(getNotes()));
        }

        // Unlike every other field, mode is written even when null, so at least one entry always
        // appears.
        sb.append(",");
        sb.append("mode");
        sb.append("=");
        sb.append(objectToString(getMode()));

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
     * Returns at most length characters. The text is built field by field, and length is reduced
     * by each piece written and passed to objectToString as the space still left. Anything that
     * still comes out too long is cut at the end.
     */
    @Override
    public String toString(int length) {
        int originalLength = length;
        // A limit this small cannot hold the three-character ellipsis, so the empty string is
        // returned.
        if (length <= 3) {
            return "";
        }

        // Adds one extra character to the running budget before any deductions.
        length++;

        StringBuilder sb = new StringBuilder();
        String str = "<RollbackMarketOpenResponseMessage(";
        sb.append(str);
        // The 35-character header comes off the budget first; with a request of 10 the budget is
        // already negative at this point.
        length -= str.length();
        if (transactionId != null) {
            sb.append("transactionId");
            sb.append("=");
            // Accounts for "transactionId=", which is 14 characters; the comma is absent here, so
            // nothing more is deducted.
            length -= 14;
            // The value is produced within the remaining budget, and its actual length is then
            // subtracted.
            str = objectToString(transactionId, length);
            sb.append(str);
            length -= str.length();
        }
        if (getResponseResult() != null) {
            sb.append(",");
            length--;
            sb.append("responseResult");
            sb.append("=");
            length -= 15;
            str = objectToString(getResponseResult(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getMessage() != null) {
            sb.append(",");
            length--;
            sb.append("message");
            sb.append("=");
            length -= 8;
            str = objectToString(getMessage(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getNotes() != null) {
            sb.append(",");
            length--;
            sb.append("notes");
            sb.append("=");
            length -= 6;
            str = objectToString(getNotes(), length);
            sb.append(str);
            length -= str.length();
        }
        sb.append(",");
        length--;
        sb.append("mode");
        sb.append("=");
        length -= 5;
        str = objectToString(getMode(), length);
        sb.append(str);
        length -= str.length();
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
        // Clips to originalLength - 3 and appends "...", so the result is exactly originalLength
        // long; a request of 10 yields "<Rollba...".
        if (sb.length() > originalLength) {
            sb.setLength(originalLength - 3);
            sb.append("...");
        }
        return sb.toString();
    }

}
