/*
 * Carries a set of integer instrument group ids in a message that extends ProtocolMessage.
 * ProtocolMessage supplies the request, user, source, timestamp and counter fields that the text
 * methods read through getters. A message is filled through the no-argument constructor and the
 * setters, or cloned with the copy constructor, which gives the clone its own set. equals and
 * hashCode combine the inherited comparison with the id set. The two text forms list every
 * non-null field in a fixed order, and one of them is cut to a character limit.
 */
package com.dalralix.dds3.transport.msg.dfw;

import com.dalralix.dds4.transport.common.protocol.binary.DirectHandler;
import com.dalralix.dds4.transport.msg.system.ProtocolMessage;

import java.util.HashSet;
import java.util.Set;

@DirectHandler(DirectInvocationHandlerDFWInitRequestMessage.class)
public class DFWInitRequestMessage extends ProtocolMessage {

    private static final long serialVersionUID = 110999998789810398L;
    
    /**
     * Starts as an empty HashSet, so a new message holds no ids rather than null. Only
     * setInstrumentGroupsIds(null) makes it null, and the null checks in equals, hashCode and the
     * text methods cover that case.
     */
    private Set<Integer> instrumentGroupsIds = new HashSet<Integer>();
    
    public DFWInitRequestMessage(){
    }
    
    public DFWInitRequestMessage(final DFWInitRequestMessage object) {
        super(object);
        // The ids are copied into a fresh HashSet, so later changes to either message's set leave
        // the other untouched. When the source set is null this branch is skipped, and the copy
        // keeps its own empty initial set instead of null, so the copy and its source then differ
        // under equals.
        if (object.instrumentGroupsIds != null) {
            this.instrumentGroupsIds = new HashSet<Integer>();
            this.instrumentGroupsIds.addAll(object.instrumentGroupsIds);
        }
    }

    /**
     * Returns the live set, not a copy. Adding or removing ids through it changes this message,
     * including the value of hashCode.
     */
    public Set<Integer> getInstrumentGroupsIds() {
        return instrumentGroupsIds;
    }

    /**
     * Stores the caller's set by reference, so the caller and the message share it afterwards.
     * Null is accepted.
     */
    public void setInstrumentGroupsIds(Set<Integer> instrumentGroupsIds) {
        this.instrumentGroupsIds = instrumentGroupsIds;
    }
    
    @Override
    public boolean equals(Object o) {
    
        if (this == o) {
            return true;
        }
    
        // instanceof also rejects null. The inherited fields are compared next by
        // ProtocolMessage.equals, before the id set.
        if (!(o instanceof DFWInitRequestMessage)) {
            return false;
        }
    
        if (!super.equals(o)) {
            return false;
        }
    
        DFWInitRequestMessage that = (DFWInitRequestMessage) o;
    
        // Two null sets match, and null against a set does not. Otherwise Set.equals compares
        // elements regardless of order, so {1,2} equals {2,1}.
        if (instrumentGroupsIds != null ? !instrumentGroupsIds.equals(that.instrumentGroupsIds)
                : that.instrumentGroupsIds != null) {
            return false;
        }
    
        return true;
    }
    
    @Override
    public int hashCode() {
        final int prime = 31;
        int result = super.hashCode();
        // A null set adds 0. A Set's hash is the sum of its element hashes, so with an inherited
        // hash of 10 and ids {1,2} the result is 31*10+3 = 313. Integer overflow wraps silently.
        result = prime * result + ((instrumentGroupsIds == null) ? 0 : instrumentGroupsIds.hashCode());
        return result;
    }
    
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("<DFWInitRequestMessage(");
        // The id set is written first with no comma before it. Each inherited field after it is
        // written only when non-null, with a comma in front.
        if (instrumentGroupsIds != null) {
            sb.append("instrumentGroupsIds");
            sb.append("=");
            sb.append(objectToString(instrumentGroupsIds));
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
        // The caller's limit is kept for the final cut. The running length is only the budget
        // handed to objectToString for each value.
        int originalLength = length;
        String str;
        // A limit of 3 or less leaves no room for text in front of the three-character "..."
        // marker, so an empty string is returned.
        if (length <= 3) {
            return "";
        }
        // The running budget starts one above the limit. It affects only the limits passed for
        // each value, never the final length check, which uses originalLength.
        length++;
        StringBuilder sb = new StringBuilder();
        str = "<DFWInitRequestMessage(";
        sb.append(str);
        length -= str.length();
        if (instrumentGroupsIds != null) {
            sb.append("instrumentGroupsIds");
            sb.append("=");
            // 20 is the length of "instrumentGroupsIds=", so the budget shrinks by exactly the
            // text just appended. Each later field also takes 1 for its comma plus the length of
            // its name and "=".
            length -= 20;
            // Whatever budget remains is passed as this value's limit, and it may be zero or
            // negative once earlier text has used it up. The length of the text actually returned
            // is then subtracted.
            str = objectToString(instrumentGroupsIds, length);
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
        // A built text longer than the limit is cut to exactly originalLength characters. With a
        // limit of 30 and a 60-character text, the first 27 characters are kept and "..." is
        // appended. Text that already fits is returned whole.
        if (sb.length() > originalLength) {
            sb.setLength((originalLength -3));
            sb.append("...");
        }
        return sb.toString();
    }
}
