/*
 * Holds a transaction id, a ticket and a magic number for a trading action, on top of the state
 * inherited from TradingActionMessage, with value equality and a text form for logging. equals and
 * hashCode both combine the superclass result with the same three fields, which keeps equal
 * messages hashing alike. Both toString methods write the own fields before the inherited ones in
 * one fixed order. The bounded variant subtracts each appended piece from a budget and trims the
 * result to the requested limit, ending it with an ellipsis.
 */
package com.dalralix.dds3.transport.msg.mt4;

import com.dalralix.dds4.transport.common.protocol.binary.DirectHandler;

@DirectHandler(DirectInvocationHandlerConfirmMarketOpenRequestMessage.class)
public class ConfirmMarketOpenRequestMessage extends TradingActionMessage {

    /**
     * Serialization id kept constant. A stream written with a different id is rejected when read,
     * so editing this value breaks deserialization of stored or in-flight instances.
     */
    private static final long serialVersionUID = 110999999231255991l;

    /**
     * Null means the property is unset. Such a value is omitted from the text output and
     * contributes 0 to the hash.
     */
    private Long transactionId;

    private Long ticket;

    /**
     * Boxed Integer, so unlike an int field it can be null. It is compared with Integer.equals
     * rather than ==, which avoids identity mismatches between boxed values outside the small
     * cached range.
     */
    private Integer magicNumber;

    /**
     * Constructs an empty instance of the {@link ConfirmMarketOpenRequestMessage}.
     */
    public ConfirmMarketOpenRequestMessage() {
    }

    /**
     * Constructs a copy of the {@link ConfirmMarketOpenRequestMessage}.
     * @param object is an object to create a copy of.
     */
    public ConfirmMarketOpenRequestMessage(ConfirmMarketOpenRequestMessage object) {
        // The superclass copies its own fields first. The three assignments then share the
        // immutable boxed values with the source message.
        super(object);
        this.transactionId = object.transactionId;
        this.ticket = object.ticket;
        this.magicNumber = object.magicNumber;
    }

    /**
     * Returns the value of the property
     * @return the <code>transactionId</code> property value.
     */
    public Long getTransactionId() {
        return transactionId;
    }

    /**
     * Sets the value for the property.
     * @param transactionId a new property value.
     */
    public void setTransactionId(Long transactionId) {
        // Stored as given without checks. A null clears the property for equality, hashing and
        // text output alike.
        this.transactionId = transactionId;
    }

    /**
     * Returns the value of the property
     * @return the <code>ticket</code> property value.
     */
    public Long getTicket() {
        return ticket;
    }

    /**
     * Sets the value for the property.
     * @param ticket a new property value.
     */
    public void setTicket(Long ticket) {
        this.ticket = ticket;
    }

    /**
     * Returns the value of the property
     * @return the <code>magicNumber</code> property value.
     */
    public Integer getMagicNumber() {
        return magicNumber;
    }

    /**
     * Sets the value for the property.
     * @param magicNumber a new property value.
     */
    public void setMagicNumber(Integer magicNumber) {
        this.magicNumber = magicNumber;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Any object that is not this type, including null, is unequal. Subclass instances still
        // pass this check.
        if (!(o instanceof ConfirmMarketOpenRequestMessage)) {
            return false;
        }
        // Inherited properties are compared first, and a mismatch there ends the comparison.
        if (!super.equals(o)) {
            return false;
        }
        ConfirmMarketOpenRequestMessage that = (ConfirmMarketOpenRequestMessage) o;
        // Two null ids are equal to each other, but a null and a non-null id are not.
        if (this.transactionId != null ? !this.transactionId.equals(that.transactionId) : that.transactionId != null) {
            return false;
        }
        if (this.ticket != null ? !this.ticket.equals(that.ticket) : that.ticket != null) {
            return false;
        }
        if (this.magicNumber != null ? !this.magicNumber.equals(that.magicNumber) : that.magicNumber != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        // Starts from the superclass hash and folds in each field as result*31 plus its hash, or 0
        // for null. For example, a super hash of 2, a transactionId of 7L, a null ticket and a
        // magicNumber of 3 give 69, then 2139, then 66312.
        int result = super.hashCode();
        result = prime * result + ((this.transactionId != null) ? this.transactionId.hashCode() : 0);
        result = prime * result + ((this.ticket != null) ? this.ticket.hashCode() : 0);
        result = prime * result + ((this.magicNumber != null) ? this.magicNumber.hashCode() : 0);
        return result;
    }

    /**
     * Unbounded text form. Each non-null own field is written as name=value, followed by the
     * inherited properties, all inside "<ConfirmMarketOpenRequestMessage(" and ")>".
     */
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("<ConfirmMarketOpenRequestMessage(");
        if (this.transactionId != null) {
            sb.append("transactionId");
            sb.append("=");
            sb.append(objectToString(this.transactionId));
        }
        if (this.ticket != null) {
            sb.append(",");
            sb.append("ticket");
            sb.append("=");
            sb.append(objectToString(this.ticket));
        }
        if (this.magicNumber != null) {
            sb.append(",");
            sb.append("magicNumber");
            sb.append("=");
            sb.append(objectToString(this.magicNumber));
        }
        // The properties below come from superclass getters and are written after the own fields
        // in the same order used by toString(int).
        if (this.getNotes() != null) {
            sb.append(",");
            sb.append("notes");
            sb.append("=");
            sb.append(objectToString(this.getNotes()));
        }
        // mode has no null check, so its entry is written on every call.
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
     * The bounded form of toString(). It returns an empty string for a limit of 3 or less, since
     * the three-character ellipsis would leave no room for anything else.
     */
    public String toString(int length) {
        if (length <= 3) {
            return "";
        }
        // originalLength remembers the caller's limit for the final trim. length then serves as
        // the remaining budget, reduced after every label, comma and value, and passed on to
        // objectToString for each value.
        int originalLength = length++;
        StringBuilder sb = new StringBuilder();
        String str = "<ConfirmMarketOpenRequestMessage(";
        sb.append(str);
        length -= str.length();
        // Each value is rendered with the budget left at that point. The result is appended even
        // when the budget has run out, and the final check does the actual capping.
        if (this.transactionId != null) {
            str = "transactionId=";
            sb.append(str);
            length -= str.length();
            str = objectToString(this.transactionId, length);
            sb.append(str);
            length -= str.length();
        }
        if (this.ticket != null) {
            sb.append(",");
            length -= 1;
            str = "ticket=";
            sb.append(str);
            length -= str.length();
            str = objectToString(this.ticket, length);
            sb.append(str);
            length -= str.length();
        }
        if (this.magicNumber != null) {
            sb.append(",");
            length -= 1;
            str = "magicNumber=";
            sb.append(str);
            length -= str.length();
            str = objectToString(this.magicNumber, length);
            sb.append(str);
            length -= str.length();
        }
        if (this.getNotes() != null) {
            sb.append(",");
            length -= 1;
            str = "notes=";
            sb.append(str);
            length -= str.length();
            str = objectToString(this.getNotes(), length);
            sb.append(str);
            length -= str.length();
        }
        // mode is always written here too, so its comma and label are always charged against the
        // budget.
        sb.append(",");
        length -= 1;
        str = "mode=";
        sb.append(str);
        length -= str.length();
        str = objectToString(this.getMode(), length);
        sb.append(str);
        length -= str.length();
        if (this.getSynchRequestId() != null) {
            sb.append(",");
            length -= 1;
            str = "synchRequestId=";
            sb.append(str);
            length -= str.length();
            str = objectToString(this.getSynchRequestId(), length);
            sb.append(str);
            length -= str.length();
        }
        if (this.getUserId() != null) {
            sb.append(",");
            length -= 1;
            str = "userId=";
            sb.append(str);
            length -= str.length();
            str = objectToString(this.getUserId(), length);
            sb.append(str);
            length -= str.length();
        }
        if (this.getRequestId() != null) {
            sb.append(",");
            length -= 1;
            str = "requestId=";
            sb.append(str);
            length -= str.length();
            str = objectToString(this.getRequestId(), length);
            sb.append(str);
            length -= str.length();
        }
        if (this.getAccountLoginId() != null) {
            sb.append(",");
            length -= 1;
            str = "accountLoginId=";
            sb.append(str);
            length -= str.length();
            str = objectToString(this.getAccountLoginId(), length);
            sb.append(str);
            length -= str.length();
        }
        if (this.getSourceNode() != null) {
            sb.append(",");
            length -= 1;
            str = "sourceNode=";
            sb.append(str);
            length -= str.length();
            str = objectToString(this.getSourceNode(), length);
            sb.append(str);
            length -= str.length();
        }
        if (this.getSourceServiceType() != null) {
            sb.append(",");
            length -= 1;
            str = "sourceServiceType=";
            sb.append(str);
            length -= str.length();
            str = objectToString(this.getSourceServiceType(), length);
            sb.append(str);
            length -= str.length();
        }
        if (this.getTimestamp() != null) {
            sb.append(",");
            length -= 1;
            str = "timestamp=";
            sb.append(str);
            length -= str.length();
            str = objectToString(this.getTimestamp(), length);
            sb.append(str);
            length -= str.length();
        }
        if (this.getCounter() != null) {
            sb.append(",");
            length -= 1;
            str = "counter=";
            sb.append(str);
            length -= str.length();
            str = objectToString(this.getCounter(), length);
            sb.append(str);
            length -= str.length();
        }
        sb.append(")>");
        length -= 2;
        // Text longer than the limit is cut to limit minus 3 characters, and "..." is appended to
        // make it exactly the limit long. For example, with a limit of 20 the 33-character prefix
        // already overflows, and the output is "<ConfirmMarketOpe...".
        if (sb.length() > originalLength) {
            sb.setLength(originalLength - 3);
            sb.append("...");
        }
        return sb.toString();
    }

}
