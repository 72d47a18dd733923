/*
 * Holds descriptive data for one trading instrument (exotic flag, minimum trade amount, pip value,
 * primary currency, long and short market names, trade amount increment) as a session protocol
 * message, with a handler class bound through the DirectHandler annotation. Instances are filled
 * through the setters or copied with the copy constructor, which also copies the inherited session
 * state. equals and hashCode treat the two BigDecimal fields by numeric value, so scale
 * differences do not matter. Two renderings exist: toString lists every non-null own field and
 * then the inherited session fields, and toString(int) builds the same text and cuts it with "..."
 * so it never exceeds the given length.
 */
package com.dalralix.dds3.transport.msg.api;

import com.dalralix.dds4.transport.common.protocol.binary.DirectHandler;
import com.dalralix.dds4.transport.msg.system.SessionProtocolMessage;

/**
 * The message represents "holder" of additional data for particular instrument.
 */
@DirectHandler(DirectInvocationHandlerInstrumentInfo.class)
public class InstrumentInfo extends SessionProtocolMessage {

    // exotic: Just return whether instruments belongs to the exotic group or not.
    private Boolean exotic;
    // minTradeAmount: Min trade amount in millions
    private java.math.BigDecimal minTradeAmount;
    //pipValue: The value of the smallest price movement in pips 
    private Double pipValue;
    // primaryCurrency: Primary currency of the pair. E.g. for AUDUSD primary currency is AUD.
    private String primaryCurrency;
    // marketName: For AUDUSD - Australian Dollar vs US Dollar
    private String marketName;
    // marketShortName: For AUDUSD - AUD/USD
    private String marketShortName;
    // tradeAmountIncrement: Trade amount increment used to calculate total Trade Amount by multiplying it to quantity.
    private java.math.BigDecimal tradeAmountIncrement;

    /**
     * Leaves every field null, so an instance is filled through the setters; null fields are
     * skipped by both toString forms and count as equal to another null in equals.
     */
    public InstrumentInfo() {
    }

    public InstrumentInfo(InstrumentInfo object) {
        // Inherited state is copied by the superclass copy constructor before the own fields; the
        // own fields are copied by reference, and since BigDecimal, String, Boolean and Double are
        // immutable, a later setter on either object does not change the other.
        super(object);
        this.exotic = object.exotic;
        this.minTradeAmount = object.minTradeAmount;
        this.pipValue = object.pipValue;
        this.primaryCurrency = object.primaryCurrency;
        this.marketName = object.marketName;
        this.marketShortName = object.marketShortName;
        this.tradeAmountIncrement = object.tradeAmountIncrement;
    }

    /**
     * @return the Just return whether instruments belongs to the exotic group or not.
     */
    public Boolean getExotic() {
        return exotic;
    }

    /**
     * @param exotic the Just return whether instruments belongs to the exotic group or not. to set
     */
    public void setExotic(Boolean exotic) {
        this.exotic = exotic;
    }

    /**
     * @return the Min trade amount in millions
     */
    public java.math.BigDecimal getMinTradeAmount() {
        // The stored BigDecimal is returned with its scale intact, so 1.0 and 1.00 come back as
        // different scales even though equals treats them as the same amount.
        return minTradeAmount;
    }

    /**
     * @param minTradeAmount the Min trade amount in millions to set
     */
    public void setMinTradeAmount(java.math.BigDecimal minTradeAmount) {
        this.minTradeAmount = minTradeAmount;
    }

    /**
     * @return the The value of the smallest price movement in pips
     */
    public Double getPipValue() {
        return pipValue;
    }

    /**
     * @param pipValue the The value of the smallest price movement in pips to set
     */
    public void setPipValue(Double pipValue) {
        this.pipValue = pipValue;
    }

    /**
     * @return the Primary currency of the pair. E.g. for AUDUSD primary currency is AUD.
     */
    public String getPrimaryCurrency() {
        return primaryCurrency;
    }

    /**
     * @param primaryCurrency the Primary currency of the pair. E.g. for AUDUSD primary currency is AUD. to set
     */
    public void setPrimaryCurrency(String primaryCurrency) {
        this.primaryCurrency = primaryCurrency;
    }

    /**
     * @return the For AUDUSD - Australian Dollar vs US Dollar
     */
    public String getMarketName() {
        return marketName;
    }

    /**
     * @param marketName the For AUDUSD - Australian Dollar vs US Dollar to set
     */
    public void setMarketName(String marketName) {
        this.marketName = marketName;
    }

    /**
     * @return the For AUDUSD - AUD/USD
     */
    public String getMarketShortName() {
        return marketShortName;
    }

    /**
     * @param marketShortName the For AUDUSD - AUD/USD to set
     */
    public void setMarketShortName(String marketShortName) {
        this.marketShortName = marketShortName;
    }

    /**
     * @return the Trade amount increment used to calculate total Trade Amount by multiplying it to quantity.
     */
    public java.math.BigDecimal getTradeAmountIncrement() {
        return tradeAmountIncrement;
    }

    /**
     * @param tradeAmountIncrement the Trade amount increment used to calculate total Trade Amount by multiplying it to quantity. to set
     */
    public void setTradeAmountIncrement(java.math.BigDecimal tradeAmountIncrement) {
        this.tradeAmountIncrement = tradeAmountIncrement;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // instanceof lets a subclass instance pass this check, and the superclass comparison must
        // succeed before any own field is compared.
        if (!(o instanceof InstrumentInfo)) return false;
        if (!super.equals(o)) return false;

        InstrumentInfo that = (InstrumentInfo) o;

        // Each field check follows the same null-safe rule: two nulls match, one null against a
        // value fails, otherwise the values are compared.
        if (exotic != null ? !exotic.equals(that.exotic) : that.exotic != null) return false;
        // compareTo ignores scale, so 1.5 and 1.50 give 0 and count as equal where
        // BigDecimal.equals would return false; the inner null check on the other side keeps
        // compareTo from being called with null.
        if (minTradeAmount != null ? !(that.minTradeAmount != null && minTradeAmount.compareTo(that.minTradeAmount) == 0) : that.minTradeAmount != null) return false;
        // Double.equals compares bit patterns, so NaN equals NaN while 0.0 and -0.0 are unequal.
        if (pipValue != null ? !pipValue.equals(that.pipValue) : that.pipValue != null) return false;
        if (primaryCurrency != null ? !primaryCurrency.equals(that.primaryCurrency) : that.primaryCurrency != null) return false;
        if (marketName != null ? !marketName.equals(that.marketName) : that.marketName != null) return false;
        if (marketShortName != null ? !marketShortName.equals(that.marketShortName) : that.marketShortName != null) return false;
        // Same scale-ignoring rule as minTradeAmount, applied to the increment.
        if (tradeAmountIncrement != null ? !(that.tradeAmountIncrement != null && tradeAmountIncrement.compareTo(that.tradeAmountIncrement) == 0) : that.tradeAmountIncrement != null) return false;

        return true;
    }

    @Override
    public int hashCode() {
        int prime = 31;
        // The hash starts from the superclass hash and folds in each field with multiplier 31, a
        // null field adding 0; the order of the steps fixes the value produced.
        int result = super.hashCode();

        result = prime * result + ((exotic != null) ? exotic.hashCode() : 0);
        // stripTrailingZeros keeps the hash consistent with the compareTo-based equals: 1.50 and
        // 1.5 both become 1.5 (unscaled 15, scale 1) and hash equally, whereas their plain
        // hashCode values would differ by scale.
        result = prime * result + ((minTradeAmount != null) ? minTradeAmount.stripTrailingZeros().hashCode() : 0);
        result = prime * result + ((pipValue != null) ? pipValue.hashCode() : 0);
        result = prime * result + ((primaryCurrency != null) ? primaryCurrency.hashCode() : 0);
        result = prime * result + ((marketName != null) ? marketName.hashCode() : 0);
        result = prime * result + ((marketShortName != null) ? marketShortName.hashCode() : 0);
        result = prime * result + ((tradeAmountIncrement != null) ? tradeAmountIncrement.stripTrailingZeros().hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder();

        // The result has the shape "<InstrumentInfo(name=value,...)>" with null fields left out;
        // exotic is written without a comma, and every later field writes its own leading comma.
        sb.append("<").append("InstrumentInfo").append("(");

        if (exotic != null) {
            sb.append("exotic").append("=").append(objectToString(exotic));
        }

        if (minTradeAmount != null) {
            sb.append(",");
            sb.append("minTradeAmount").append("=").append(objectToString(minTradeAmount));
        }

        if (pipValue != null) {
            sb.append(",");
            sb.append("pipValue").append("=").append(objectToString(pipValue));
        }

        if (primaryCurrency != null) {
            sb.append(",");
            sb.append("primaryCurrency").append("=").append(objectToString(primaryCurrency));
        }

        if (marketName != null) {
            sb.append(",");
            sb.append("marketName").append("=").append(objectToString(marketName));
        }

        if (marketShortName != null) {
            sb.append(",");
            sb.append("marketShortName").append("=").append(objectToString(marketShortName));
        }

        if (tradeAmountIncrement != null) {
            sb.append(",");
            sb.append("tradeAmountIncrement").append("=").append(objectToString(tradeAmountIncrement));
        }

        // Inherited session fields come after the own fields in a fixed order and are read through
        // their getters.
        if (getSessionId() != null) {
            sb.append(",");
            sb.append("sessionId").append("=").append(objectToString(getSessionId()));
        }
        if (getSynchRequestId() != null) {
            sb.append(",");
            sb.append("synchRequestId").append("=").append(objectToString(getSynchRequestId()));
        }
        if (getUserId() != null) {
            sb.append(",");
            sb.append("userId").append("=").append(objectToString(getUserId()));
        }
        if (getRequestId() != null) {
            sb.append(",");
            sb.append("requestId").append("=").append(objectToString(getRequestId()));
        }
        if (getAccountLoginId() != null) {
            sb.append(",");
            sb.append("accountLoginId").append("=").append(objectToString(getAccountLoginId()));
        }
        if (getSourceNode() != null) {
            sb.append(",");
            sb.append("sourceNode").append("=").append(objectToString(getSourceNode()));
        }
        if (getSourceServiceType() != null) {
            sb.append(",");
            sb.append("sourceServiceType").append("=").append(objectToString(getSourceServiceType()));
        }
        if (getTimestamp() != null) {
            sb.append(",");
            sb.append("timestamp").append("=").append(objectToString(getTimestamp()));
        }
        if (getCounter() != null) {
            sb.append(",");
            sb.append("counter").append("=").append(objectToString(getCounter()));
        }
        sb.append(")>");
        return sb.toString();
    }

    @Override
    public String toString(int length) {
        // originalLength keeps the caller's limit for the final cut, because length is consumed
        // below as a running budget.
        int originalLength = length;
        // Limits of 3 or less yield an empty string, since the cut at the end needs room for "..."
        // plus at least one character: a limit of 4 keeps one character and "...".
        if (length <= 3) {
            return "";
        }
        // The budget starts one above the limit before the deductions below begin.
        length++;
        final StringBuilder sb = new StringBuilder();

        String str = "<InstrumentInfo(";

        sb.append(str);
        // Every step subtracts exactly what it appended (comma, name, "=", value), so length
        // tracks the room left; it can drop to zero or below once earlier values are long.
        length -= str.length();
        if (exotic != null) {
            sb.append("exotic").append("=");
            length -= "exotic".length() + 1;
            // Each value is rendered with the remaining budget, and whatever length the returned
            // string really has is what gets subtracted.
            str = objectToString(exotic, length);
            sb.append(str);
            length -= str.length();
        }

        if (minTradeAmount != null) {
            sb.append(",");
            length -= 1;
            sb.append("minTradeAmount").append("=");
            length -= "minTradeAmount".length() + 1;
            str = objectToString(minTradeAmount, length);
            sb.append(str);
            length -= str.length();
        }

        if (pipValue != null) {
            sb.append(",");
            length -= 1;
            sb.append("pipValue").append("=");
            length -= "pipValue".length() + 1;
            str = objectToString(pipValue, length);
            sb.append(str);
            length -= str.length();
        }

        if (primaryCurrency != null) {
            sb.append(",");
            length -= 1;
            sb.append("primaryCurrency").append("=");
            length -= "primaryCurrency".length() + 1;
            str = objectToString(primaryCurrency, length);
            sb.append(str);
            length -= str.length();
        }

        if (marketName != null) {
            sb.append(",");
            length -= 1;
            sb.append("marketName").append("=");
            length -= "marketName".length() + 1;
            str = objectToString(marketName, length);
            sb.append(str);
            length -= str.length();
        }

        if (marketShortName != null) {
            sb.append(",");
            length -= 1;
            sb.append("marketShortName").append("=");
            length -= "marketShortName".length() + 1;
            str = objectToString(marketShortName, length);
            sb.append(str);
            length -= str.length();
        }

        if (tradeAmountIncrement != null) {
            sb.append(",");
            length -= 1;
            sb.append("tradeAmountIncrement").append("=");
            length -= "tradeAmountIncrement".length() + 1;
            str = objectToString(tradeAmountIncrement, length);
            sb.append(str);
            length -= str.length();
        }

        if (getSessionId() != null) {
            sb.append(",");
            length -= 1;
            sb.append("sessionId").append("=");
            length -= "sessionId".length() + 1;
            str = objectToString(getSessionId(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getSynchRequestId() != null) {
            sb.append(",");
            length -= 1;
            sb.append("synchRequestId").append("=");
            length -= "synchRequestId".length() + 1;
            str = objectToString(getSynchRequestId(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getUserId() != null) {
            sb.append(",");
            length -= 1;
            sb.append("userId").append("=");
            length -= "userId".length() + 1;
            str = objectToString(getUserId(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getRequestId() != null) {
            sb.append(",");
            length -= 1;
            sb.append("requestId").append("=");
            length -= "requestId".length() + 1;
            str = objectToString(getRequestId(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getAccountLoginId() != null) {
            sb.append(",");
            length -= 1;
            sb.append("accountLoginId").append("=");
            length -= "accountLoginId".length() + 1;
            str = objectToString(getAccountLoginId(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getSourceNode() != null) {
            sb.append(",");
            length -= 1;
            sb.append("sourceNode").append("=");
            length -= "sourceNode".length() + 1;
            str = objectToString(getSourceNode(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getSourceServiceType() != null) {
            sb.append(",");
            length -= 1;
            sb.append("sourceServiceType").append("=");
            length -= "sourceServiceType".length() + 1;
            str = objectToString(getSourceServiceType(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getTimestamp() != null) {
            sb.append(",");
            length -= 1;
            sb.append("timestamp").append("=");
            length -= "timestamp".length() + 1;
            str = objectToString(getTimestamp(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getCounter() != null) {
            sb.append(",");
            length -= 1;
            sb.append("counter").append("=");
            length -= "counter".length() + 1;
            str = objectToString(getCounter(), length);
            sb.append(str);
            length -= str.length();
        }
        sb.append(")>");
        length -= 2;
        // This cut is what guarantees the bound: a 45-character builder with a limit of 20 is
        // shortened to 17 characters and "..." is added, giving exactly 20; text that already fits
        // is returned unchanged.
        if (sb.length() > originalLength) {
            sb.setLength(originalLength - 3);
            sb.append("...");
        }

        return sb.toString();
    }

    /**
     * Java serialization checks this value against the stream, so changing it makes previously
     * serialized instances unreadable.
     */
    private static final long serialVersionUID = 110999999810393007L;
}
