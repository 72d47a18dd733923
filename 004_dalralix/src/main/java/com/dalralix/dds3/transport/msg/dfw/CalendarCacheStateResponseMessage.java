/*
 * Carries a single long, firstCachedCalendarTime, as a response message built on ProtocolMessage
 * and tagged with a request id. The main constructor sets the inherited request id and the time
 * through setters, and the copy constructor copies both the inherited state and the time. equals
 * and hashCode combine the inherited state with the time, so messages that compare equal also hash
 * alike. toString() writes the time first and then each non-null inherited field. toString(int)
 * builds the same text under a character budget and cuts it to the limit with a trailing ellipsis.
 */
package com.dalralix.dds3.transport.msg.dfw;

import com.dalralix.dds4.transport.common.protocol.binary.DirectHandler;
import com.dalralix.dds4.transport.msg.system.ProtocolMessage;

@DirectHandler(DirectInvocationHandlerCalendarCacheStateResponseMessage.class)
public class CalendarCacheStateResponseMessage extends ProtocolMessage {

    private static final long serialVersionUID = 111000001627735898L;

	/**
	 * The only field this class adds. As a primitive long it is 0 after the protected constructor
	 * and never null, so both text forms print it without a check.
	 */
	private long firstCachedCalendarTime;


    /**
     * setRequestId is inherited; the time is set after it through its own setter.
     */
    public CalendarCacheStateResponseMessage(String requestId, long firstCachedCalendarTime) {
        this.setRequestId(requestId);
        this.setFirstCachedCalendarTime(firstCachedCalendarTime);
    }

    /**
     * Leaves the time at 0 and the inherited fields as the superclass constructor sets them;
     * callable only from subclasses and same-package code.
     */
    protected CalendarCacheStateResponseMessage() {
    };

    // -------------------------------------------------------------
    // Clone constructor
    // -------------------------------------------------------------
    public CalendarCacheStateResponseMessage(CalendarCacheStateResponseMessage object) {
        super(object);
    	// Copied by value after the superclass copy constructor has taken over the inherited
    	// fields.
    	firstCachedCalendarTime = object.firstCachedCalendarTime;
    }

	public long getFirstCachedCalendarTime() {
		return firstCachedCalendarTime;
	}

	public void setFirstCachedCalendarTime(long firstCachedCalendarTime) {
		this.firstCachedCalendarTime = firstCachedCalendarTime;
	}

    //-------------------------------------------------------------
    // equals
    //-------------------------------------------------------------

    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;
        // instanceof lets subclass instances compare equal, and a null argument fails here and
        // returns false.
        if (!(o instanceof CalendarCacheStateResponseMessage))
            return false;
        // Inherited state is compared, as ProtocolMessage.equals decides, before the time, so
        // matching times alone never make two messages equal.
        if (!super.equals(o))
            return false;

        final CalendarCacheStateResponseMessage that = (CalendarCacheStateResponseMessage)o;
        if (firstCachedCalendarTime!=that.firstCachedCalendarTime) return false;
        return true;
    }

    //-------------------------------------------------------------
    // hashCode
    //-------------------------------------------------------------

    @Override
    public int hashCode() {
        final int prime = 31;
        int result = super.hashCode();
        // XORs the high and low 32-bit halves, as Long.hashCode does. For -1 both halves are all
        // ones and cancel to 0, the same contribution a time of 0 makes.
        result = prime * result + (int) (firstCachedCalendarTime ^ (firstCachedCalendarTime >>> 32));
        return result;
    }

    //-------------------------------------------------------------
    // toString
    //-------------------------------------------------------------

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("<CalendarCacheStateResponseMessage(");

        sb.append("firstCachedCalendarTime");
        sb.append("=");
        // The time always comes first, so each inherited field below starts with a comma and is
        // skipped when its getter returns null.
        sb.append(objectToString(firstCachedCalendarTime));
		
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
    	// Limits of 3 or less give an empty string, which keeps originalLength - 3 below from
    	// going negative.
    	if (length<=3) {
    		return "";
    	}
    	length++;
        StringBuilder sb = new StringBuilder();
		String str = "<CalendarCacheStateResponseMessage(";
        sb.append(str);
        // Traced with a limit of 100: the counter becomes 101, and the 35-character prefix leaves
        // 66.
        length-=str.length();

        sb.append("firstCachedCalendarTime");
        sb.append("=");
        // 24 is the length of "firstCachedCalendarTime=". In the trace this leaves 42 as the
        // budget passed with the time, and the returned text's real length is deducted next.
        length -= 24;
        str = objectToString(firstCachedCalendarTime,length);
        sb.append(str);
        length -= str.length();
		
        if (getSynchRequestId()!=null){
            sb.append(",");
            // Each inherited field deducts 1 for its comma plus the exact length of its name and
            // equals sign, here 15 for "synchRequestId=".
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

    	
        // The builder's real length decides whether to cut, so the result never exceeds the limit:
        // 80 built characters under a limit of 50 are cut to 47 and end with "...".
        if (sb.length() > originalLength) {
        	sb.setLength(originalLength - 3);
        	sb.append("...");
        }
        return sb.toString();
    }
    
}
