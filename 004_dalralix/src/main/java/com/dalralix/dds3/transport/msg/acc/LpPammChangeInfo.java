/*
 * Holds one message about a change to an LpPamm ratio: the old and new ratio, two account ids, an
 * Integer dmaRatio and a map of exposures keyed by String, on top of the fields inherited from
 * ProtocolMessage. The copy constructor, equals and hashCode follow one rule: the BigDecimal
 * ratios count as equal by numeric value, and the exposures map is copied or compared as a whole.
 * equals and hashCode both start from the superclass result, so inherited state also takes part in
 * message identity. toString() prints every non-null field. toString(int) prints the same text but
 * cuts it to the given length and ends it with "...".
 */
package com.dalralix.dds3.transport.msg.acc;

import com.dalralix.dds4.transport.common.protocol.binary.DirectHandler;
import com.dalralix.dds4.transport.msg.system.ProtocolMessage;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;

@DirectHandler(DirectInvocationHandlerLpPammChangeInfo.class)
public class LpPammChangeInfo extends ProtocolMessage {

    /**
     * Java serialization uses this value to match a serialized stream to this class, so keep it
     * fixed while stored or in-flight instances must still be read.
     */
    private static final long serialVersionUID = 110999999254359494L;

    /**
     * Starts as an empty map, not null. setExposures can still replace it with null, and equals,
     * hashCode and both toString methods check for null before they use it.
     */
    private Map<String, BigDecimal> exposures = new HashMap<>();

    /**
     * Compared by numeric value in equals and hashed after stripTrailingZeros, so 1.5 and 1.50
     * count as the same ratio.
     */
    private BigDecimal oldLpPammRatio;

    private BigDecimal newLpPammRatio;

    private String lpPammAccountId;

    private String dmaAccountId;

    private Integer dmaRatio;

    /**
     * Leaves every field null except exposures, which keeps its empty map.
     */
    public LpPammChangeInfo() {
        super();
    }

    /**
     * Copies the inherited state through the superclass, then this class's fields.
     */
    public LpPammChangeInfo(LpPammChangeInfo object) {
        super(object);

        // When the source map is null this branch is skipped, so the copy keeps the empty map from
        // the field initializer instead of null.
        if (object.exposures != null) {
            // A new map means later puts or removes on either message do not show in the other.
            // The BigDecimal values themselves are shared, which is harmless because BigDecimal is
            // immutable.
            this.exposures = new HashMap<String, BigDecimal>();
            this.exposures.putAll(object.exposures);
        }
        // Plain reference copies are enough because BigDecimal, String and Integer are immutable.
        this.oldLpPammRatio = object.oldLpPammRatio;
        this.newLpPammRatio = object.newLpPammRatio;
        this.lpPammAccountId = object.lpPammAccountId;
        this.dmaAccountId = object.dmaAccountId;
        this.dmaRatio = object.dmaRatio;
    }

    /**
     * Returns the live map, not a copy. Changes made through it alter this message's equals and
     * hashCode results.
     */
    public Map<String, BigDecimal> getExposures() {
        return exposures;
    }

    /**
     * Stores the caller's map as given, without copying it; null is accepted.
     */
    public void setExposures(Map<String, BigDecimal> exposures) {
        this.exposures = exposures;
    }

    public BigDecimal getOldLpPammRatio() {
        return oldLpPammRatio;
    }

    public void setOldLpPammRatio(BigDecimal oldLpPammRatio) {
        this.oldLpPammRatio = oldLpPammRatio;
    }

    public BigDecimal getNewLpPammRatio() {
        return newLpPammRatio;
    }

    public void setNewLpPammRatio(BigDecimal newLpPammRatio) {
        this.newLpPammRatio = newLpPammRatio;
    }

    public String getLpPammAccountId() {
        return lpPammAccountId;
    }

    public void setLpPammAccountId(String lpPammAccountId) {
        this.lpPammAccountId = lpPammAccountId;
    }

    public String getDmaAccountId() {
        return dmaAccountId;
    }

    public void setDmaAccountId(String dmaAccountId) {
        this.dmaAccountId = dmaAccountId;
    }

    public Integer getDmaRatio() {
        return dmaRatio;
    }

    public void setDmaRatio(Integer dmaRatio) {
        this.dmaRatio = dmaRatio;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // instanceof is false for null, so a null argument returns false here before any cast.
        if (!(o instanceof LpPammChangeInfo)) {
            return false;
        }
        // Inherited fields are compared first; a mismatch there ends the check before this class's
        // fields are looked at.
        if (!super.equals(o)) {
            return false;
        }
        LpPammChangeInfo that = (LpPammChangeInfo) o;

        // Map.equals compares the values with BigDecimal.equals, which counts scale, so an
        // exposure of 1.0 and one of 1.00 make the maps differ. This differs from how the two
        // ratio fields below are compared.
        if (exposures != null ? !exposures.equals(that.exposures) : that.exposures != null) {
            return false;
        }
        // compareTo ignores scale: 2.50 against 2.5 returns 0, so the ratios match. A null on just
        // one side is a mismatch; null on both sides passes.
        if (oldLpPammRatio != null ? (that.oldLpPammRatio == null || oldLpPammRatio.compareTo(that.oldLpPammRatio) != 0) : that.oldLpPammRatio != null) {
            return false;
        }
        if (newLpPammRatio != null ? (that.newLpPammRatio == null || newLpPammRatio.compareTo(that.newLpPammRatio) != 0) : that.newLpPammRatio != null) {
            return false;
        }
        if (lpPammAccountId != null ? !lpPammAccountId.equals(that.lpPammAccountId) : that.lpPammAccountId != null) {
            return false;
        }
        if (dmaAccountId != null ? !dmaAccountId.equals(that.dmaAccountId) : that.dmaAccountId != null) {
            return false;
        }
        if (dmaRatio != null ? !dmaRatio.equals(that.dmaRatio) : that.dmaRatio != null) {
            return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        // Seeding with the superclass hash keeps hashCode in step with equals, which also checks
        // inherited state first.
        int result = super.hashCode();
        result = prime * result + ((exposures == null) ? 0 : exposures.hashCode());
        // stripTrailingZeros makes values that compareTo treats as equal hash the same. For
        // example, 2.50 and 2.5 both become 2.5 (unscaled 25, scale 1), which keeps hashCode
        // consistent with the compareTo rule in equals.
        result = prime * result + ((oldLpPammRatio == null) ? 0 : oldLpPammRatio.stripTrailingZeros().hashCode());
        result = prime * result + ((newLpPammRatio == null) ? 0 : newLpPammRatio.stripTrailingZeros().hashCode());
        result = prime * result + ((lpPammAccountId == null) ? 0 : lpPammAccountId.hashCode());
        result = prime * result + ((dmaAccountId == null) ? 0 : dmaAccountId.hashCode());
        result = prime * result + ((dmaRatio == null) ? 0 : dmaRatio.hashCode());

        return result;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        // Own fields come first in a fixed order, then the inherited ones read through getters;
        // each null field is left out entirely.
        sb.append("<LpPammChangeInfo(");
        // The first field is written without a leading comma. Every later field adds its own comma
        // before its name.
        if (exposures != null) {
            sb.append("exposures");
            sb.append("=");
            sb.append(objectToString(this.exposures));
        }
        if (oldLpPammRatio != null) {
            sb.append(",");
            sb.append("oldLpPammRatio");
            sb.append("=");
            sb.append(objectToString(this.oldLpPammRatio));
        }
        if (newLpPammRatio != null) {
            sb.append(",");
            sb.append("newLpPammRatio");
            sb.append("=");
            sb.append(objectToString(this.newLpPammRatio));
        }
        if (lpPammAccountId != null) {
            sb.append(",");
            sb.append("lpPammAccountId");
            sb.append("=");
            sb.append(objectToString(this.lpPammAccountId));
        }
        if (dmaAccountId != null) {
            sb.append(",");
            sb.append("dmaAccountId");
            sb.append("=");
            sb.append(objectToString(this.dmaAccountId));
        }
        if (dmaRatio != null) {
            sb.append(",");
            sb.append("dmaRatio");
            sb.append("=");
            sb.append(objectToString(this.dmaRatio));
        }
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
        // A budget of 3 or less returns an empty string, because the final cut needs room for
        // "..." plus at least one character.
        if (length <= 3) {
            return "";
        }

        String str;
        // length is a running count of the budget left. It only sets the limit passed to each
        // objectToString call; the final cut below is measured against originalLength instead.
        length++;
        StringBuilder sb = new StringBuilder();
        sb.append(str = "<LpPammChangeInfo(");
        // The prefix is 18 characters. With a budget of 100, length becomes 101 after the
        // increment and 83 after this line.
        length -= str.length();
        if (exposures != null) {
            sb.append("exposures");
            sb.append("=");
            // 10 is the size of "exposures=". Continuing the example, 73 is passed as the limit
            // for the map text.
            length -= 10;
            sb.append(str = objectToString(this.exposures, length));
            length -= str.length();
        }
        if (oldLpPammRatio != null) {
            sb.append(",");
            // Each field after the first costs one character for its comma, then its name plus
            // "=".
            length--;
            sb.append("oldLpPammRatio");
            sb.append("=");
            // 15 is the size of "oldLpPammRatio=". Each field's constant is its name length plus
            // one.
            length -= 15;
            sb.append(str = objectToString(this.oldLpPammRatio, length));
            length -= str.length();
        }
        if (newLpPammRatio != null) {
            sb.append(",");
            length--;
            sb.append("newLpPammRatio");
            sb.append("=");
            length -= 15;
            sb.append(str = objectToString(this.newLpPammRatio, length));
            length -= str.length();
        }
        if (lpPammAccountId != null) {
            sb.append(",");
            length--;
            sb.append("lpPammAccountId");
            sb.append("=");
            length -= 16;
            sb.append(str = objectToString(this.lpPammAccountId, length));
            length -= str.length();
        }
        if (dmaAccountId != null) {
            sb.append(",");
            length--;
            sb.append("dmaAccountId");
            sb.append("=");
            length -= 13;
            sb.append(str = objectToString(this.dmaAccountId, length));
            length -= str.length();
        }
        if (dmaRatio != null) {
            sb.append(",");
            length--;
            sb.append("dmaRatio");
            sb.append("=");
            length -= 9;
            sb.append(str = objectToString(this.dmaRatio, length));
            length -= str.length();
        }
        // Inherited fields follow the same pattern: comma, name plus "=", then the value limited
        // to what is left of the budget.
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
        // Caps the result at exactly originalLength characters. With a budget of 20 and a
        // 45-character builder, it keeps 17 characters and adds "...", giving 20. Text that fits
        // is returned whole.
        if (sb.length() > originalLength) {
            sb.setLength(originalLength - 3);
            sb.append("...");
        }

        return sb.toString();
    }

}
