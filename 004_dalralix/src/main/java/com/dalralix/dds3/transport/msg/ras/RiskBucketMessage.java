/*
 * Bundles a list of RiskBucketInfo entries with a ucn string as a ProtocolMessage, giving it value
 * equality, hashing, and full and length-limited text output over its own and inherited fields.
 * Comparing and hashing the list defer to List.equals and List.hashCode, which call
 * RiskBucketInfo's own methods for each entry. The scale-blind amount comparison therefore applies
 * to every bucket. The copy constructor builds a fresh list but shares the bucket objects, which
 * stay mutable through their setters.
 */
package com.dalralix.dds3.transport.msg.ras;

import com.dalralix.dds4.transport.common.protocol.binary.DirectHandler;
import com.dalralix.dds4.transport.msg.system.ProtocolMessage;

import java.util.ArrayList;
import java.util.List;

@DirectHandler(DirectInvocationHandlerRiskBucketMessage.class)
public class RiskBucketMessage extends ProtocolMessage {

    /**
     * Fixed serialization id; a different value would stop objects serialized earlier from being
     * read back into this class.
     */
    private static final long serialVersionUID = 111000001589125886L;
    
    /**
     * Starts as an empty ArrayList, so buckets can be added through getBuckets() on a freshly
     * built message. setBuckets can still replace it with null or with a list owned by the caller.
     */
    private List<RiskBucketInfo> buckets = new ArrayList<RiskBucketInfo>();
    private String ucn;

    public RiskBucketMessage() {
    }

    /**
    * Copy constructor.
    * Please make sure that you modify this code when modifying message's fields.
    */
    public RiskBucketMessage(RiskBucketMessage object) {
        super(object);

        // Entries are shared with the source. Calling setRiskBucket on a bucket from the copy
        // changes the source's bucket too, while adding or removing entries does not. A null
        // source list leaves the copy with the empty initial list.
        if(object.buckets != null) {
            buckets = new ArrayList<RiskBucketInfo>(object.buckets);
        }

        ucn = object.ucn;
    }

    /**
     * Returns the live list, so changes made through it alter this message and its equals and
     * hashCode results.
     */
    public List<RiskBucketInfo> getBuckets() {
        return buckets;
    }

    /**
     * Stores the given reference as is; a null list is then omitted from both toString outputs.
     */
    public void setBuckets(List<RiskBucketInfo> buckets) {
        this.buckets = buckets;
    }

    public String getUcn() {
        return ucn;
    }

    public void setUcn(String ucn) {
        this.ucn = ucn;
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

        if(!(o instanceof RiskBucketMessage)) {
            return false;
        }

        if(!super.equals(o)) {
            return false;
        }

        RiskBucketMessage that = (RiskBucketMessage)o;

        // List.equals is order-sensitive and calls RiskBucketInfo.equals per position. A bucket of
        // 1.0 matches one of 1.00 when their other fields agree, but the same two buckets in
        // swapped order do not match.
        if (buckets != null ? !buckets.equals(that.buckets) : that.buckets != null) {
            return false;
        }

        if (ucn != null ? !ucn.equals(that.ucn) : that.ucn != null) {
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
        int result = super.hashCode();

        // List.hashCode combines each bucket's hash, which is already scale-normalised, so this
        // stays consistent with equals. An empty list contributes 1 and a null list contributes 0.
        result = 31 * result +  (buckets != null ? buckets.hashCode() : 0);
        result = 31 * result +  (ucn != null ? ucn.hashCode() : 0);

        return result;
    }

    /**
    * Returns textual state of the message.
    * Please make sure that you modify this code when modifying message's fields.
    */
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        // buckets is written first without a comma, then ucn and the inherited fields, each with a
        // leading comma; null values are skipped.
        sb.append("<RiskBucketMessage(");

        if (buckets != null) {
            sb.append("buckets");
            sb.append("=");
            sb.append(objectToString(buckets));
        }

        if (ucn != null) {
            sb.append(",");
            sb.append("ucn");
            sb.append("=");
            sb.append(objectToString(ucn));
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

        // Limits up to 3 give an empty string, which also keeps originalSize - 3 from turning
        // negative in the final cut.
        if(size <= 3) {
            return "";
        }

        size++;

        StringBuilder sb = new StringBuilder();
        String value = "<RiskBucketMessage(";
        sb.append(value);
        // "<RiskBucketMessage(" is 19 characters, so with a limit of 50 the budget stands at 51 -
        // 19 = 32 before the first field.
        size -= value.length();

        if(buckets != null) {
            sb.append("buckets");
            sb.append("=");
            // 8 is the length of "buckets="; the rendered list then takes its own length off the
            // budget.
            size -= 8;

            // The whole list is rendered with the remaining budget, so a long bucket list can use
            // it up and pass later fields a zero or negative budget.
            value = objectToString(buckets, size);
            sb.append(value);
            size -= value.length();
        }

        if(ucn != null) {
            sb.append(",");
            size--;

            sb.append("ucn");
            sb.append("=");
            size -= 4;

            value = objectToString(ucn, size);
            sb.append(value);
            size -= value.length();
        }

        // Inherited fields follow; each one costs a comma, its name and an equals sign before its
        // value is rendered.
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

        // The text actually built is compared with originalSize. Longer text keeps originalSize -
        // 3 characters plus "...". For example, a limit of 12 gives "<RiskBuck...".
        if(sb.length() > originalSize) {
            sb.setLength(originalSize - 3);
            sb.append("...");
        }

        return sb.toString();
    }
}
