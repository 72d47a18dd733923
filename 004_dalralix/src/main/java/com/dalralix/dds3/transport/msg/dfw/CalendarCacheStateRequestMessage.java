/*
 * Defines a request message with no fields of its own, built on ProtocolMessage, so all of its
 * content is the inherited request state. equals adds only a type check to ProtocolMessage.equals,
 * and hashCode returns the inherited hash unchanged, so the two stay consistent. toString() lists
 * each non-null inherited field. toString(int) builds similar text under a character budget and
 * cuts the result to the limit with a trailing ellipsis.
 */
package com.dalralix.dds3.transport.msg.dfw;

import com.dalralix.dds4.transport.common.protocol.binary.DirectHandler;
import com.dalralix.dds4.transport.msg.system.ProtocolMessage;

@DirectHandler(DirectInvocationHandlerCalendarCacheStateRequestMessage.class)
public class CalendarCacheStateRequestMessage extends ProtocolMessage {

    private static final long serialVersionUID = 110999999932656932L;


    
    /**
     * The public way to build a fresh instance; every inherited field starts as the superclass
     * constructor leaves it.
     */
    public CalendarCacheStateRequestMessage() {
    }
    // -------------------------------------------------------------
    // Clone constructor
    // -------------------------------------------------------------
    public CalendarCacheStateRequestMessage(CalendarCacheStateRequestMessage object) {
        // With no fields of its own, the copy is entirely the superclass copy constructor's work.
        super(object);
    }


    //-------------------------------------------------------------
    // equals
    //-------------------------------------------------------------

    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;
        // instanceof lets subclass instances pass this check, and a null argument fails it and
        // returns false.
        if (!(o instanceof CalendarCacheStateRequestMessage))
            return false;
        // Once the type matches, equality rests wholly on the inherited state.
        if (!super.equals(o))
            return false;

        final CalendarCacheStateRequestMessage that = (CalendarCacheStateRequestMessage)o;
        return true;
    }

    //-------------------------------------------------------------
    // hashCode
    //-------------------------------------------------------------

    @Override
    public int hashCode() {
        final int prime = 31;
        // Only the inherited hash is used, which matches equals comparing nothing beyond the
        // inherited state.
        int result = super.hashCode();
        return result;
        
    }

    //-------------------------------------------------------------
    // toString
    //-------------------------------------------------------------

	@Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("<CalendarCacheStateRequestMessage(");

		
        // synchRequestId is the first possible field, so it is written without a leading comma;
        // each later field starts with one.
        if (getSynchRequestId()!=null){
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
    	if (length<=3) {
    		return "";
    	}
    	length++;
        StringBuilder sb = new StringBuilder();
		String str = "<CalendarCacheStateRequestMessage(";
        sb.append(str);
        // Traced with a limit of 50: the counter becomes 51, the 34-character prefix leaves 17,
        // and a present synchRequestId deducts 15, leaving 2 as its value's budget.
        length-=str.length();
		
        // Unlike toString(), this form writes the fields back to back with no comma between them,
        // so the budget deducts only each name, its equals sign and its value.
        if (getSynchRequestId()!=null){
            sb.append("synchRequestId");
            sb.append("=");
            length -= 15;
            str = objectToString(getSynchRequestId(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getUserId()!=null){
            sb.append("userId");
            sb.append("=");
            length -= 7;
            str = objectToString(getUserId(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getRequestId()!=null){
            sb.append("requestId");
            sb.append("=");
            length -= 10;
            str = objectToString(getRequestId(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getAccountLoginId()!=null){
            sb.append("accountLoginId");
            sb.append("=");
            length -= 15;
            str = objectToString(getAccountLoginId(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getSourceNode()!=null){
            sb.append("sourceNode");
            sb.append("=");
            length -= 11;
            str = objectToString(getSourceNode(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getSourceServiceType()!=null){
            sb.append("sourceServiceType");
            sb.append("=");
            length -= 18;
            str = objectToString(getSourceServiceType(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getTimestamp()!=null){
            sb.append("timestamp");
            sb.append("=");
            length -= 10;
            str = objectToString(getTimestamp(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getCounter()!=null){
            sb.append("counter");
            sb.append("=");
            length -= 8;
            str = objectToString(getCounter(), length);
            sb.append(str);
            length -= str.length();
        }
        sb.append(")>");
        length-=2;

    	
        // The builder always holds at least 36 characters, the 34-character prefix plus ")>". Any
        // limit from 4 to 35 is therefore always cut: with a limit of 30, the text is cut to 27
        // characters and "..." is appended.
        if (sb.length() > originalLength) {
        	sb.setLength(originalLength - 3);
        	sb.append("...");
        }
        return sb.toString();
    }
    
}
