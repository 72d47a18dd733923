/*
 * Holds an order type, an instrument, a payout rate and a payoutRefundTable map of BigDecimal to
 * BigDecimal as a ProtocolMessage subclass. Values go in through setters, and the copy constructor
 * gives the copy its own map container. equals and hashCode extend the inherited versions and
 * compare payoutRate by numeric value, so 1.0 and 1.00 match. Two toString forms list the non-null
 * fields followed by inherited header values; the length-taking form cuts its text to a limit and
 * ends it with an ellipsis.
 */
package com.dalralix.dds3.transport.msg.bioptions;

import com.dalralix.dds3.transport.msg.types.OptionType;
import com.dalralix.dds4.transport.common.protocol.binary.DirectHandler;
import com.dalralix.dds4.transport.msg.system.ProtocolMessage;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;

@DirectHandler(DirectInvocationHandlerBioPayoutRate.class)
public class BioPayoutRate extends ProtocolMessage {
    
    /**
     * Fixed identifier for Java serialization; changing it makes previously serialized instances
     * fail to deserialize into this class.
     */
    private static final long serialVersionUID = 111000001961339185L;

    private OptionType orderType; 
    
    private String instrument;
    
    private BigDecimal payoutRate;
    
    /**
     * Starts as an empty HashMap, but the setter may replace it with null or with a caller's map,
     * and every method here checks for null. HashMap matches BigDecimal keys with equals, which
     * counts scale, so keys 1.5 and 1.50 are two separate entries.
     */
    private Map<BigDecimal, BigDecimal> payoutRefundTable = new HashMap<BigDecimal, BigDecimal>();
    
    public BioPayoutRate() {
    }
    
    /**
     * Copies inherited state through super(object), then shares the orderType, instrument and
     * payoutRate references; String and BigDecimal are immutable, so only the map gets a new
     * container.
     */
    public BioPayoutRate(final BioPayoutRate object) {
        super(object);
        this.orderType = object.orderType;
        this.instrument = object.instrument;
        this.payoutRate = object.payoutRate;
        // The copy is shallow, with shared keys and values, but adding or removing entries on one
        // message leaves the other unchanged. When the source map is null this branch is skipped,
        // and the copy keeps the empty map from the field initializer rather than null.
        if(object.payoutRefundTable != null) {
            this.payoutRefundTable = new HashMap<BigDecimal, BigDecimal>();
            this.payoutRefundTable.putAll(object.payoutRefundTable);
        }
    }
    
    /**
     * @return the orderType
     */
    public OptionType getOrderType() {
        return this.orderType;
    }

    /**
     * @param orderType the orderType to set
     */
    public void setOrderType(final OptionType orderType) {
        this.orderType = orderType;
    }

    /**
     * @return the instrument
     */
    public String getInstrument() {
        return this.instrument;
    }

    /**
     * @param instrument the instrument to set
     */
    public void setInstrument(final String instrument) {
        this.instrument = instrument;
    }

    /**
     * @return the payoutRate
     */
    public BigDecimal getPayoutRate() {
        return this.payoutRate;
    }

    /**
     * @param payoutRate the payoutRate to set
     */
    public void setPayoutRate(final BigDecimal payoutRate) {
        this.payoutRate = payoutRate;
    }

    /**
     * @return the payoutRefundTable
     */
    public Map<BigDecimal, BigDecimal> getPayoutRefundTable() {
        // Returns the live map, not a copy: changes made through it alter this message and its
        // equals and hashCode results.
        return this.payoutRefundTable;
    }

    /**
     * @param payoutRefundTable the payoutRefundTable to set
     */
    public void setPayoutRefundTable(final Map<BigDecimal, BigDecimal> payoutRefundTable) {
        // Stores the given reference as is, so later changes the caller makes to that map show up
        // here; null is accepted.
        this.payoutRefundTable = payoutRefundTable;
    }

    /**
     * super.equals runs first, so two messages are equal only if their inherited ProtocolMessage
     * state also matches; each field then matches only an equal value, and null matches only null.
     */
    public boolean equals(Object o) {
      if (this == o) return true; 
      if (!(o instanceof BioPayoutRate)) return false; 
      if (!super.equals(o)) return false; 

      BioPayoutRate that = (BioPayoutRate)o;
      if (this.orderType != null ? !this.orderType.equals(that.orderType) : that.orderType != null) return false;
      if (this.instrument != null ? !this.instrument.equals(that.instrument) : that.instrument != null) return false;

      // compareTo ignores scale, so a payoutRate of 0.80 equals one of 0.8, where
      // BigDecimal.equals would treat them as different.
      if (this.payoutRate != null ? (that.payoutRate == null || this.payoutRate.compareTo(that.payoutRate) != 0) : that.payoutRate != null) return false;
      // Map equality compares entries with equals, so scale does count here: a table {1: 0.5}
      // differs from {1: 0.50}.
      if (this.payoutRefundTable != null ? !this.payoutRefundTable.equals(that.payoutRefundTable) : that.payoutRefundTable != null) return false;

      return true;
    }

    /**
     * Folds each field into the inherited hash with the multiplier 31, using 0 for a null field,
     * covering the same fields that equals checks.
     */
    public int hashCode() {
      final int prime = 31;
      int result = super.hashCode();
      result = prime * result + (this.orderType != null ? this.orderType.hashCode() : 0);
      result = prime * result + (this.instrument != null ? this.instrument.hashCode() : 0);
      // stripTrailingZeros keeps this in step with the compareTo test in equals: 0.80 and 0.8 both
      // reduce to 0.8 and so hash alike.
      result = prime * result + (this.payoutRate != null ? this.payoutRate.stripTrailingZeros().hashCode() : 0);
      result = prime * result + (this.payoutRefundTable != null ? this.payoutRefundTable.hashCode() : 0);

      return result;
    }

    /**
     * Writes each non-null field as name=value between "<BioPayoutRate(" and ")>", own fields
     * first and then header fields.
     */
    public String toString() {
        final StringBuilder sb = new StringBuilder();
        sb.append("<BioPayoutRate(");
        if(orderType != null) {
            sb.append("orderType");
            sb.append("=");
            sb.append(objectToString(orderType));
        }
        if(instrument != null) {
            sb.append(",");
            sb.append("instrument");
            sb.append("=");
            sb.append(objectToString(instrument));
        }
        if(payoutRate != null) {
            sb.append(",");
            sb.append("payoutRate");
            sb.append("=");
            sb.append(objectToString(payoutRate));
        }
        if(payoutRefundTable != null) {
            sb.append(",");
            sb.append("payoutRefundTable");
            sb.append("=");
            sb.append(objectToString(payoutRefundTable));
        }
        // The remaining entries read header values through inherited getters, in the same fixed
        // order that toString(int) uses.
        if(this.getSynchRequestId() != null) {
            sb.append(",");
            sb.append("synchRequestId");
            sb.append("=");
            sb.append(objectToString(this.getSynchRequestId()));
        }
        if(this.getUserId() != null) {
            sb.append(",");
            sb.append("userId");
            sb.append("=");
            sb.append(objectToString(this.getUserId()));
        }
        if(this.getRequestId() != null) {
            sb.append(",");
            sb.append("requestId");
            sb.append("=");
            sb.append(objectToString(this.getRequestId()));
        }
        if(this.getAccountLoginId() != null) {
            sb.append(",");
            sb.append("accountLoginId");
            sb.append("=");
            sb.append(objectToString(this.getAccountLoginId()));
        }
        if(this.getSourceNode() != null) {
            sb.append(",");
            sb.append("sourceNode");
            sb.append("=");
            sb.append(objectToString(this.getSourceNode()));
        }
        if(this.getSourceServiceType() != null) {
            sb.append(",");
            sb.append("sourceServiceType");
            sb.append("=");
            sb.append(objectToString(this.getSourceServiceType()));
        }
        if(this.getTimestamp() != null) {
            sb.append(",");
            sb.append("timestamp");
            sb.append("=");
            sb.append(objectToString(this.getTimestamp()));
        }
        if(this.getCounter() != null) {
            sb.append(",");
            sb.append("counter");
            sb.append("=");
            sb.append(objectToString(this.getCounter()));
        }
        sb.append(")>");
        return sb.toString();
    }

    /**
     * Builds the same text as toString() while keeping a remaining budget in length, which is
     * passed with each value to objectToString; the finished text is then cut to the original
     * limit.
     */
    public String toString(int length) {
        int originalLength = length;
        // A limit of 3 or less yields an empty string, since the cut below needs room for the
        // three-character ellipsis.
        if(length <= 3) return "";
        length++;
        final StringBuilder sb = new StringBuilder();
        String str = "<BioPayoutRate(";
        sb.append(str);
        // The budget shrinks by everything appended: the 15-character prefix, each name with its
        // equals sign, and each rendered value. Example: a limit of 60 becomes 61, then 46 after
        // the prefix and 36 after "orderType=".
        length-=str.length();
        if(orderType != null) {
            sb.append("orderType");
            sb.append("=");
            length-=10;
            // Each value receives only what remains of the budget at this point, so fields later
            // in the order get less when earlier values are long.
            str = objectToString(orderType, length);
            sb.append(str);
            length-=str.length();
        }
        if(instrument != null) {
            sb.append(",");
            length--;
            sb.append("instrument");
            sb.append("=");
            length-=11;
            str = objectToString(instrument, length);
            sb.append(str);
            length-=str.length();
        }
        if(payoutRate != null) {
            sb.append(",");
            length--;
            sb.append("payoutRate");
            sb.append("=");
            length-=11;
            str = objectToString(payoutRate, length);
            sb.append(str);
            length-=str.length();
        }
        if(payoutRefundTable != null) {
            sb.append(",");
            length--;
            sb.append("payoutRefundTable");
            sb.append("=");
            length-=18;
            str = objectToString(payoutRefundTable, length);
            sb.append(str);
            length-=str.length();
        }
        if(this.getSynchRequestId() != null) {
            sb.append(",");
            length--;
            sb.append("synchRequestId");
            sb.append("=");
            length-=15;
            str = objectToString(this.getSynchRequestId(), length);
            sb.append(str);
            length-=str.length();
        }
        if(this.getUserId() != null) {
            sb.append(",");
            length--;
            sb.append("userId");
            sb.append("=");
            length-=7;
            str = objectToString(this.getUserId(), length);
            sb.append(str);
            length-=str.length();
        }
        if(this.getRequestId() != null) {
            sb.append(",");
            length--;
            sb.append("requestId");
            sb.append("=");
            length-=10;
            str = objectToString(this.getRequestId(), length);
            sb.append(str);
            length-=str.length();
        }
        if(this.getAccountLoginId() != null) {
            sb.append(",");
            length--;
            sb.append("accountLoginId");
            sb.append("=");
            length-=15;
            str = objectToString(this.getAccountLoginId(), length);
            sb.append(str);
            length-=str.length();
        }
        if(this.getSourceNode() != null) {
            sb.append(",");
            length--;
            sb.append("sourceNode");
            sb.append("=");
            length-=11;
            str = objectToString(this.getSourceNode(), length);
            sb.append(str);
            length-=str.length();
        }
        if(this.getSourceServiceType() != null) {
            sb.append(",");
            length--;
            sb.append("sourceServiceType");
            sb.append("=");
            length-=18;
            str = objectToString(this.getSourceServiceType(), length);
            sb.append(str);
            length-=str.length();
        }
        if(this.getTimestamp() != null) {
            sb.append(",");
            length--;
            sb.append("timestamp");
            sb.append("=");
            length-=10;
            str = objectToString(this.getTimestamp(), length);
            sb.append(str);
            length-=str.length();
        }
        if(this.getCounter() != null) {
            sb.append(",");
            length--;
            sb.append("counter");
            sb.append("=");
            length-=8;
            str = objectToString(this.getCounter(), length);
            sb.append(str);
            length-=str.length();
        }
        sb.append(")>");
        length-=2;
        // The cut tests the actual built length, not the running budget: longer text is trimmed to
        // limit minus 3 and "..." is appended, giving exactly the limit. Example: a limit of 20
        // with 45 built characters keeps 17 characters and ends with "...".
        if(sb.length() > originalLength) {
            sb.setLength(originalLength - 3);
            sb.append("...");
        }
        return sb.toString();
    }
}
