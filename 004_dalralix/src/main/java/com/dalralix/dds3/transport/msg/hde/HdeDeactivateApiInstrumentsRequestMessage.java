/*
 * Holds a set of integer instrument IDs sent as a request, on top of the header fields inherited
 * from ProtocolMessage. The public constructor sets the inherited request ID and stores the given
 * set, and the copy constructor duplicates the set. equals and hashCode combine the superclass
 * result with the set, and both toString forms print the set first, then the non-null inherited
 * fields.
 */
package com.dalralix.dds3.transport.msg.hde;

import com.dalralix.dds4.transport.common.protocol.binary.DirectHandler;
import com.dalralix.dds4.transport.msg.system.ProtocolMessage;

import java.util.HashSet;
import java.util.Set;

@DirectHandler(DirectInvocationHandlerHdeDeactivateApiInstrumentsRequestMessage.class)
public class HdeDeactivateApiInstrumentsRequestMessage extends ProtocolMessage {

    /**
     * Fixed so that Java serialization keeps accepting streams written with the same value.
     */
    private static final long serialVersionUID = 111000000056755260L;

    /**
     * Starts empty, so the protected constructor yields a usable set; a HashSet keeps no duplicate
     * IDs and has no defined iteration order.
     */
    private Set<Integer> instrumentIds = new HashSet<Integer>();

    /**
     * The request ID goes to the inherited field through its setter; the set is stored by
     * reference, so later changes the caller makes to it affect this message.
     */
    public HdeDeactivateApiInstrumentsRequestMessage(String requestId, Set<Integer> instrumentIds) {
        setRequestId(requestId);
        setInstrumentIds(instrumentIds);
    }

    protected HdeDeactivateApiInstrumentsRequestMessage() {
    }

    /**
     * When the source set is null, the copy keeps the empty set from the field initializer rather
     * than null.
     */
    public HdeDeactivateApiInstrumentsRequestMessage(HdeDeactivateApiInstrumentsRequestMessage object) {
        super(object);
        if (object.instrumentIds != null) {
            // A fresh HashSet means adding or removing IDs in the copy leaves the original
            // untouched; the Integer elements themselves are immutable.
            instrumentIds = new HashSet<Integer>();
            instrumentIds.addAll(object.instrumentIds);
        }
    }

    /**
     * Returns the live set, so mutations through it change this message's equality and hash.
     */
    public Set<Integer> getInstrumentIds() {
        return instrumentIds;
    }

    public void setInstrumentIds(Set<Integer> instrumentIds) {
        this.instrumentIds = instrumentIds;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Uses instanceof, so a subclass instance can compare equal when both the superclass
        // fields and the ID sets match.
        if (!(o instanceof HdeDeactivateApiInstrumentsRequestMessage)) return false;
        if (!super.equals(o)) return false;

        HdeDeactivateApiInstrumentsRequestMessage that = (HdeDeactivateApiInstrumentsRequestMessage) o;

        // Set equality ignores order, so {1, 2} and {2, 1} compare equal; two null sets also count
        // as equal.
        if (instrumentIds != null ? !instrumentIds.equals(that.instrumentIds) : that.instrumentIds != null)
            return false;


        return true;
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        // Combines the superclass hash with the set's hash; since a set hash is the sum of its
        // element hashes, it does not depend on iteration order and stays consistent with equals.
        int result = super.hashCode();
        result = prime * result + ((instrumentIds == null) ? 0 : instrumentIds.hashCode());
        return result;
    }

    @Override
    public String toString() {
        // The ID set is printed first with no leading comma, then each non-null inherited field
        // prefixed by a comma.
        StringBuilder sb = new StringBuilder();
        sb.append("<HdeDeactivateApiInstrumentsRequestMessage(");
        if (instrumentIds != null) {
            sb.append("instrumentIds");
            sb.append("=");
            sb.append(objectToString( instrumentIds) );
        }
         if (getSynchRequestId() != null) {
                sb.append(",");
                sb.append("synchRequestId");
                sb.append("=");
                sb.append(objectToString( getSynchRequestId()) );
         }
         if (getUserId() != null) {
                sb.append(",");
                sb.append("userId");
                sb.append("=");
                sb.append(objectToString( getUserId()) );
         }
         if (getRequestId() != null) {
                sb.append(",");
                sb.append("requestId");
                sb.append("=");
                sb.append(objectToString( getRequestId()) );
         }
         if (getAccountLoginId() != null) {
                sb.append(",");
                sb.append("accountLoginId");
                sb.append("=");
                sb.append(objectToString( getAccountLoginId()) );
         }
         if (getSourceNode() != null) {
                sb.append(",");
                sb.append("sourceNode");
                sb.append("=");
                sb.append(objectToString( getSourceNode()) );
         }
         if (getSourceServiceType() != null) {
                sb.append(",");
                sb.append("sourceServiceType");
                sb.append("=");
                sb.append(objectToString( getSourceServiceType()) );
         }
         if (getTimestamp() != null) {
                sb.append(",");
                sb.append("timestamp");
                sb.append("=");
                sb.append(objectToString( getTimestamp()) );
         }
         if (getCounter() != null) {
                sb.append(",");
                sb.append("counter");
                sb.append("=");
                sb.append(objectToString( getCounter()) );
         }
        sb.append(")>");
        return sb.toString();
    }
    public String toString(int length) {
        // Works as a running budget: each literal's length is subtracted and the remaining budget
        // is passed with each value to be rendered.
        int originalLength = length;
        // A cap of 3 or less leaves no room for the "..." suffix, so an empty string is returned.
        if(length <= 3) return "";
        String str = "";
        length++;
        
        StringBuilder sb = new StringBuilder();
        str = "<HdeDeactivateApiInstrumentsRequestMessage(";
        sb.append(str);
        length-= str.length();
        if (instrumentIds != null) {
            sb.append("instrumentIds");
            sb.append("=");
            length -= "instrumentIds".length()+1;
            str = objectToString( instrumentIds, length );
            sb.append(str);
            length-= str.length();
        }
        if (getSynchRequestId() != null) {
            sb.append(",");
            length--;
            sb.append("synchRequestId");
            sb.append("=");
            length -= "synchRequestId".length()+1;
            str = objectToString( getSynchRequestId(), length );
            sb.append(str);
            length-= str.length();
        }
        if (getUserId() != null) {
            sb.append(",");
            length--;
            sb.append("userId");
            sb.append("=");
            length -= "userId".length()+1;
            str = objectToString( getUserId(), length );
            sb.append(str);
            length-= str.length();
        }
        if (getRequestId() != null) {
            sb.append(",");
            length--;
            sb.append("requestId");
            sb.append("=");
            length -= "requestId".length()+1;
            str = objectToString( getRequestId(), length );
            sb.append(str);
            length-= str.length();
        }
        if (getAccountLoginId() != null) {
            sb.append(",");
            length--;
            sb.append("accountLoginId");
            sb.append("=");
            length -= "accountLoginId".length()+1;
            str = objectToString( getAccountLoginId(), length );
            sb.append(str);
            length-= str.length();
        }
        if (getSourceNode() != null) {
            sb.append(",");
            length--;
            sb.append("sourceNode");
            sb.append("=");
            length -= "sourceNode".length()+1;
            str = objectToString( getSourceNode(), length );
            sb.append(str);
            length-= str.length();
        }
        if (getSourceServiceType() != null) {
            sb.append(",");
            length--;
            sb.append("sourceServiceType");
            sb.append("=");
            length -= "sourceServiceType".length()+1;
            str = objectToString( getSourceServiceType(), length );
            sb.append(str);
            length-= str.length();
        }
        if (getTimestamp() != null) {
            sb.append(",");
            length--;
            sb.append("timestamp");
            sb.append("=");
            length -= "timestamp".length()+1;
            str = objectToString( getTimestamp(), length );
            sb.append(str);
            length-= str.length();
        }
        if (getCounter() != null) {
            sb.append(",");
            length--;
            sb.append("counter");
            sb.append("=");
            length -= "counter".length()+1;
            str = objectToString( getCounter(), length );
            sb.append(str);
            length-= str.length();
        }
        sb.append(")>");
        length-= 2;
        // Enforces the cap exactly: with length 50 the 43-character header plus "instrumentIds="
        // already passes 50, so the text is cut to 47 characters and ends with "...", giving 50 in
        // total.
        if(sb.length() > originalLength){
            sb.setLength(originalLength - 3);
            sb.append("...");
        }
        return sb.toString();
    }

   
}
