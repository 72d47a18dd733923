/*
 * Holds a request that carries a pattern, an instrument, quality and magnitude values each with a
 * sign string, and an optional delete flag, on top of the fields inherited from ProtocolMessage.
 * The @DirectHandler annotation names DirectInvocationHandlerTradePatternRequestMessage as the
 * handler for this message type. The getters and setters store values without checks, so any
 * combination, including all nulls, is accepted. equals and hashCode combine the superclass result
 * with every local field. Both toString forms print the local fields first and the inherited ones
 * after, and the int form cuts its output to a character budget.
 */
package com.dalralix.dds3.transport.msg.sms;

import com.dalralix.dds4.transport.common.protocol.binary.DirectHandler;
import com.dalralix.dds4.transport.msg.system.ProtocolMessage;

@DirectHandler(DirectInvocationHandlerTradePatternRequestMessage.class)
public class TradePatternRequestMessage extends ProtocolMessage {

    /**
     * Java serialization checks this id when reading an instance back, so changing it makes
     * streams written with the old id fail to deserialize.
     */
    private static final long serialVersionUID = 110999999858786303L;
    private String pattern;
    private String instrument;
    /**
     * Primitive int, so it defaults to 0 and cannot be absent: equals, hashCode and both toString
     * forms always include it, unlike the nullable fields. The same holds for magnitude.
     */
    private int quality;
    private String qualitySign;
    private int magnitude;
    private String magnitudeSign;
    /**
     * Boxed rather than boolean, so it has three states; null means unset, is left out of toString
     * and equals only another null.
     */
    private java.lang.Boolean delete;

    public TradePatternRequestMessage() {
    }

    /**
     * Copy constructor: hands object to the ProtocolMessage copy constructor, then copies each
     * local field by reference. The Strings and the Boolean are immutable, so the copy shares no
     * changeable local state with the source. A null argument fails with an exception.
     */
    public TradePatternRequestMessage(TradePatternRequestMessage object) {
        super(object);
        pattern = object.pattern;
        instrument = object.instrument;
        quality = object.quality;
        qualitySign = object.qualitySign;
        magnitude = object.magnitude;
        magnitudeSign = object.magnitudeSign;
        delete = object.delete;
    }

    public String getPattern() {
        return pattern;
    }

    public void setPattern(String pattern) {
        this.pattern = pattern;
    }

    public String getInstrument() {
        return instrument;
    }

    public void setInstrument(String instrument) {
        this.instrument = instrument;
    }

    public int getQuality() {
        return quality;
    }

    public void setQuality(int quality) {
        this.quality = quality;
    }

    public String getQualitySign() {
        return qualitySign;
    }

    public void setQualitySign(String qualitySign) {
        this.qualitySign = qualitySign;
    }

    public int getMagnitude() {
        return magnitude;
    }

    public void setMagnitude(int magnitude) {
        this.magnitude = magnitude;
    }

    public String getMagnitudeSign() {
        return magnitudeSign;
    }

    public void setMagnitudeSign(String magnitudeSign) {
        this.magnitudeSign = magnitudeSign;
    }

    public java.lang.Boolean getDelete() {
        return delete;
    }

    public void setDelete(java.lang.Boolean delete) {
        this.delete = delete;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // instanceof makes a null argument return false and lets subclass instances through. The
        // ProtocolMessage comparison must also succeed before any local field is checked.
        if (!(o instanceof TradePatternRequestMessage)) return false;
        if (!super.equals(o))
            return false;

        TradePatternRequestMessage that = (TradePatternRequestMessage)o;

        // Null-safe comparison: two nulls count as equal, and a null never equals a non-null. The
        // same form repeats for each reference field, while the two ints use ==.
        if (pattern != null? !pattern.equals(that.pattern): that.pattern != null) return false;
        if (instrument != null? !instrument.equals(that.instrument): that.instrument != null) return false;
        if (quality != that.quality) return false;
        if (qualitySign != null? !qualitySign.equals(that.qualitySign): that.qualitySign != null) return false;
        if (magnitude != that.magnitude) return false;
        if (magnitudeSign != null? !magnitudeSign.equals(that.magnitudeSign): that.magnitudeSign != null) return false;
        if (delete != null? !delete.equals(that.delete): that.delete != null) return false;

        return true;
    }

    @Override
    public int hashCode() {
        // A 31-multiplier chain seeded with the superclass hash folds in the same seven fields
        // that equals compares, so equal messages get equal hashes. A null field adds 0, and int
        // overflow wraps silently.
        int prime = 31;
        int result = super.hashCode();
        result = prime * result + ((pattern != null)? pattern.hashCode(): 0);
        result = prime * result + ((instrument != null)? instrument.hashCode(): 0);
        result = prime * result + quality;
        result = prime * result + ((qualitySign != null)? qualitySign.hashCode(): 0);
        result = prime * result + magnitude;
        result = prime * result + ((magnitudeSign != null)? magnitudeSign.hashCode(): 0);
        result = prime * result + ((delete != null)? delete.hashCode(): 0);
        return result;
    }

    @Override
    public String toString() {
        // Builds <TradePatternRequestMessage( followed by name=value pairs and then )>. Nullable
        // fields are skipped when null, and the two ints always appear.
        StringBuilder sb = new StringBuilder();
        sb.append("<TradePatternRequestMessage(");
        if (pattern != null) {
            sb.append("pattern");
            sb.append("=");
            sb.append(objectToString(pattern));
        }
        if (instrument != null) {
            sb.append(",");
            sb.append("instrument");
            sb.append("=");
            sb.append(objectToString(instrument));
        }
        sb.append(",");
        sb.append("quality");
        sb.append("=");
        sb.append(objectToString(quality));
        if (qualitySign != null) {
            sb.append(",");
            sb.append("qualitySign");
            sb.append("=");
            sb.append(objectToString(qualitySign));
        }
        sb.append(",");
        sb.append("magnitude");
        sb.append("=");
        sb.append(objectToString(magnitude));
        if (magnitudeSign != null) {
            sb.append(",");
            sb.append("magnitudeSign");
            sb.append("=");
            sb.append(objectToString(magnitudeSign));
        }
        if (delete != null) {
            sb.append(",");
            sb.append("delete");
            sb.append("=");
            sb.append(objectToString(delete));
        }
        // The remaining entries come from inherited getters. They are printed after the local
        // fields in a fixed order, each only when non-null.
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

    @Override
    public String toString(int length) {
        // Uses the same layout as toString(), but each value is rendered through objectToString
        // with the characters still left in the budget. The finished text is capped at length
        // characters.
        String str;
        int originalLength = length;
        // A budget of 3 or less returns an empty string instead of a bare ellipsis.
        if (length <= 3) {
            return "";
        }
        int counter = 0;
        // The running budget starts one above the request. The final cap below compares against
        // originalLength, not against this working value.
        length ++;
        StringBuilder sb = new StringBuilder();
        str = "<TradePatternRequestMessage(";
        counter += str.length();
        sb.append(str);
        // The header is charged against the budget first. counter then resets, so each following
        // block measures only its own characters.
        length -= counter;
        counter = 0;
        if (pattern!= null) {
            sb.append("pattern");
            counter += 7;
            sb.append("=");
            counter++;
            // The value gets the budget left after its label and '='; with a short budget this
            // argument can be zero or negative. Whatever string comes back is charged in full.
            str = objectToString(pattern, length - counter);
            counter += str.length();
            sb.append(str);
            length -= counter;
            counter = 0;
        }
        if (instrument!= null) {
            sb.append(",");
            counter++;
            sb.append("instrument");
            counter += 10;
            sb.append("=");
            counter++;
            str = objectToString(instrument, length - counter);
            counter += str.length();
            sb.append(str);
            length -= counter;
            counter = 0;
        }
        sb.append(",");
        counter++;
        sb.append("quality");
        counter += 7;
        sb.append("=");
        counter++;
        // quality is always written, so it always uses up budget, even at its default of 0.
        str = objectToString(quality, length - counter);
        counter += str.length();
        sb.append(str);
        length -= counter;
        counter = 0;
        if (qualitySign!= null) {
            sb.append(",");
            counter++;
            sb.append("qualitySign");
            counter += 11;
            sb.append("=");
            counter++;
            str = objectToString(qualitySign, length - counter);
            counter += str.length();
            sb.append(str);
            length -= counter;
            counter = 0;
        }
        sb.append(",");
        counter++;
        sb.append("magnitude");
        counter += 9;
        sb.append("=");
        counter++;
        str = objectToString(magnitude, length - counter);
        counter += str.length();
        sb.append(str);
        length -= counter;
        counter = 0;
        if (magnitudeSign!= null) {
            sb.append(",");
            counter++;
            sb.append("magnitudeSign");
            counter += 13;
            sb.append("=");
            counter++;
            str = objectToString(magnitudeSign, length - counter);
            counter += str.length();
            sb.append(str);
            length -= counter;
            counter = 0;
        }
        if (delete!= null) {
            sb.append(",");
            counter++;
            sb.append("delete");
            counter += 6;
            sb.append("=");
            counter++;
            str = objectToString(delete, length - counter);
            counter += str.length();
            sb.append(str);
            length -= counter;
            counter = 0;
        }
        if (getSynchRequestId()!= null) {
            sb.append(",");
            counter++;
            sb.append("synchRequestId");
            counter += 14;
            sb.append("=");
            counter++;
            str = objectToString(getSynchRequestId(), length - counter);
            counter += str.length();
            sb.append(str);
            length -= counter;
            counter = 0;
        }
        if (getUserId()!= null) {
            sb.append(",");
            counter++;
            sb.append("userId");
            counter += 6;
            sb.append("=");
            counter++;
            str = objectToString(getUserId(), length - counter);
            counter += str.length();
            sb.append(str);
            length -= counter;
            counter = 0;
        }
        if (getRequestId()!= null) {
            sb.append(",");
            counter++;
            sb.append("requestId");
            counter += 9;
            sb.append("=");
            counter++;
            str = objectToString(getRequestId(), length - counter);
            counter += str.length();
            sb.append(str);
            length -= counter;
            counter = 0;
        }
        if (getAccountLoginId()!= null) {
            sb.append(",");
            counter++;
            sb.append("accountLoginId");
            counter += 14;
            sb.append("=");
            counter++;
            str = objectToString(getAccountLoginId(), length - counter);
            counter += str.length();
            sb.append(str);
            length -= counter;
            counter = 0;
        }
        if (getSourceNode()!= null) {
            sb.append(",");
            counter++;
            sb.append("sourceNode");
            counter += 10;
            sb.append("=");
            counter++;
            str = objectToString(getSourceNode(), length - counter);
            counter += str.length();
            sb.append(str);
            length -= counter;
            counter = 0;
        }
        if (getSourceServiceType()!= null) {
            sb.append(",");
            counter++;
            sb.append("sourceServiceType");
            counter += 17;
            sb.append("=");
            counter++;
            str = objectToString(getSourceServiceType(), length - counter);
            counter += str.length();
            sb.append(str);
            length -= counter;
            counter = 0;
        }
        if (getTimestamp()!= null) {
            sb.append(",");
            counter++;
            sb.append("timestamp");
            counter += 9;
            sb.append("=");
            counter++;
            str = objectToString(getTimestamp(), length - counter);
            counter += str.length();
            sb.append(str);
            length -= counter;
            counter = 0;
        }
        if (getCounter()!= null) {
            sb.append(",");
            counter++;
            sb.append("counter");
            counter += 7;
            sb.append("=");
            counter++;
            str = objectToString(getCounter(), length - counter);
            counter += str.length();
            sb.append(str);
            length -= counter;
            counter = 0;
        }
        sb.append(")>");
        length -= counter;
        // Hard cap: if the text is longer than requested, it is cut to length-3 characters and
        // '...' is appended, giving exactly length characters. Example with length 20: the
        // 28-character header alone exceeds it, so the result is <TradePatternRequ... (17
        // characters kept plus 3).
        if (sb.length() > originalLength) {
            sb.setLength(originalLength-3);
            sb.append("...");
        }
        return sb.toString();
    }
}
