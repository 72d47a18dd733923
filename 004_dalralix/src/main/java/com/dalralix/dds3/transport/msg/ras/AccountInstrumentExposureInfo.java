/*
 * Carries an instrument string, two BigDecimal exposure amounts, an Integer wlPartnerId and an
 * action string on top of the ProtocolMessage fields, and is bound through DirectHandler to
 * DirectInvocationHandlerAccountInstrumentExposureInfo. The five local fields appear in the same
 * order in the copy constructor, equals, hashCode and both toString forms, so a new field must be
 * added to each. Equality and hashing compare the two amounts by numeric value rather than by
 * scale. toString(int) follows the layout of toString() under a character budget and ends overlong
 * output with an ellipsis.
 */
package com.dalralix.dds3.transport.msg.ras;

import com.dalralix.dds4.transport.msg.system.ProtocolMessage;

import java.math.BigDecimal;

@com.dalralix.dds4.transport.common.protocol.binary.DirectHandler(DirectInvocationHandlerAccountInstrumentExposureInfo.class)
public class AccountInstrumentExposureInfo extends ProtocolMessage {

    /**
     * Fixes the Java serialization identity of this message class; changing it makes previously
     * serialized instances fail to deserialize.
     */
    private static final long serialVersionUID = 111000000260071737L;

    private String instrument;

    private BigDecimal exposure;

    private BigDecimal exposureSecondary;

    private Integer wlPartnerId;

    private String action;

    public AccountInstrumentExposureInfo() {
    }

    /**
     * Copies each local field by reference. This still gives an independent copy because String,
     * BigDecimal and Integer are immutable. The inherited fields are handled by super(object).
     */
    public AccountInstrumentExposureInfo(AccountInstrumentExposureInfo object) {
        super(object);
        // copy message's data here
        //create a copy of 'instrument' field
        this.instrument = object.instrument;
        //create a copy of 'exposure' field
        this.exposure = object.exposure;
        //create a copy of 'exposureSecondary' field
        this.exposureSecondary = object.exposureSecondary;
        //create a copy of 'wlPartnerId' field
        this.wlPartnerId = object.wlPartnerId;
        //create a copy of 'action' field
        this.action = object.action;
    }

    public String getInstrument() {
        return instrument;
    }

    public void setInstrument(String instrument) {
        this.instrument = instrument;
    }

    public BigDecimal getExposure() {
        return exposure;
    }

    public void setExposure(BigDecimal exposure) {
        this.exposure = exposure;
    }

    public BigDecimal getExposureSecondary() {
        return exposureSecondary;
    }

    public void setExposureSecondary(BigDecimal exposureSecondary) {
        this.exposureSecondary = exposureSecondary;
    }

    public Integer getWlPartnerId() {
        return wlPartnerId;
    }

    public void setWlPartnerId(Integer wlPartnerId) {
        this.wlPartnerId = wlPartnerId;
    }

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }

    /**
     * Strings and wlPartnerId are compared with equals, but the two amounts use compareTo, which
     * ignores scale. So 1.0 and 1.00 count as equal here, although BigDecimal.equals would not.
     * Two nulls match; a null against a value does not.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof AccountInstrumentExposureInfo)) return false;
        if (!super.equals(o)) return false;

        AccountInstrumentExposureInfo that = (AccountInstrumentExposureInfo) o;

        if (instrument != null ? !instrument.equals(that.instrument) : that.instrument != null) return false;
        // that.exposure == null is tested before compareTo, so compareTo is never called with a
        // null argument, which would throw NullPointerException.
        if (exposure != null ? that.exposure == null || exposure.compareTo(that.exposure) != 0 : that.exposure != null)
            return false;
        if (exposureSecondary != null ? that.exposureSecondary == null || exposureSecondary.compareTo(that.exposureSecondary) != 0 : that.exposureSecondary != null)
            return false;
        if (wlPartnerId != null ? !wlPartnerId.equals(that.wlPartnerId) : that.wlPartnerId != null) return false;
        return !(action != null ? !action.equals(that.action) : that.action != null);

    }

    /**
     * Hashes the amounts after stripTrailingZeros, in line with the compareTo test in equals. For
     * example, 1.0 and 1.00 both become 1 and hash alike, whereas their raw hashCodes differ
     * because BigDecimal hashing includes the scale. Nulls count as 0, and each field is folded in
     * with the 31 multiplier.
     */
    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (instrument != null ? instrument.hashCode() : 0);
        result = 31 * result + (exposure != null ? exposure.stripTrailingZeros().hashCode() : 0);
        result = 31 * result + (exposureSecondary != null ? exposureSecondary.stripTrailingZeros().hashCode() : 0);
        result = 31 * result + (wlPartnerId != null ? wlPartnerId.hashCode() : 0);
        result = 31 * result + (action != null ? action.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("<AccountInstrumentExposureInfo(");

        // Only instrument is written without a leading comma, and null fields are left out. So an
        // instance with instrument null and exposure set prints a comma straight after the opening
        // parenthesis.
        if(instrument != null) {
            sb.append("instrument");
            sb.append("=");
            sb.append(objectToString(instrument));
        }

        if(exposure != null) {
            sb.append(",");
            sb.append("exposure");
            sb.append("=");
            sb.append(objectToString(exposure));
        }

        if(exposureSecondary != null) {
            sb.append(",");
            sb.append("exposureSecondary");
            sb.append("=");
            sb.append(objectToString(exposureSecondary));
        }

        if(wlPartnerId != null) {
            sb.append(",");
            sb.append("wlPartnerId");
            sb.append("=");
            sb.append(objectToString(wlPartnerId));
        }

        if(action != null) {
            sb.append(",");
            sb.append("action");
            sb.append("=");
            sb.append(objectToString(action));
        }

        // Inherited ProtocolMessage values follow the local fields, each shown only when non-null.
        if(getSynchRequestId() != null) {
            sb.append(",");
            sb.append("synchRequestId");
            sb.append("=");
            sb.append(objectToString(getSynchRequestId()));
        }

        if(getUserId() != null) {
            sb.append(",");
            sb.append("userId");
            sb.append("=");
            sb.append(objectToString(getUserId()));
        }

        if(getRequestId() != null) {
            sb.append(",");
            sb.append("requestId");
            sb.append("=");
            sb.append(objectToString(getRequestId()));
        }

        if(getAccountLoginId() != null) {
            sb.append(",");
            sb.append("accountLoginId");
            sb.append("=");
            sb.append(objectToString(getAccountLoginId()));
        }

        if(getSourceNode() != null) {
            sb.append(",");
            sb.append("sourceNode");
            sb.append("=");
            sb.append(objectToString(getSourceNode()));
        }

        if(getSourceServiceType() != null) {
            sb.append(",");
            sb.append("sourceServiceType");
            sb.append("=");
            sb.append(objectToString(getSourceServiceType()));
        }

        if(getTimestamp() != null) {
            sb.append(",");
            sb.append("timestamp");
            sb.append("=");
            sb.append(objectToString(getTimestamp()));
        }

        if(getCounter() != null) {
            sb.append(",");
            sb.append("counter");
            sb.append("=");
            sb.append(objectToString(getCounter()));
        }

        sb.append(")>");
        return sb.toString();
    }

    /**
     * Returns an empty string for lengths of 3 or less, keeping originalLength - 3 non-negative
     * for the cut at the end. Otherwise the budget starts at length + 1, each step subtracts what
     * was appended, and the remainder goes to objectToString as its limit. Example: toString(50)
     * gives 51; the 31-character prefix leaves 20, and "instrument=" leaves 9 for the instrument
     * value.
     */
    public String toString(int length) {
        int originalLength = length;
        if(length <= 3) {
            return "";
        }

        length++;
        StringBuilder sb = new StringBuilder();
        String str = "<AccountInstrumentExposureInfo(";
        sb.append(str);
        length -= str.length();

        if(instrument != null) {
            sb.append("instrument");
            sb.append("=");
            // 11 covers "instrument=". Each later constant is the label plus its equals sign, for
            // example 18 for "exposureSecondary=" and 12 for "wlPartnerId=", and each comma is
            // subtracted separately.
            length -= 11;
            str = objectToString(instrument, length);
            sb.append(str);
            length -= str.length();
        }

        if(exposure != null) {
            // The subtractions keep the budget in step with what sb holds. If a label or separator
            // changes, its constant must change too, or the limits passed to objectToString stop
            // matching the text already written.
            sb.append(",");
            length -= 1;
            sb.append("exposure");
            sb.append("=");
            length -= 9;
            str = objectToString(exposure, length);
            sb.append(str);
            length -= str.length();
        }

        if(exposureSecondary != null) {
            sb.append(",");
            length -= 1;
            sb.append("exposureSecondary");
            sb.append("=");
            length -= 18;
            str = objectToString(exposureSecondary, length);
            sb.append(str);
            length -= str.length();
        }

        if(wlPartnerId != null) {
            sb.append(",");
            length -= 1;
            sb.append("wlPartnerId");
            sb.append("=");
            length -= 12;
            str = objectToString(wlPartnerId, length);
            sb.append(str);
            length -= str.length();
        }

        if(action != null) {
            sb.append(",");
            length -= 1;
            sb.append("action");
            sb.append("=");
            length -= 7;
            str = objectToString(action, length);
            sb.append(str);
            length -= str.length();
        }

        // Inherited fields follow the local ones in the same order as in toString(), each with its
        // own comma and label subtraction.
        if(getSynchRequestId() != null) {
            sb.append(",");
            length -= 1;
            sb.append("synchRequestId");
            sb.append("=");
            length -= 15;
            str = objectToString(getSynchRequestId(), length);
            sb.append(str);
            length -= str.length();
        }

        if(getUserId() != null) {
            sb.append(",");
            length -= 1;
            sb.append("userId");
            sb.append("=");
            length -= 7;
            str = objectToString(getUserId(), length);
            sb.append(str);
            length -= str.length();
        }

        if(getRequestId() != null) {
            sb.append(",");
            length -= 1;
            sb.append("requestId");
            sb.append("=");
            length -= 10;
            str = objectToString(getRequestId(), length);
            sb.append(str);
            length -= str.length();
        }

        if(getAccountLoginId() != null) {
            sb.append(",");
            length -= 1;
            sb.append("accountLoginId");
            sb.append("=");
            length -= 15;
            str = objectToString(getAccountLoginId(), length);
            sb.append(str);
            length -= str.length();
        }

        if(getSourceNode() != null) {
            sb.append(",");
            length -= 1;
            sb.append("sourceNode");
            sb.append("=");
            length -= 11;
            str = objectToString(getSourceNode(), length);
            sb.append(str);
            length -= str.length();
        }

        if(getSourceServiceType() != null) {
            sb.append(",");
            length -= 1;
            sb.append("sourceServiceType");
            sb.append("=");
            length -= 18;
            str = objectToString(getSourceServiceType(), length);
            sb.append(str);
            length -= str.length();
        }

        if(getTimestamp() != null) {
            sb.append(",");
            length -= 1;
            sb.append("timestamp");
            sb.append("=");
            length -= 10;
            str = objectToString(getTimestamp(), length);
            sb.append(str);
            length -= str.length();
        }

        if(getCounter() != null) {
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

        // Overlong output is cut to originalLength - 3 characters and "..." is appended, so
        // toString(50) on long content returns exactly 50 characters. Text that already fits is
        // returned unchanged.
        if (sb.length() > originalLength) {
            sb.setLength(originalLength - 3);
            sb.append("...");
        }

        return sb.toString();
    }


}
