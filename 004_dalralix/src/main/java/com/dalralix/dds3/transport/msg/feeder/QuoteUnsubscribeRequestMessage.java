/*
 * Holds a set of instrument strings, a set of source strings and a top-of-book flag as a
 * ProtocolMessage, alongside the inherited request fields. The copy constructor gives the copy its
 * own sets. The getters and setters pass the same set objects back and forth without copying.
 * equals and hashCode check the superclass first and then the same three fields, so they agree
 * with each other. The two toString methods write the fields in one fixed order, and the second
 * also bounds the text to a character cap.
 */
package com.dalralix.dds3.transport.msg.feeder;

import com.dalralix.dds4.transport.msg.system.ProtocolMessage;

import java.util.HashSet;
import java.util.Set;

@com.dalralix.dds4.transport.common.protocol.binary.DirectHandler(DirectInvocationHandlerQuoteUnsubscribeRequestMessage.class)
public class QuoteUnsubscribeRequestMessage extends ProtocolMessage {
    /**
     * Fixed serialization id: Java deserialization rejects a stream whose stored id differs from
     * this value, so changing it breaks reading data written with the old one.
     */
    private static final long serialVersionUID = 110999998073541226L;

    /**
     * Starts as an empty set, not null, so a newly constructed message has no null sets;
     * setInstruments can still store null, which equals, hashCode and toString all check for.
     */
    private Set<String> instruments = new HashSet<java.lang.String>();
    private boolean topOfBook;
    private Set<String> sources = new HashSet<java.lang.String>();


    public QuoteUnsubscribeRequestMessage() {
    }


    /**
     * Copies each set into a new HashSet so later edits to one message's set don't show in the
     * other; when the source's set is null, the copy keeps the empty set from its field
     * initializer rather than null.
     */
    public QuoteUnsubscribeRequestMessage(QuoteUnsubscribeRequestMessage object) {
        super(object);
        if (object.instruments != null) {
            this.instruments = new HashSet<java.lang.String>();
            this.instruments.addAll(object.instruments);
        }
        this.topOfBook = object.topOfBook;
        if (object.sources != null) {
            this.sources = new HashSet<java.lang.String>();
            this.sources.addAll(object.sources);
        }
    }



    /**
     * Returns the live set, not a copy, so adding to it changes this message and its equals and
     * hashCode results.
     */
    public Set<String> getInstruments() {
        return instruments;
    }

    /**
     * Stores the caller's set itself; later edits by the caller show up here, and null is
     * accepted.
     */
    public void setInstruments(Set<String> instruments) {
        this.instruments = instruments;
    }

    public boolean isTopOfBook() {
        return topOfBook;
    }

    public void setTopOfBook(boolean topOfBook) {
        this.topOfBook = topOfBook;
    }

    public Set<String> getSources() {
        return sources;
    }

    public void setSources(Set<String> sources) {
        this.sources = sources;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof QuoteUnsubscribeRequestMessage)) return false;
        // Superclass fields must match before any field of this class is compared.
        if (!super.equals(o)) return false;

        QuoteUnsubscribeRequestMessage that = (QuoteUnsubscribeRequestMessage) o;

        // Two null sets match; a null set never matches a non-null one, even an empty set.
        if (instruments != null ? !instruments.equals(that.instruments) : that.instruments != null) return false;
            if (this.topOfBook != that.topOfBook) return false;
        if (sources != null ? !sources.equals(that.sources) : that.sources != null) return false;

        return true;
    }

    @Override
    public int hashCode() {
        int prime = 31;
        int result = super.hashCode();
        // Each field is folded in as result = 31 * result + fieldHash, with 0 for a null set and 1
        // or 0 for the flag, covering the same fields equals compares.
        result = prime * result + (instruments != null ? instruments.hashCode() : 0);
            result = prime * result + (topOfBook ? 1 : 0);
        result = prime * result + (sources != null ? sources.hashCode() : 0);
        return result;
    }


    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("<");
        sb.append("QuoteUnsubscribeRequestMessage");
        sb.append("(");
        if (instruments != null) {
            sb.append("instruments");
            sb.append("=");
            sb.append(objectToString(instruments));
        }
        // topOfBook is always written with a leading comma, so when instruments is null the text
        // reads "(,topOfBook=".
        sb.append(",");
                    sb.append("topOfBook");
                    sb.append("=");
                    sb.append(objectToString(topOfBook));
                if (sources != null) {
            sb.append(",");
            sb.append("sources");
            sb.append("=");
            sb.append(objectToString(sources));
        }
        // Inherited fields follow in a fixed order, each only when its getter returns non-null.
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
     * Builds the same text as toString() while tracking a remaining-character budget that each
     * value's objectToString call receives; the check at the end keeps the result within length
     * characters. With length 20 the prefix alone is 32 characters, so the builder is cut to 17
     * and "..." is added, giving "<QuoteUnsubscribe..." at exactly 20.
     */
    public String toString(int length) {
        int originalLength = length;
        // A cap of 3 or less returns empty text; below 3, the final setLength(originalLength - 3)
        // would get a negative length and throw.
        if (length <= 3) {
            return "";
        }
        length += 1;
        StringBuilder sb = new StringBuilder();
        String str;
        sb.append("<"); length-=1;
        sb.append("QuoteUnsubscribeRequestMessage"); length-="QuoteUnsubscribeRequestMessage".length();
        sb.append("("); length-=1;
        if(instruments != null) {
            // Each name deduction counts the name and its '=': "instruments" is 11 characters, so
            // 12.
            sb.append("instruments"); length-=12;
            sb.append("=");
            // The value gets whatever budget remains, which may already be zero or negative once
            // earlier pieces used it; only the final cut bounds the whole string.
            str = objectToString(instruments, length); length-=str.length();
            sb.append(str);
        }
        sb.append(","); length-=1;
                    sb.append("topOfBook"); length-=10;
                    sb.append("=");
                    str = objectToString(topOfBook, length); length-=str.length();
                    sb.append(str);
                if(sources != null) {
            sb.append(","); length-=1;
            sb.append("sources"); length-=8;
            sb.append("=");
            str = objectToString(sources, length); length-=str.length();
            sb.append(str);
        }
        if(getSynchRequestId() != null) {
            sb.append(","); length-=1;
            sb.append("synchRequestId"); length-=15;
            sb.append("=");
            str = objectToString(getSynchRequestId(), length); length-=str.length();
            sb.append(str);
        }
        if(getUserId() != null) {
            sb.append(","); length-=1;
            sb.append("userId"); length-=7;
            sb.append("=");
            str = objectToString(getUserId(), length); length-=str.length();
            sb.append(str);
        }
        if(getRequestId() != null) {
            sb.append(","); length-=1;
            sb.append("requestId"); length-=10;
            sb.append("=");
            str = objectToString(getRequestId(), length); length-=str.length();
            sb.append(str);
        }
        if(getAccountLoginId() != null) {
            sb.append(","); length-=1;
            sb.append("accountLoginId"); length-=15;
            sb.append("=");
            str = objectToString(getAccountLoginId(), length); length-=str.length();
            sb.append(str);
        }
        if(getSourceNode() != null) {
            sb.append(","); length-=1;
            sb.append("sourceNode"); length-=11;
            sb.append("=");
            str = objectToString(getSourceNode(), length); length-=str.length();
            sb.append(str);
        }
        if(getSourceServiceType() != null) {
            sb.append(","); length-=1;
            sb.append("sourceServiceType"); length-=18;
            sb.append("=");
            str = objectToString(getSourceServiceType(), length); length-=str.length();
            sb.append(str);
        }
        if(getTimestamp() != null) {
            sb.append(","); length-=1;
            sb.append("timestamp"); length-=10;
            sb.append("=");
            str = objectToString(getTimestamp(), length); length-=str.length();
            sb.append(str);
        }
        if(getCounter() != null) {
            sb.append(","); length-=1;
            sb.append("counter"); length-=8;
            sb.append("=");
            str = objectToString(getCounter(), length); length-=str.length();
            sb.append(str);
        }
        sb.append(")>"); length-=2;
        // Text over the cap is cut to originalLength - 3 characters and ended with "...", so a cut
        // result is exactly originalLength long.
        if (sb.length() > originalLength) {
            sb.setLength(originalLength - 3);
            sb.append("...");
        }
        return sb.toString();
    }

}
