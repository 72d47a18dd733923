/*
 * Carries an instrument string, a list of QuotePipsInfo records and a ucn string as one protocol
 * message. Its equality, hash and text forms walk the list, so they depend on QuotePipsInfo's own
 * methods. Equality and hashing therefore inherit that class's scale-insensitive decimal
 * comparison. toString(int) tracks a character budget the same way QuotePipsInfo does and cuts the
 * result to the given length, ending it with "...".
 */
package com.dalralix.dds3.transport.msg.ras;

import com.dalralix.dds4.transport.common.protocol.binary.DirectHandler;
import com.dalralix.dds4.transport.msg.system.ProtocolMessage;

import java.util.ArrayList;
import java.util.List;

@DirectHandler(DirectInvocationHandlerQuotePipsMessage.class)
public class QuotePipsMessage
    extends ProtocolMessage
{
    /**
     * Instrument.
     */
    private String instrument;
    /**
     * Instrument spread per price current instrument price
     */
    private List<QuotePipsInfo> quotePips = new ArrayList<QuotePipsInfo>();
    /**
     * User Currency Name
     */
    private String ucn;

    private static final long serialVersionUID = 111000001559835071L;

    public QuotePipsMessage() {
    }

    /**
     * The field initializer runs after super(object), so quotePips is already an empty list here.
     * If the source list is null, the copy keeps that empty list rather than null.
     */
    public QuotePipsMessage(QuotePipsMessage object) {
        super(object);
        this.instrument = object.instrument;
        if (object.quotePips != null) {
            // The new ArrayList copies element references only. Adding or removing entries is
            // independent between the two messages, but the QuotePipsInfo objects are shared, so a
            // setter called on an element is seen through both.
            this.quotePips = new ArrayList<QuotePipsInfo>(object.quotePips);
        }
        this.ucn = object.ucn;
    }

    public String getInstrument() {
        return instrument;
    }

    public void setInstrument(String instrument) {
        this.instrument = instrument;
    }

    /**
     * Returns the live list, not a copy, so changes made through it alter this message and its
     * equals and hashCode.
     */
    public List<QuotePipsInfo> getQuotePips() {
        return quotePips;
    }

    /**
     * Stores the given reference as is, and null is accepted. With null, both toString forms leave
     * the quotePips entry out.
     */
    public void setQuotePips(List<QuotePipsInfo> quotePips) {
        this.quotePips = quotePips;
    }

    public String getUcn() {
        return ucn;
    }

    public void setUcn(String ucn) {
        this.ucn = ucn;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof QuotePipsMessage)) return false;
        if (!super.equals(o)) return false;

        QuotePipsMessage that = (QuotePipsMessage) o;

        if (instrument != null ? !instrument.equals(that.instrument) : that.instrument != null)
            return false;
        // List equality needs the same size and pairwise-equal QuotePipsInfo elements in the same
        // order, so the same records in a different order are not equal.
        if (quotePips != null ? !quotePips.equals(that.quotePips) : that.quotePips != null)
            return false;
        if (ucn != null ? !ucn.equals(that.ucn) : that.ucn != null)
            return false;

        return true;
    }

    @Override
    public int hashCode() {
        int prime = 31;
        int result = super.hashCode();
        result = prime * result + (instrument != null ? instrument.hashCode() : 0);
        // The list hash is built from each element's hashCode, which is scale-insensitive, so it
        // stays consistent with the element-wise equals.
        result = prime * result + (quotePips != null ? quotePips.hashCode() : 0);
        result = prime * result + (ucn != null ? ucn.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        // Non-null fields are written own-first, then inherited. The whole list is rendered by one
        // objectToString call rather than element by element.
        StringBuilder sb = new StringBuilder();
        sb.append("<QuotePipsMessage(");
        if (instrument != null) {
            sb.append("instrument");
            sb.append("=");
            sb.append(objectToString(instrument));
        }
        if (quotePips != null) {
            sb.append(",");
            sb.append("quotePips");
            sb.append("=");
            sb.append(objectToString(quotePips));
        }
        if (ucn != null) {
            sb.append(",");
            sb.append("ucn");
            sb.append("=");
            sb.append(objectToString(ucn));
        }
        if (getSynchRequestId()!= null) {
            sb.append(",");
            sb.append("synchRequestId");
            sb.append("=");
            sb.append(objectToString(getSynchRequestId()));
        }
        if (getUserId()!= null) {
            sb.append(",");
            sb.append("userId");
            sb.append("=");
            sb.append(objectToString(getUserId()));
        }
        if (getRequestId()!= null) {
            sb.append(",");
            sb.append("requestId");
            sb.append("=");
            sb.append(objectToString(getRequestId()));
        }
        if (getAccountLoginId()!= null) {
            sb.append(",");
            sb.append("accountLoginId");
            sb.append("=");
            sb.append(objectToString(getAccountLoginId()));
        }
        if (getSourceNode()!= null) {
            sb.append(",");
            sb.append("sourceNode");
            sb.append("=");
            sb.append(objectToString(getSourceNode()));
        }
        if (getSourceServiceType()!= null) {
            sb.append(",");
            sb.append("sourceServiceType");
            sb.append("=");
            sb.append(objectToString(getSourceServiceType()));
        }
        if (getTimestamp()!= null) {
            sb.append(",");
            sb.append("timestamp");
            sb.append("=");
            sb.append(objectToString(getTimestamp()));
        }
        if (getCounter()!= null) {
            sb.append(",");
            sb.append("counter");
            sb.append("=");
            sb.append(objectToString(getCounter()));
        }
        sb.append(")>");
        return sb.toString();
    }

    /**
     * Applies the QuotePipsInfo budget scheme to this message's fields, and the result is at most
     * length characters. A limit of three or fewer gives an empty string.
     */
    public String toString(int length) {
        int originalLength = length;
        if (length<=3) {
            return "";
        }
        length += 1;
        StringBuilder sb = new StringBuilder();
        String str = "<QuotePipsMessage(";
        sb.append(str);
        // "<QuotePipsMessage(" is 18 characters, so any limit below 18 is already spent on the
        // prefix alone.
        length -= str.length();
        if (instrument != null) {
            sb.append("instrument");
            sb.append("=");
            length -= 11;
            str = objectToString(instrument, length);
            sb.append(str);
            length -= str.length();
        }
        if (quotePips != null) {
            sb.append(",");
            length -= 1; 
            sb.append("quotePips");
            sb.append("=");
            // 10 is the length of "quotePips="; the comma before it was counted on its own. The
            // list as a whole gets whatever budget remains.
            length -= 10;
            str = objectToString(quotePips, length);
            sb.append(str);
            length -= str.length();
        }
        if (ucn != null) {
            sb.append(",");
            length -= 1; 
            sb.append("ucn");
            sb.append("=");
            length -= 4;
            str = objectToString(ucn, length);
            sb.append(str);
            length -= str.length();
        }
        if (getSynchRequestId()!= null) {
            sb.append(",");
            length -= 1; 
            sb.append("synchRequestId");
            sb.append("=");
            length -= 15;
            str = objectToString(getSynchRequestId(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getUserId()!= null) {
            sb.append(",");
            length -= 1; 
            sb.append("userId");
            sb.append("=");
            length -= 7;
            str = objectToString(getUserId(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getRequestId()!= null) {
            sb.append(",");
            length -= 1; 
            sb.append("requestId");
            sb.append("=");
            length -= 10;
            str = objectToString(getRequestId(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getAccountLoginId()!= null) {
            sb.append(",");
            length -= 1; 
            sb.append("accountLoginId");
            sb.append("=");
            length -= 15;
            str = objectToString(getAccountLoginId(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getSourceNode()!= null) {
            sb.append(",");
            length -= 1; 
            sb.append("sourceNode");
            sb.append("=");
            length -= 11;
            str = objectToString(getSourceNode(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getSourceServiceType()!= null) {
            sb.append(",");
            length -= 1; 
            sb.append("sourceServiceType");
            sb.append("=");
            length -= 18;
            str = objectToString(getSourceServiceType(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getTimestamp()!= null) {
            sb.append(",");
            length -= 1; 
            sb.append("timestamp");
            sb.append("=");
            length -= 10;
            str = objectToString(getTimestamp(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getCounter()!= null) {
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
        // For example, with length 10 the prefix alone is 18 characters long, so the text is cut
        // to its first 7 characters, "<QuoteP", and "..." is added, giving 10 characters.
        if (sb.length()>originalLength) {
            sb.setLength(originalLength-3);
            sb.append("...");
        } 
        return sb.toString();
    }
}
