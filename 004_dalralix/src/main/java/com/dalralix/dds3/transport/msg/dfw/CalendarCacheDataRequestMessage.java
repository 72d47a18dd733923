/*
 * Carries a single long, toTime, as a request message built on ProtocolMessage, with value-based
 * equality and two text forms. The constructors set or copy toTime and leave the inherited request
 * fields to ProtocolMessage. equals and hashCode both combine the inherited state with toTime, so
 * two messages that compare equal also hash alike. toString() writes toTime first and then each
 * inherited field that is non-null. toString(int) builds the same text while tracking a character
 * budget, then cuts the result to the given limit with a trailing ellipsis.
 */
package com.dalralix.dds3.transport.msg.dfw;

import com.dalralix.dds4.transport.common.protocol.binary.DirectHandler;
import com.dalralix.dds4.transport.msg.system.ProtocolMessage;

@DirectHandler(DirectInvocationHandlerCalendarCacheDataRequestMessage.class)
public class CalendarCacheDataRequestMessage extends ProtocolMessage {

    private static final long serialVersionUID = 110999999424259495L;


	/**
	 * The only field this class adds. As a primitive long it is 0 after the protected constructor
	 * and can never be null, which is why both toString forms print it without a null check.
	 */
	private long toTime;

    
    public CalendarCacheDataRequestMessage(long toTime) {
        this.setToTime(toTime); 
    }
    /**
     * Leaves toTime at 0 and the inherited fields as ProtocolMessage's no-argument constructor
     * sets them; being protected, it is reachable only from subclasses and same-package code.
     */
    protected CalendarCacheDataRequestMessage() {
    };

    // -------------------------------------------------------------
    // Clone constructor
    // -------------------------------------------------------------
    public CalendarCacheDataRequestMessage(CalendarCacheDataRequestMessage object) {
        // The superclass copy constructor handles the inherited fields first; toTime is then
        // copied by value, so the copy shares no state added by this class.
        super(object);
        toTime = object.toTime;
    }

    public long getToTime() {
        return toTime;
    }

    public void setToTime(long toTime) {
        this.toTime = toTime;
    }
    
    //-------------------------------------------------------------
    // equals
    //-------------------------------------------------------------

    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;
        // Using instanceof rather than comparing classes lets a subclass instance compare equal
        // when its fields match; a null argument fails here and returns false.
        if (!(o instanceof CalendarCacheDataRequestMessage))
            return false;
        // Inherited state is compared, as ProtocolMessage.equals decides, before toTime, so equal
        // toTime values alone never make two messages equal.
        if (!super.equals(o))
            return false;

        final CalendarCacheDataRequestMessage that = (CalendarCacheDataRequestMessage)o;
        if (toTime!=that.toTime) return false;
        return true;
    }

    //-------------------------------------------------------------
    // hashCode
    //-------------------------------------------------------------

    @Override
    public int hashCode() {
        final int prime = 31;
        int result = super.hashCode();
        // Folds the 64-bit value into 32 bits by XOR-ing its high and low halves, the same result
        // as Long.hashCode: for toTime = 4294967296 (1L << 32) the halves are 1 and 0, giving 1,
        // which prime 31 then mixes with the inherited hash.
        result = prime * result + (int) (toTime ^ (toTime >>> 32));
        return result;
        
    }

    //-------------------------------------------------------------
    // toString
    //-------------------------------------------------------------

	@Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("<CalendarCacheDataRequestMessage(");

        sb.append("toTime");
        sb.append("=");
        // Because toTime always comes first, every inherited field below starts with a comma; an
        // inherited field is left out whenever its getter returns null.
        sb.append(objectToString(toTime));
		
        if (getSynchRequestId()!=null){
            sb.append(",");
            sb.append("synchRequestId");
            sb.append("=");
            sb.append(objectToString(getSynchRequestId()));
        }
        if (getUserId()!=null){
            sb.append(",");
            sb.append("userId");
            sb.append("=");
            sb.append(objectToString(getUserId()));
        }
        if (getRequestId()!=null){
            sb.append(",");
            sb.append("requestId");
            sb.append("=");
            sb.append(objectToString(getRequestId()));
        }
        if (getAccountLoginId()!=null){
            sb.append(",");
            sb.append("accountLoginId");
            sb.append("=");
            sb.append(objectToString(getAccountLoginId()));
        }
        if (getSourceNode()!=null){
            sb.append(",");
            sb.append("sourceNode");
            sb.append("=");
            sb.append(objectToString(getSourceNode()));
        }
        if (getSourceServiceType()!=null){
            sb.append(",");
            sb.append("sourceServiceType");
            sb.append("=");
            sb.append(objectToString(getSourceServiceType()));
        }
        if (getTimestamp()!=null){
            sb.append(",");
            sb.append("timestamp");
            sb.append("=");
            sb.append(objectToString(getTimestamp()));
        }
        if (getCounter()!=null){
            sb.append(",");
            sb.append("counter");
            sb.append("=");
            sb.append(objectToString(getCounter()));
        }
        sb.append(")>");
        return sb.toString();
    }
    
    //-------------------------------------------------------------
    // toString with limit
    //-------------------------------------------------------------

    public String toString(int length) {
    	final int originalLength = length;
    	// Limits of 3 or less give an empty string, which also keeps originalLength - 3 in the
    	// final cut from going negative.
    	if (length<=3) {
    		return "";
    	}
    	// Traced with a limit of 40: the counter becomes 41, the 33-character prefix leaves 8, and
    	// "toTime=" leaves 1 as the budget passed with toTime.
    	length++;
        StringBuilder sb = new StringBuilder();
		String str = "<CalendarCacheDataRequestMessage(";
        sb.append(str);
        length-=str.length();

        sb.append("toTime");
        sb.append("=");
        // 7 is the length of "toTime=". Each later block likewise deducts 1 for its comma and the
        // exact length of its name plus the equals sign.
        length -= 7;
        // The remaining budget goes to the superclass formatter with the value, and the returned
        // text's real length is deducted so that later fields see only what is left.
        str = objectToString(toTime,length);
        sb.append(str);
        length -= str.length();
		
        if (getSynchRequestId()!=null){
            sb.append(",");
            length--;
            sb.append("synchRequestId");
            sb.append("=");
            length -= 15;
            str = objectToString(getSynchRequestId(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getUserId()!=null){
            sb.append(",");
            length--;
            sb.append("userId");
            sb.append("=");
            length -= 7;
            str = objectToString(getUserId(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getRequestId()!=null){
            sb.append(",");
            length--;
            sb.append("requestId");
            sb.append("=");
            length -= 10;
            str = objectToString(getRequestId(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getAccountLoginId()!=null){
            sb.append(",");
            length--;
            sb.append("accountLoginId");
            sb.append("=");
            length -= 15;
            str = objectToString(getAccountLoginId(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getSourceNode()!=null){
            sb.append(",");
            length--;
            sb.append("sourceNode");
            sb.append("=");
            length -= 11;
            str = objectToString(getSourceNode(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getSourceServiceType()!=null){
            sb.append(",");
            length--;
            sb.append("sourceServiceType");
            sb.append("=");
            length -= 18;
            str = objectToString(getSourceServiceType(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getTimestamp()!=null){
            sb.append(",");
            length--;
            sb.append("timestamp");
            sb.append("=");
            length -= 10;
            str = objectToString(getTimestamp(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getCounter()!=null){
            sb.append(",");
            length--;
            sb.append("counter");
            sb.append("=");
            length -= 8;
            str = objectToString(getCounter(), length);
            sb.append(str);
            length -= str.length();
        }
        sb.append(")>");
        length-=2;

    	
        // The check uses the builder's real length, not the counter, so the result never exceeds
        // originalLength whatever the formatters returned: with a limit of 20 and 50 built
        // characters, the text is cut to 17 and "..." brings it back to 20.
        if (sb.length() > originalLength) {
        	sb.setLength(originalLength - 3);
        	sb.append("...");
        }
        return sb.toString();
    }
    
}
