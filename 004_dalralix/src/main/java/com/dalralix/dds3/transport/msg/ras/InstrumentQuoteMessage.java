/*
 * Holds an instrument string, a list of InstrumentQuoteInfo entries and a ucn string on top of the
 * ProtocolMessage header, with copying, equality, hashing and text rendering for those values. The
 * copy constructor, equals and hashCode each call the ProtocolMessage version first, so the
 * inherited fields count toward identity. Both toString variants read the inherited fields only
 * through getters. toString(int) builds the same layout as toString under a character budget and
 * trims overflow with an ellipsis. The quote list is passed in and out by reference, so callers
 * share it with the message.
 */
package com.dalralix.dds3.transport.msg.ras;

import com.dalralix.dds4.transport.common.protocol.binary.DirectHandler;
import com.dalralix.dds4.transport.msg.system.ProtocolMessage;

import java.util.ArrayList;
import java.util.List;

@DirectHandler(value = DirectInvocationHandlerInstrumentQuoteMessage.class)
public class InstrumentQuoteMessage
    extends ProtocolMessage
{


    /**
     * Fixed Java serialization version; changing it makes instances serialized under the old value
     * fail to deserialize into this class.
     */
    private static final long serialVersionUID = 110999997874850466L;
    private String instrument;
    /**
     * Starts as an empty list, so a message from the no-argument constructor can take quotes
     * through getInstrumentQuote without a null check; only setInstrumentQuote(null) makes it
     * null.
     */
    private List<InstrumentQuoteInfo> instrumentQuote = new ArrayList<InstrumentQuoteInfo>();
    private String ucn;

    public InstrumentQuoteMessage() {
        super();
    }


    /**
     * Copies each field after the superclass copies its own. The quote list becomes a new
     * ArrayList holding the same InstrumentQuoteInfo references, so adding or removing entries on
     * the copy leaves the source list alone, but the entries themselves stay shared.
     */
    public InstrumentQuoteMessage(InstrumentQuoteMessage object) {
        super(object);
        this.instrument = object.instrument;
        // When the source list is null, the copy keeps the empty list from the field initializer
        // instead of null.
        if (object.instrumentQuote!= null) {
            this.instrumentQuote = new ArrayList<InstrumentQuoteInfo>(object.instrumentQuote);
        }
        this.ucn = object.ucn;
    }

        public String getInstrument() {
        return this.instrument;
    }

    public void setInstrument(String instrument) {
        this.instrument = instrument;
    }

    /**
     * Returns the live list rather than a copy; changes made through it alter this message's
     * equals and hashCode results.
     */
    public List<InstrumentQuoteInfo> getInstrumentQuote() {
        return this.instrumentQuote;
    }

    public void setInstrumentQuote(List<InstrumentQuoteInfo> instrumentQuote) {
        this.instrumentQuote = instrumentQuote;
    }

    public String getUcn() {
        return this.ucn;
    }

    public void setUcn(String ucn) {
        this.ucn = ucn;
    }

    /**
     * True only when the other object is an InstrumentQuoteMessage or subclass,
     * ProtocolMessage.equals agrees, and instrument, the quote list and ucn match pairwise, with
     * two nulls counting as a match. The list comparison uses List.equals, so element order
     * matters.
     */
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof InstrumentQuoteMessage)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        InstrumentQuoteMessage that = ((InstrumentQuoteMessage) o);
        if (this.instrument!= null) {
            if (!this.instrument.equals(that.instrument)) {
                return false;
            }
        } else {
            if (that.instrument!= null) {
                return false;
            }
        }
        if (this.instrumentQuote!= null) {
            if (!this.instrumentQuote.equals(that.instrumentQuote)) {
                return false;
            }
        } else {
            if (that.instrumentQuote!= null) {
                return false;
            }
        }
        if (this.ucn!= null) {
            if (!this.ucn.equals(that.ucn)) {
                return false;
            }
        } else {
            if (that.ucn!= null) {
                return false;
            }
        }
        return true;
    }

    /**
     * Folds the superclass hash, then each field in declaration order, with multiplier 31 and 0
     * for a null field. With all three fields null, the result is 29791 times the superclass hash,
     * wrapping on int overflow.
     */
    public int hashCode() {
        final int prime = 31;
        int result = super.hashCode();
        result = ((prime*result)+((this.instrument!= null)?this.instrument.hashCode(): 0));
        result = ((prime*result)+((this.instrumentQuote!= null)?this.instrumentQuote.hashCode(): 0));
        result = ((prime*result)+((this.ucn!= null)?this.ucn.hashCode(): 0));
        return result;
    }

    /**
     * Writes own fields first, then the inherited ones, each as name=value and only when not null.
     * instrument is written with no leading comma; every later field is preceded by one.
     */
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("<InstrumentQuoteMessage(");
        if (this.instrument!= null) {
            sb.append("instrument");
            sb.append("=");
            sb.append(objectToString(this.instrument));
        }
        if (this.instrumentQuote!= null) {
            sb.append(",");
            sb.append("instrumentQuote");
            sb.append("=");
            sb.append(objectToString(this.instrumentQuote));
        }
        if (this.ucn!= null) {
            sb.append(",");
            sb.append("ucn");
            sb.append("=");
            sb.append(objectToString(this.ucn));
        }
        if (this.getSynchRequestId()!= null) {
            sb.append(",");
            sb.append("synchRequestId");
            sb.append("=");
            sb.append(objectToString(this.getSynchRequestId()));
        }
        if (this.getUserId() != null) {
            sb.append(",");
            sb.append("userId");
            sb.append("=");
            sb.append(objectToString(this.getUserId()));
        }
        if (this.getRequestId()!= null) {
            sb.append(",");
            sb.append("requestId");
            sb.append("=");
            sb.append(objectToString(this.getRequestId()));
        }
        if (this.getAccountLoginId()!= null) {
            sb.append(",");
            sb.append("accountLoginId");
            sb.append("=");
            sb.append(objectToString(this.getAccountLoginId()));
        }
        if (this.getSourceNode()!= null) {
            sb.append(",");
            sb.append("sourceNode");
            sb.append("=");
            sb.append(objectToString(this.getSourceNode()));
        }
        if (this.getSourceServiceType()!= null) {
            sb.append(",");
            sb.append("sourceServiceType");
            sb.append("=");
            sb.append(objectToString(this.getSourceServiceType()));
        }
        if (this.getTimestamp()!= null) {
            sb.append(",");
            sb.append("timestamp");
            sb.append("=");
            sb.append(objectToString(this.getTimestamp()));
        }
        if (this.getCounter()!= null) {
            sb.append(",");
            sb.append("counter");
            sb.append("=");
            sb.append(objectToString(this.getCounter()));
        }
        sb.append(")>");
        return sb.toString();
    }

    /**
     * Follows the toString() layout while decrementing a budget by every appended character, so
     * each objectToString call receives what is left of the limit. The closing check, not the
     * budget, keeps the result within originalLength.
     */
    public String toString(int length) {
        int originalLength = length;
        // A limit of 3 or less yields the empty string. This also keeps originalLength - 3 in the
        // final cut from going negative, where setLength would throw.
        if (length <= 3) {
            return "";
        }
        length = (length+ 1);
        StringBuilder sb = new StringBuilder();
        String str = "<InstrumentQuoteMessage(";
        sb.append(str);
        length -= str.length();
        if (this.instrument!= null) {
            sb.append("instrument");
            sb.append("=");
            // 11 is the length of "instrument=". Each later block subtracts 1 for its comma and
            // then the name length plus 1 for '='.
            length -= 11;
            str = objectToString(this.instrument, length);
            sb.append(str);
            length -= str.length();
        }
        if (this.instrumentQuote!= null) {
            sb.append(",");
            length -= 1;
            sb.append("instrumentQuote");
            sb.append("=");
            length -= 16;
            str = objectToString(this.instrumentQuote, length);
            sb.append(str);
            length -= str.length();
        }
        if (this.ucn!= null) {
            sb.append(",");
            length -= 1;
            sb.append("ucn");
            sb.append("=");
            length -= 4;
            str = objectToString(this.ucn, length);
            sb.append(str);
            length -= str.length();
        }
        if (this.getSynchRequestId()!= null) {
            sb.append(",");
            length -= 1;
            sb.append("synchRequestId");
            sb.append("=");
            length -= 15;
            str = objectToString(this.getSynchRequestId(), length);
            sb.append(str);
            length -= str.length();
        }
        if (this.getUserId() != null) {
            sb.append(",");
            length -= 1;
            sb.append("userId");
            sb.append("=");
            length -= 7;
            str = objectToString(this.getUserId(), length);
            sb.append(str);
            length -= str.length();
        }
        if (this.getRequestId()!= null) {
            sb.append(",");
            length -= 1;
            sb.append("requestId");
            sb.append("=");
            length -= 10;
            str = objectToString(this.getRequestId(), length);
            sb.append(str);
            length -= str.length();
        }
        if (this.getAccountLoginId()!= null) {
            sb.append(",");
            length -= 1;
            sb.append("accountLoginId");
            sb.append("=");
            length -= 15;
            str = objectToString(this.getAccountLoginId(), length);
            sb.append(str);
            length -= str.length();
        }
        if (this.getSourceNode()!= null) {
            sb.append(",");
            length -= 1;
            sb.append("sourceNode");
            sb.append("=");
            length -= 11;
            str = objectToString(this.getSourceNode(), length);
            sb.append(str);
            length -= str.length();
        }
        if (this.getSourceServiceType()!= null) {
            sb.append(",");
            length -= 1;
            sb.append("sourceServiceType");
            sb.append("=");
            length -= 18;
            str = objectToString(this.getSourceServiceType(), length);
            sb.append(str);
            length -= str.length();
        }
        if (this.getTimestamp()!= null) {
            sb.append(",");
            length -= 1;
            sb.append("timestamp");
            sb.append("=");
            length -= 10;
            str = objectToString(this.getTimestamp(), length);
            sb.append(str);
            length -= str.length();
        }
        if (this.getCounter()!= null) {
            sb.append(",");
            length -= 1;
            sb.append("counter");
            sb.append("=");
            length -= 8;
            str = objectToString(this.getCounter(), length);
            sb.append(str);
            length -= str.length();
        }
        sb.append(")>");
        length -= 2;
        // Over-long text is cut to originalLength - 3 characters and given "...", making it
        // exactly originalLength long. For example, toString(20) trims the 24-character prefix
        // "<InstrumentQuoteMessage(" to "<InstrumentQuoteM...".
        if (sb.length()> originalLength) {
            sb.setLength((originalLength-3));
            sb.append("...");
        }
        return sb.toString();
    }

}
