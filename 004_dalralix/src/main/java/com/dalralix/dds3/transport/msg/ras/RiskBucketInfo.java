/*
 * Holds one currency code and a BigDecimal risk amount as a ProtocolMessage, with value equality,
 * hashing and text output that also cover the inherited header fields. equals compares amounts
 * numerically, ignoring scale. hashCode uses a scale-normalised form of the amount, so values that
 * compare equal also hash alike. The copy constructor shares both field values, which are of
 * immutable types. Adding a field means extending the copy constructor, equals, hashCode and both
 * toString methods in step.
 */
package com.dalralix.dds3.transport.msg.ras;

import com.dalralix.dds4.transport.common.protocol.binary.DirectHandler;
import com.dalralix.dds4.transport.msg.system.ProtocolMessage;

import java.math.BigDecimal;

@DirectHandler(DirectInvocationHandlerRiskBucketInfo.class)
public class RiskBucketInfo extends ProtocolMessage {

    /**
     * Fixed serialization id; altering it breaks deserialization of objects serialized under the
     * previous value.
     */
    private static final long serialVersionUID = 111000001976368407L;
    
    private String ccy;
    private BigDecimal riskBucket;

    /**
     * Both fields stay null until the setters are called; this constructor is public, so any
     * caller can build an empty instance.
     */
    public RiskBucketInfo() {
    }

    /**
    * Copy constructor.
    * Please make sure that you modify this code when modifying message's fields.
    */
    public RiskBucketInfo(RiskBucketInfo object) {
        // The copy and the source share the String and BigDecimal instances; both types are
        // immutable, so neither object can change the other's value through them.
        super(object);
        ccy = object.ccy;
        riskBucket = object.riskBucket;
    }

    public String getCcy() {
        return ccy;
    }

    public void setCcy(String ccy) {
        this.ccy = ccy;
    }

    public BigDecimal getRiskBucket() {
        return riskBucket;
    }

    public void setRiskBucket(BigDecimal riskBucket) {
        this.riskBucket = riskBucket;
    }

    /**
    * API structures equality method.
    * Please make sure that you modify this code when modifying message's fields.
    */
    @Override
    public boolean equals(Object o) {
        if(this == o) {
            return true;
        }

        if(!(o instanceof RiskBucketInfo)) {
            return false;
        }

        // Inherited fields are compared before the own ones; any mismatch there ends the check.
        if(!super.equals(o)) {
            return false;
        }

        RiskBucketInfo that = (RiskBucketInfo)o;

        // Currency codes compare with String.equals, which is case-sensitive: "usd" and "USD" are
        // unequal.
        if (ccy != null ? !ccy.equals(that.ccy) : that.ccy != null) {
            return false;
        }

        // compareTo ignores scale, so 1.0 and 1.00 count as equal here, although BigDecimal.equals
        // would reject them. Two nulls match, and a single null does not.
        if (riskBucket != null ? that.riskBucket == null || riskBucket.compareTo(that.riskBucket) != 0 : that.riskBucket != null) {
            return false;
        }

        return true;
    }

    /**
    * API structures hash coder method.
    * Please make sure that you modify this code when modifying message's fields.
    */
    @Override
    public int hashCode() {
        int prime = 31;
        // Seeded with the inherited hash; each field is then folded in as 31 * result + hash, with
        // 0 for a null field.
        int result = super.hashCode();

        result = 31 * result +  (ccy != null ? ccy.hashCode() : 0);
        // stripTrailingZeros brings 1.0 and 1.00 to the same value, 1, before hashing. This keeps
        // hashCode in line with the scale-blind compareTo in equals; hashing riskBucket directly
        // would give those two amounts different hashes.
        result = 31 * result +  (riskBucket != null ? riskBucket.stripTrailingZeros().hashCode() : 0);

        return result;
    }

    /**
    * Returns textual state of the message.
    * Please make sure that you modify this code when modifying message's fields.
    */
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        // Null fields are left out; ccy comes first with no leading comma, and riskBucket and the
        // inherited fields each get one.
        sb.append("<RiskBucketInfo(");

        if (ccy != null) {
            sb.append("ccy");
            sb.append("=");
            sb.append(objectToString(ccy));
        }

        if (riskBucket != null) {
            sb.append(",");
            sb.append("riskBucket");
            sb.append("=");
            sb.append(objectToString(riskBucket));
        }

        // Inherited fields are read through the ProtocolMessage getters and appended after the own
        // ones, in the same order as in the size-limited version.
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
    * Returns textual state of the message with limited size.
    * @param size - number of characters
    * Please make sure that you modify this code when modifying message's fields.
    */
    public String toString(int size) {
        int originalSize = size;

        // A limit of 3 or less yields an empty string; this also keeps originalSize - 3 from going
        // negative in the cut at the end.
        if(size <= 3) {
            return "";
        }

        size++;

        StringBuilder sb = new StringBuilder();
        String value = "<RiskBucketInfo(";
        sb.append(value);
        // "<RiskBucketInfo(" is 16 characters, so with a limit of 30 the budget becomes 31 - 16 =
        // 15 before the first field.
        size -= value.length();

        if(ccy != null) {
            sb.append("ccy");
            sb.append("=");
            // 4 covers "ccy="; the rendered value then takes its own length off the budget.
            size -= 4;

            value = objectToString(ccy, size);
            sb.append(value);
            size -= value.length();
        }

        if(riskBucket != null) {
            sb.append(",");
            size--;

            sb.append("riskBucket");
            sb.append("=");
            // 11 is the length of "riskBucket="; together with the comma, 12 characters leave the
            // budget before the amount is rendered.
            size -= 11;

            // objectToString receives whatever budget is left, which can already be zero or
            // negative once earlier fields have used it.
            value = objectToString(riskBucket, size);
            sb.append(value);
            size -= value.length();
        }

        if(getSynchRequestId() != null) {
            sb.append(",");
            size--;

            sb.append("synchRequestId");
            sb.append("=");
            size -= 15;

            value = objectToString(getSynchRequestId(), size);
            sb.append(value);
            size -= value.length();
        }

        if(getUserId() != null) {
            sb.append(",");
            size--;

            sb.append("userId");
            sb.append("=");
            size -= 7;

            value = objectToString(getUserId(), size);
            sb.append(value);
            size -= value.length();
        }

        if(getRequestId() != null) {
            sb.append(",");
            size--;

            sb.append("requestId");
            sb.append("=");
            size -= 10;

            value = objectToString(getRequestId(), size);
            sb.append(value);
            size -= value.length();
        }

        if(getAccountLoginId() != null) {
            sb.append(",");
            --size;

            sb.append("accountLoginId");
            sb.append("=");
            size -= 15;

            value = objectToString(getAccountLoginId(), size);
            sb.append(value);
            size -= value.length();
        }

        if(getSourceNode() != null) {
            sb.append(",");
            --size;

            sb.append("sourceNode");
            sb.append("=");
            size -= 11;

            value = objectToString(getSourceNode(), size);
            sb.append(value);
            size -= value.length();
        }

        if(getSourceServiceType() != null) {
            sb.append(",");
            --size;

            sb.append("sourceServiceType");
            sb.append("=");
            size -= 18;

            value = objectToString(getSourceServiceType(), size);
            sb.append(value);
            size -= value.length();
        }

        if(getTimestamp() != null) {
            sb.append(",");
            --size;

            sb.append("timestamp");
            sb.append("=");
            size -= 10;

            value = objectToString(getTimestamp(), size);
            sb.append(value);
            size -= value.length();
        }

        if(getCounter() != null) {
            sb.append(",");
            --size;

            sb.append("counter");
            sb.append("=");
            size -= 8;

            value = objectToString(getCounter(), size);
            sb.append(value);
            size -= value.length();
        }

        sb.append(")>");
        size -= 2;

        // Only the real text length is checked here. With a limit of 20 and ccy set, the output
        // exceeds 20 characters, so the first 17, "<RiskBucketInfo(c", are kept and "..." is
        // added, for exactly 20.
        if(sb.length() > originalSize) {
            sb.setLength(originalSize - 3);
            sb.append("...");
        }

        return sb.toString();
    }
}
