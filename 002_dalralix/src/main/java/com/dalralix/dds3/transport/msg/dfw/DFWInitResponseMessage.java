/*
 * Carries a set of integer instrument group ids and an optional Long business time in a message
 * that extends ProtocolMessage. ProtocolMessage supplies the request, user, source, timestamp and
 * counter fields read in the text methods. A message is built with the no-argument constructor
 * plus setters, or cloned with the copy constructor. equals, hashCode and both text forms each
 * handle the two own fields first, ids before business time, and the inherited fields after them.
 * The limited text form trims its output to a caller-given length.
 */
package com.dalralix.dds3.transport.msg.dfw;

import com.dalralix.dds4.transport.common.protocol.binary.DirectHandler;
import com.dalralix.dds4.transport.msg.system.ProtocolMessage;

import java.util.HashSet;
import java.util.Set;

@DirectHandler(DirectInvocationHandlerDFWInitResponseMessage.class)
public class DFWInitResponseMessage extends ProtocolMessage {

    private static final long serialVersionUID = 111000000559231712L;
    
    /**
     * Initialised to an empty HashSet, so the set is non-null unless a caller passes null to the
     * setter.
     */
    private Set<Integer> instrumentGroupsIds = new HashSet<Integer>();
    
    /**
     * Null means no business time was set. It stays null on a new message and is skipped in both
     * text forms.
     */
    private Long businessTime;
    
    public DFWInitResponseMessage(){
    }
    
    public DFWInitResponseMessage(final DFWInitResponseMessage object) {
        super(object);
        // Copies the ids into a new HashSet so the clone and the source do not share one set. With
        // a null source set, the clone keeps its initial empty set rather than null.
        if (object.instrumentGroupsIds != null) {
            this.instrumentGroupsIds = new HashSet<Integer>();
            this.instrumentGroupsIds.addAll(object.instrumentGroupsIds);
        }
        // A Long is immutable, so copying the reference gives an independent value, and null
        // copies as null.
        this.businessTime = object.businessTime;
    }

    /**
     * Returns the stored set itself, so changes made through it change this message and its
     * hashCode.
     */
    public Set<Integer> getInstrumentGroupsIds() {
        return instrumentGroupsIds;
    }

    /**
     * Stores the given set by reference without copying it, and null is allowed.
     */
    public void setInstrumentGroupsIds(Set<Integer> instrumentGroupsIds) {
        this.instrumentGroupsIds = instrumentGroupsIds;
    }

    public Long getBusinessTime() {
        return businessTime;
    }

    public void setBusinessTime(Long businessTime) {
        this.businessTime = businessTime;
    }
    
    @Override
    public boolean equals(Object o) {
    
        if (this == o) {
            return true;
        }
    
        // instanceof rejects null as well as other types. ProtocolMessage.equals then checks the
        // inherited fields before the two own fields are compared.
        if (!(o instanceof DFWInitResponseMessage)) {
            return false;
        }
    
        if (!super.equals(o)) {
            return false;
        }
    
        DFWInitResponseMessage that = (DFWInitResponseMessage) o;
    
        // The ids compare as sets, regardless of order, and a null set matches only another null
        // set.
        if (instrumentGroupsIds != null ? !instrumentGroupsIds.equals(that.instrumentGroupsIds)
                : that.instrumentGroupsIds != null) {
            return false;
        }
    
        // Long.equals compares numeric values, so two separate Long objects holding the same time
        // are equal. null matches only null.
        if (businessTime != null ? !businessTime.equals(that.businessTime) : that.businessTime != null) {
            return false;
        }
    
        return true;
    }
    
    @Override
    public int hashCode() {
        final int prime = 31;
        int result = super.hashCode();
        // Each own field is folded in with the 31 multiplier, and null adds 0. Example: an
        // inherited hash of 1, ids {4} and a business time of 7 give 31*1+4 = 35 after the ids,
        // then 31*35+7 = 1092.
        result = prime * result + ((instrumentGroupsIds == null) ? 0 : instrumentGroupsIds.hashCode());
        result = prime * result + ((businessTime == null) ? 0 : businessTime.hashCode());
        return result;
    }
    
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("<DFWInitResponseMessage(");
        // The id set is written first with no comma. The business time and the inherited fields
        // follow, each only when non-null and each preceded by a comma.
        if (instrumentGroupsIds != null) {
            sb.append("instrumentGroupsIds");
            sb.append("=");
            sb.append(objectToString(instrumentGroupsIds));
        }
        if (businessTime != null) {
            sb.append(",");
            sb.append("businessTime");
            sb.append("=");
            sb.append(objectToString(businessTime));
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
        if (this.getCounter() != null) {
            sb.append(",");
            sb.append("counter");
            sb.append("=");
            sb.append(objectToString(this.getCounter()));
        }
        sb.append(")>");
        return sb.toString();
    }
    
    @Override
    public String toString(int length) {
        // The limit is kept in originalLength for the final trim. The working length is the budget
        // passed to objectToString for each value.
        int originalLength = length;
        String str;
        // A limit of 3 or less cannot hold even the "..." marker plus one character, so an empty
        // string is returned at once.
        if (length <= 3) {
            return "";
        }
        length++;
        StringBuilder sb = new StringBuilder();
        str = "<DFWInitResponseMessage(";
        sb.append(str);
        length -= str.length();
        if (instrumentGroupsIds != null) {
            sb.append("instrumentGroupsIds");
            sb.append("=");
            // 20 is the length of "instrumentGroupsIds=", which was just appended.
            length -= 20;
            str = objectToString(instrumentGroupsIds, length);
            sb.append(str);
            length -= str.length();
        }
        if (businessTime != null) {
            sb.append(",");
            length--;
            sb.append("businessTime");
            sb.append("=");
            // 13 is the length of "businessTime=". The comma was already taken off the budget one
            // line earlier.
            length -= 13;
            // The remaining budget, which may already be zero or negative, becomes the limit for
            // the time's text. The length actually returned is then subtracted.
            str = objectToString(businessTime, length);
            sb.append(str);
            length -= str.length();
        }
        if (this.getSynchRequestId() != null) {
            sb.append(",");
            length--;
            sb.append("synchRequestId");
            sb.append("=");
            length -= 15;
            str = objectToString(this.getSynchRequestId(), length);
            sb.append(str);
            length -= str.length();
        }
        if (this.getUserId() != null) {
            sb.append(",");
            length--;
            sb.append("userId");
            sb.append("=");
            length -= 7;
            str = objectToString(this.getUserId(), length);
            sb.append(str);
            length -= str.length();
        }
        if (this.getRequestId() != null) {
            sb.append(",");
            length--;
            sb.append("requestId");
            sb.append("=");
            length -= 10;
            str = objectToString(this.getRequestId(), length);
            sb.append(str);
            length -= str.length();
        }
        if (this.getAccountLoginId() != null) {
            sb.append(",");
            length--;
            sb.append("accountLoginId");
            sb.append("=");
            length -= 15;
            str = objectToString(this.getAccountLoginId(), length);
            sb.append(str);
            length -= str.length();
        }
        if (this.getSourceNode() != null) {
            sb.append(",");
            length--;
            sb.append("sourceNode");
            sb.append("=");
            length -= 11;
            str = objectToString(this.getSourceNode(), length);
            sb.append(str);
            length -= str.length();
        }
        if (this.getSourceServiceType() != null) {
            sb.append(",");
            length--;
            sb.append("sourceServiceType");
            sb.append("=");
            length -= 18;
            str = objectToString(this.getSourceServiceType(), length);
            sb.append(str);
            length -= str.length();
        }
        if (this.getTimestamp() != null) {
            sb.append(",");
            length--;
            sb.append("timestamp");
            sb.append("=");
            length -= 10;
            str = objectToString(this.getTimestamp(), length);
            sb.append(str);
            length -= str.length();
        }
        if (this.getCounter() != null) {
            sb.append(",");
            length--;
            sb.append("counter");
            sb.append("=");
            length -= 8;
            str = objectToString(this.getCounter(), length);
            sb.append(str);
            length -= str.length();
        }
        sb.append(")>");
        length -= 2;
        // A result longer than the limit is cut to originalLength-3 characters and "..." is
        // appended, so it comes out exactly originalLength long. For a limit of 40, 37 characters
        // are kept. A shorter result is returned unchanged.
        if (sb.length() > originalLength) {
            sb.setLength((originalLength -3));
            sb.append("...");
        }
        return sb.toString();
    }
}
