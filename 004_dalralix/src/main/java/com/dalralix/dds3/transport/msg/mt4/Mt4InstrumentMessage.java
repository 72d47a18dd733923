/*
 * Carries a set of account messages on top of ProtocolMessage, together with the request, user,
 * source, timestamp and counter values it inherits. The copy constructor, getters and setters pass
 * the id, name, type, sequence id and BigDecimal amounts by reference. equals and hashCode judge
 * BigDecimal amounts by numeric value rather than scale, so the two stay consistent with each
 * other. toString() prints each non-null field of this class and eight values read from base-class
 * getters. toString(int) builds the same text while tracking a character budget, then cuts the
 * result to the requested limit and ends it with an ellipsis.
 */
package com.dalralix.dds3.transport.msg.mt4;

import com.dalralix.dds4.transport.common.protocol.binary.DirectHandler;
import com.dalralix.dds4.transport.msg.system.ProtocolMessage;

import java.math.BigDecimal;

/**
 * The annotation names DirectInvocationHandlerMt4InstrumentMessage as the handler class for this
 * message type, so renaming or moving either class must keep this reference in step.
 */
@DirectHandler(DirectInvocationHandlerMt4InstrumentMessage.class)
public class Mt4InstrumentMessage extends ProtocolMessage {

    /**
     * If instances go through Java serialization, changing this value makes streams written with
     * the old value fail to deserialize.
     */
    private static final long serialVersionUID = 110999999943910842L;

    /**
     * All fields are wrapper types and may be null, which counts as absent: equals matches null
     * only with null, hashCode adds 0 for it, and both toString forms skip it.
     */
    private Integer id;
    private String name;
    /**
     * The BigDecimal fields keep whatever scale they are given, but equality and hashing ignore
     * scale, so 0.10 and 0.1 count as the same value.
     */
    private BigDecimal onePipValue;
    private BigDecimal commissionMultiplier;
    private String instrumentType;
    private Long sequenceId;
    private BigDecimal minTradeAmount;
    private BigDecimal tradeAmountIncrement;
    private BigDecimal commoditiesPerContract;

    public Mt4InstrumentMessage() {
    }

    /**
     * Copies field references rather than cloning values; Integer, Long, String and BigDecimal are
     * immutable, so the copy and the source cannot change each other through these fields.
     */
    public Mt4InstrumentMessage(Mt4InstrumentMessage object) {
        // Must run first, as Java requires, so the base-class state is copied before this class's
        // fields.
        super(object);
        this.id = object.id;
        this.name = object.name;
        this.onePipValue = object.onePipValue;
        this.commissionMultiplier = object.commissionMultiplier;
        this.instrumentType = object.instrumentType;
        this.sequenceId = object.sequenceId;
        this.minTradeAmount = object.minTradeAmount;
        this.tradeAmountIncrement = object.tradeAmountIncrement;
        this.commoditiesPerContract = object.commoditiesPerContract;
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public BigDecimal getOnePipValue() {
        return onePipValue;
    }

    /**
     * No validation happens here; a null, negative or zero amount is stored as given.
     */
    public void setOnePipValue(BigDecimal onePipValue) {
        this.onePipValue = onePipValue;
    }

    public BigDecimal getCommissionMultiplier() {
        return commissionMultiplier;
    }

    public void setCommissionMultiplier(BigDecimal commissionMultiplier) {
        this.commissionMultiplier = commissionMultiplier;
    }

    public String getInstrumentType() {
        return instrumentType;
    }

    public void setInstrumentType(String instrumentType) {
        this.instrumentType = instrumentType;
    }

    public Long getSequenceId() {
        return sequenceId;
    }

    public void setSequenceId(Long sequenceId) {
        this.sequenceId = sequenceId;
    }

    public BigDecimal getMinTradeAmount() {
        return minTradeAmount;
    }

    public void setMinTradeAmount(BigDecimal minTradeAmount) {
        this.minTradeAmount = minTradeAmount;
    }

    public BigDecimal getTradeAmountIncrement() {
        return tradeAmountIncrement;
    }

    public void setTradeAmountIncrement(BigDecimal tradeAmountIncrement) {
        this.tradeAmountIncrement = tradeAmountIncrement;
    }

    public BigDecimal getCommoditiesPerContract() {
        return commoditiesPerContract;
    }

    public void setCommoditiesPerContract(BigDecimal commoditiesPerContract) {
        this.commoditiesPerContract = commoditiesPerContract;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;
        if (!(o instanceof Mt4InstrumentMessage))
            return false;
        // The base message's own comparison must also pass, so two messages with the same
        // instrument data but different base values are not equal.
        if (!super.equals(o))
            return false;

        Mt4InstrumentMessage that = (Mt4InstrumentMessage) o;

        // Null-safe comparison: a null field matches only a null field, otherwise equals() on the
        // value decides.
        if (id != null ? !id.equals(that.id) : that.id != null)
            return false;
        if (name != null ? !name.equals(that.name) : that.name != null)
            return false;
        // compareTo is used instead of BigDecimal.equals, which also compares scale; for example
        // 1.50 and 1.5 give compareTo 0 and so count as equal here.
        if (onePipValue != null ? that.onePipValue == null || onePipValue.compareTo(that.onePipValue) != 0 : that.onePipValue != null)
            return false;
        if (commissionMultiplier != null ? that.commissionMultiplier == null || commissionMultiplier.compareTo(that.commissionMultiplier) != 0 : that.commissionMultiplier != null)
            return false;
        if (instrumentType != null ? !instrumentType.equals(that.instrumentType) : that.instrumentType != null)
            return false;
        if (sequenceId != null ? !sequenceId.equals(that.sequenceId) : that.sequenceId != null)
            return false;
        if (minTradeAmount != null ? that.minTradeAmount == null || minTradeAmount.compareTo(that.minTradeAmount) != 0 : that.minTradeAmount != null)
            return false;
        if (tradeAmountIncrement != null ? that.tradeAmountIncrement == null || tradeAmountIncrement.compareTo(that.tradeAmountIncrement) != 0 : that.tradeAmountIncrement != null)
            return false;
        if (commoditiesPerContract != null ? that.commoditiesPerContract == null || commoditiesPerContract.compareTo(that.commoditiesPerContract) != 0 : that.commoditiesPerContract != null)
            return false;

        return true;
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        // Seeding with the base hash mixes the inherited fields in, which mirrors the super.equals
        // check in equals.
        int result = super.hashCode();
        // Each step multiplies the running result by 31 and adds the field hash, with 0 for null;
        // int overflow simply wraps, which is harmless for a hash.
        result = prime * result + ((id != null) ? id.hashCode() : 0);
        result = prime * result + ((name != null) ? name.hashCode() : 0);
        // stripTrailingZeros makes the hash agree with the compareTo-based equals: 2.500 and 2.5
        // both become 2.5 (unscaled 25, scale 1) and so hash alike.
        result = prime * result + ((onePipValue != null) ? onePipValue.stripTrailingZeros().hashCode() : 0);
        result = prime * result + ((commissionMultiplier != null) ? commissionMultiplier.stripTrailingZeros().hashCode() : 0);
        result = prime * result + ((instrumentType != null) ? instrumentType.hashCode() : 0);
        result = prime * result + ((sequenceId != null) ? sequenceId.hashCode() : 0);
        result = prime * result + ((minTradeAmount != null) ? minTradeAmount.stripTrailingZeros().hashCode() : 0);
        result = prime * result + ((tradeAmountIncrement != null) ? tradeAmountIncrement.stripTrailingZeros().hashCode() : 0);
        result = prime * result + ((commoditiesPerContract != null) ? commoditiesPerContract.stripTrailingZeros().hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("<Mt4InstrumentMessage(");
        // The id is written first without a leading comma; each later field adds a comma before
        // its name.
        if (id != null) {
            sb.append("id");
            sb.append("=");
            sb.append(objectToString(id));
        }
        if (name != null) {
            sb.append(",");
            sb.append("name");
            sb.append("=");
            sb.append(objectToString(name));
        }
        if (onePipValue != null) {
            sb.append(",");
            sb.append("onePipValue");
            sb.append("=");
            sb.append(objectToString(onePipValue));
        }
        if (commissionMultiplier != null) {
            sb.append(",");
            sb.append("commissionMultiplier");
            sb.append("=");
            sb.append(objectToString(commissionMultiplier));
        }
        if (instrumentType != null) {
            sb.append(",");
            sb.append("instrumentType");
            sb.append("=");
            sb.append(objectToString(instrumentType));
        }
        if (sequenceId != null) {
            sb.append(",");
            sb.append("sequenceId");
            sb.append("=");
            sb.append(objectToString(sequenceId));
        }
        if (minTradeAmount != null) {
            sb.append(",");
            sb.append("minTradeAmount");
            sb.append("=");
            sb.append(objectToString(minTradeAmount));
        }
        if (tradeAmountIncrement != null) {
            sb.append(",");
            sb.append("tradeAmountIncrement");
            sb.append("=");
            sb.append(objectToString(tradeAmountIncrement));
        }
        if (commoditiesPerContract != null) {
            sb.append(",");
            sb.append("commoditiesPerContract");
            sb.append("=");
            sb.append(objectToString(commoditiesPerContract));
        }
        // The inherited values are read through getters because they belong to ProtocolMessage,
        // and they are printed after this class's own fields.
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
     * Produces the same layout as toString(), but each value is rendered against the remaining
     * budget, and the whole result is capped at the requested length.
     */
    public String toString(int length) {
        final int originalLength = length;
        // A limit of 3 or less returns an empty string, and this also keeps the later
        // setLength(originalLength - 3) argument at 1 or more.
        if (length <= 3) {
            return "";
        }
        length += 1;
        // The running length is only the budget handed to objectToString for each value; the final
        // cut compares sb.length() with originalLength, so a miscount here changes only how much
        // room each value is offered.
        StringBuilder sb = new StringBuilder();
        String str = "<Mt4InstrumentMessage(";
        sb.append(str);
        length -= str.length();
        if (id != null) {
            sb.append("id");
            sb.append("=");
            // "id=" is 3 characters; each later field subtracts one for its comma and then its
            // name length plus one for '=', for example 12 for "onePipValue=".
            length -= 3;
            // Once earlier values have used up the budget, this argument can be zero or negative.
            str = objectToString(id, length);
            sb.append(str);
            length -= str.length();
        }
        if (name != null) {
            sb.append(",");
            length -= 1;
            sb.append("name");
            sb.append("=");
            length -= 5;
            str = objectToString(name, length);
            sb.append(str);
            length -= str.length();
        }
        if (onePipValue != null) {
            sb.append(",");
            length -= 1;
            sb.append("onePipValue");
            sb.append("=");
            length -= 12;
            str = objectToString(onePipValue, length);
            sb.append(str);
            length -= str.length();
        }
        if (commissionMultiplier != null) {
            sb.append(",");
            length -= 1;
            sb.append("commissionMultiplier");
            sb.append("=");
            length -= 21;
            str = objectToString(commissionMultiplier, length);
            sb.append(str);
            length -= str.length();
        }
        if (instrumentType != null) {
            sb.append(",");
            length -= 1;
            sb.append("instrumentType");
            sb.append("=");
            length -= 15;
            str = objectToString(instrumentType, length);
            sb.append(str);
            length -= str.length();
        }
        if (sequenceId != null) {
            sb.append(",");
            length -= 1;
            sb.append("sequenceId");
            sb.append("=");
            length -= 11;
            str = objectToString(sequenceId, length);
            sb.append(str);
            length -= str.length();
        }
        if (minTradeAmount != null) {
            sb.append(",");
            length -= 1;
            sb.append("minTradeAmount");
            sb.append("=");
            length -= 15;
            str = objectToString(minTradeAmount, length);
            sb.append(str);
            length -= str.length();
        }
        if (tradeAmountIncrement != null) {
            sb.append(",");
            length -= 1;
            sb.append("tradeAmountIncrement");
            sb.append("=");
            length -= 21;
            str = objectToString(tradeAmountIncrement, length);
            sb.append(str);
            length -= str.length();
        }
        if (commoditiesPerContract != null) {
            sb.append(",");
            length -= 1;
            sb.append("commoditiesPerContract");
            sb.append("=");
            length -= 23;
            str = objectToString(commoditiesPerContract, length);
            sb.append(str);
            length -= str.length();
        }
        if (this.getSynchRequestId() != null) {
            sb.append(",");
            length -= 1;
            sb.append("synchRequestId");
            sb.append("=");
            length -= 15;
            str = objectToString(this.getSynchRequestId(), length);
            sb.append(str);
            length -= str.length();
        }
        if (this.getUserId() != null) {
            sb.append(",");
            length -= 1;
            sb.append("userId");
            sb.append("=");
            length -= 7;
            str = objectToString(this.getUserId(), length);
            sb.append(str);
            length -= str.length();
        }
        if (this.getRequestId() != null) {
            sb.append(",");
            length -= 1;
            sb.append("requestId");
            sb.append("=");
            length -= 10;
            str = objectToString(this.getRequestId(), length);
            sb.append(str);
            length -= str.length();
        }
        if (this.getAccountLoginId() != null) {
            sb.append(",");
            length -= 1;
            sb.append("accountLoginId");
            sb.append("=");
            length -= 15;
            str = objectToString(this.getAccountLoginId(), length);
            sb.append(str);
            length -= str.length();
        }
        if (this.getSourceNode() != null) {
            sb.append(",");
            length -= 1;
            sb.append("sourceNode");
            sb.append("=");
            length -= 11;
            str = objectToString(this.getSourceNode(), length);
            sb.append(str);
            length -= str.length();
        }
        if (this.getSourceServiceType() != null) {
            sb.append(",");
            length -= 1;
            sb.append("sourceServiceType");
            sb.append("=");
            length -= 18;
            str = objectToString(this.getSourceServiceType(), length);
            sb.append(str);
            length -= str.length();
        }
        if (this.getTimestamp() != null) {
            sb.append(",");
            length -= 1;
            sb.append("timestamp");
            sb.append("=");
            length -= 10;
            str = objectToString(this.getTimestamp(), length);
            sb.append(str);
            length -= str.length();
        }
        if (this.getCounter() != null) {
            sb.append(",");
            length -= 1;
            sb.append("counter");
            sb.append("=");
            length -= 8;
            str = objectToString(this.getCounter(), length);
            sb.append(str);
            length -= str.length();
        }
        sb.append(")>");
        length -= 2;
        // With a limit of 20 and a built string of 50 characters, the first 17 characters are kept
        // and "..." is appended, so the result is exactly 20 long.
        if (sb.length() > originalLength) {
            sb.setLength((originalLength - 3));
            sb.append("...");
        }
        return sb.toString();
    }

}
