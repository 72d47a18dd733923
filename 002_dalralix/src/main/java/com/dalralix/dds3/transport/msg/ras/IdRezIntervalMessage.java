/*
 * Holds a protocol message that pairs a sequence name and an id count with an optional ucn string
 * and a list of SequenceRange entries, on top of the header fields it inherits from
 * ProtocolMessage. Constructors fill the fields, and the copy constructor gives the new message
 * its own ranges list. equals and hashCode first defer to the parent and then compare or mix the
 * four own fields, null-safely. Both toString forms print the own fields and then the inherited
 * header fields, leaving out nulls, and toString(int) also holds the result to a caller's length
 * budget.
 */
package com.dalralix.dds3.transport.msg.ras;

import com.dalralix.dds4.transport.common.protocol.binary.DirectHandler;
import com.dalralix.dds4.transport.msg.system.ProtocolMessage;

import java.util.ArrayList;
import java.util.List;

/**
 * The annotation ties this message type to DirectInvocationHandlerIdRezIntervalMessage, so
 * renaming or moving either class means updating this reference.
 */
@DirectHandler(DirectInvocationHandlerIdRezIntervalMessage.class)
public class IdRezIntervalMessage extends ProtocolMessage {
    /**
     * Fixed serialization id; changing it makes instances serialized earlier fail to deserialize
     * with InvalidClassException.
     */
    private static final long serialVersionUID = 111000000718191494L;
    private String sequence;
    private Long idCount;
    private String ucn;
    /**
     * Starts as an empty list, so a new message has ranges ready to add to; setRanges can replace
     * it with any list, including null, which equals, hashCode and both toString methods test for.
     */
    private List<SequenceRange> ranges = new ArrayList<SequenceRange>();

    /**
     * Leaves ucn null, so toString skips it and equals matches it only against another null ucn.
     */
    public IdRezIntervalMessage(String sequence, Long idCount){
        setSequence(sequence);
        setIdCount(idCount);
    }
    
    public IdRezIntervalMessage(String sequence, Long idCount, String ucn){
        setSequence(sequence);
        setIdCount(idCount);
        setUcn(ucn);
    }
    
    /**
     * Leaves every field null except ranges, which keeps its empty list.
     */
    protected IdRezIntervalMessage(){
        
    }
    
    
    /**
     * The scalar fields share references with the source, while ranges gets a new ArrayList
     * holding the same SequenceRange objects: adding to the copy's list leaves the source alone,
     * but changing an element shows in both.
     */
    public IdRezIntervalMessage(IdRezIntervalMessage object) {
        super(object);
        this.sequence = object.sequence; 
        this.idCount = object.idCount; 
        this.ucn = object.ucn; 
        if(object.ranges != null) {
            this.ranges = new ArrayList<SequenceRange>(object.ranges);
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
     * Returns the live list, not a copy, so changes made through it change this message's equals,
     * hashCode and string output.
     */
    public List<SequenceRange> getRanges() {
        return ranges;
    }
    
    public void setRanges(List<SequenceRange> ranges) {
        this.ranges = ranges;
    }
    
    
        /**
         * The instanceof test lets a subclass instance compare equal; super.equals checks the
         * inherited fields first, then each own field is compared null-safely, with ranges
         * compared element by element in order.
         */
        @Override
    public boolean equals(Object o) { 
        if (this == o) {
            return true;
        } 
        if (!(o instanceof IdRezIntervalMessage)) {
            return false;
        } 
        if (!super.equals(o)) {
            return false;
        } 
        IdRezIntervalMessage that = (IdRezIntervalMessage) o;
	if (sequence != null ? !sequence.equals(that.sequence) : that.sequence != null) {
		return false;
	} 
	if (idCount != null ? !idCount.equals(that.idCount) : that.idCount != null) {
		return false;
	} 
	if (ucn != null ? !ucn.equals(that.ucn) : that.ucn != null) {
		return false;
	} 
	if (ranges != null ? !ranges.equals(that.ranges) : that.ranges != null) {
		return false;
	} 
        return true;
    } 
    @Override
    public int hashCode() { 
        // Uses the same fields as equals, with multiplier 31 and 0 for null, so equal messages
        // hash alike as long as the parent's hashCode agrees with its equals.
        final int prime = 31;
        int result = super.hashCode();
        result = prime * result + (sequence != null ? sequence.hashCode() : 0);
	result = prime * result + (idCount != null ? idCount.hashCode() : 0);
	result = prime * result + (ucn != null ? ucn.hashCode() : 0);
	result = prime * result + (ranges != null ? ranges.hashCode() : 0);    
        return result;
    } 

    @Override
    public String toString() { 
       // Output looks like "<IdRezIntervalMessage(sequence=...,idCount=...)>"; each value is
       // formatted by objectToString.
       StringBuilder sb = new StringBuilder();
       sb.append("<").append("IdRezIntervalMessage").append("(");    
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
       // Budgets of three characters or fewer give an empty string.
       int l = length;
       if(l<=3){
           return "";
       }
       l++;
       StringBuilder sb = new StringBuilder();
       String str = "<IdRezIntervalMessage(";
       sb.append(str);
       // Example with length 40: l becomes 41, subtracting the 22-character header leaves 19, and
       // the 9-character sequence label leaves 10 for objectToString to format the sequence value.
       l -= str.length();
       if(sequence != null){
           sb.append("sequence").append("=");
           // Each "l -= n" inside the call deducts the label and its "=" before the value is
           // formatted, so the value only gets what is left; each comma is deducted on its own
           // line.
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
       // Holds the result to the budget: with length 40 and a built string of 55 characters, it
       // keeps the first 37 and appends "...", giving exactly 40.
       if(sb.length()>length){
           sb.setLength(length - 3);
           sb.append("...");
       }
       return sb.toString();
    }

}
