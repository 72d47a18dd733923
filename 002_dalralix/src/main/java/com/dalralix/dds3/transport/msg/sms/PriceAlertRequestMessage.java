/*
 * Carries a request to create or remove a price alert on one instrument: an instrument name, a
 * direction string, a price level and a delete flag, on top of the common request fields inherited
 * from ProtocolMessage. Fields are filled through setters or copied from another message by the
 * copy constructor, with no checks. equals and hashCode treat prices that differ only in scale as
 * equal and keep both methods consistent on that point. toString renders every non-null field, own
 * fields first and inherited ones after, and toString(int) builds the same text but caps it at a
 * given number of characters.
 */
package com.dalralix.dds3.transport.msg.sms;

import com.dalralix.dds4.transport.common.protocol.binary.DirectHandler;
import com.dalralix.dds4.transport.msg.system.ProtocolMessage;

import java.math.BigDecimal;

@DirectHandler(DirectInvocationHandlerPriceAlertRequestMessage.class)
public class PriceAlertRequestMessage extends ProtocolMessage implements SMSServerAware {

    private static final long serialVersionUID = 111000000310244998L;

    /**
     * Instrument for which alert is subscribed
     */
    private String instrument;

    /**
     * Rate move direction tracked
     */
    private String sign;

    /**
     * Price value. Alert triggered when rate move is crossing the price level in the direction specified by the
     * &lsquo;sign&rsquo;
     */
    private BigDecimal price;

    /**
     * In case of true is set - delete alert specified by parameters above
     */
    private Boolean delete;

    /**
     * The no-arg constructor leaves instrument, sign, price and delete null until a setter fills
     * them.
     */
    public PriceAlertRequestMessage() {
    }

    /**
     * Copy constructor
     */
    public PriceAlertRequestMessage(PriceAlertRequestMessage object) {
        // Inherited state is copied first through the superclass copy constructor, then the four
        // own fields by reference; String, BigDecimal and Boolean are immutable, so the copy
        // shares no mutable state through these fields.
        super(object);
        this.instrument = object.instrument;
        this.sign = object.sign;
        this.price = object.price;
        this.delete = object.delete;
    }

    /**
     * Getter for instrument.
     * 
     * @return instrument Instrument for which alert is subscribed
     */
    public String getInstrument() {
        return this.instrument;
    }

    /**
     * Setter for instrument.
     * 
     * @param instrument Instrument for which alert is subscribed
     */
    public void setInstrument(String instrument) {
        this.instrument = instrument;
    }

    /**
     * Getter for sign.
     * 
     * @return sign Rate move direction tracked
     */
    public String getSign() {
        return this.sign;
    }

    /**
     * Setter for sign.
     * 
     * @param sign Rate move direction tracked
     */
    public void setSign(String sign) {
        this.sign = sign;
    }

    /**
     * Getter for price.
     * 
     * @return price Price value. Alert triggered when rate move is crossing the price level in the direction specified
     *         by the &lsquo;sign&rsquo;
     */
    public BigDecimal getPrice() {
        // Returns the stored instance with its scale intact, so 1.50 stays 1.50 here even though
        // equals treats it like 1.5.
        return this.price;
    }

    /**
     * Setter for price.
     * 
     * @param price Price value. Alert triggered when rate move is crossing the price level in the direction specified
     *        by the &lsquo;sign&rsquo;
     */
    public void setPrice(BigDecimal price) {
        this.price = price;
    }

    /**
     * Getter for delete.
     * 
     * @return delete In case of true is set - delete alert specified by parameters above
     */
    public Boolean getDelete() {
        return this.delete;
    }

    /**
     * Setter for delete.
     * 
     * @param delete In case of true is set - delete alert specified by parameters above
     */
    public void setDelete(Boolean delete) {
        // Boxed, so null, true and false are three distinct states; equals compares them as such
        // and both toString forms omit the field when null.
        this.delete = delete;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;
        // instanceof also rejects null, and lets an instance of a subclass through to the field
        // checks.
        if (!(o instanceof PriceAlertRequestMessage))
            return false;

        // ProtocolMessage.equals is consulted before any own field, so a difference in inherited
        // state ends the comparison early.
        if (!super.equals(o))
            return false;

        PriceAlertRequestMessage that = (PriceAlertRequestMessage) o;

        // Each own-field check counts two nulls as equal and a null on only one side as a
        // mismatch.
        if (instrument != null ? !instrument.equals(that.instrument) : that.instrument != null)
            return false;

        if (sign != null ? !sign.equals(that.sign) : that.sign != null)
            return false;

        // Price uses compareTo rather than equals so values differing only in scale match: 1.5 and
        // 1.50 give compareTo 0, while BigDecimal.equals would return false for them.
        if (price != null ? (that.price == null || price.compareTo(that.price) != 0) : that.price != null)
            return false;

        if (delete != null ? !delete.equals(that.delete) : that.delete != null)
            return false;

        return true;
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        // The running hash starts from the inherited hash and folds in each own field with factor
        // 31, a null field adding 0.
        int result = super.hashCode();
        result = prime * result + ((instrument != null) ? instrument.hashCode() : 0);
        result = prime * result + ((sign != null) ? sign.hashCode() : 0);
        // stripTrailingZeros normalises scale so prices equal under compareTo hash alike: 1.50 and
        // 1.5 both become 1.5 and give one hash, which keeps hashCode consistent with the
        // compareTo test in equals.
        result = prime * result + ((price != null) ? price.stripTrailingZeros().hashCode() : 0);
        result = prime * result + ((delete != null) ? delete.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        // Output has the form <PriceAlertRequestMessage(instrument=...,sign=...)>, skipping null
        // fields; every segment after instrument starts with a comma, so a null instrument leaves
        // a comma right after the parenthesis.
        sb.append("<PriceAlertRequestMessage");
        sb.append("(");

        if (instrument != null) {
            sb.append("instrument");
            sb.append("=");
            sb.append(objectToString(instrument));
        }

        if (sign != null) {
            sb.append(",");
            sb.append("sign");
            sb.append("=");
            sb.append(objectToString(sign));
        }

        if (price != null) {
            sb.append(",");
            sb.append("price");
            sb.append("=");
            sb.append(objectToString(price));
        }

        if (delete != null) {
            sb.append(",");
            sb.append("delete");
            sb.append("=");
            sb.append(objectToString(delete));
        }

        // Inherited values are read through their getters and listed after the four own fields in
        // a fixed order.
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
     * Produces the toString() text limited to at most length characters, ending in "..." when the
     * full text is longer.
     */
    public String toString(int length) {
        final int originalLength = length;
        // A limit of three or fewer has no room beyond the "..." marker, so an empty string is
        // returned instead.
        if (length <= 3) {
            return "";
        }

        length++;
        StringBuilder sb = new StringBuilder();
        String str = "<PriceAlertRequestMessage(";
        sb.append(str);
        // From here length is the remaining allowance; each block charges its comma, label and
        // "=", for example 11 for "instrument=" or 1 plus 5 for ",sign=", and then the rendered
        // value.
        length -= str.length();

        if (instrument != null) {
            sb.append("instrument");
            sb.append("=");
            length -= 11;
            // The remaining allowance is handed to the inherited objectToString so it can render a
            // long value shorter; the length of what it returns is then charged against the
            // allowance.
            str = objectToString(instrument, length);
            sb.append(str);
            length -= str.length();
        }

        if (sign != null) {
            sb.append(",");
            length--;
            sb.append("sign");
            sb.append("=");
            length -= 5;
            str = objectToString(sign, length);
            sb.append(str);
            length -= str.length();
        }

        if (price != null) {
            sb.append(",");
            length--;
            sb.append("price");
            sb.append("=");
            length -= 6;
            str = objectToString(price, length);
            sb.append(str);
            length -= str.length();
        }

        if (delete != null) {
            sb.append(",");
            length--;
            sb.append("delete");
            sb.append("=");
            length -= 7;
            str = objectToString(delete, length);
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

        // The final cut uses the builder's actual length, not the allowance. Example: a limit of
        // 20 with 50 built characters keeps the first 17 and appends "...", returning exactly 20.
        if (sb.length() > originalLength) {
            sb.setLength(originalLength - 3);
            sb.append("...");
        }

        return sb.toString();

    }
}
