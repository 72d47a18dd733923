/*
 * Carries a map from Integer keys to BigDecimal commission multipliers on top of the inherited
 * ProtocolMessage header fields. It gives the message value equality, a matching hash and two log
 * renderings. The copy constructor duplicates the map, so an edit to the copy's map does not reach
 * the source's map. The getter and setter, by contrast, hand out and store the live map itself.
 * Equals, hashCode and both toString methods each handle the map and then the inherited fields
 * (synchRequestId, userId, requestId, accountLoginId, sourceNode, sourceServiceType, timestamp,
 * counter), so a new field belongs in all of them.
 */
package com.dalralix.dds3.transport.msg.mt4;

import com.dalralix.dds4.transport.common.protocol.binary.DirectHandler;
import com.dalralix.dds4.transport.msg.system.ProtocolMessage;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;

@DirectHandler(value = DirectInvocationHandlerUpdateCommissionMultipliersMessage.class)
public class UpdateCommissionMultipliersMessage extends ProtocolMessage {
    /**
     * Changing this value makes instances serialized under the old value fail to deserialize with
     * Java serialization.
     */
    private static final long serialVersionUID = 111000000572879312L;

    /**
     * Starts as an empty map rather than null, so a newly built message can be filled through the
     * getter at once.
     */
    private Map<Integer, BigDecimal> commissionMultipliers = new HashMap<>();

    public UpdateCommissionMultipliersMessage() {
    }

    /**
     * The field initializer runs after super(object), so the map is already empty at this point. A
     * source with a null map therefore yields a copy holding an empty map, and that copy is not
     * equal to its source.
     */
    public UpdateCommissionMultipliersMessage(UpdateCommissionMultipliersMessage object) {
        super(object);
        if(object.commissionMultipliers != null) {
            this.commissionMultipliers = new HashMap<>();
            // Copies only the entries; the BigDecimal values themselves are shared, which is
            // enough because they are immutable.
            this.commissionMultipliers.putAll(object.commissionMultipliers);
        }
    }

    /**
     * Returns the live map: changes through it alter this message's equality and hash.
     */
    public Map<Integer, BigDecimal> getCommissionMultipliers() {
        return commissionMultipliers;
    }

    /**
     * Stores the given reference without copying; null is accepted, and the other methods handle
     * it.
     */
    public void setCommissionMultipliers(Map<Integer, BigDecimal> commissionMultipliers) {
        this.commissionMultipliers = commissionMultipliers;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof UpdateCommissionMultipliersMessage)) return false;
        if (!super.equals(o)) return false;

        UpdateCommissionMultipliersMessage that = (UpdateCommissionMultipliersMessage) o;

        // Uses Map.equals, so entry order is ignored. A null map and an empty map are not equal.
        if (commissionMultipliers != null ? !commissionMultipliers.equals(that.commissionMultipliers) : that.commissionMultipliers != null) return false;

        return true;
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        int result = super.hashCode();
        // A null map adds 0; an empty HashMap also hashes to 0. The two therefore hash alike even
        // though equals tells them apart.
        result = prime * result + ((commissionMultipliers == null) ? 0 : commissionMultipliers.hashCode());
        return result;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("<UpdateCommissionMultipliersMessage(");
        if(commissionMultipliers != null) {
            sb.append("commissionMultipliers"); sb.append("="); sb.append(objectToString(commissionMultipliers));
        }
        if(this.getSynchRequestId() != null) {
            sb.append(","); sb.append("synchRequestId"); sb.append("="); sb.append(objectToString(this.getSynchRequestId()));
        }
        if(this.getUserId() != null) {
            sb.append(","); sb.append("userId"); sb.append("="); sb.append(objectToString(this.getUserId()));
        }
        if(this.getRequestId() != null) {
            sb.append(","); sb.append("requestId"); sb.append("="); sb.append(objectToString(this.getRequestId()));
        }
        if(this.getAccountLoginId() != null) {
            sb.append(","); sb.append("accountLoginId"); sb.append("="); sb.append(objectToString(this.getAccountLoginId()));
        }
        if(this.getSourceNode() != null) {
            sb.append(","); sb.append("sourceNode"); sb.append("="); sb.append(objectToString(this.getSourceNode()));
        }
        if(this.getSourceServiceType() != null) {
            sb.append(","); sb.append("sourceServiceType"); sb.append("="); sb.append(objectToString(this.getSourceServiceType()));
        }
        if(this.getTimestamp() != null) {
            sb.append(","); sb.append("timestamp"); sb.append("="); sb.append(objectToString(this.getTimestamp()));
        }
        if(this.getCounter() != null) {
            sb.append(","); sb.append("counter"); sb.append("="); sb.append(objectToString(this.getCounter()));
        }
        sb.append(")>");
        return sb.toString();
    }
    /**
     * Same text as toString(), capped at the given limit. Label sizes are deducted from a running
     * budget, and the rest of the budget is passed to objectToString for each value.
     */
    @Override
    public String toString(int length) {
        final int originalLength = length;
        // A limit of 3 or less cannot hold more than the "..." marker, so an empty string is
        // returned.
        if(length <= 3) {
            return "";
        }
        length += 1;

        StringBuilder sb = new StringBuilder();
        String str = "<UpdateCommissionMultipliersMessage(";
        sb.append(str);
        length -= str.length();
        if(commissionMultipliers != null) {
            // 22 is the length of "commissionMultipliers=".
            sb.append("commissionMultipliers"); sb.append("="); length -= 22;
            str = objectToString(commissionMultipliers, length);
            sb.append(str); length -= str.length();
        }
        if(this.getSynchRequestId() != null) {
            sb.append(","); length -= 1; sb.append("synchRequestId"); sb.append("="); length -= 15;
            str = objectToString(this.getSynchRequestId(), length);
            sb.append(str); length -= str.length();
        }
        if(this.getUserId() != null) {
            sb.append(","); length -= 1; sb.append("userId"); sb.append("="); length -= 7;
            str = objectToString(this.getUserId(), length);
            sb.append(str); length -= str.length();
        }
        if(this.getRequestId() != null) {
            sb.append(","); length -= 1; sb.append("requestId"); sb.append("="); length -= 10;
            str = objectToString(this.getRequestId(), length);
            sb.append(str); length -= str.length();
        }
        if(this.getAccountLoginId() != null) {
            sb.append(","); length -= 1; sb.append("accountLoginId"); sb.append("="); length -= 15;
            str = objectToString(this.getAccountLoginId(), length);
            sb.append(str); length -= str.length();
        }
        if(this.getSourceNode() != null) {
            sb.append(","); length -= 1; sb.append("sourceNode"); sb.append("="); length -= 11;
            str = objectToString(this.getSourceNode(), length);
            sb.append(str); length -= str.length();
        }
        if(this.getSourceServiceType() != null) {
            sb.append(","); length -= 1; sb.append("sourceServiceType"); sb.append("="); length -= 18;
            str = objectToString(this.getSourceServiceType(), length);
            sb.append(str); length -= str.length();
        }
        if(this.getTimestamp() != null) {
            sb.append(","); length -= 1; sb.append("timestamp"); sb.append("="); length -= 10;
            str = objectToString(this.getTimestamp(), length);
            sb.append(str); length -= str.length();
        }
        if(this.getCounter() != null) {
            sb.append(","); length -= 1; sb.append("counter"); sb.append("="); length -= 8;
            str = objectToString(this.getCounter(), length);
            sb.append(str); length -= str.length();
        }
        sb.append(")>");
        length -= 2;
        // For a limit of 40 and a 90-character result, the first 37 characters are kept and "..."
        // is appended, giving exactly 40; shorter text is returned unchanged.
        if(sb.length() > originalLength) {
            sb.setLength(originalLength - 3);
            sb.append("...");
        }
        return sb.toString();
    }


}
