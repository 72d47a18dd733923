/*
 * Holds a serializable protocol message with a boolean top-of-book flag, a set of instrument
 * strings, a source string and a map from string keys to Boolean flags, on top of the state
 * inherited from ProtocolMessage. Callers fill it through the setters or clone it with the copy
 * constructor. The copy constructor gives the clone its own containers. equals and hashCode
 * combine the inherited comparison with these four fields. Two text forms exist: toString prints
 * every non-null field, and toString(int) keeps the output within a character limit.
 */
package com.dalralix.dds3.transport.msg.feeder;

import com.dalralix.dds4.transport.common.protocol.binary.DirectHandler;
import com.dalralix.dds4.transport.msg.system.ProtocolMessage;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

@DirectHandler(DirectInvocationHandlerQuoteSubscribeRequestMessage.class)
public class QuoteSubscribeRequestMessage extends ProtocolMessage {
    /**
     * A fixed identifier stops Java serialization from deriving one from the class shape, so
     * streams written by an earlier build still read back while the fields stay compatible.
     */
    private static final long serialVersionUID = 110999999149259107L;


    /**
     * Starts false, so a message from the no-arg constructor requests no top-of-book mode until
     * setTopOfBook(true) is called.
     */
    private boolean topOfBook = false;
    /**
     * Starts as an empty set, so it is null only after setInstruments(null); equals, hashCode and
     * both toString methods still check for that case.
     */
    private Set<String> instruments = new HashSet<String>();
    private String source;
    /**
     * Starts as an empty map with the same null rule as instruments; this class never reads its
     * keys or values, it only carries, compares and prints them.
     */
    private Map<String, Boolean> lastTicksConfig = new HashMap<String, Boolean>();

    public QuoteSubscribeRequestMessage() {
    }

    /**
     * super(object) copies the inherited state first. The set and map are then copied into fresh
     * containers, so adding or removing entries on the clone leaves the original untouched,
     * although the elements themselves are shared. When a source container is null, the clone
     * keeps its own empty default from the field initializer. A null argument throws
     * NullPointerException by the time its fields are read.
     */
    public QuoteSubscribeRequestMessage(QuoteSubscribeRequestMessage object) {
        super(object);
        this.topOfBook = object.topOfBook;
        if (object.instruments != null) {
            this.instruments = new HashSet<String>();
            this.instruments.addAll(object.instruments);
        }
        this.source = object.source;
        if (object.lastTicksConfig != null) {
            this.lastTicksConfig = new HashMap<String, Boolean>();
            this.lastTicksConfig.putAll(object.lastTicksConfig);
        }
    }


    /**
     * Top of the book (1st level)
     */
    public boolean isTopOfBook() {
        return topOfBook;
    }


    public void setTopOfBook(boolean topOfBook) {
        this.topOfBook = topOfBook;
    }


    /**
     * Returns the live set, not a copy, so a caller's changes alter this message and its hashCode;
     * mutating it while the message sits in a hashed collection breaks lookups.
     */
    public Set<String> getInstruments() {
        return instruments;
    }


    /**
     * Stores the reference as given, without a copy and without a null check.
     */
    public void setInstruments(Set<String> instruments) {
        this.instruments = instruments;
    }


    public String getSource() {
        return source;
    }


    public void setSource(String source) {
        this.source = source;
    }

    public Map<String, Boolean> getLastTicksConfig() {
        return lastTicksConfig;
    }

    public void setLastTicksConfig(Map<String, Boolean> lastTicksConfig) {
        this.lastTicksConfig = lastTicksConfig;
    }

    /**
     * instanceof lets subclass instances compare equal. super.equals must pass before the fields
     * are checked, and null fields match only null.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;

        if (!(o instanceof QuoteSubscribeRequestMessage)) {
            return false;
        }

        if (!super.equals(o)) {
            return false;
        }

        QuoteSubscribeRequestMessage that = (QuoteSubscribeRequestMessage) o;

        if (topOfBook != that.topOfBook) {
            return false;
        }
        if (instruments != null ? !instruments.equals(that.instruments) : that.instruments != null) {
            return false;
        }
        if (source != null ? !source.equals(that.source) : that.source != null) {
            return false;
        }
        if (lastTicksConfig != null ? !lastTicksConfig.equals(that.lastTicksConfig) : that.lastTicksConfig != null) {
            return false;
        }
        return true;
    }


    /**
     * Mixes the inherited hash with the same four fields equals compares, in the same order,
     * multiplying by 31 at each step. Null counts as 0 and the flag as 1 or 0, so equal messages
     * hash alike.
     */
    @Override
    public int hashCode() {
        int _result = super.hashCode();
        _result = 31 * _result + (topOfBook ? 1 : 0);
        _result = 31 * _result + (instruments != null ? instruments.hashCode() : 0);
        _result = 31 * _result + (source != null ? source.hashCode() : 0);
        _result = 31 * _result + (lastTicksConfig != null ? lastTicksConfig.hashCode() : 0);
        return _result;
    }

    /**
     * Builds "<QuoteSubscribeRequestMessage(" followed by name=value pairs in a fixed order and
     * closes with ")>"; values go through the inherited objectToString.
     */
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append(new StringBuilder().append("<").append("QuoteSubscribeRequestMessage").append("(").toString());
        sb.append("topOfBook");
        sb.append("=");
        sb.append(objectToString(topOfBook));
        // topOfBook is always printed first, so every later field can safely lead with a comma.
        if (instruments != null) {sb.append(",");
            sb.append("instruments");
            sb.append("=");
            sb.append(objectToString(instruments));
        }
        if (source != null) {
            sb.append(",");
            sb.append("source");
            sb.append("=");
            sb.append(objectToString(source));
        }
        if (lastTicksConfig != null) {
            sb.append(",");
            sb.append("lastTicksConfig");
            sb.append("=");
            sb.append(objectToString(lastTicksConfig));
        }
        // Inherited fields are read through their getters and appear only when non-null, after
        // this class's own fields.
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
     * Follows the same order as toString() but keeps a running character budget that shrinks as
     * each part is appended. The remaining budget is handed to objectToString for each value, and
     * a final cut caps the result at the requested length.
     */
    public String toString(int length) {
        int originalLength = length;
        // With a limit of 3 or less there is no room for anything beyond the "..." marker, so the
        // empty string is returned.
        if (length <= 3) {
            return "";
        }
        // One extra character is added to the working budget only. The final cut below still uses
        // originalLength.
        length += 1;
        StringBuilder sb = new StringBuilder();
        String str = new StringBuilder().append("<").append("QuoteSubscribeRequestMessage").append("(").toString();
        sb.append(str);
        // The prefix is 30 characters, so toString(60) leaves a budget of 61 − 30 = 31 at this
        // point.
        length -= str.length();
        sb.append("topOfBook");
        sb.append("=");
        // 10 is the length of "topOfBook=". Each later constant is likewise the length of its
        // label plus "=", e.g. 16 for "lastTicksConfig=".
        length -= 10;
        // Continuing toString(60), this call receives 31 − 10 = 21. The budget can reach zero or
        // below once earlier parts have used it up.
        str = objectToString(topOfBook, length);
        sb.append(str);
        length -= str.length();
        if (instruments != null){
            sb.append(",");
            length -= 1;
            sb.append("instruments");
            sb.append("=");
            length -= 12;
            str = objectToString(instruments, length);
            sb.append(str);
            length -= str.length();
        }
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
        if (lastTicksConfig != null){
            sb.append(",");
            length -= 1;
            sb.append("lastTicksConfig");
            sb.append("=");
            length -= 16;
            str = objectToString(lastTicksConfig, length);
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
        // If the built text is still longer than asked, it is cut to originalLength − 3 and "..."
        // is appended. For example, a 75-character result with limit 60 becomes 57 characters plus
        // "...", exactly 60.
        if (sb.length() > originalLength){
            sb.setLength((originalLength - 3));
            sb.append("...");
        }
        return sb.toString();
    }

}
