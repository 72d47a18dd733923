/*
 * Carries a spinoff download request whose only local data is a set of strings in isins, on top of
 * the header fields inherited from ProtocolMessage. An instance starts with an empty set or copies
 * another's set into a new one, and the getter and setter pass the set reference through
 * unchanged. Equality and hashing add the set to the superclass result. Two string forms print the
 * non-null fields in a fixed order, the second trimmed to a character limit with a trailing
 * ellipsis.
 */
package com.dalralix.dds3.transport.msg.dfw;

import com.dalralix.dds4.transport.common.protocol.binary.DirectHandler;
import com.dalralix.dds4.transport.msg.system.ProtocolMessage;

import java.util.HashSet;
import java.util.Set;

@DirectHandler(DirectInvocationHandlerDownloadSpinoffsRequestMessage.class)
public class DownloadSpinoffsRequestMessage extends ProtocolMessage {

    private static final long serialVersionUID = 111000002052329445L;
    /**
     * Starts empty, so a new request can be filled through getIsins().add without a setter;
     * setIsins may still store null, and the methods below check for it.
     */
    private Set< String > isins = new HashSet< String >();

    public DownloadSpinoffsRequestMessage(){}

    /**
     * Copies the superclass state, then puts the source's strings into a new HashSet, so later
     * additions to either object's set do not reach the other.
     */
    public DownloadSpinoffsRequestMessage( DownloadSpinoffsRequestMessage object ) {
        super( object );
        // A null source set skips this branch, and the copy keeps the empty set from the field
        // initializer instead of null.
        if ( object.isins != null ) {
            this.isins = new HashSet< String >();
            this.isins.addAll( object.isins );
        }
    }

    /**
     * Returns the live set rather than a copy; changes made through it alter this request.
     */
    public Set< String > getIsins() {
        return this.isins;
    }

    /**
     * Keeps the caller's set reference as given, including null.
     */
    public void setIsins( Set< String > isins ) {
        this.isins = isins;
    }

    @Override
    public boolean equals( Object o ) {
        if ( this == o ) return true;
        // Subclass instances pass the instanceof test, and inherited fields are compared through
        // super.equals before isins.
        if ( !( o instanceof DownloadSpinoffsRequestMessage ) ) return false;
        if ( !super.equals( o ) ) return false;

        DownloadSpinoffsRequestMessage that = ( DownloadSpinoffsRequestMessage ) o;

        // Two null sets match and one null set does not; otherwise the sets compare by content,
        // ignoring order.
        if ( this.isins != null ? !this.isins.equals( that.isins ) : that.isins != null ) return false;

        return true;
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        // Starts from the superclass hash, multiplies by 31 and adds the set's hash, with 0 for
        // null. Example: a super hash of 7 with an empty set gives 31*7 + 0 = 217.
        int result = super.hashCode();
        result = prime * result + ( ( this.isins == null ) ? 0 : this.isins.hashCode() );
        return result;
    }

    /**
     * Produces "<DownloadSpinoffsRequestMessage(isins=...,header fields...)>". A null field is
     * left out, and each value is rendered by the inherited objectToString.
     */
    public String toString() {
        StringBuilder sb = new StringBuilder();

        sb.append( "<" );
        sb.append( DownloadSpinoffsRequestMessage.class.getSimpleName() );
        sb.append( "(" );
        if ( this.isins != null ) {
            sb.append( "isins" );
            sb.append( "=" );
            sb.append( objectToString( this.isins ) );
        }
        if ( getSynchRequestId() != null ) {
            sb.append( "," );
            sb.append( "synchRequestId" );
            sb.append( "=" );
            sb.append( objectToString( getSynchRequestId() ) );
        }
        if ( getUserId() != null ) {
            sb.append( "," );
            sb.append( "userId" );
            sb.append( "=" );
            sb.append( objectToString( getUserId() ) );
        }
        if ( getRequestId() != null ) {
            sb.append( "," );
            sb.append( "requestId" );
            sb.append( "=" );
            sb.append( objectToString( getRequestId() ) );
        }
        if ( getAccountLoginId() != null ) {
            sb.append( "," );
            sb.append( "accountLoginId" );
            sb.append( "=" );
            sb.append( objectToString( getAccountLoginId() ) );
        }
        if ( getSourceNode() != null ) {
            sb.append( "," );
            sb.append( "sourceNode" );
            sb.append( "=" );
            sb.append( objectToString( getSourceNode() ) );
        }
        if ( getSourceServiceType() != null ) {
            sb.append( "," );
            sb.append( "sourceServiceType" );
            sb.append( "=" );
            sb.append( objectToString( getSourceServiceType() ) );
        }
        if ( getTimestamp() != null ) {
            sb.append( "," );
            sb.append( "timestamp" );
            sb.append( "=" );
            sb.append( objectToString( getTimestamp() ) );
        }
        if ( getCounter() != null ) {
            sb.append( "," );
            sb.append( "counter" );
            sb.append( "=" );
            sb.append( objectToString( getCounter() ) );
        }
        sb.append( ")" );
        sb.append( ">" );

        return sb.toString();
    }

    /**
     * Bounded variant of toString(): a running budget shrinks by each appended piece, the
     * remainder goes to objectToString with each value, and the final text is at most length
     * characters.
     */
    public String toString( int length ) {
        // Limits of 3 or less give an empty string, so the cut below always keeps at least one
        // character ahead of "...".
        if ( length <= 3 ) return "";
        String className = DownloadSpinoffsRequestMessage.class.getSimpleName();
        int originalLength = length;
        length++;

        StringBuilder sb = new StringBuilder();
        String s = "<" + className + "(";
        sb.append( s );
        // The prefix "<DownloadSpinoffsRequestMessage(" is 32 characters. A limit of 40 gives a
        // budget of 41 - 32 = 9 here, then 3 after the label below.
        length = length - s.length();
        if ( this.isins != null ) {
            sb.append( "isins" );
            sb.append( "=" );
            // 6 is the length of "isins=". Later fields also subtract 1 for their comma, keeping
            // the budget equal to the limit plus one minus what sb holds.
            length = length - 6;
            s = objectToString( this.isins, length );
            sb.append( s );
            length = length - s.length();
        }
        if ( getSynchRequestId() != null ) {
            sb.append( "," );
            length = length - 1;
            sb.append( "synchRequestId" );
            sb.append( "=" );
            length = length - 15;
            s = objectToString( getSynchRequestId(), length );
            sb.append( s );
            length = length - s.length();
        }
        if ( getUserId() != null ) {
            sb.append( "," );
            length = length - 1;
            sb.append( "userId" );
            sb.append( "=" );
            length = length - 7;
            s = objectToString( getUserId(), length );
            sb.append( s );
            length = length - s.length();
        }
        if ( getRequestId() != null ) {
            sb.append( "," );
            length = length - 1;
            sb.append( "requestId" );
            sb.append( "=" );
            length = length - 10;
            s = objectToString( getRequestId(), length );
            sb.append( s );
            length = length - s.length();
        }
        if ( getAccountLoginId() != null ) {
            sb.append( "," );
            length = length - 1;
            sb.append( "accountLoginId" );
            sb.append( "=" );
            length = length - 15;
            s = objectToString( getAccountLoginId(), length );
            sb.append( s );
            length = length - s.length();
        }
        if ( getSourceNode() != null ) {
            sb.append( "," );
            length = length - 1;
            sb.append( "sourceNode" );
            sb.append( "=" );
            length = length - 11;
            s = objectToString( getSourceNode(), length );
            sb.append( s );
            length = length - s.length();
        }
        if ( getSourceServiceType() != null ) {
            sb.append( "," );
            length = length - 1;
            sb.append( "sourceServiceType" );
            sb.append( "=" );
            length = length - 18;
            s = objectToString( getSourceServiceType(), length );
            sb.append( s );
            length = length - s.length();
        }
        if ( getTimestamp() != null ) {
            sb.append( "," );
            length = length - 1;
            sb.append( "timestamp" );
            sb.append( "=" );
            length = length - 10;
            s = objectToString( getTimestamp(), length );
            sb.append( s );
            length = length - s.length();
        }
        if ( getCounter() != null ) {
            sb.append( "," );
            length = length - 1;
            sb.append( "counter" );
            sb.append( "=" );
            length = length - 8;
            s = objectToString( getCounter(), length );
            sb.append( s );
            length = length - s.length();
        }
        sb.append( ")" );
        length = length - 1;
        sb.append( ">" );
        length = length - 1;

        // Overlong output is cut to limit - 3 characters and "..." is appended, giving exactly the
        // limit. A limit of 10 returns "<Downlo...".
        if ( sb.length() > originalLength ) {
            sb.setLength( originalLength - 3 );
            sb.append( "..." );
        }

        return sb.toString();
    }

}
