/*
 * Protocol message that extends ProtocolMessage directly, so it has no platformInfo; it carries a
 * payout rate and a table mapping BigDecimal keys to BigDecimal values alongside the inherited
 * message fields. The copy constructor shares the immutable rate and copies the table's entries
 * into a fresh HashMap. Equality compares the rate numerically, so differently scaled forms of one
 * number match. Hashing strips trailing zeros from the rate so such values also hash alike, while
 * the table uses ordinary map equality. Both renderings list the rate, the table and then the
 * inherited fields, and the length-limited one trims to a character budget.
 */
package com.dalralix.dds3.transport.msg.biop;

import com.dalralix.dds4.transport.common.protocol.binary.DirectHandler;
import com.dalralix.dds4.transport.msg.system.ProtocolMessage;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;

@DirectHandler(DirectInvocationHandlerBiopPayoutInfo.class)
public class BiopPayoutInfo
    extends ProtocolMessage
    implements BiopMessage{


    private static final long serialVersionUID = 111000001106625820L;

    /**
     * May be null; equality and hashing treat null as matching only null.
     */
    private BigDecimal payoutRate;
    /**
     * Keys and values are compared with BigDecimal.equals, which is scale-sensitive, so keys 1.0
     * and 1.00 are separate entries, unlike the numeric comparison used for payoutRate.
     */
    private Map<BigDecimal, BigDecimal> payoutRefundTable = new HashMap<BigDecimal, BigDecimal>();

    public BiopPayoutInfo() {
        super();
    }


    /**
     * BigDecimal is immutable, so sharing payoutRate is enough; the table gets new HashMap storage
     * holding the same entries, and a null table in the source leaves the empty default here.
     */
    public BiopPayoutInfo(BiopPayoutInfo object) {
        super(object);
        payoutRate = object.payoutRate;
        if (object.payoutRefundTable != null) {
            this.payoutRefundTable = new HashMap<BigDecimal,BigDecimal>();
            this.payoutRefundTable.putAll(object.payoutRefundTable);
        }
    }


    public BigDecimal getPayoutRate() {
        return payoutRate;
    }


    public void setPayoutRate(BigDecimal payoutRate) {
        this.payoutRate = payoutRate;
    }


    /**
     * Returns the live map; edits made through it change this message's equals and hashCode.
     */
    public Map<BigDecimal, BigDecimal> getPayoutRefundTable() {
        return payoutRefundTable;
    }


    /**
     * Stores the given map itself, which may be null or another Map implementation; equality
     * relies on Map.equals, so a map of another type with the same entries still matches.
     */
    public void setPayoutRefundTable(Map<BigDecimal, BigDecimal> payoutRefundTable) {
        this.payoutRefundTable = payoutRefundTable;
    }


    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof BiopPayoutInfo)) return false;
        if (!super.equals(o)) return false;

        BiopPayoutInfo that = (BiopPayoutInfo) o;

        // rates are compared by value, ignoring scale
        if (payoutRate != null ? (that.payoutRate != null ? payoutRate.compareTo(that.payoutRate) != 0 : true) : that.payoutRate != null) return false;
        // The two maps must have the same keys with equal values per key, regardless of insertion
        // order; a null table matches only a null table, not an empty one.
        if (payoutRefundTable != null ? !payoutRefundTable.equals(that.payoutRefundTable) : that.payoutRefundTable != null) return false;

        return true;
    }

    @Override
    public int hashCode() {
        int _result = super.hashCode();
        // stripTrailingZeros turns both 2.50 and 2.5 into 2.5 before hashing, so rates that equals
        // accepts through compareTo also produce the same hash.
        _result = 31 * _result + (payoutRate != null ? payoutRate.stripTrailingZeros().hashCode() : 0);
        _result = 31 * _result + (payoutRefundTable != null ? payoutRefundTable.hashCode() : 0);
        return _result;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("<BiopPayoutInfo(");
        // payoutRate is written first without a comma; every later field, including the table, is
        // preceded by one.
        if (payoutRate != null) {
            sb.append("payoutRate");
            sb.append("=");
            sb.append(objectToString(payoutRate));
        }
        if (payoutRefundTable != null) {
            sb.append(",");
            sb.append("payoutRefundTable");
            sb.append("=");
            sb.append(objectToString(payoutRefundTable));
        }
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

        sb.append(")>");

        return sb.toString();
    }

    @Override
    public  String toString(int length) {
        final int originalLength = length;
        if (length <= 3) {
            return "";
        }
        length  += 1;
        StringBuilder sb = new StringBuilder();
        String str = "<BiopPayoutInfo(";
        sb.append(str);
        // The prefix is 16 characters, so a limit of 50 leaves 50 + 1 - 16 = 35 before the rate's
        // label.
        length  -= str.length();
        if (payoutRate != null) {
            sb.append("payoutRate");
            sb.append("=");
            // 11 covers "payoutRate="; in the example, 35 - 11 = 24 is the budget for the rate's
            // text.
            length  -= 11;
            str =  objectToString(payoutRate, length);
            sb.append(str);
            length  -= str.length();
        }
        if (payoutRefundTable != null) {
            sb.append(",");
            length  -= 1;
            sb.append("payoutRefundTable");
            sb.append("=");
            // The comma was charged just above; 18 is the length of "payoutRefundTable=", and the
            // rendered table's length is subtracted after.
            length  -= 18;
            str =  objectToString(payoutRefundTable, length);
            sb.append(str);
            length  -= str.length();
        }
        if (getSynchRequestId() != null) {
            sb.append(",");
            length  -= 1;
            sb.append("synchRequestId");
            sb.append("=");
            length  -= 15;
            str =  objectToString(getSynchRequestId(), length);
            sb.append(str);
            length  -= str.length();
        }
        if (getUserId() != null) {
            sb.append(",");
            length  -= 1;
            sb.append("userId");
            sb.append("=");
            length  -= 7;
            str =  objectToString(getUserId(), length);
            sb.append(str);
            length  -= str.length();
        }
        if (getRequestId() != null) {
            sb.append(",");
            length  -= 1;
            sb.append("requestId");
            sb.append("=");
            length  -= 10;
            str =  objectToString(getRequestId(), length);
            sb.append(str);
            length  -= str.length();
        }
        if (getAccountLoginId() != null) {
            sb.append(",");
            length  -= 1;
            sb.append("accountLoginId");
            sb.append("=");
            length  -= 15;
            str =  objectToString(getAccountLoginId(), length);
            sb.append(str);
            length  -= str.length();
        }
        if (getSourceNode() != null) {
            sb.append(",");
            length  -= 1;
            sb.append("sourceNode");
            sb.append("=");
            length  -= 11;
            str =  objectToString(getSourceNode(), length);
            sb.append(str);
            length  -= str.length();
        }
        if (getSourceServiceType() != null) {
            sb.append(",");
            length  -= 1;
            sb.append("sourceServiceType");
            sb.append("=");
            length  -= 18;
            str =  objectToString(getSourceServiceType(), length);
            sb.append(str);
            length  -= str.length();
        }
        if (getTimestamp() != null) {
            sb.append(",");
            length  -= 1;
            sb.append("timestamp");
            sb.append("=");
            length  -= 10;
            str =  objectToString(getTimestamp(), length);
            sb.append(str);
            length  -= str.length();
        }

        sb.append(")>");
        length  -= 2;

        // Cut to exactly originalLength characters: for a limit of 50 and a 90-character result,
        // 47 characters are kept and "..." is appended.
        if (sb.length() > originalLength) {
            sb.setLength(originalLength-3);
            sb.append("...");
        }
        return sb.toString();
    }



}
