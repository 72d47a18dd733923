/*
 * Carries a payout rate for one option order type together with a table mapping BigDecimal to
 * BigDecimal, on top of the properties inherited from ProtocolMessage and read here through
 * getters such as getUserId and getTimestamp. The copy constructor gives the copy its own table
 * while sharing the other values. equals and hashCode combine the inherited comparison with the
 * three own fields and treat the payout rate by numeric value. Two toString forms list every
 * non-null field, the second cutting the text to a caller-given length.
 */
package com.dalralix.dds3.transport.msg.bioptions;

import com.dalralix.dds3.transport.msg.types.OptionType;
import com.dalralix.dds4.transport.common.protocol.binary.DirectHandler;
import com.dalralix.dds4.transport.msg.system.ProtocolMessage;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;

/**
 * The annotation names DirectInvocationHandlerBioPayoutRate as the handler class for this message.
 */
@DirectHandler(DirectInvocationHandlerBioPayoutRate.class)
public class BioPayoutRate extends ProtocolMessage {

    /**
     * Fixed serialization version; changing it makes Java serialization reject instances written
     * under the old value.
     */
    private static final long serialVersionUID = 111000001961339185L;

    private OptionType orderType;
    private BigDecimal payoutRate;
    /**
     * Starts as an empty HashMap, so a new message has a non-null table until setPayoutRefundTable
     * replaces it, possibly with null.
     */
    private Map<BigDecimal, BigDecimal> payoutRefundTable = new HashMap<BigDecimal, BigDecimal>();

    /**
     * Leaves orderType and payoutRate null and the table empty.
     */
    public BioPayoutRate() {
    }

    /**
     * Copies inherited state through super(o) and shares the orderType and payoutRate references.
     * It builds a new HashMap holding the same key and value objects, so a later put or remove on
     * either table leaves the other untouched. When o's table is null the copy is skipped and this
     * message keeps the empty map from the field initializer, so the copy holds an empty table
     * rather than null.
     */
    public BioPayoutRate(BioPayoutRate o) {
        super(o);
        this.orderType = o.orderType;
        this.payoutRate = o.payoutRate;
        if (o.payoutRefundTable != null) {
            this.payoutRefundTable = new HashMap<BigDecimal, BigDecimal>();
            this.payoutRefundTable.putAll(o.payoutRefundTable);
        }
    }

    public OptionType getOrderType() {
        return orderType;
    }

    public void setOrderType(OptionType orderType) {
        this.orderType = orderType;
    }

    public BigDecimal getPayoutRate() {
        return payoutRate;
    }

    public void setPayoutRate(BigDecimal payoutRate) {
        this.payoutRate = payoutRate;
    }

    /**
     * Returns the stored map itself, so changes made through it alter this message and its equals
     * and hashCode results.
     */
    public Map<BigDecimal, BigDecimal> getPayoutRefundTable() {
        return payoutRefundTable;
    }

    /**
     * Stores the given reference without copying. Null is accepted, and equals, hashCode and both
     * toString methods check for it.
     */
    public void setPayoutRefundTable(Map<BigDecimal, BigDecimal> payoutRefundTable) {
        this.payoutRefundTable = payoutRefundTable;
    }

    /**
     * Requires equal inherited state first, then compares the three own fields with null on both
     * sides counting as equal.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BioPayoutRate)) {
            return false;
        }
        if (!super.equals(obj)) {
            return false;
        }
        BioPayoutRate other = (BioPayoutRate) obj;
        if (this.orderType != null ? !this.orderType.equals(other.orderType) : other.orderType != null) {
            return false;
        }
        // payoutRate is compared with compareTo, so scale is ignored: 2.5 and 2.50 count as equal
        // here even though BigDecimal.equals would say they differ.
        if (this.payoutRate != null ? other.payoutRate == null || this.payoutRate.compareTo(other.payoutRate) != 0
                                   : other.payoutRate != null) {
            return false;
        }
        // Map.equals relies on BigDecimal.equals for keys and values, so in the table scale does
        // matter: a table with key 1.0 differs from one with key 1.00.
        if (this.payoutRefundTable != null ? !this.payoutRefundTable.equals(other.payoutRefundTable)
                                          : other.payoutRefundTable != null) {
            return false;
        }
        return true;
    }

    /**
     * Folds the inherited hash and the three own fields together with multiplier 31, using 0 for a
     * null field.
     */
    @Override
    public int hashCode() {
        final int prime = 31;
        int result = super.hashCode();
        result = prime * result + (this.orderType != null ? this.orderType.hashCode() : 0);
        // stripTrailingZeros keeps the hash in line with the compareTo check in equals: 2.50 and
        // 2.5 both strip to 2.5 and so hash alike.
        result = prime * result + (this.payoutRate != null ? this.payoutRate.stripTrailingZeros().hashCode() : 0);
        result = prime * result + (this.payoutRefundTable != null ? this.payoutRefundTable.hashCode() : 0);
        return result;
    }

    /**
     * Produces <BioPayoutRate(name=value,...)> with only non-null fields, own fields first and
     * then the inherited ones, each value rendered by objectToString.
     */
    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder();
        sb.append("<BioPayoutRate(");
        if (this.orderType != null) {
            sb.append("orderType");
            sb.append("=");
            sb.append(objectToString(this.orderType));
        }
        if (this.payoutRate != null) {
            sb.append(",");
            sb.append("payoutRate");
            sb.append("=");
            sb.append(objectToString(this.payoutRate));
        }
        if (this.payoutRefundTable != null) {
            sb.append(",");
            sb.append("payoutRefundTable");
            sb.append("=");
            sb.append(objectToString(this.payoutRefundTable));
        }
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
     * Builds the same text as toString() while tracking a budget that shrinks as text is appended,
     * and caps the final result at maxLength characters. A limit of 3 or less returns an empty
     * string, because the cap must leave room for the three dots.
     */
    public String toString(int maxLength) {
        final int originalLength = maxLength;
        if (maxLength <= 3) {
            return "";
        }
        maxLength++;
        final StringBuilder sb = new StringBuilder();
        String string = "<BioPayoutRate(";
        sb.append(string);
        // Each append is subtracted from maxLength, so every objectToString call receives the
        // budget left after the text written before it.
        maxLength -= string.length();
        if (this.orderType != null) {
            sb.append("orderType");
            sb.append("=");
            maxLength -= "orderType".length()+1;
            string = objectToString(this.orderType, maxLength);
            sb.append(string);
            maxLength -= string.length();
        }
        if (this.payoutRate != null) {
            sb.append(",");
            maxLength -= ",".length();
            sb.append("payoutRate");
            sb.append("=");
            maxLength -= "payoutRate".length()+1;
            string = objectToString(this.payoutRate, maxLength);
            sb.append(string);
            maxLength -= string.length();
        }
        if (this.payoutRefundTable != null) {
            sb.append(",");
            maxLength -= ",".length();
            sb.append("payoutRefundTable");
            sb.append("=");
            maxLength -= "payoutRefundTable".length()+1;
            string = objectToString(this.payoutRefundTable, maxLength);
            sb.append(string);
            maxLength -= string.length();
        }
        if (this.getSynchRequestId() != null) {
            sb.append(",");
            maxLength -= ",".length();
            sb.append("synchRequestId");
            sb.append("=");
            maxLength -= "synchRequestId".length()+1;
            string = objectToString(this.getSynchRequestId(), maxLength);
            sb.append(string);
            maxLength -= string.length();
        }
        if (this.getUserId() != null) {
            sb.append(",");
            maxLength -= ",".length();
            sb.append("userId");
            sb.append("=");
            maxLength -= "userId".length()+1;
            string = objectToString(this.getUserId(), maxLength);
            sb.append(string);
            maxLength -= string.length();
        }
        if (this.getRequestId() != null) {
            sb.append(",");
            maxLength -= ",".length();
            sb.append("requestId");
            sb.append("=");
            maxLength -= "requestId".length()+1;
            string = objectToString(this.getRequestId(), maxLength);
            sb.append(string);
            maxLength -= string.length();
        }
        if (this.getAccountLoginId() != null) {
            sb.append(",");
            maxLength -= ",".length();
            sb.append("accountLoginId");
            sb.append("=");
            maxLength -= "accountLoginId".length()+1;
            string = objectToString(this.getAccountLoginId(), maxLength);
            sb.append(string);
            maxLength -= string.length();
        }
        if (this.getSourceNode() != null) {
            sb.append(",");
            maxLength -= ",".length();
            sb.append("sourceNode");
            sb.append("=");
            maxLength -= "sourceNode".length()+1;
            string = objectToString(this.getSourceNode(), maxLength);
            sb.append(string);
            maxLength -= string.length();
        }
        if (this.getSourceServiceType() != null) {
            sb.append(",");
            maxLength -= ",".length();
            sb.append("sourceServiceType");
            sb.append("=");
            maxLength -= "sourceServiceType".length()+1;
            string = objectToString(this.getSourceServiceType(), maxLength);
            sb.append(string);
            maxLength -= string.length();
        }
        if (this.getTimestamp() != null) {
            sb.append(",");
            maxLength -= ",".length();
            sb.append("timestamp");
            sb.append("=");
            maxLength -= "timestamp".length()+1;
            string = objectToString(this.getTimestamp(), maxLength);
            sb.append(string);
            maxLength -= string.length();
        }
        if (this.getCounter() != null) {
            sb.append(",");
            maxLength -= ",".length();
            sb.append("counter");
            sb.append("=");
            maxLength -= "counter".length()+1;
            string = objectToString(this.getCounter(), maxLength);
            sb.append(string);
            maxLength -= string.length();
        }
        sb.append(")>");
        maxLength -= ")>".length();
        // The cut uses the original limit, not the running budget. With a limit of 20 and a
        // 45-character result, the text is cut to 17 characters and the three dots are added,
        // giving exactly 20. A result already within the limit is returned unchanged.
        if(sb.length() > originalLength ){
            // leave room for the three trailing dots
            sb.setLength(originalLength - 3);
            sb.append("...");
        }
        return sb.toString();
    }
}
