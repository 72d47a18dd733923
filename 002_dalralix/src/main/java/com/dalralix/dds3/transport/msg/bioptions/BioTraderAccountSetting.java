/*
 * Holds a payoutRefundTable map, amount and duration setting objects, and a strikeDistance map
 * keyed by String, as a ProtocolMessage subclass. Getters and setters pass the stored references
 * in and out, and the copy constructor gives the copy its own map containers but shares the amount
 * and duration objects. equals and hashCode extend the inherited versions field by field. The two
 * toString forms list the non-null fields followed by inherited header values; the length-taking
 * form cuts its text to a limit and ends it with an ellipsis.
 */
package com.dalralix.dds3.transport.msg.bioptions;

import com.dalralix.dds4.transport.common.protocol.binary.DirectHandler;
import com.dalralix.dds4.transport.msg.system.ProtocolMessage;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;

@DirectHandler(DirectInvocationHandlerBioTraderAccountSetting.class)
public class BioTraderAccountSetting extends ProtocolMessage {

    
    /**
     * Fixed identifier for Java serialization; changing it makes previously serialized instances
     * fail to deserialize into this class.
     */
    private static final long serialVersionUID = 111000001090458204L;

    /**
     * An empty HashMap by default, which the setter may replace with another map or with null.
     * Keys are matched by BigDecimal.equals, so 2 and 2.0 are distinct keys.
     */
    private Map<BigDecimal, BigDecimal> payoutRefundTable = new HashMap<BigDecimal, BigDecimal>();

    /**
     * Held by reference; the copy constructor and the getter share this object rather than
     * duplicating it.
     */
    private BioOrderAmountSetting amount;
    
    private BioOrderDurationSetting duration;
    
    /**
     * Empty by default and nullable through the setter; its BigDecimal values are compared with
     * equals, so scale matters for equality.
     */
    private Map<String, BigDecimal> strikeDistance = new HashMap<String, BigDecimal>();
    
    public BioTraderAccountSetting() {
    }
    
    /**
     * Copies inherited state through super(object), puts both maps into new HashMaps, and takes
     * amount and duration by reference, so any change made inside those objects shows in both
     * messages.
     */
    public BioTraderAccountSetting(BioTraderAccountSetting object) {
        super(object);
        // When the source map is null, this branch is skipped and the empty map from the field
        // initializer stays, so the copy holds an empty map here rather than null.
        if(object.payoutRefundTable != null) {
            this.payoutRefundTable = new HashMap<BigDecimal, BigDecimal>();
            this.payoutRefundTable.putAll(object.payoutRefundTable);
        }
        this.amount = object.amount;
        this.duration = object.duration;
        // As with the refund table, the copy is shallow: keys and values are shared, but adding or
        // removing entries on one message does not affect the other.
        if(object.strikeDistance != null) {
            this.strikeDistance = new HashMap<String, BigDecimal>();
            this.strikeDistance.putAll(object.strikeDistance);
        }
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
        // Stores the caller's reference without copying, so the caller's later changes show up
        // here; null is accepted.
        this.payoutRefundTable = payoutRefundTable;
    }

    /**
     * @return the amount
     */
    public BioOrderAmountSetting getAmount() {
        return this.amount;
    }

    /**
     * @param amount the amount to set
     */
    public void setAmount(final BioOrderAmountSetting amount) {
        this.amount = amount;
    }

    /**
     * @return the duration
     */
    public BioOrderDurationSetting getDuration() {
        return this.duration;
    }

    /**
     * @param duration the duration to set
     */
    public void setDuration(final BioOrderDurationSetting duration) {
        this.duration = duration;
    }

    /**
     * @return the strikeDistance
     */
    public Map<String, BigDecimal> getStrikeDistance() {
        return this.strikeDistance;
    }

    /**
     * @param strikeDistance the strikeDistance to set
     */
    public void setStrikeDistance(final Map<String, BigDecimal> strikeDistance) {
        this.strikeDistance = strikeDistance;
    }

    /**
     * super.equals runs first, so the inherited ProtocolMessage state must match too; each field
     * then matches only an equal value, and null matches only null.
     */
    public boolean equals(Object o) {
      if (this == o) return true; 
      if (!(o instanceof BioTraderAccountSetting)) return false; 
      if (!super.equals(o)) return false; 

      BioTraderAccountSetting that = (BioTraderAccountSetting)o;
      // Map equality uses BigDecimal.equals on keys and values, so {1: 0.5} does not equal {1:
      // 0.50}, and it does not equal {1.0: 0.5} either.
      if (this.payoutRefundTable != null ? !this.payoutRefundTable.equals(that.payoutRefundTable) : that.payoutRefundTable != null) return false;
      // amount and duration are compared with their own equals methods, which must agree with
      // their hashCode methods for this class to keep equals and hashCode consistent.
      if (this.amount != null ? !this.amount.equals(that.amount) : that.amount != null) return false;
      if (this.duration != null ? !this.duration.equals(that.duration) : that.duration != null) return false;
      if (this.strikeDistance != null ? !this.strikeDistance.equals(that.strikeDistance) : that.strikeDistance != null) return false;

      return true;
    }

    /**
     * Folds each field into the inherited hash with the multiplier 31, using 0 for a null field,
     * covering the same fields that equals checks.
     */
    public int hashCode() {
      final int prime = 31;
      int result = super.hashCode();
      result = prime * result + (this.payoutRefundTable != null ? this.payoutRefundTable.hashCode() : 0);
      result = prime * result + (this.amount != null ? this.amount.hashCode() : 0);
      result = prime * result + (this.duration != null ? this.duration.hashCode() : 0);
      result = prime * result + (this.strikeDistance != null ? this.strikeDistance.hashCode() : 0);

      return result;
    }

    /**
     * Writes each non-null field as name=value between "<BioTraderAccountSetting(" and ")>", own
     * fields first and then header fields.
     */
    public String toString() {
        final StringBuilder sb = new StringBuilder();
        sb.append("<BioTraderAccountSetting(");
        if(payoutRefundTable != null) {
            sb.append("payoutRefundTable");
            sb.append("=");
            sb.append(objectToString(payoutRefundTable));
        }
        if(amount != null) {
            sb.append(",");
            sb.append("amount");
            sb.append("=");
            sb.append(objectToString(amount));
        }
        if(duration != null) {
            sb.append(",");
            sb.append("duration");
            sb.append("=");
            sb.append(objectToString(duration));
        }
        if(strikeDistance != null) {
            sb.append(",");
            sb.append("strikeDistance");
            sb.append("=");
            sb.append(objectToString(strikeDistance));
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
        String str = "<BioTraderAccountSetting(";
        sb.append(str);
        // Example of the budget: a limit of 80 becomes 81, drops by 25 for the prefix to 56, then
        // by 18 for "payoutRefundTable=" to leave 38 for the table's text.
        length-=str.length();
        if(payoutRefundTable != null) {
            sb.append("payoutRefundTable");
            sb.append("=");
            length-=18;
            str = objectToString(payoutRefundTable, length);
            sb.append(str);
            length-=str.length();
        }
        if(amount != null) {
            sb.append(",");
            // Each later field costs one for its comma, then its name and equals sign (7 for
            // "amount="), before its value is rendered with whatever budget remains.
            length--;
            sb.append("amount");
            sb.append("=");
            length-=7;
            str = objectToString(amount, length);
            sb.append(str);
            length-=str.length();
        }
        if(duration != null) {
            sb.append(",");
            length--;
            sb.append("duration");
            sb.append("=");
            length-=9;
            str = objectToString(duration, length);
            sb.append(str);
            length-=str.length();
        }
        if(strikeDistance != null) {
            sb.append(",");
            length--;
            sb.append("strikeDistance");
            sb.append("=");
            length-=15;
            str = objectToString(strikeDistance, length);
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
        // limit minus 3 and "..." is appended, giving exactly the limit. Example: a limit of 30
        // with 70 built characters keeps 27 characters and ends with "...".
        if(sb.length() > originalLength) {
            sb.setLength(originalLength - 3);
            sb.append("...");
        }
        return sb.toString();
    }
    
}
