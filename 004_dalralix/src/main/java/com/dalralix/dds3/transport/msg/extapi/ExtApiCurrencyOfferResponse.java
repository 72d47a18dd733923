/*
 * Defines a message that carries a currency offer's price, amount and fill-or-kill amount on top
 * of the header fields inherited from ProtocolMessage. Value equality compares the three decimals
 * numerically through compareTo, so values that differ only in scale are equal. hashCode strips
 * trailing zeros so that it agrees with that equality. toString lists only the non-null fields,
 * body fields first and then the inherited header fields. toString(int) builds the same text while
 * tracking a shrinking character budget, then cuts the result to the requested length with a "..."
 * marker.
 */
package com.dalralix.dds3.transport.msg.extapi;

import com.dalralix.dds4.transport.common.protocol.binary.DirectHandler;
import com.dalralix.dds4.transport.msg.system.ExtApiMessage;
import com.dalralix.dds4.transport.msg.system.ProtocolMessage;

import java.math.BigDecimal;

/**
 * The annotation ties this message type to the handler class it names; everything else in the
 * class is plain state plus value semantics.
 */
@DirectHandler(DirectInvocationHandlerExtApiCurrencyOfferResponse.class)
public class ExtApiCurrencyOfferResponse extends ProtocolMessage implements ExtApiMessage {

    /**
     * Fixed serial version so that Java serialization treats instances written and read by
     * different builds of this class as compatible.
     */
    private static final long serialVersionUID = 111000001933999940L;
    /**
     * Each of the three decimals may be null; a null field is left out of both toString forms and
     * only matches another null in equals.
     */
    private BigDecimal price;
    private BigDecimal amount;
    private BigDecimal fillOrKillAmount;

    public ExtApiCurrencyOfferResponse() {
    }

    /**
     * The superclass constructor copies the inherited header fields; BigDecimal is immutable, so
     * sharing the three references is enough for an independent copy.
     */
    public ExtApiCurrencyOfferResponse(ExtApiCurrencyOfferResponse object) {
        super(object);
        this.price = object.price;
        this.amount = object.amount;
        this.fillOrKillAmount = object.fillOrKillAmount;
    }

    public BigDecimal getPrice() {
        return this.price;
    }

    public void setPrice(BigDecimal value) {
        this.price = value;
    }

    public BigDecimal getAmount() {
        return this.amount;
    }

    public void setAmount(BigDecimal value) {
        this.amount = value;
    }

    public BigDecimal getFillOrKillAmount() {
        return this.fillOrKillAmount;
    }

    public void setFillOrKillAmount(BigDecimal value) {
        this.fillOrKillAmount = value;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // The instanceof test also rejects null and lets subclasses pass; super.equals then
        // compares the inherited header fields before any decimal is looked at.
        if (!(o instanceof ExtApiCurrencyOfferResponse)) {
            return false;
        }

        if (!super.equals(o)) {
            return false;
        }

        ExtApiCurrencyOfferResponse that = (ExtApiCurrencyOfferResponse) o;

        // Null-safe numeric comparison: compareTo ignores scale, so a price of 1.50 equals 1.5,
        // whereas BigDecimal.equals would report them as different.
        if (this.price != null ? (that.price == null || this.price.compareTo(that.price) != 0) : that.price != null) {
            return false;
        }
        if (this.amount != null ? (that.amount == null || this.amount.compareTo(that.amount) != 0)
            : that.amount != null) {
            return false;
        }
        if (this.fillOrKillAmount != null
            ? (that.fillOrKillAmount == null || this.fillOrKillAmount.compareTo(that.fillOrKillAmount) != 0)
            : that.fillOrKillAmount != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        int result = super.hashCode();
        // stripTrailingZeros keeps the hash consistent with the compareTo-based equals: 1.50 and
        // 1.5 both reduce to unscaled value 15 with scale 1 and so hash alike.
        result = prime * result + ((this.price != null) ? this.price.stripTrailingZeros().hashCode() : 0);
        result = prime * result + ((this.amount != null) ? this.amount.stripTrailingZeros().hashCode() : 0);
        result = prime * result
            + ((this.fillOrKillAmount != null) ? this.fillOrKillAmount.stripTrailingZeros().hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("<ExtApiCurrencyOfferResponse(");
        // Only non-null fields are written; price gets no leading comma because it is always the
        // first candidate.
        if (this.price != null) {
            sb.append("price");
            sb.append("=");
            sb.append(objectToString(this.price));
        }
        if (this.amount != null) {
            sb.append(",");
            sb.append("amount");
            sb.append("=");
            sb.append(objectToString(this.amount));
        }
        if (this.fillOrKillAmount != null) {
            sb.append(",");
            sb.append("fillOrKillAmount");
            sb.append("=");
            sb.append(objectToString(this.fillOrKillAmount));
        }
        // The inherited header fields follow the body fields in a fixed order, read through the
        // superclass getters.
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
     * Returns at most maxLength characters; the running budget is reduced by each label and value
     * so that every objectToString call is told how much room remains.
     */
    public String toString(int maxLength) {
        int originalLength = maxLength;
        // A limit of three or fewer leaves no room for any text ahead of the three-character "..."
        // marker, so the result is empty.
        if (maxLength <= 3) {
            return "";
        }
        maxLength++;
        StringBuilder sb = new StringBuilder();
        String s = "<ExtApiCurrencyOfferResponse(";
        sb.append(s);
        // The header is 29 characters long; with maxLength 40 the budget becomes 41 and then 12.
        maxLength -= s.length();
        if (this.price != null) {
            sb.append("price");
            sb.append("=");
            // 6 is the length of "price="; continuing the example, 6 characters of budget remain
            // for the formatted price.
            maxLength -= 6;
            s = objectToString(this.price, maxLength);
            sb.append(s);
            maxLength -= s.length();
        }
        if (this.amount != null) {
            sb.append(",");
            maxLength--;
            sb.append("amount");
            sb.append("=");
            maxLength -= 7;
            s = objectToString(this.amount, maxLength);
            sb.append(s);
            maxLength -= s.length();
        }
        if (this.fillOrKillAmount != null) {
            sb.append(",");
            maxLength--;
            sb.append("fillOrKillAmount");
            sb.append("=");
            // 17 is the length of "fillOrKillAmount="; each constant in this method matches the
            // label and "=" appended just before it.
            maxLength -= 17;
            s = objectToString(this.fillOrKillAmount, maxLength);
            sb.append(s);
            maxLength -= s.length();
        }
        if (getSynchRequestId() != null) {
            sb.append(",");
            maxLength--;
            sb.append("synchRequestId");
            sb.append("=");
            maxLength -= 15;
            s = objectToString(getSynchRequestId(), maxLength);
            sb.append(s);
            maxLength -= s.length();
        }
        if (getUserId() != null) {
            sb.append(",");
            maxLength--;
            sb.append("userId");
            sb.append("=");
            maxLength -= 7;
            s = objectToString(getUserId(), maxLength);
            sb.append(s);
            maxLength -= s.length();
        }
        if (getRequestId() != null) {
            sb.append(",");
            maxLength--;
            sb.append("requestId");
            sb.append("=");
            maxLength -= 10;
            s = objectToString(getRequestId(), maxLength);
            sb.append(s);
            maxLength -= s.length();
        }
        if (getAccountLoginId() != null) {
            sb.append(",");
            maxLength--;
            sb.append("accountLoginId");
            sb.append("=");
            maxLength -= 15;
            s = objectToString(getAccountLoginId(), maxLength);
            sb.append(s);
            maxLength -= s.length();
        }
        if (getSourceNode() != null) {
            sb.append(",");
            maxLength--;
            sb.append("sourceNode");
            sb.append("=");
            maxLength -= 11;
            s = objectToString(getSourceNode(), maxLength);
            sb.append(s);
            maxLength -= s.length();
        }
        if (getSourceServiceType() != null) {
            sb.append(",");
            maxLength--;
            sb.append("sourceServiceType");
            sb.append("=");
            maxLength -= 18;
            s = objectToString(getSourceServiceType(), maxLength);
            sb.append(s);
            maxLength -= s.length();
        }
        if (getTimestamp() != null) {
            sb.append(",");
            maxLength--;
            sb.append("timestamp");
            sb.append("=");
            maxLength -= 10;
            s = objectToString(getTimestamp(), maxLength);
            sb.append(s);
            maxLength -= s.length();
        }
        if (getCounter() != null) {
            sb.append(",");
            maxLength--;
            sb.append("counter");
            sb.append("=");
            maxLength -= 8;
            s = objectToString(getCounter(), maxLength);
            sb.append(s);
            maxLength -= s.length();
        }
        sb.append(")>");
        maxLength -= 2;
        // The budget only guides the value formatting, so the full text can still run long; it is
        // then cut to originalLength - 3 and "..." is appended. With a limit of 40, a longer
        // string becomes 37 characters plus the marker, exactly 40.
        if (sb.length() > originalLength) {
            sb.setLength(originalLength - 3);
            sb.append("...");
        }
        return sb.toString();
    }
}
