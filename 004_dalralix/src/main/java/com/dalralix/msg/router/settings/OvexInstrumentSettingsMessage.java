/*
 * Router settings message for one instrument that adds an instrument string, a BigDecimal lot
 * amount and a boolean exposure reset flag to the fields of RouterSettingsMessage. The
 * DirectHandler annotation names its handler class. equals, hashCode and toString combine these
 * three fields with the superclass result. The two object fields may be null, while the boolean is
 * primitive and starts as false.
 */
package com.dalralix.msg.router.settings;

import com.dalralix.dds4.transport.common.protocol.binary.DirectHandler;

import java.math.BigDecimal;

/**
 * Message with the fields its handler, DirectInvocationHandlerOvexInstrumentSettingsMessage, reads and writes.
 */
@DirectHandler(DirectInvocationHandlerOvexInstrumentSettingsMessage.class)
public class OvexInstrumentSettingsMessage extends RouterSettingsMessage {

    private static final long serialVersionUID = 110000002441702733L;

    private String instrument;
    private BigDecimal lotAmount;
    private boolean exposureResetEnabled;

    public OvexInstrumentSettingsMessage() {
    }

    /**
     * Copy constructor: String and BigDecimal are immutable, so sharing their references gives the
     * same result as copying them.
     */
    public OvexInstrumentSettingsMessage(OvexInstrumentSettingsMessage object) {
        super(object);
        this.instrument = object.instrument;
        this.lotAmount = object.lotAmount;
        this.exposureResetEnabled = object.exposureResetEnabled;
    }

    public String getInstrument() {
        return instrument;
    }

    public void setInstrument(String instrument) {
        this.instrument = instrument;
    }

    public BigDecimal getLotAmount() {
        return lotAmount;
    }

    public void setLotAmount(BigDecimal lotAmount) {
        this.lotAmount = lotAmount;
    }

    public boolean isExposureResetEnabled() {
        return exposureResetEnabled;
    }

    public void setExposureResetEnabled(boolean exposureResetEnabled) {
        this.exposureResetEnabled = exposureResetEnabled;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof OvexInstrumentSettingsMessage)) return false;
        if (!super.equals(o)) return false;

        OvexInstrumentSettingsMessage that = (OvexInstrumentSettingsMessage) o;

        if (instrument != null ? !instrument.equals(that.instrument) : that.instrument != null) return false;
        // BigDecimal.equals also compares scale, so lot amounts of 1.0 and 1.00 make two messages
        // unequal even though they are numerically equal.
        if (lotAmount != null ? !lotAmount.equals(that.lotAmount) : that.lotAmount != null) return false;
        if (exposureResetEnabled != that.exposureResetEnabled) return false;

        return true;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (instrument != null ? instrument.hashCode() : 0);
        result = 31 * result + (lotAmount != null ? lotAmount.hashCode() : 0);
        // Boolean.hashCode gives 1231 for true and 1237 for false, so flipping the flag changes
        // the final hash by a fixed offset of 6.
        result = 31 * result + Boolean.hashCode(exposureResetEnabled);
        return result;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("<OvexInstrumentSettingsMessage(");
        if (instrument != null) {
            sb.append("instrument"); sb.append("="); sb.append(objectToString(instrument));
        }
        if (lotAmount != null) {
            sb.append(","); sb.append("lotAmount"); sb.append("="); sb.append(objectToString(lotAmount));
        }
        // Because the flag is primitive it is always printed, unlike the two object fields, which
        // are skipped when null.
        sb.append(","); sb.append("exposureResetEnabled"); sb.append("="); sb.append(objectToString(exposureResetEnabled));
        sb.append("," + "super="); sb.append(super.toString());
        sb.append(")>");
        return sb.toString();
    }
}
