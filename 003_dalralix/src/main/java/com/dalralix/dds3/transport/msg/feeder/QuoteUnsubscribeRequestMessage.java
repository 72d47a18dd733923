/*
 * Holds a serializable protocol message with a set of instrument strings, a boolean top-of-book
 * flag and a source string, on top of the state inherited from ProtocolMessage. It is filled
 * through setters or cloned with the copy constructor, which gives the clone a separate set.
 * equals and hashCode compare the inherited state and then the three fields in one fixed order.
 * toString prints the message in full, and toString(int) cuts it to a caller-given length.
 */
package com.dalralix.dds3.transport.msg.feeder;

import com.dalralix.dds4.transport.common.protocol.binary.DirectHandler;
import com.dalralix.dds4.transport.msg.system.ProtocolMessage;

import java.util.HashSet;
import java.util.Set;

@DirectHandler(DirectInvocationHandlerQuoteUnsubscribeRequestMessage.class)
public class QuoteUnsubscribeRequestMessage extends ProtocolMessage {

    /**
     * A fixed identifier keeps Java serialization from deriving one, so stored or streamed
     * instances stay readable across rebuilds while the fields stay compatible.
     */
    private static final long serialVersionUID = 110999998073541226L;

    /**
     * Starts empty, so it is null only after setInstruments(null).
     */
    private Set<String> instruments = new HashSet<String>();
    /**
     * Has no initializer and so defaults to false.
     */
    private boolean topOfBook;
    private String source;

    public QuoteUnsubscribeRequestMessage() {
    }

    /**
     * super(object) copies the inherited state. The instruments are copied into a new HashSet, so
     * changes to the clone's set do not reach the original. A null set in the source leaves the
     * clone's own empty set in place. topOfBook and source are plain value copies.
     */
    public QuoteUnsubscribeRequestMessage(QuoteUnsubscribeRequestMessage object) {
        super(object);
        if (object.instruments != null) {
            this.instruments = new HashSet<String>();
            this.instruments.addAll(object.instruments);
        }
        this.topOfBook = object.topOfBook;
        this.source = object.source;
    }


    /**
     * Returns the live set, not a copy; callers adding instruments change this message and its
     * hash.
     */
    public Set<String> getInstruments() {
        return instruments;
    }


    /**
     * Keeps the given set by reference; null is accepted and handled by equals, hashCode and both
     * toString methods.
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


    public String getSource() {
        return source;
    }


    public void setSource(String source) {
        this.source = source;
    }

    /**
     * instanceof admits subclasses, and super.equals must agree before instruments, topOfBook and
     * source are checked, with null equal only to null.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;

        if (!(o instanceof QuoteUnsubscribeRequestMessage)) {
            return false;
        }

        if (!super.equals(o)) {
            return false;
        }

        QuoteUnsubscribeRequestMessage that = (QuoteUnsubscribeRequestMessage) o;

        if (instruments != null ? !instruments.equals(that.instruments) : that.instruments != null) {
            return false;
        }
        if (topOfBook != that.topOfBook) {
            return false;
        }
        if (source != null ? !source.equals(that.source) : that.source != null) {
            return false;
        }

        return true;
    }


    /**
     * Uses the same fields and order as equals, starting from the inherited hash and multiplying
     * by 31 each step. A null counts as 0 and the flag as 1 or 0, so equal messages hash alike.
     */
    @Override
    public int hashCode() {
        int _result = super.hashCode();
        _result = 31 * _result + (instruments != null ? instruments.hashCode() : 0);
        _result = 31 * _result + (topOfBook ? 1 : 0);
        _result = 31 * _result + (source != null ? source.hashCode() : 0);
        return _result;
    }

    /**
     * Prints "<QuoteUnsubscribeRequestMessage(" then instruments if non-null, then topOfBook
     * always, then source and the inherited fields only when non-null, and closes with ")>".
     */
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append(new StringBuilder().append("<").append("QuoteUnsubscribeRequestMessage").append("(").toString());
        if (instruments != null) {
            sb.append("instruments");
            sb.append("=");
            sb.append(objectToString(instruments));
        }
        sb.append(",");
        sb.append("topOfBook");
        sb.append("=");
        sb.append(objectToString(topOfBook));
        if (source != null) {
            sb.append(",");
            sb.append("source");
            sb.append("=");
            sb.append(objectToString(source));
        }
        if (this.getSynchRequestId() != null) {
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
        if (this.getRequestId() != null) {
            sb.append(",");
            sb.append("requestId");
            sb.append("=");
            sb.append(objectToString(this.getRequestId()));
        }
        if (this.getAccountLoginId() != null) {
            sb.append(",");
            sb.append("accountLoginId");
            sb.append("=");
            sb.append(objectToString(this.getAccountLoginId()));
        }
        if (this.getSourceNode() != null) {
            sb.append(",");
            sb.append("sourceNode");
            sb.append("=");
            sb.append(objectToString(this.getSourceNode()));
        }
        if (this.getSourceServiceType() != null) {
            sb.append(",");
            sb.append("sourceServiceType");
            sb.append("=");
            sb.append(objectToString(this.getSourceServiceType()));
        }
        if (this.getTimestamp() != null) {
            sb.append(",");
            sb.append("timestamp");
            sb.append("=");
            sb.append(objectToString(this.getTimestamp()));
        }
        sb.append(")>");
        return sb.toString();
    }

    /**
     * Mirrors toString() while counting down a character budget. The 32-character prefix leaves
     * toString(50) with 51 − 32 = 19 before the first field.
     */
    public String toString(int length) {
        int originalLength = length;
        // Limits of 3 or less return the empty string because even "..." would not fit.
        if (length <= 3) {
            return "";
        }
        length += 1;
        StringBuilder sb = new StringBuilder();
        String str = new StringBuilder().append("<").append("QuoteUnsubscribeRequestMessage").append("(").toString();
        sb.append(str);
        length -= str.length();
        if (instruments != null){
            sb.append("instruments");
            sb.append("=");
            // 12 is the length of "instruments=". Continuing toString(50), the set is rendered
            // with a budget of 19 − 12 = 7; later labels follow the same rule, e.g. 10 for
            // "topOfBook=".
            length -= 12;
            str = objectToString(instruments, length);
            sb.append(str);
            length -= str.length();
        }
        sb.append(",");
        length -= 1;
        sb.append("topOfBook");
        sb.append("=");
        length -= 10;
        // topOfBook is rendered with whatever budget is left, which may already be zero or below
        // if the instruments used it up.
        str = objectToString(topOfBook, length);
        sb.append(str);
        length -= str.length();
        if (source != null){
            sb.append(",");
            length -= 1;
            sb.append("source");
            sb.append("=");
            length -= 7;
            str = objectToString(source, length);
            sb.append(str);
            length -= str.length();
        }
        if (this.getSynchRequestId() != null) {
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
        if (this.getRequestId() != null) {
            sb.append(",");
            length -= 1;
            sb.append("requestId");
            sb.append("=");
            length -= 10;
            str = objectToString(this.getRequestId(), length);
            sb.append(str);
            length -= str.length();
        }
        if (this.getAccountLoginId() != null) {
            sb.append(",");
            length -= 1;
            sb.append("accountLoginId");
            sb.append("=");
            length -= 15;
            str = objectToString(this.getAccountLoginId(), length);
            sb.append(str);
            length -= str.length();
        }
        if (this.getSourceNode() != null) {
            sb.append(",");
            length -= 1;
            sb.append("sourceNode");
            sb.append("=");
            length -= 11;
            str = objectToString(this.getSourceNode(), length);
            sb.append(str);
            length -= str.length();
        }
        if (this.getSourceServiceType() != null) {
            sb.append(",");
            length -= 1;
            sb.append("sourceServiceType");
            sb.append("=");
            length -= 18;
            str = objectToString(this.getSourceServiceType(), length);
            sb.append(str);
            length -= str.length();
        }
        if (this.getTimestamp() != null) {
            sb.append(",");
            length -= 1;
            sb.append("timestamp");
            sb.append("=");
            length -= 10;
            str = objectToString(this.getTimestamp(), length);
            sb.append(str);
            length -= str.length();
        }
        sb.append(")>");
        length -= 2;
        // Output longer than the limit is cut to originalLength − 3 and ends with "...". For
        // example, 80 characters with limit 50 become 47 plus "...", exactly 50.
        if (sb.length() > originalLength){
            sb.setLength((originalLength - 3));
            sb.append("...");
        }
        return sb.toString();
    }

}
