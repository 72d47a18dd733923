/*
 * Holds a news command, made of an entity id, the CommandType to apply and a NewsSource, on top of
 * the request metadata inherited from AbstractDFSMessage, such as user, session and timestamp
 * fields. The @DirectHandler annotation names the handler class that maps these fields for the
 * binary transport. equals and hashCode combine the inherited state with the three local fields.
 * Both toString forms print every non-null field, and the second is capped to a character limit.
 */
package com.dalralix.dds3.transport.msg.news;

import com.dalralix.dds3.transport.msg.dfs.AbstractDFSMessage;
import com.dalralix.dds4.transport.common.protocol.binary.DirectHandler;

@DirectHandler(
    DirectInvocationHandlerNewsCommandMessage.class
)
public class NewsCommandMessage extends AbstractDFSMessage {

    private static final long serialVersionUID = 111000001116569284L;

    private String entityId;
    private CommandType action;
    private NewsSource source;
    public NewsCommandMessage(){

    }
    /**
     * Inherited state is copied by super(object), and the three local fields copy references, so
     * the new message refers to the same NewsSource object as the original.
     */
    public NewsCommandMessage(NewsCommandMessage object) {
      super(object);
      this.entityId = object.entityId; 
      this.action = object.action; 
      this.source = object.source; 
    }
    
    public String getEntityId() {
        return entityId;
    }
    public void setEntityId(String entityId) {
        this.entityId = entityId;
    }
    public CommandType getAction() {
        return action;
    }
    public void setAction(CommandType action) {
        this.action = action;
    }
    public NewsSource getSource() {
        return source;
    }
    public void setSource(NewsSource source) {
        this.source = source;
    }

    /**
     * Equal only if super.equals agrees and entityId, action and source each match, with two nulls
     * counting as a match.
     */
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof NewsCommandMessage)) return false;
        if (!super.equals(o)) return false;

        final NewsCommandMessage that = (NewsCommandMessage) o;

        if (entityId != null ? !entityId.equals(that.entityId) : that.entityId != null) return false;
        if (action != null ? !action.equals(that.action) : that.action != null) return false;
        if (source != null ? !source.equals(that.source) : that.source != null) return false;

        return true;
    }

    /**
     * Starts from the superclass hash and folds in each local field with the multiplier 31, using
     * 0 for a null field, so messages equal under equals get the same hash.
     */
    public int hashCode() {
        int _result = super.hashCode();
        _result = 31 * _result + (entityId != null ? entityId.hashCode() : 0);
        _result = 31 * _result + (action != null ? action.hashCode() : 0);
        _result = 31 * _result + (source != null ? source.hashCode() : 0);
        return _result;
    }

    /**
     * Prints only non-null fields, each as name=value through objectToString, in the order
     * entityId, action, source and then the inherited fields, all between "<NewsCommandMessage("
     * and ")>".
     */
    public String toString() {
        StringBuilder sb = new StringBuilder();
        String str;
        sb.append( "<NewsCommandMessage(" );
        if( entityId != null ) {
            sb.append("entityId");
            sb.append("=");
            str = objectToString( entityId );
            sb.append(str);
        }
        if( action != null ) {
            sb.append(",");
            sb.append("action");
            sb.append("=");
            str = objectToString( action );
            sb.append(str);
        }
        if( source != null ) {
            sb.append(",");
            sb.append("source");
            sb.append("=");
            str = objectToString( source );
            sb.append(str);
        }
        // The inherited fields are read through their getters because they are declared in the
        // superclass.
        if( getUserName() != null ) {
            sb.append(",");
            sb.append("userName");
            sb.append("=");
            str = objectToString( getUserName() );
            sb.append(str);
        }
        if( getSessionId() != null ) {
            sb.append(",");
            sb.append("sessionId");
            sb.append("=");
            str = objectToString( getSessionId() );
            sb.append(str);
        }
        if( getSynchRequestId() != null ) {
            sb.append(",");
            sb.append("synchRequestId");
            sb.append("=");
            str = objectToString( getSynchRequestId() );
            sb.append(str);
        }
        if( getUserId() != null ) {
            sb.append(",");
            sb.append("userId");
            sb.append("=");
            str = objectToString( getUserId() );
            sb.append(str);
        }
        if( getRequestId() != null ) {
            sb.append(",");
            sb.append("requestId");
            sb.append("=");
            str = objectToString( getRequestId() );
            sb.append(str);
        }
        if( getAccountLoginId() != null ) {
            sb.append(",");
            sb.append("accountLoginId");
            sb.append("=");
            str = objectToString( getAccountLoginId() );
            sb.append(str);
        }
        if( getSourceNode() != null ) {
            sb.append(",");
            sb.append("sourceNode");
            sb.append("=");
            str = objectToString( getSourceNode() );
            sb.append(str);
        }
        if( getSourceServiceType() != null ) {
            sb.append(",");
            sb.append("sourceServiceType");
            sb.append("=");
            str = objectToString( getSourceServiceType() );
            sb.append(str);
        }
        if( getTimestamp() != null ) {
            sb.append(",");
            sb.append("timestamp");
            sb.append("=");
            str = objectToString( getTimestamp() );
            sb.append(str);
        }
        sb.append( ")>" );
        return sb.toString();
    }

    /**
     * Builds the same text as toString() but gives each value a shrinking character budget and
     * cuts the result to at most length characters. For example, toString(10) yields "<NewsCo...":
     * the 20-character header alone is too long, so the first 7 characters are kept and "..." is
     * appended.
     */
    public String toString( int length ) {       
        int originalLength = length;
        // A limit of 3 or less returns an empty string. Without this, a limit under 3 would make
        // the final cut call setLength with a negative size, which throws.
        if( length <= 3 ) return "";
        length += 1;
        StringBuilder sb = new StringBuilder();
        String str = "<NewsCommandMessage(";
        sb.append( str );
        // The header "<NewsCommandMessage(" is 20 characters and comes off the budget before any
        // field.
        length -= str.length();
        if( entityId != null ) {
            sb.append("entityId");
            sb.append("=");
            // 9 is the length of "entityId="; each later field takes off its name plus one for '='
            // and one more for its comma, e.g. 1 and 7 for ",action=".
            length -= 9;
            // objectToString receives only what remains after the earlier fields, so later fields
            // get less room.
            str = objectToString( entityId, length );
            sb.append(str);
            length -= str.length(); 
        }
        if( action != null ) {
            sb.append(",");
            length -= 1;
            sb.append("action");
            sb.append("=");
            length -= 7;
            str = objectToString( action, length );
            sb.append(str);
            length -= str.length(); 
        }
        if( source != null ) {
            sb.append(",");
            length -= 1;
            sb.append("source");
            sb.append("=");
            length -= 7;
            str = objectToString( source, length );
            sb.append(str);
            length -= str.length(); 
        }
        if( getUserName() != null ) {
            sb.append(",");
            length -= 1;
            sb.append("userName");
            sb.append("=");
            length -= 9;
            str = objectToString( getUserName(), length );
            sb.append(str);
            length -= str.length(); 
        }
        if( getSessionId() != null ) {
            sb.append(",");
            length -= 1;
            sb.append("sessionId");
            sb.append("=");
            length -= 10;
            str = objectToString( getSessionId(), length );
            sb.append(str);
            length -= str.length(); 
        }
        if( getSynchRequestId() != null ) {
            sb.append(",");
            length -= 1;
            sb.append("synchRequestId");
            sb.append("=");
            // 15 covers "synchRequestId=", fourteen letters plus '=', the same count used for
            // accountLoginId below.
            length -= 15;
            str = objectToString( getSynchRequestId(), length );
            sb.append(str);
            length -= str.length(); 
        }
        if( getUserId() != null ) {
            sb.append(",");
            length -= 1;
            sb.append("userId");
            sb.append("=");
            length -= 7;
            str = objectToString( getUserId(), length );
            sb.append(str);
            length -= str.length(); 
        }
        if( getRequestId() != null ) {
            sb.append(",");
            length -= 1;
            sb.append("requestId");
            sb.append("=");
            length -= 10;
            str = objectToString( getRequestId(), length );
            sb.append(str);
            length -= str.length(); 
        }
        if( getAccountLoginId() != null ) {
            sb.append(",");
            length -= 1;
            sb.append("accountLoginId");
            sb.append("=");
            length -= 15;
            str = objectToString( getAccountLoginId(), length );
            sb.append(str);
            length -= str.length(); 
        }
        if( getSourceNode() != null ) {
            sb.append(",");
            length -= 1;
            sb.append("sourceNode");
            sb.append("=");
            length -= 11;
            str = objectToString( getSourceNode(), length );
            sb.append(str);
            length -= str.length(); 
        }
        if( getSourceServiceType() != null ) {
            sb.append(",");
            length -= 1;
            sb.append("sourceServiceType");
            sb.append("=");
            length -= 18;
            str = objectToString( getSourceServiceType(), length );
            sb.append(str);
            length -= str.length(); 
        }
        if( getTimestamp() != null ) {
            sb.append(",");
            length -= 1;
            sb.append("timestamp");
            sb.append("=");
            length -= 10;
            str = objectToString( getTimestamp(), length );
            sb.append(str);
            length -= str.length(); 
        }
        sb.append( ")>" );
        length -= 2;
        // Whatever objectToString returned, a result longer than the limit is cut to limit minus 3
        // characters plus "...", giving exactly originalLength characters.
        if( sb.length() > originalLength ) {
            sb.setLength( originalLength-3 );
            sb.append( "..." );
        }
        return sb.toString();
    }

}
