/*
 * Carries the long and the short swap rate coefficient as two doubles, on top of the header fields
 * inherited from ProtocolMessage. Instances start empty and are filled through the setters, or are
 * cloned with the copy constructor. Equality and hashing both work on the exact bit patterns of
 * the two doubles, so they stay consistent with each other. Two text forms exist: toString prints
 * every set field, while toString(int) builds the same text against a character budget and cuts it
 * to fit.
 */
package com.dalralix.dds3.transport.msg.api;

import com.dalralix.dds4.transport.common.protocol.binary.DirectHandler;
import com.dalralix.dds4.transport.msg.system.ProtocolMessage;

/**
 * A message with the swap rate coefficients used for rollover.
 */
@DirectHandler(DirectInvocationHandlerRolloverDetails.class)
@SuppressWarnings("all")
public class RolloverDetails extends ProtocolMessage {
    /**
     * Fixed id for Java serialization; changing it makes streams written with the old value fail
     * to deserialize into this class.
     */
    private static final long serialVersionUID = 110999999966094071L;

    /**
     * Coefficient for swap rate calculation.
     */
    private double longSwapRateCoefficient;

    /**
     * Coefficient for swap rate calculation.
     */
    private double shortSwapRateCoefficient;

    /**
     * Both coefficients stay at the Java default of 0.0 until a setter is called.
     */
    public RolloverDetails() {
    }

    /**
     * The parent state is copied first, then both primitives by value, so later setter calls on
     * either object never affect the other's coefficients.
     */
    public RolloverDetails(RolloverDetails object) {
        super(object);
        this.longSwapRateCoefficient = object.longSwapRateCoefficient;
        this.shortSwapRateCoefficient = object.shortSwapRateCoefficient;
    }

    public double getLongSwapRateCoefficient() {
        return longSwapRateCoefficient;
    }

    public void setLongSwapRateCoefficient(double longSwapRateCoefficient) {
        this.longSwapRateCoefficient = longSwapRateCoefficient;
    }

    public double getShortSwapRateCoefficient() {
        return shortSwapRateCoefficient;
    }

    public void setShortSwapRateCoefficient(double shortSwapRateCoefficient) {
        this.shortSwapRateCoefficient = shortSwapRateCoefficient;
    }

    @Override
    public boolean equals(Object o) {

        if (this == o) {
            return true;
        }
        if (!(o instanceof RolloverDetails)) {
            return false;
        }
        // Header fields compared by the parent must match too, so two messages with equal
        // coefficients but different header values are unequal.
        if (!super.equals(o)) {
            return false;
        }

        RolloverDetails that = (RolloverDetails) o;


        // Double.compare is used instead of == so that NaN equals NaN and 0.0 differs from -0.0,
        // which matches hashCode's use of doubleToLongBits.
        if (Double.compare(that.longSwapRateCoefficient, this.longSwapRateCoefficient)  != 0) {
            return false;
        }

        if (Double.compare(that.shortSwapRateCoefficient, this.shortSwapRateCoefficient)  != 0) {
            return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        int prime = 31;
        // Seeding with the parent's hash keeps hashCode consistent with equals, which also checks
        // the parent state.
        int result = super.hashCode();
        long temp;

        temp = Double.doubleToLongBits(longSwapRateCoefficient);
        // Folds the 64 bits into 32 by XOR of the high and low halves; for 1.0 the bits are
        // 0x3FF0000000000000, giving 0x3FF00000 XOR 0 = 0x3FF00000.
        result = prime*result + (int) (temp ^ (temp >>> 32));

        temp = Double.doubleToLongBits(shortSwapRateCoefficient);
        result = prime*result + (int) (temp ^ (temp >>> 32));

        return result;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();

        // Both coefficients are primitives and are printed unconditionally, so the text always
        // starts with them in this fixed order.
        sb.append("<RolloverDetails(");

        sb.append("longSwapRateCoefficient");
        sb.append("=");
        sb.append(objectToString(longSwapRateCoefficient));

        sb.append(",");

        sb.append("shortSwapRateCoefficient");
        sb.append("=");
        sb.append(objectToString(shortSwapRateCoefficient));


        // Inherited fields are printed only when non-null, each after a comma; the coefficients
        // before them mean the comma never opens the list.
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
     * Builds the same text as toString while tracking a shrinking budget that is handed to each
     * objectToString call, then forces the result to at most the requested length.
     */
    public String toString(int length)
    {
        int origianlLength = length;
        // A limit of three or less can't hold the "..." marker plus any content, so an empty
        // string is returned.
        if (length <= 3)
        {
            return "";
        }

        // The running budget starts one above the requested limit; the final cut below uses the
        // untouched original value instead.
        length +=  1;


        StringBuilder sb = new StringBuilder();
        String str;
        // 17 is the exact length of "<RolloverDetails("; each later subtraction likewise equals
        // the label length plus one for "=", so edits to a label must update its number.
        sb.append("<RolloverDetails("); length -= 17;

        sb.append("longSwapRateCoefficient"); sb.append("="); length -= 24;
        // The value gets whatever budget is left, then its real length is subtracted, so the
        // budget can go negative once earlier text has used it up.
        str = objectToString(longSwapRateCoefficient , length); sb.append(str); length -= str.length();

        sb.append(",");
        length -=  1;

        sb.append("shortSwapRateCoefficient"); sb.append("="); length -= 25;
        str = objectToString(shortSwapRateCoefficient , length); sb.append(str); length -= str.length();


        // Optional inherited fields follow the same pattern: one for the comma, label plus "=" for
        // the name, then the value's actual length.
        if (getSynchRequestId() != null)
        {
            sb.append(",");
            length -=  1;

            sb.append("synchRequestId"); sb.append("="); length -= 15;
            str = objectToString(getSynchRequestId() , length); sb.append(str); length -= str.length();
        }
        if (getUserId() != null)
        {
            sb.append(",");
            length -=  1;

            sb.append("userId"); sb.append("="); length -= 7;
            str = objectToString(getUserId() , length); sb.append(str); length -= str.length();
        }
        if (getRequestId() != null)
        {
            sb.append(",");
            length -=  1;

            sb.append("requestId"); sb.append("="); length -= 10;
            str = objectToString(getRequestId() , length); sb.append(str); length -= str.length();
        }
        if (getAccountLoginId() != null)
        {
            sb.append(",");
            length -=  1;

            sb.append("accountLoginId"); sb.append("="); length -= 15;
            str = objectToString(getAccountLoginId() , length); sb.append(str); length -= str.length();
        }
        if (getSourceNode() != null)
        {
            sb.append(",");
            length -=  1;

            sb.append("sourceNode"); sb.append("="); length -= 11;
            str = objectToString(getSourceNode() , length); sb.append(str); length -= str.length();
        }
        if (getSourceServiceType() != null)
        {
            sb.append(",");
            length -=  1;

            sb.append("sourceServiceType"); sb.append("="); length -= 18;
            str = objectToString(getSourceServiceType() , length); sb.append(str); length -= str.length();
        }
        if (getTimestamp() != null)
        {
            sb.append(",");
            length -=  1;

            sb.append("timestamp"); sb.append("="); length -= 10;
            str = objectToString(getTimestamp() , length); sb.append(str); length -= str.length();
        }
        if (getCounter() != null)
        {
            sb.append(",");
            length -=  1;

            sb.append("counter"); sb.append("="); length -= 8;
            str = objectToString(getCounter() , length); sb.append(str); length -= str.length();
        }


        sb.append(")>");
        length -= 2;


        // If the text is too long it is cut so that the final string is exactly the requested
        // length; with length 10 the result is "<Rollov...", seven characters plus the marker.
        if (sb.length() > origianlLength){
            sb.setLength(origianlLength -3); sb.append("...");
        }
        return sb.toString();
    }
}
