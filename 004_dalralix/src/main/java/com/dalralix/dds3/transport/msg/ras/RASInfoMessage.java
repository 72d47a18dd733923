/*
 * Wraps a single notification string, infoMessage, as a protocol message. The public two-argument
 * constructor also stores a request id through the inherited setter. Equality and hashing combine
 * the inherited state with the text. toString() lists the non-null fields, and toString(int)
 * limits the same output to a maximum number of characters, using the same running-budget scheme
 * as the quote messages.
 */
package com.dalralix.dds3.transport.msg.ras;

import com.dalralix.dds4.transport.common.protocol.binary.DirectHandler;
import com.dalralix.dds4.transport.msg.system.ProtocolMessage;

@DirectHandler(DirectInvocationHandlerRASInfoMessage.class)
public class RASInfoMessage
    extends ProtocolMessage
{
    private static final long serialVersionUID = 111000001827960805L;
    /**
     * Notification which sends to client
     */
    private String infoMessage;

    /** 
     * Creates a message with the given notification text and request id.
     *
     * @param infoMessage notification text
     * @param requestId request id
     */ 
    public RASInfoMessage(String infoMessage, String requestId) {
        // The fields are filled through the setters after super(), so the request id goes through
        // the inherited setRequestId rather than a field of this class.
        super();
        setInfoMessage(infoMessage);
        setRequestId(requestId);
    }

    /**
     * Being protected, this empty constructor is reachable only from subclasses and the package.
     * Other code must use the constructor that sets the text and request id, or the copy
     * constructor.
     */
    protected RASInfoMessage() {
    }

    /**
     * The inherited fields are copied by super(object), and the immutable String is shared by
     * reference.
     */
    public RASInfoMessage(RASInfoMessage object) {
        super(object);
        this.infoMessage = object.infoMessage;
    }

    public String getInfoMessage() {
        return infoMessage;
    }

    public void setInfoMessage(String val){
        infoMessage = val;
    }

    @Override
     public boolean equals(Object o) {
         if(this == o) return true;
         if(!(o instanceof RASInfoMessage)) return false;
         if(!super.equals(o)) return false;

        RASInfoMessage that = (RASInfoMessage) o;

         // The notification text is compared as an exact string; null matches only null, after
         // super.equals has accepted the inherited state.
         if ( infoMessage!= null ? !infoMessage.equals( that
            . infoMessage )  :  that . infoMessage != null)
             return false;

         return true;
    }

    @Override
    public int hashCode() {
         final int prime = 31;
         int result = super.hashCode();
        // Mixes the text's hash into the inherited hash, so two messages that are equal under
        // equals produce the same value.
        result = prime * result + ( infoMessage != null ?  infoMessage .hashCode() : 0);
        return result;
    }

    @Override
     public String toString() {
         // The infoMessage entry comes first and has no leading comma. Every inherited field that
         // is set follows, each preceded by a comma.
         StringBuilder sb = new StringBuilder();
        sb.append("<RASInfoMessage(");
        if( infoMessage  != null) {
            sb.append( "infoMessage" );sb.append("=");
            sb.append(objectToString( infoMessage ));
        }
         if( getSynchRequestId()  != null) {
             sb.append(",");
             sb.append( "synchRequestId" );sb.append("=");
             sb.append(objectToString( getSynchRequestId() ));
        }         if( getUserId()  != null) {
             sb.append(",");
             sb.append( "userId" );sb.append("=");
             sb.append(objectToString( getUserId() ));
        }         if( getRequestId()  != null) {
            sb.append(",");
            sb.append( "requestId" );sb.append("=");
            sb.append(objectToString( getRequestId() ));
        }         if( getAccountLoginId()  != null) {
            sb.append(",");
            sb.append( "accountLoginId" );sb.append("=");
            sb.append(objectToString( getAccountLoginId() ));
        }         if( getSourceNode()  != null) {
            sb.append(",");
            sb.append( "sourceNode" );sb.append("=");
            sb.append(objectToString( getSourceNode() ));
        }         if( getSourceServiceType()  != null) {
            sb.append(",");
            sb.append( "sourceServiceType" );sb.append("=");
            sb.append(objectToString( getSourceServiceType() ));
        }         if( getTimestamp()  != null) {
            sb.append(",");
            sb.append( "timestamp" );sb.append("=");
            sb.append(objectToString( getTimestamp() ));
        }         if( getCounter()  != null) {
            sb.append(",");
            sb.append( "counter" );sb.append("=");
            sb.append(objectToString( getCounter() ));
        }         sb.append(")>");
        return sb.toString();
    }

    /**
     * Same as {@link #toString()} but no longer than given length of characters. If toString size greater than maxLength
     * then returning string will be ended with "...". Returns an empty string if maxLength is 3 or less.
     *
     * @param maxLength - truncate result to maxLength number of chars.
     *
     * @return short result if toString size greater than maxLength. 
     */
    public String toString(int maxLength) {
        int originalMaxLength = maxLength;
        if (maxLength <= 3) {
             return ""; // do not allow to have less than 3 characters result.
        }
        // The budget starts one above the limit, and the 16-character prefix "<RASInfoMessage(" is
        // then subtracted.
        ++maxLength;
        StringBuilder sb = new StringBuilder();
        String objectDump = "<RASInfoMessage(";
        sb.append(objectDump);
        maxLength -= objectDump.length();
        if( infoMessage  != null) {
            sb.append( "infoMessage" );sb.append("=");
            // 12 is the length of "infoMessage=". The remaining budget is passed on when the text
            // itself is rendered.
            maxLength -= 12;
            objectDump = objectToString( infoMessage ,maxLength);sb.append(objectDump);            maxLength -= objectDump.length();
        }
         if( getSynchRequestId()  != null) {
             sb.append(",");
             // One is taken for the comma and 15 for "synchRequestId=". Every inherited field
             // follows this pattern with the length of its own name.
             maxLength -=1;             sb.append( "synchRequestId" );sb.append("=");
             maxLength -= 15;
             objectDump = objectToString( getSynchRequestId() ,maxLength);sb.append(objectDump);            maxLength -= objectDump.length();
        }         if( getUserId()  != null) {
             sb.append(",");
             maxLength -=1;             sb.append( "userId" );sb.append("=");
             maxLength -= 7;
             objectDump = objectToString( getUserId() ,maxLength);sb.append(objectDump);            maxLength -= objectDump.length();
        }         if( getRequestId()  != null) {
            sb.append(",");
            maxLength -=1;            sb.append( "requestId" );sb.append("=");
            maxLength -= 10;
            objectDump = objectToString( getRequestId() ,maxLength);sb.append(objectDump);            maxLength -= objectDump.length();
        }         if( getAccountLoginId()  != null) {
            sb.append(",");
            maxLength -=1;            sb.append( "accountLoginId" );sb.append("=");
            maxLength -= 15;
            objectDump = objectToString( getAccountLoginId() ,maxLength);sb.append(objectDump);            maxLength -= objectDump.length();
        }         if( getSourceNode()  != null) {
            sb.append(",");
            maxLength -=1;            sb.append( "sourceNode" );sb.append("=");
            maxLength -= 11;
            objectDump = objectToString( getSourceNode() ,maxLength);sb.append(objectDump);            maxLength -= objectDump.length();
        }         if( getSourceServiceType()  != null) {
            sb.append(",");
            maxLength -=1;            sb.append( "sourceServiceType" );sb.append("=");
            maxLength -= 18;
            objectDump = objectToString( getSourceServiceType() ,maxLength);sb.append(objectDump);            maxLength -= objectDump.length();
        }         if( getTimestamp()  != null) {
            sb.append(",");
            maxLength -=1;            sb.append( "timestamp" );sb.append("=");
            maxLength -= 10;
            objectDump = objectToString( getTimestamp() ,maxLength);sb.append(objectDump);            maxLength -= objectDump.length();
        }         if( getCounter()  != null) {
            sb.append(",");
            maxLength -=1;            sb.append( "counter" );sb.append("=");
            maxLength -= 8;
            objectDump = objectToString( getCounter() ,maxLength);sb.append(objectDump);            maxLength -= objectDump.length();
        }         sb.append(")>");
        maxLength -= 2;
        // For example, with maxLength 12 the prefix alone is 16 characters, so the text is cut to
        // its first 9 characters, "<RASInfoM", and "..." is added, giving exactly 12.
        if (sb.length()>originalMaxLength) {
             sb.setLength(originalMaxLength-3);
             sb.append("...");
        }
        return sb.toString();
    }

}
