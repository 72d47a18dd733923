/*
 * Carries one instrument's exposure figures on top of the header fields inherited from
 * ProtocolMessage: an instrument key, a map of per-account amounts keyed by string, a total
 * exposure and a CHF exposure. Instances are built from an instrument name or copied from another
 * message, then filled in through setters. equals and hashCode combine the parent's result with
 * these four fields, and they compare the two totals by numeric value. Both toString variants
 * print the message's own fields first and the inherited header fields after; the bounded variant
 * caps the output length.
 */
package com.dalralix.msg.router.cluster;

import com.dalralix.dds4.transport.common.protocol.binary.DirectHandler;
import com.dalralix.dds4.transport.msg.system.ProtocolMessage;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;

@DirectHandler(DirectInvocationHandlerInstrumentExposureMessage.class)
public class InstrumentExposureMessage extends ProtocolMessage {

    private static final long serialVersionUID = 110999999760312359L;

    private String instrument;
    /**
     * Starts as an empty map, so the protected and instrument constructors never leave it null.
     * Only setAccounts can make it null.
     */
    private Map<String, BigDecimal> accounts = new HashMap<>();
    private BigDecimal exposure;
    private BigDecimal exposureCHF;

    /**
     * Sets only the instrument. accounts stays the empty map and both totals stay null until their
     * setters are called.
     */
    public InstrumentExposureMessage(String instrument) {
        this.setInstrument(instrument);
    }

    protected InstrumentExposureMessage() {
    }

    /**
     * The parent constructor copies the inherited header fields. The strings and BigDecimal values
     * copied below are immutable, so sharing their references is enough.
     */
    public InstrumentExposureMessage(InstrumentExposureMessage object) {
        super(object);
        this.instrument = object.instrument;
        // Copies entries into a fresh HashMap, so adding or removing entries on either message
        // leaves the other untouched. If the source map is null, the field initializer has already
        // run, so the copy holds an empty map rather than null.
        if (object.accounts != null){
            this.accounts = new HashMap<>();
            this.accounts.putAll(object.accounts);
        }
        this.exposure = object.exposure;
        this.exposureCHF = object.exposureCHF;
    }

    public String getInstrument() {
        return this.instrument;
    }

    public void setInstrument(String instrument) {
        this.instrument = instrument;
    }

    /**
     * Returns the live map, not a copy. Changes made through it alter this message and its equals
     * and hashCode results.
     */
    public Map<String, BigDecimal> getAccounts() {
        return this.accounts;
    }

    /**
     * Stores the given reference as it is, so later changes to the caller's map show up here. Null
     * is accepted; equals, hashCode and both toString methods check for it.
     */
    public void setAccounts(Map<String, BigDecimal> accounts) {
        this.accounts = accounts;
    }

    public BigDecimal getExposure() {
        return this.exposure;
    }

    public void setExposure(BigDecimal exposure) {
        this.exposure = exposure;
    }

    public BigDecimal getExposureCHF() {
        return this.exposureCHF;
    }

    public void setExposureCHF(BigDecimal exposureCHF) {
        this.exposureCHF = exposureCHF;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof InstrumentExposureMessage)) return false;
        if (!super.equals(o)) return false;

        InstrumentExposureMessage that = (InstrumentExposureMessage) o;

        if (instrument != null ? !instrument.equals(that.instrument) : that.instrument != null) return false;
        if (accounts != null ? !accounts.equals(that.accounts) : that.accounts != null) return false;
        // Totals are compared with compareTo, so 1.5 and 1.50 count as equal, and a null total
        // matches only another null. The accounts map above uses Map.equals, which compares values
        // with BigDecimal.equals, so 1.5 and 1.50 differ there.
        if (exposure != null ? that.exposure == null || exposure.compareTo(that.exposure) != 0 : that.exposure != null) return false;
        return exposureCHF == null ? that.exposureCHF == null : that.exposureCHF != null && exposureCHF.compareTo(that.exposureCHF) == 0;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (instrument != null ? instrument.hashCode() : 0);
        result = 31 * result + (accounts != null ? accounts.hashCode() : 0);
        // stripTrailingZeros makes numerically equal totals hash alike, which keeps hashCode
        // consistent with the compareTo test in equals. For example, 1.50 and 1.5 both reduce to
        // 1.5 before hashing.
        result = 31 * result + (exposure != null ? exposure.stripTrailingZeros().hashCode() : 0);
        result = 31 * result + (exposureCHF != null ? exposureCHF.stripTrailingZeros().hashCode() : 0);
        return result;
    }

    /**
     * Appends a field only when it is non-null, in a fixed order: the message's own fields, then
     * the inherited header fields from synchRequestId to counter.
     */
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("<InstrumentExposureMessage(");
        if (instrument != null) {
            sb.append("instrument").append("=").append(objectToString(instrument));
        }
        if (accounts != null) {
            sb.append(",").append("accounts").append("=").append(objectToString(accounts));
        }
        if (exposure != null) {
            sb.append(",").append("exposure").append("=").append(objectToString(exposure));
        }
        if (exposureCHF != null) {
            sb.append(",").append("exposureCHF").append("=").append(objectToString(exposureCHF));
        }
        if (getSynchRequestId() != null) {
            sb.append(",").append("synchRequestId").append("=").append(objectToString(getSynchRequestId()));
        }
        if (getUserId() != null) {
            sb.append(",").append("userId").append("=").append(objectToString(getUserId()));
        }
        if (getRequestId() != null) {
            sb.append(",").append("requestId").append("=").append(objectToString(getRequestId()));
        }
        if (getAccountLoginId() != null) {
            sb.append(",").append("accountLoginId").append("=").append(objectToString(getAccountLoginId()));
        }
        if (getSourceNode() != null) {
            sb.append(",").append("sourceNode").append("=").append(objectToString(getSourceNode()));
        }
        if (getSourceServiceType() != null) {
            sb.append(",").append("sourceServiceType").append("=").append(objectToString(getSourceServiceType()));
        }
        if (getTimestamp() != null) {
            sb.append(",").append("timestamp").append("=").append(objectToString(getTimestamp()));
        }
        if (getCounter() != null) {
            sb.append(",").append("counter").append("=").append(objectToString(getCounter()));
        }
        sb.append(")>");
        return sb.toString();
    }

    /**
     * Builds the same text as toString(), but hands each value formatter the budget still left and
     * cuts the result to at most length characters. Any length of 3 or less yields an empty
     * string.
     */
    public String toString(int length) {
        int originalLength = length;
        if (length <= 3) {
            return "";
        }
        // The working budget starts one above the requested length. The final cap uses
        // originalLength, so this counter only steers the budgets passed to objectToString.
        length += 1;
        StringBuilder sb = new StringBuilder();
        String str = "<InstrumentExposureMessage(";
        sb.append(str);
        length -= str.length();

        if (instrument != null) {
            sb.append("instrument").append("=");
            // 11 is the length of "instrument=", so the budget passed on covers only the value.
            length -= 11;
            str = objectToString(instrument, length);
            sb.append(str);
            length -= str.length();
        }

        if (accounts != null) {
            sb.append(",");
            length -= 1;
            sb.append("accounts").append("=");
            length -= 9;
            str = objectToString(accounts, length);
            sb.append(str);
            length -= str.length();
        }

        if (exposure != null) {
            sb.append(",");
            length -= 1;
            sb.append("exposure").append("=");
            length -= 9;
            str = objectToString(exposure, length);
            sb.append(str);
            length -= str.length();
        }

        if (exposureCHF != null) {
            sb.append(",");
            length -= 1;
            sb.append("exposureCHF").append("=");
            // Each deduction matches the label just appended: 12 for "exposureCHF=", plus the 1
            // taken above for the comma.
            length -= 12;
            str = objectToString(exposureCHF, length);
            sb.append(str);
            length -= str.length();
        }

        if (getSynchRequestId() != null) {
            sb.append(",");
            length -= 1;
            sb.append("synchRequestId").append("=");
            length -= 15;
            str = objectToString(getSynchRequestId(), length);
            sb.append(str);
            length -= str.length();
        }

        if (getUserId() != null) {
            sb.append(",");
            length -= 1;
            sb.append("userId").append("=");
            length -= 7;
            str = objectToString(getUserId(), length);
            sb.append(str);
            length -= str.length();
        }

        if (getRequestId() != null) {
            sb.append(",");
            length -= 1;
            sb.append("requestId").append("=");
            length -= 10;
            str = objectToString(getRequestId(), length);
            sb.append(str);
            length -= str.length();
        }

        if (getAccountLoginId() != null) {
            sb.append(",");
            length -= 1;
            sb.append("accountLoginId").append("=");
            length -= 15;
            str = objectToString(getAccountLoginId(), length);
            sb.append(str);
            length -= str.length();
        }

        if (getSourceNode() != null) {
            sb.append(",");
            length -= 1;
            sb.append("sourceNode").append("=");
            length -= 11;
            str = objectToString(getSourceNode(), length);
            sb.append(str);
            length -= str.length();
        }

        if (getSourceServiceType() != null) {
            sb.append(",");
            length -= 1;
            sb.append("sourceServiceType").append("=");
            length -= 18;
            str = objectToString(getSourceServiceType(), length);
            sb.append(str);
            length -= str.length();
        }

        if (getTimestamp() != null) {
            sb.append(",");
            length -= 1;
            sb.append("timestamp").append("=");
            length -= 10;
            str = objectToString(getTimestamp(), length);
            sb.append(str);
            length -= str.length();
        }

        if (getCounter() != null) {
            sb.append(",");
            length -= 1;
            sb.append("counter").append("=");
            length -= 8;
            str = objectToString(getCounter(), length);
            sb.append(str);
            length -= str.length();
        }

        sb.append(")>");
        length -= 2;
        // Example: toString(20) gives originalLength 20. The header "<InstrumentExposureMessage("
        // alone is 27 characters, so the text is cut to 17 characters and "..." is appended,
        // returning exactly 20. The guard at the top keeps originalLength - 3 at 1 or more, so
        // setLength never gets a negative value.
        if (sb.length() > originalLength) {
            sb.setLength(originalLength - 3);
            sb.append("...");
        }
        return sb.toString();
    }
}
