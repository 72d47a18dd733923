/*
 * Holds a split corporate action message: a declare date and a split ratio added to the state
 * inherited from CorporateActionMessage. The copy constructor, equals and hashCode each defer to
 * the superclass first and then handle the two local fields. equals compares the ratio by numeric
 * value, and hashCode strips trailing zeros so that numerically equal ratios still hash alike.
 * Both toString variants list the two local fields, then the inherited getters, omitting nulls.
 * The int variant charges each piece against a character budget and trims the result to the
 * requested length with "...".
 */
package com.dalralix.dds3.transport.msg.dfw;

import com.dalralix.dds4.transport.common.protocol.binary.DirectHandler;

/**
 * The DirectHandler annotation links this class to
 * DirectInvocationHandlerSplitCorporateActionMessage; no code here calls that handler.
 */
@SuppressWarnings({"ALL"})
@DirectHandler(DirectInvocationHandlerSplitCorporateActionMessage.class)
public class SplitCorporateActionMessage extends CorporateActionMessage {

    // Java serialization checks this value when reading an instance back, so changing it breaks
    // reading of previously written forms.
    private static final long serialVersionUID = 111000001925329831L;

    // java.util.Date is mutable, and neither the setter, the getter nor the copy constructor
    // copies it, so every holder of the reference sees changes made through any other.
    private java.util.Date declareDate;
    // Compared by numeric value in equals, so a ratio of 2.0 and one of 2.00 make otherwise equal
    // messages equal.
    private java.math.BigDecimal splitRatio;

    public SplitCorporateActionMessage() {
    }

    // Runs the CorporateActionMessage copy constructor for inherited state, then assigns the two
    // local references directly.
    public SplitCorporateActionMessage(SplitCorporateActionMessage object) {
        super(object);
        this.declareDate = object.declareDate;
        this.splitRatio = object.splitRatio;
    }

    public java.util.Date getDeclareDate() {
        return declareDate;
    }

    public void setDeclareDate(java.util.Date declareDate) {
        this.declareDate = declareDate;
    }

    public java.math.BigDecimal getSplitRatio() {
        return splitRatio;
    }

    public void setSplitRatio(java.math.BigDecimal splitRatio) {
        this.splitRatio = splitRatio;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // A null argument fails the instanceof test, so equals(null) is false; subclass instances
        // pass it.
        if (!(o instanceof SplitCorporateActionMessage)) return false;
        // Inherited corporate action state must match before the local fields are looked at.
        if (!super.equals(o)) return false;

        SplitCorporateActionMessage that = (SplitCorporateActionMessage) o;

        // Dates use Date.equals, which compares the instant in milliseconds; two null dates also
        // count as a match.
        if (declareDate != null ? !declareDate.equals(that.declareDate) : that.declareDate != null) return false;
        // compareTo ignores scale, unlike BigDecimal.equals, so 1.5 and 1.50 match. The inner null
        // check on that.splitRatio is required because compareTo with a null argument throws
        // NullPointerException.
        if (splitRatio != null ? that.splitRatio == null || splitRatio.compareTo(that.splitRatio) != 0 : that.splitRatio != null) return false;

        return true;
    }

    @Override
    public int hashCode() {
        int prime = 31;
        // Seeding with super.hashCode() mirrors equals, which consults the superclass first.
        int result = super.hashCode();
        result = prime * result + ((declareDate != null) ? declareDate.hashCode() : 0);
        // stripTrailingZeros brings equal-valued ratios to one form before hashing, keeping
        // hashCode consistent with the compareTo-based equals; 2.50 and 2.5 both become 2.5 and
        // contribute the same value.
        result = prime * result + ((splitRatio != null) ? splitRatio.stripTrailingZeros().hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("<SplitCorporateActionMessage(");
        // declareDate is the only entry written without a leading comma; each entry after it
        // starts with one.
        if (declareDate != null) {
            sb.append("declareDate");
            sb.append("=");
            sb.append(objectToString(declareDate));
        }
        if (splitRatio != null) {
            sb.append(",");
            sb.append("splitRatio");
            sb.append("=");
            sb.append(objectToString(splitRatio));
        }
        // The remaining entries come from inherited getters in a fixed order: sequenceId through
        // region, then synchRequestId through counter.
        if (getSequenceId() != null) {
            sb.append(",");
            sb.append("sequenceId");
            sb.append("=");
            sb.append(objectToString(getSequenceId()));
        }
        if (getContext() != null) {
            sb.append(",");
            sb.append("context");
            sb.append("=");
            sb.append(objectToString(getContext()));
        }
        if (getEventType() != null) {
            sb.append(",");
            sb.append("eventType");
            sb.append("=");
            sb.append(objectToString(getEventType()));
        }
        if (getInstrument() != null) {
            sb.append(",");
            sb.append("instrument");
            sb.append("=");
            sb.append(objectToString(getInstrument()));
        }
        if (getExternalSymbols() != null) {
            sb.append(",");
            sb.append("externalSymbols");
            sb.append("=");
            sb.append(objectToString(getExternalSymbols()));
        }
        if (getCreateDate() != null) {
            sb.append(",");
            sb.append("createDate");
            sb.append("=");
            sb.append(objectToString(getCreateDate()));
        }
        if (getEventDate() != null) {
            sb.append(",");
            sb.append("eventDate");
            sb.append("=");
            sb.append(objectToString(getEventDate()));
        }
        if (getLastUpdateDate() != null) {
            sb.append(",");
            sb.append("lastUpdateDate");
            sb.append("=");
            sb.append(objectToString(getLastUpdateDate()));
        }
        if (getNotes() != null) {
            sb.append(",");
            sb.append("notes");
            sb.append("=");
            sb.append(objectToString(getNotes()));
        }
        if (getCorporateActionType() != null) {
            sb.append(",");
            sb.append("corporateActionType");
            sb.append("=");
            sb.append(objectToString(getCorporateActionType()));
        }
        if (getIssuerName() != null) {
            sb.append(",");
            sb.append("issuerName");
            sb.append("=");
            sb.append(objectToString(getIssuerName()));
        }
        if (getRegion() != null) {
            sb.append(",");
            sb.append("region");
            sb.append("=");
            sb.append(objectToString(getRegion()));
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
        // ")>" is always appended, so an instance with every field null prints
        // "<SplitCorporateActionMessage()>".
        sb.append(")>");
        return sb.toString();
    }

    @Override
    public String toString(int length) {
        int originalLength = length;
        // A budget of 3 or less cannot hold anything beyond "...", so the empty string is
        // returned; this also keeps originalLength - 3 positive for the truncation below.
        if (length <= 3) {
            return "";
        }
        // The working budget starts one above the request; the final size check uses
        // originalLength instead.
        length += 1;
        StringBuilder sb = new StringBuilder();
        String str = "<SplitCorporateActionMessage(";
        sb.append(str);
        // The header "<SplitCorporateActionMessage(" is 29 characters, so a request of 100 leaves
        // 101 - 29 = 72 here.
        length -= str.length();
        if (declareDate != null) {
            sb.append("declareDate");
            sb.append("=");
            // 12 covers "declareDate=" (11 letters plus "="); in the example the value is rendered
            // with a budget of 72 - 12 = 60.
            length -= 12;
            str = objectToString(declareDate, length);
            sb.append(str);
            // The value's actual rendered length is deducted, so each later objectToString call
            // receives only what earlier fields left, possibly a negative number.
            length -= str.length();
        }
        if (splitRatio != null) {
            sb.append(",");
            length -= 1;
            sb.append("splitRatio");
            sb.append("=");
            // Each constant here is the field name length plus one for "=", with the comma charged
            // separately; "splitRatio=" costs 11. Change the literal and the constant together
            // when a name changes.
            length -= 11;
            str = objectToString(splitRatio, length);
            sb.append(str);
            length -= str.length();
        }
        if (getSequenceId() != null) {
            sb.append(",");
            length -= 1;
            sb.append("sequenceId");
            sb.append("=");
            length -= 11;
            str = objectToString(getSequenceId(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getContext() != null) {
            sb.append(",");
            length -= 1;
            sb.append("context");
            sb.append("=");
            length -= 8;
            str = objectToString(getContext(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getEventType() != null) {
            sb.append(",");
            length -= 1;
            sb.append("eventType");
            sb.append("=");
            length -= 10;
            str = objectToString(getEventType(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getInstrument() != null) {
            sb.append(",");
            length -= 1;
            sb.append("instrument");
            sb.append("=");
            length -= 11;
            str = objectToString(getInstrument(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getExternalSymbols() != null) {
            sb.append(",");
            length -= 1;
            sb.append("externalSymbols");
            sb.append("=");
            // "externalSymbols=" is 16 characters; values further down the list get smaller
            // budgets as earlier ones use up space.
            length -= 16;
            str = objectToString(getExternalSymbols(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getCreateDate() != null) {
            sb.append(",");
            length -= 1;
            sb.append("createDate");
            sb.append("=");
            length -= 11;
            str = objectToString(getCreateDate(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getEventDate() != null) {
            sb.append(",");
            length -= 1;
            sb.append("eventDate");
            sb.append("=");
            length -= 10;
            str = objectToString(getEventDate(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getLastUpdateDate() != null) {
            sb.append(",");
            length -= 1;
            sb.append("lastUpdateDate");
            sb.append("=");
            length -= 15;
            str = objectToString(getLastUpdateDate(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getNotes() != null) {
            sb.append(",");
            length -= 1;
            sb.append("notes");
            sb.append("=");
            length -= 6;
            str = objectToString(getNotes(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getCorporateActionType() != null) {
            sb.append(",");
            length -= 1;
            sb.append("corporateActionType");
            sb.append("=");
            // The longest label, "corporateActionType=", costs 20.
            length -= 20;
            str = objectToString(getCorporateActionType(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getIssuerName() != null) {
            sb.append(",");
            length -= 1;
            sb.append("issuerName");
            sb.append("=");
            length -= 11;
            str = objectToString(getIssuerName(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getRegion() != null) {
            sb.append(",");
            length -= 1;
            sb.append("region");
            sb.append("=");
            length -= 7;
            str = objectToString(getRegion(), length);
            sb.append(str);
            length -= str.length();
        }
        // The synchRequestId-to-counter entries are budgeted the same way as the ones before them,
        // starting with 15 for "synchRequestId=".
        if (getSynchRequestId() != null) {
            sb.append(",");
            length -= 1;
            sb.append("synchRequestId");
            sb.append("=");
            length -= 15;
            str = objectToString(getSynchRequestId(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getUserId() != null) {
            sb.append(",");
            length -= 1;
            sb.append("userId");
            sb.append("=");
            length -= 7;
            str = objectToString(getUserId(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getRequestId() != null) {
            sb.append(",");
            length -= 1;
            sb.append("requestId");
            sb.append("=");
            length -= 10;
            str = objectToString(getRequestId(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getAccountLoginId() != null) {
            sb.append(",");
            length -= 1;
            sb.append("accountLoginId");
            sb.append("=");
            length -= 15;
            str = objectToString(getAccountLoginId(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getSourceNode() != null) {
            sb.append(",");
            length -= 1;
            sb.append("sourceNode");
            sb.append("=");
            length -= 11;
            str = objectToString(getSourceNode(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getSourceServiceType() != null) {
            sb.append(",");
            length -= 1;
            sb.append("sourceServiceType");
            sb.append("=");
            length -= 18;
            str = objectToString(getSourceServiceType(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getTimestamp() != null) {
            sb.append(",");
            length -= 1;
            sb.append("timestamp");
            sb.append("=");
            length -= 10;
            str = objectToString(getTimestamp(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getCounter() != null) {
            sb.append(",");
            length -= 1;
            sb.append("counter");
            sb.append("=");
            length -= 8;
            str = objectToString(getCounter(), length);
            sb.append(str);
            length -= str.length();
        }
        sb.append(")>");
        length -= 2;
        // Cutting to originalLength - 3 and adding "..." yields exactly originalLength characters;
        // a request of 100 against a 240-character build returns the first 97 characters followed
        // by "...".
        if (sb.length() > originalLength) {
            sb.setLength(originalLength - 3);
            sb.append("...");
        }
        return sb.toString();
    }
}
