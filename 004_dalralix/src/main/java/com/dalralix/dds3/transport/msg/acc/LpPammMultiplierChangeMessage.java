/*
 * Holds one message about a change to an LpPamm multiplier: old and new multiplier as text, a
 * reason, the LpPamm id, a linked user id, a status, and two maps keyed by String, exposures and
 * remainingExposures. These sit on top of the fields inherited from ProtocolMessage. The copy
 * constructor gives the copy its own instance of each non-null map, while equals and hashCode
 * compare every field exactly, starting from the superclass result. toString() lists the non-null
 * fields. toString(int) gives the same listing cut to a character budget and ended with "...".
 */
package com.dalralix.dds3.transport.msg.acc;

import com.dalralix.dds3.transport.msg.types.LpPammMultiplierChangeStatus;
import com.dalralix.dds4.transport.common.protocol.binary.DirectHandler;
import com.dalralix.dds4.transport.msg.system.ProtocolMessage;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;

@DirectHandler(DirectInvocationHandlerLpPammMultiplierChangeMessage.class)
public class LpPammMultiplierChangeMessage extends ProtocolMessage {

    /**
     * Java serialization uses this value to match a serialized stream to this class, so keep it
     * fixed while existing serialized instances must still be read.
     */
    private static final long serialVersionUID = 110999999422451118L;

    /**
     * Both maps start out empty rather than null. Their setters may store null, and every method
     * that reads them checks for null first.
     */
    private Map<String, BigDecimal> exposures = new HashMap<>();
    /**
     * The multipliers are kept as text and compared with String.equals, so "2" and "2.0" count as
     * different values.
     */
    private String oldMultiplier;
    private String newMultiplier;
    private String reason;
    private String lpPammId;
    private String lpPammLinkedUserId;
    private LpPammMultiplierChangeStatus status;
    /**
     * Handled like exposures everywhere: copied into a new map, compared with Map.equals and
     * printed after status.
     */
    private Map<String, BigDecimal> remainingExposures = new HashMap<>();

    /**
     * Leaves every field null except the two maps, which stay empty.
     */
    public LpPammMultiplierChangeMessage() {
        super();
    }

    /**
     * Copies the inherited state first, then this class's fields.
     */
    public LpPammMultiplierChangeMessage(LpPammMultiplierChangeMessage object) {
        super(object);

        // A null exposures map in the source skips this branch, so the copy keeps the empty map
        // from its field initializer instead of null.
        if (object.exposures != null) {
            // The new map keeps later puts or removes on one message from showing in the other.
            // The BigDecimal values are shared, which is harmless because BigDecimal is immutable.
            this.exposures = new HashMap<String, BigDecimal>();
            this.exposures.putAll(object.exposures);
        }
        // The String fields are copied by reference, which is enough because String is immutable.
        // status is also copied by reference.
        this.oldMultiplier = object.oldMultiplier;
        this.newMultiplier = object.newMultiplier;
        this.reason = object.reason;
        this.lpPammId = object.lpPammId;
        this.lpPammLinkedUserId = object.lpPammLinkedUserId;
        this.status = object.status;

        // Same handling as exposures: a null source map leaves the copy with its empty map, and a
        // non-null one is copied into a new HashMap.
        if (object.remainingExposures != null) {
            this.remainingExposures = new HashMap<String, BigDecimal>();
            this.remainingExposures.putAll(object.remainingExposures);
        }
    }

    /**
     * Returns the live map, so changes made through it alter this message's equals and hashCode
     * results.
     */
    public Map<String, BigDecimal> getExposures() {
        return exposures;
    }

    /**
     * Stores the given map without copying it, and null is accepted.
     */
    public void setExposures(Map<String, BigDecimal> exposures) {
        this.exposures = exposures;
    }

    public String getOldMultiplier() {
        return oldMultiplier;
    }

    public void setOldMultiplier(String oldMultiplier) {
        this.oldMultiplier = oldMultiplier;
    }

    public String getNewMultiplier() {
        return newMultiplier;
    }

    public void setNewMultiplier(String newMultiplier) {
        this.newMultiplier = newMultiplier;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public String getLpPammId() {
        return lpPammId;
    }

    public void setLpPammId(String lpPammId) {
        this.lpPammId = lpPammId;
    }

    public String getLpPammLinkedUserId() {
        return lpPammLinkedUserId;
    }

    public void setLpPammLinkedUserId(String lpPammLinkedUserId) {
        this.lpPammLinkedUserId = lpPammLinkedUserId;
    }

    public LpPammMultiplierChangeStatus getStatus() {
        return status;
    }

    public void setStatus(LpPammMultiplierChangeStatus status) {
        this.status = status;
    }

    /**
     * Returns the live map, not a copy.
     */
    public Map<String, BigDecimal> getRemainingExposures() {
        return remainingExposures;
    }

    /**
     * Stores the caller's map without copying it.
     */
    public void setRemainingExposures(Map<String, BigDecimal> remainingExposures) {
        this.remainingExposures = remainingExposures;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // instanceof is false for null, so a null argument returns false here before the cast.
        if (!(o instanceof LpPammMultiplierChangeMessage)) {
            return false;
        }
        // Inherited state must match before this class's fields are compared.
        if (!super.equals(o)) {
            return false;
        }
        LpPammMultiplierChangeMessage that = (LpPammMultiplierChangeMessage) o;

        // Map.equals compares the BigDecimal values with equals, which counts scale, so an
        // exposure of 1.0 and one of 1.00 make the maps differ.
        if (exposures != null ? !exposures.equals(that.exposures) : that.exposures != null) {
            return false;
        }
        // Each field is null-safe: null on both sides matches, and null on just one side does not.
        if (oldMultiplier != null ? !oldMultiplier.equals(that.oldMultiplier) : that.oldMultiplier != null) {
            return false;
        }
        if (newMultiplier != null ? !newMultiplier.equals(that.newMultiplier) : that.newMultiplier != null) {
            return false;
        }
        if (reason != null ? !reason.equals(that.reason) : that.reason != null) {
            return false;
        }
        if (lpPammId != null ? !lpPammId.equals(that.lpPammId) : that.lpPammId != null) {
            return false;
        }
        if (lpPammLinkedUserId != null ? !lpPammLinkedUserId.equals(that.lpPammLinkedUserId)
                : that.lpPammLinkedUserId != null) {
            return false;
        }
        // status is compared with its own equals method.
        if (status != null ? !status.equals(that.status) : that.status != null) {
            return false;
        }
        if (remainingExposures != null ? !remainingExposures.equals(that.remainingExposures)
                : that.remainingExposures != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        // Seeding with the superclass hash keeps hashCode in step with equals, which also compares
        // inherited state.
        int result = super.hashCode();
        // Multiplying by 31 before each term makes the result depend on field order as well as on
        // field values.
        result = prime * result + ((exposures == null) ? 0 : exposures.hashCode());
        result = prime * result + ((oldMultiplier == null) ? 0 : oldMultiplier.hashCode());
        result = prime * result + ((newMultiplier == null) ? 0 : newMultiplier.hashCode());
        result = prime * result + ((reason == null) ? 0 : reason.hashCode());
        result = prime * result + ((lpPammId == null) ? 0 : lpPammId.hashCode());
        result = prime * result + ((lpPammLinkedUserId == null) ? 0 : lpPammLinkedUserId.hashCode());
        result = prime * result + ((status == null) ? 0 : status.hashCode());
        // Map.hashCode sums the entry hashes, so two maps that are equal under Map.equals always
        // give the same value here.
        result = prime * result + ((remainingExposures == null) ? 0 : remainingExposures.hashCode());
        return result;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        // Own fields come first in a fixed order, then the inherited ones read through getters;
        // each null field is left out.
        sb.append("<LpPammMultiplierChangeMessage(");
        // The first field is written without a leading comma. Every later field writes its own
        // comma before its name.
        if (exposures != null) {
            sb.append("exposures");
            sb.append("=");
            sb.append(objectToString(this.exposures));
        }
        if (oldMultiplier != null) {
            sb.append(",");
            sb.append("oldMultiplier");
            sb.append("=");
            sb.append(objectToString(this.oldMultiplier));
        }
        if (newMultiplier != null) {
            sb.append(",");
            sb.append("newMultiplier");
            sb.append("=");
            sb.append(objectToString(this.newMultiplier));
        }
        if (reason != null) {
            sb.append(",");
            sb.append("reason");
            sb.append("=");
            sb.append(objectToString(this.reason));
        }
        if (lpPammId != null) {
            sb.append(",");
            sb.append("lpPammId");
            sb.append("=");
            sb.append(objectToString(this.lpPammId));
        }
        if (lpPammLinkedUserId != null) {
            sb.append(",");
            sb.append("lpPammLinkedUserId");
            sb.append("=");
            sb.append(objectToString(this.lpPammLinkedUserId));
        }
        if (status != null) {
            sb.append(",");
            sb.append("status");
            sb.append("=");
            sb.append(objectToString(this.status));
        }
        if (remainingExposures != null) {
            sb.append(",");
            sb.append("remainingExposures");
            sb.append("=");
            sb.append(objectToString(this.remainingExposures));
        }
        // Inherited fields follow, read through the superclass getters.
        if (getSynchRequestId() != null) {
            sb.append(",");
            sb.append("synchRequestId");
            sb.append("=");
            sb.append(objectToString(this.getSynchRequestId()));
        }
        if (getUserId() != null) {
            sb.append(",");
            sb.append("userId");
            sb.append("=");
            sb.append(objectToString(this.getUserId()));
        }
        if (getRequestId() != null) {
            sb.append(",");
            sb.append("requestId");
            sb.append("=");
            sb.append(objectToString(this.getRequestId()));
        }
        if (getAccountLoginId() != null) {
            sb.append(",");
            sb.append("accountLoginId");
            sb.append("=");
            sb.append(objectToString(this.getAccountLoginId()));
        }
        if (getSourceNode() != null) {
            sb.append(",");
            sb.append("sourceNode");
            sb.append("=");
            sb.append(objectToString(this.getSourceNode()));
        }
        if (getSourceServiceType() != null) {
            sb.append(",");
            sb.append("sourceServiceType");
            sb.append("=");
            sb.append(objectToString(this.getSourceServiceType()));
        }
        if (getTimestamp() != null) {
            sb.append(",");
            sb.append("timestamp");
            sb.append("=");
            sb.append(objectToString(this.getTimestamp()));
        }
        if (getCounter() != null) {
            sb.append(",");
            sb.append("counter");
            sb.append("=");
            sb.append(objectToString(this.getCounter()));
        }
        sb.append(")>");

        return sb.toString();
    }

    public String toString(int length) {
        final int originalLength = length;
        // A budget of 3 or less gives an empty string, because the final cut needs room for "..."
        // plus at least one character.
        if (length <= 3) {
            return "";
        }

        String str;
        // length tracks the budget left. It only sets the limit passed to each objectToString
        // call; the final cut uses originalLength.
        length++;
        StringBuilder sb = new StringBuilder();
        sb.append(str = "<LpPammMultiplierChangeMessage(");
        // The prefix is 31 characters. With a budget of 200, length becomes 201 after the
        // increment and 170 after this line.
        length -= str.length();
        if (exposures != null) {
            sb.append("exposures");
            sb.append("=");
            // 10 is the size of "exposures=". Continuing the example, 160 is passed as the limit
            // for the map text.
            length -= 10;
            sb.append(str = objectToString(this.exposures, length));
            length -= str.length();
        }
        if (oldMultiplier != null) {
            sb.append(",");
            // Every field after the first costs one character for its comma, then its name plus
            // "=".
            length--;
            sb.append("oldMultiplier");
            sb.append("=");
            // 14 is the size of "oldMultiplier=". Each field's constant is its name length plus
            // one.
            length -= 14;
            sb.append(str = objectToString(this.oldMultiplier, length));
            length -= str.length();
        }
        if (newMultiplier != null) {
            sb.append(",");
            length--;
            sb.append("newMultiplier");
            sb.append("=");
            length -= 14;
            sb.append(str = objectToString(this.newMultiplier, length));
            length -= str.length();
        }
        if (reason != null) {
            sb.append(",");
            length--;
            sb.append("reason");
            sb.append("=");
            length -= 7;
            sb.append(str = objectToString(this.reason, length));
            length -= str.length();
        }
        if (lpPammId != null) {
            sb.append(",");
            length--;
            sb.append("lpPammId");
            sb.append("=");
            length -= 9;
            sb.append(str = objectToString(this.lpPammId, length));
            length -= str.length();
        }
        if (lpPammLinkedUserId != null) {
            sb.append(",");
            length--;
            sb.append("lpPammLinkedUserId");
            sb.append("=");
            // 19 is the size of "lpPammLinkedUserId=".
            length -= 19;
            sb.append(str = objectToString(this.lpPammLinkedUserId, length));
            length -= str.length();
        }
        if (status != null) {
            sb.append(",");
            length--;
            sb.append("status");
            sb.append("=");
            length -= 7;
            sb.append(str = objectToString(this.status, length));
            length -= str.length();
        }
        if (remainingExposures != null) {
            sb.append(",");
            length--;
            sb.append("remainingExposures");
            sb.append("=");
            // 19 is also the size of "remainingExposures=". The limit passed here is whatever
            // budget the earlier fields left, and it can already be zero or negative.
            length -= 19;
            sb.append(str = objectToString(this.remainingExposures, length));
            length -= str.length();
        }
        // Inherited fields use the same pattern: comma, name plus "=", then the value limited to
        // the budget that is left.
        if (getSynchRequestId() != null) {
            sb.append(",");
            length--;
            sb.append("synchRequestId");
            sb.append("=");
            length -= 15;
            sb.append(str = objectToString(this.getSynchRequestId(), length));
            length -= str.length();
        }
        if (getUserId() != null) {
            sb.append(",");
            length--;
            sb.append("userId");
            sb.append("=");
            length -= 7;
            sb.append(str = objectToString(this.getUserId(), length));
            length -= str.length();
        }
        if (getRequestId() != null) {
            sb.append(",");
            length--;
            sb.append("requestId");
            sb.append("=");
            length -= 10;
            sb.append(str = objectToString(this.getRequestId(), length));
            length -= str.length();
        }
        if (getAccountLoginId() != null) {
            sb.append(",");
            length--;
            sb.append("accountLoginId");
            sb.append("=");
            length -= 15;
            sb.append(str = objectToString(this.getAccountLoginId(), length));
            length -= str.length();
        }
        if (getSourceNode() != null) {
            sb.append(",");
            length--;
            sb.append("sourceNode");
            sb.append("=");
            length -= 11;
            sb.append(str = objectToString(this.getSourceNode(), length));
            length -= str.length();
        }
        if (getSourceServiceType() != null) {
            sb.append(",");
            length--;
            sb.append("sourceServiceType");
            sb.append("=");
            length -= 18;
            sb.append(str = objectToString(this.getSourceServiceType(), length));
            length -= str.length();
        }
        if (getTimestamp() != null) {
            sb.append(",");
            length--;
            sb.append("timestamp");
            sb.append("=");
            length -= 10;
            sb.append(str = objectToString(this.getTimestamp(), length));
            length -= str.length();
        }
        if (getCounter() != null) {
            sb.append(",");
            length--;
            sb.append("counter");
            sb.append("=");
            length -= 8;
            sb.append(str = objectToString(this.getCounter(), length));
            length -= str.length();
        }
        sb.append(")>");
        length -= 2;
        // Caps the output at exactly originalLength characters. With a budget of 40 and a
        // 90-character builder, it keeps 37 characters and adds "...", giving 40. Text that fits
        // is returned unchanged.
        if (sb.length() > originalLength) {
            sb.setLength(originalLength - 3);
            sb.append("...");
        }

        return sb.toString();
    }

}
