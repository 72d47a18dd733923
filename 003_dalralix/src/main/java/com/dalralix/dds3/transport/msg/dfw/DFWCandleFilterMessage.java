/*
 * Carries a list of provider strings on top of the base protocol message fields. A message starts
 * with an empty list and gets its providers through setProviders or the copy constructor.
 * Equality, hashing and both text forms are built from that list together with the base fields
 * read through the superclass getters. toString(int) builds the same text as toString() but cuts
 * it with an ellipsis so it never exceeds the given length.
 */
package com.dalralix.dds3.transport.msg.dfw;

import com.dalralix.dds4.transport.common.protocol.binary.DirectHandler;
import com.dalralix.dds4.transport.msg.system.ProtocolMessage;

import java.util.ArrayList;
import java.util.List;

/**
 * Binds this message type to the handler class named in the annotation.
 */
@DirectHandler(DirectInvocationHandlerDFWCandleFilterMessage.class)
public class DFWCandleFilterMessage extends ProtocolMessage {

    /**
     * Changing this value makes Java serialization reject streams written with the previous value.
     */
    private static final long serialVersionUID = 110999999752718572L;

    /**
     * Starts as an empty mutable list rather than null. setProviders can still replace it with
     * null, and equals, hashCode and both toString methods handle that.
     */
    private List<String> providers = new ArrayList<>();

    public DFWCandleFilterMessage() {
    }

    /**
     * Copies the base fields through super and the provider list into a new ArrayList, so adding
     * to or removing from one message's list leaves the other alone; the strings themselves are
     * shared. If the source list is null, the copy keeps its own empty list and so does not equal
     * its source, since an empty list never equals null.
     */
    public DFWCandleFilterMessage(DFWCandleFilterMessage object) {
        super(object);
        if(object.providers != null) {
            this.providers = new ArrayList<>(object.providers);
        }
    }

    /**
     * @return the providers
     */
    public List<String> getProviders() {
        // Returns the live list, not a copy, so changes made through it alter this message and its
        // hashCode.
        return providers;
    }

    /**
     * @param providers the providers to set
     */
    public void setProviders(List<String> providers) {
        // Stores the reference as given, so later changes by the caller show up in the message;
        // null is accepted.
        this.providers = providers;
    }

    @Override
    public boolean equals(Object o) {
        if(this == o) {
            return true;
        }
        // The instanceof test also admits subclasses; the base fields are then compared by the
        // superclass.
        if(!(o instanceof DFWCandleFilterMessage)) {
            return false;
        }
        if(!super.equals(o)) {
            return false;
        }

        DFWCandleFilterMessage that = (DFWCandleFilterMessage)o;

        // Two null lists count as equal. Otherwise List.equals compares element by element in
        // order, so the same providers in a different order make the messages unequal.
        if(this.providers != null ? !this.providers.equals(that.providers) : that.providers != null) {
            return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        // Folds the list hash into the superclass hash with the 31 multiplier. A null list counts
        // as 0, matching the null handling in equals, so equal messages hash alike.
        int _result = super.hashCode();
        _result = 31 * _result + (this.providers != null ? this.providers.hashCode() : 0);
        return _result;
    }

    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("<").append("DFWCandleFilterMessage").append("(");
        // providers is written first with no leading comma. Each base field after it is written
        // only when non-null and is prefixed by a comma.
        if(this.providers != null) {
            sb.append("providers").append("=").append(objectToString(this.providers));
        }
        if(this.getSynchRequestId() != null) {
            sb.append(",").append("synchRequestId").append("=").append(objectToString(this.getSynchRequestId()));
        }
        if(this.getUserId() != null) {
            sb.append(",").append("userId").append("=").append(objectToString(this.getUserId()));
        }
        if(this.getRequestId() != null) {
            sb.append(",").append("requestId").append("=").append(objectToString(this.getRequestId()));
        }
        if(this.getAccountLoginId() != null) {
            sb.append(",").append("accountLoginId").append("=").append(objectToString(this.getAccountLoginId()));
        }
        if(this.getSourceNode() != null) {
            sb.append(",").append("sourceNode").append("=").append(objectToString(this.getSourceNode()));
        }
        if(this.getSourceServiceType() != null) {
            sb.append(",").append("sourceServiceType").append("=").append(objectToString(this.getSourceServiceType()));
        }
        if(this.getTimestamp() != null) {
            sb.append(",").append("timestamp").append("=").append(objectToString(this.getTimestamp()));
        }
        sb.append(")").append(">");
        return sb.toString();
    }

    /**
     * Works like toString(), but `length` is a running budget: it is reduced by each literal and
     * value written, and what remains is passed to objectToString for the next value.
     */
    public String toString(int length) {
        int originalLength = length;
        // Limits of 3 or less give an empty string, which also keeps the cut point originalLength
        // - 3 at 1 or more below.
        if(length <= 3) {
            return "";
        }
        // The running budget starts one above the requested limit.
        length++;
        StringBuilder sb = new StringBuilder();

        String str = "<".concat("DFWCandleFilterMessage").concat("(");
        sb.append(str);
        length -= str.length();
        if(this.providers != null) {
            sb.append("providers").append("=");
            // 10 is the length of "providers=", the text just appended. Each later subtraction
            // likewise equals its label plus "=", for example 15 for "synchRequestId=" and 18 for
            // "sourceServiceType=".
            length -= 10;
            str = objectToString(this.providers, length);
            sb.append(str);
            length -= str.length();
        }
        if(this.getSynchRequestId() != null) {
            sb.append(",");
            length--;
            sb.append("synchRequestId").append("=");
            length -= 15;
            str = objectToString(this.getSynchRequestId(), length);
            sb.append(str);
            length -= str.length();
        }
        if(this.getUserId() != null) {
            sb.append(",");
            length--;
            sb.append("userId").append("=");
            length -= 7;
            str = objectToString(this.getUserId(), length);
            sb.append(str);
            length -= str.length();
        }
        if(this.getRequestId() != null) {
            sb.append(",");
            length--;
            sb.append("requestId").append("=");
            length -= 10;
            str = objectToString(this.getRequestId(), length);
            sb.append(str);
            length -= str.length();
        }
        if(this.getAccountLoginId() != null) {
            sb.append(",");
            length--;
            sb.append("accountLoginId").append("=");
            length -= 15;
            str = objectToString(this.getAccountLoginId(), length);
            sb.append(str);
            length -= str.length();
        }
        if(this.getSourceNode() != null) {
            sb.append(",");
            length--;
            sb.append("sourceNode").append("=");
            length -= 11;
            str = objectToString(this.getSourceNode(), length);
            sb.append(str);
            length -= str.length();
        }
        if(this.getSourceServiceType() != null) {
            sb.append(",");
            length--;
            sb.append("sourceServiceType").append("=");
            length -= 18;
            str = objectToString(this.getSourceServiceType(), length);
            sb.append(str);
            length -= str.length();
        }
        if(this.getTimestamp() != null) {
            sb.append(",");
            length--;
            sb.append("timestamp").append("=");
            length -= 10;
            str = objectToString(this.getTimestamp(), length);
            sb.append(str);
            length -= str.length();
        }
        sb.append(")").append(">");
        length -= 2;
        // Text longer than the limit is cut to the limit minus 3 and "..." is added, so the result
        // is exactly the limit. With a limit of 20 and 40 characters built, 17 characters are kept
        // plus "...", giving 20.
        if(sb.length() > originalLength) {
            sb.setLength(originalLength - 3);
            sb.append("...");
        }
        return sb.toString();
    }
}
