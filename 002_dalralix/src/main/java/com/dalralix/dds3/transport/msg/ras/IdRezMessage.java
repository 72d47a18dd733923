/*
 * Holds a protocol message that carries a sequence name, an id count, an optional ucn string, a
 * list of Long ids and a map from Long to Long named ranges, next to the header fields inherited
 * from ProtocolMessage. The copy constructor gives the copy its own list and map. equals and
 * hashCode first use the parent's versions and then the five own fields. toString prints the
 * non-null own fields and then the non-null header fields, and toString(int) cuts that output down
 * to a length budget.
 */
package com.dalralix.dds3.transport.msg.ras;

import com.dalralix.dds4.transport.common.protocol.binary.DirectHandler;
import com.dalralix.dds4.transport.msg.system.ProtocolMessage;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Links this message type to DirectInvocationHandlerIdRezMessage; the class reference has to
 * follow any rename or move of either class.
 */
@DirectHandler(DirectInvocationHandlerIdRezMessage.class)
public class IdRezMessage extends ProtocolMessage {
    /**
     * Changing this id breaks deserialization of instances written under the current value.
     */
    private static final long serialVersionUID = 110999999893652491L;
    private String sequence;
    private Long idCount;
    private String ucn;
    /**
     * Starts empty; because equals uses List.equals, two messages with the same ids in a different
     * order are not equal.
     */
    private List<Long> ids = new ArrayList<Long>();
    /**
     * Starts as an empty HashMap, so each key holds a single value and a second put on the same
     * key replaces the first.
     */
    private Map<Long, Long> ranges = new HashMap<Long, Long>();

    public IdRezMessage(String sequence, Long idCount){
        setSequence(sequence);
        setIdCount(idCount);
    }
    
    /**
     * Same as the two-argument constructor, but it also sets ucn, which otherwise stays null.
     */
    public IdRezMessage(String sequence, Long idCount, String ucn){
        setSequence(sequence);
        setIdCount(idCount);
        setUcn(ucn);
    }
    
    /**
     * Builds a message whose only non-null fields are the empty ids list and the empty ranges map,
     * for filling in through the setters.
     */
    public IdRezMessage(){
        
    }
    
    
    /**
     * Scalars are copied by reference; ids and ranges each get a new collection holding the same
     * Long objects, so later adds or removes on either side do not reach the other.
     */
    public IdRezMessage(IdRezMessage object) {
        super(object);
        this.sequence = object.sequence; 
        this.idCount = object.idCount; 
        this.ucn = object.ucn; 
        if(object.ids != null) {
            this.ids = new ArrayList<Long>(object.ids);
        }
        if(object.ranges != null) {
            this.ranges = new HashMap<Long, Long>();
            this.ranges.putAll(object.ranges);
        }
    }
    
    public String getSequence() {
        return sequence;
    }
    
    public void setSequence(String sequence) {
        this.sequence = sequence;
    }
    
    public Long getIdCount() {
        return idCount;
    }
    
    public void setIdCount(Long idCount) {
        this.idCount = idCount;
    }
    
    public String getUcn() {
        return ucn;
    }
    
    public void setUcn(String ucn) {
        this.ucn = ucn;
    }
    
    /**
     * Hands out the live list; callers that modify it change what equals, hashCode and toString
     * see.
     */
    public List<Long> getIds() {
        return ids;
    }
    
    public void setIds(List<Long> ids) {
        this.ids = ids;
    }
    
    /**
     * Hands out the live map, with the same effect as getIds.
     */
    public Map<Long, Long> getRanges() {
        return ranges;
    }
    
    public void setRanges(Map<Long, Long> ranges) {
        this.ranges = ranges;
    }
    
    
        /**
         * Runs super.equals before the own fields, so differing header fields decide the result
         * first; ids compare by order, while ranges compare as sets of key/value pairs, regardless
         * of insertion order.
         */
        @Override
    public boolean equals(Object o) { 
        if (this == o) {
            return true;
        } 
        if (!(o instanceof IdRezMessage)) {
            return false;
        } 
        if (!super.equals(o)) {
            return false;
        } 
        IdRezMessage that = (IdRezMessage) o;
	if (sequence != null ? !sequence.equals(that.sequence) : that.sequence != null) {
		return false;
	} 
	if (idCount != null ? !idCount.equals(that.idCount) : that.idCount != null) {
		return false;
	} 
	if (ucn != null ? !ucn.equals(that.ucn) : that.ucn != null) {
		return false;
	} 
	if (ids != null ? !ids.equals(that.ids) : that.ids != null) {
		return false;
	} 
	if (ranges != null ? !ranges.equals(that.ranges) : that.ranges != null) {
		return false;
	} 
        return true;
    } 
    @Override
    public int hashCode() { 
        // Combines the parent's hash with each own field, using 31 as multiplier and 0 for a null
        // field, so it agrees with equals field for field.
        final int prime = 31;
        int result = super.hashCode();
        result = prime * result + (sequence != null ? sequence.hashCode() : 0);
	result = prime * result + (idCount != null ? idCount.hashCode() : 0);
	result = prime * result + (ucn != null ? ucn.hashCode() : 0);
	result = prime * result + (ids != null ? ids.hashCode() : 0);
	result = prime * result + (ranges != null ? ranges.hashCode() : 0);    
        return result;
    } 

    @Override
    public String toString() { 
       // Produces "<IdRezMessage(...)>" with name=value pairs separated by commas, omitting every
       // null field.
       StringBuilder sb = new StringBuilder();
       sb.append("<").append("IdRezMessage").append("(");    
       if(sequence != null){
           sb.append("sequence").append("=").append(objectToString(sequence));
       }
       if(idCount != null){
           sb.append(",");
           sb.append("idCount").append("=").append(objectToString(idCount));
       }
       if(ucn != null){
           sb.append(",");
           sb.append("ucn").append("=").append(objectToString(ucn));
       }
       if(ids != null){
           sb.append(",");
           sb.append("ids").append("=").append(objectToString(ids));
       }
       if(ranges != null){
           sb.append(",");
           sb.append("ranges").append("=").append(objectToString(ranges));
       }
       if(getSynchRequestId() != null){
           sb.append(",");
           sb.append("synchRequestId").append("=").append(objectToString(getSynchRequestId()));
       }
       if(getUserId() != null){
           sb.append(",");
           sb.append("userId").append("=").append(objectToString(getUserId()));
       }
       if(getRequestId() != null){
           sb.append(",");
           sb.append("requestId").append("=").append(objectToString(getRequestId()));
       }
       if(getAccountLoginId() != null){
           sb.append(",");
           sb.append("accountLoginId").append("=").append(objectToString(getAccountLoginId()));
       }
       if(getSourceNode() != null){
           sb.append(",");
           sb.append("sourceNode").append("=").append(objectToString(getSourceNode()));
       }
       if(getSourceServiceType() != null){
           sb.append(",");
           sb.append("sourceServiceType").append("=").append(objectToString(getSourceServiceType()));
       }
       if(getTimestamp() != null){
           sb.append(",");
           sb.append("timestamp").append("=").append(objectToString(getTimestamp()));
       }
       if(getCounter() != null){
           sb.append(",");
           sb.append("counter").append("=").append(objectToString(getCounter()));
       }
       sb.append(")>");
       return sb.toString();
    }

    // Builds the string within the given length budget, cutting it off with "..." when it overflows.
    @Override
    public String toString(int length) { 
       // With a length of 3 or less, only an empty string is returned.
       int l = length;
       if(l<=3){
           return "";
       }
       l++;
       StringBuilder sb = new StringBuilder();
       String str = "<IdRezMessage(";
       sb.append(str);
       // Example with length 30: l goes to 31, the 14-character header brings it to 17, and
       // subtracting the 9-character "sequence=" passes 8 as the budget for the sequence value.
       l -= str.length();
       if(sequence != null){
           sb.append("sequence").append("=");
           str = objectToString(sequence, l -= 9);
           sb.append(str);
           l -= str.length();
       }
       if(idCount != null){
           sb.append(",");
           l--;
           sb.append("idCount").append("=");
           str = objectToString(idCount, l -= 8);
           sb.append(str);
           l -= str.length();
       }
       if(ucn != null){
           sb.append(",");
           l--;
           sb.append("ucn").append("=");
           str = objectToString(ucn, l -= 4);
           sb.append(str);
           l -= str.length();
       }
       if(ids != null){
           sb.append(",");
           l--;
           sb.append("ids").append("=");
           // The label "ids=" is four characters, so 4 is subtracted before the list is formatted
           // within the remaining budget.
           str = objectToString(ids, l -= 4);
           sb.append(str);
           l -= str.length();
       }
       if(ranges != null){
           sb.append(",");
           l--;
           sb.append("ranges").append("=");
           str = objectToString(ranges, l -= 7);
           sb.append(str);
           l -= str.length();
       }
       if(getSynchRequestId() != null){
           sb.append(",");
           l--;
           sb.append("synchRequestId").append("=");
           str = objectToString(getSynchRequestId(), l -= 15);
           sb.append(str);
           l -= str.length();
       }
       if(getUserId() != null){
           sb.append(",");
           l--;
           sb.append("userId").append("=");
           str = objectToString(getUserId(), l -= 7);
           sb.append(str);
           l -= str.length();
       }
       if(getRequestId() != null){
           sb.append(",");
           l--;
           sb.append("requestId").append("=");
           str = objectToString(getRequestId(), l -= 10);
           sb.append(str);
           l -= str.length();
       }
       if(getAccountLoginId() != null){
           sb.append(",");
           l--;
           sb.append("accountLoginId").append("=");
           str = objectToString(getAccountLoginId(), l -= 15);
           sb.append(str);
           l -= str.length();
       }
       if(getSourceNode() != null){
           sb.append(",");
           l--;
           sb.append("sourceNode").append("=");
           str = objectToString(getSourceNode(), l -= 11);
           sb.append(str);
           l -= str.length();
       }
       if(getSourceServiceType() != null){
           sb.append(",");
           l--;
           sb.append("sourceServiceType").append("=");
           str = objectToString(getSourceServiceType(), l -= 18);
           sb.append(str);
           l -= str.length();
       }
       if(getTimestamp() != null){
           sb.append(",");
           l--;
           sb.append("timestamp").append("=");
           str = objectToString(getTimestamp(), l -= 10);
           sb.append(str);
           l -= str.length();
       }
       if(getCounter() != null){
           sb.append(",");
           l--;
           sb.append("counter").append("=");
           str = objectToString(getCounter(), l -= 8);
           sb.append(str);
           l -= str.length();
       }
       sb.append(")>");
       l -= 2;
       // The final check enforces the limit: with length 30 and a built string of 48 characters,
       // the first 27 are kept and "..." is added, giving exactly 30.
       if(sb.length()>length){
           sb.setLength(length - 3);
           sb.append("...");
       }
       return sb.toString();
    }

}
