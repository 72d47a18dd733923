/*
 * Carries the reply to a right-offers download on top of the header fields inherited from
 * ProtocolMessage. It holds a ResponseResult, a String message, a set of RightsOfferMessage
 * objects and two sets of strings. An instance is built empty or as a copy of another, filled
 * through setters, and read back through getters that hand out the live sets. Equality and hashing
 * combine the superclass result with all five local fields, each checked for null. Two string
 * forms list the non-null fields in a fixed order, and the second is cut to a caller-given length
 * with a trailing ellipsis.
 */
package com.dalralix.dds3.transport.msg.dfw;

import com.dalralix.dds4.transport.common.protocol.binary.DirectHandler;
import com.dalralix.dds4.transport.msg.system.ProtocolMessage;

import java.util.HashSet;
import java.util.Set;

@DirectHandler(DirectInvocationHandlerDownloadRightOffersResponseMessage.class)
public class DownloadRightOffersResponseMessage extends ProtocolMessage {

    /**
     * An explicit serialVersionUID means Java serialization, where it applies, does not derive one
     * from the class shape, so changing it breaks reading instances written with the old value.
     */
    private static final long serialVersionUID = 111000001580841306L;
    private ResponseResult responseResult;
    private String message;
    /**
     * The three sets start empty rather than null, so a fresh instance can be filled through the
     * getters without a setter call; setters may still store null, and every method below checks
     * for it.
     */
    private Set< RightsOfferMessage > rightOffers = new HashSet< RightsOfferMessage >();
    private Set< String > noActionProvided        = new HashSet< String >();
    private Set< String > notParsed               = new HashSet< String >();

    /**
     * Leaves responseResult and message null and the three sets empty.
     */
    public DownloadRightOffersResponseMessage(){}

    /**
     * Copies the superclass state first, then shares responseResult and message by reference. Each
     * set gets a new HashSet with the same elements, so adding to or removing from the copy's sets
     * leaves the source untouched, while the RightsOfferMessage elements themselves stay shared.
     */
    public DownloadRightOffersResponseMessage( DownloadRightOffersResponseMessage object ) {
        super( object );
        this.responseResult = object.responseResult;
        this.message = object.message;
        // When a source set is null this branch is skipped and the copy keeps the empty set from
        // its field initializer, so null on the source becomes an empty set on the copy.
        if ( object.rightOffers != null ) {
            this.rightOffers = new HashSet< RightsOfferMessage >();
            this.rightOffers.addAll( object.rightOffers );
        }
        if ( object.noActionProvided != null ) {
            this.noActionProvided = new HashSet< String >();
            this.noActionProvided.addAll( object.noActionProvided );
        }
        if ( object.notParsed != null ) {
            this.notParsed = new HashSet< String >();
            this.notParsed.addAll( object.notParsed );
        }
    }

    public ResponseResult getResponseResult() {
        return this.responseResult;
    }

    public void setResponseResult( ResponseResult responseResult ) {
        this.responseResult = responseResult;
    }

    public String getMessage() {
        return this.message;
    }

    public void setMessage( String message ) {
        this.message = message;
    }

    /**
     * Returns the live set, not a copy, so a caller adding to it changes this message directly.
     */
    public Set< RightsOfferMessage > getRightOffers() {
        return this.rightOffers;
    }

    /**
     * Stores the given set itself, so later changes the caller makes to it show up here; null is
     * accepted.
     */
    public void setRightOffers( Set< RightsOfferMessage > rightOffers ) {
        this.rightOffers = rightOffers;
    }

    public Set< String > getNoActionProvided() {
        return this.noActionProvided;
    }

    public void setNoActionProvided( Set< String > noActionProvided ) {
        this.noActionProvided = noActionProvided;
    }

    public Set< String > getNotParsed() {
        return this.notParsed;
    }

    public void setNotParsed( Set< String > notParsed ) {
        this.notParsed = notParsed;
    }

    @Override
    public boolean equals( Object o ) {
        if ( this == o ) return true;
        // instanceof also accepts subclass instances, and the inherited fields are checked through
        // super.equals before the five local fields are compared.
        if ( !( o instanceof DownloadRightOffersResponseMessage ) ) return false;
        if ( !super.equals( o ) ) return false;

        DownloadRightOffersResponseMessage that = ( DownloadRightOffersResponseMessage ) o;

        // Each test treats two nulls as a match and one null as a mismatch, and otherwise defers
        // to equals; the sets compare by content, so element order never matters.
        if ( this.responseResult != null ? !this.responseResult.equals( that.responseResult ) : that.responseResult != null ) return false;
        if ( this.message != null ? !this.message.equals( that.message ) : that.message != null ) return false;
        if ( this.rightOffers != null ? !this.rightOffers.equals( that.rightOffers ) : that.rightOffers != null ) return false;
        if ( this.noActionProvided != null ? !this.noActionProvided.equals( that.noActionProvided ) : that.noActionProvided != null ) return false;
        if ( this.notParsed != null ? !this.notParsed.equals( that.notParsed ) : that.notParsed != null ) return false;

        return true;
    }

    @Override
    public int hashCode() {
        // Folds each field into the superclass hash with multiplier 31, and a null field adds 0.
        // Example: a super hash of 7 with only responseResult hashing to 2 gives 31*7+2 = 219,
        // then 219*31^4 = 202251099 after four fields that are null or empty sets, both of which
        // hash to 0.
        final int prime = 31;
        int result = super.hashCode();
        result = prime * result + ( ( this.responseResult == null ) ? 0 : this.responseResult.hashCode() );
        result = prime * result + ( ( this.message == null ) ? 0 : this.message.hashCode() );
        result = prime * result + ( ( this.rightOffers == null ) ? 0 : this.rightOffers.hashCode() );
        result = prime * result + ( ( this.noActionProvided == null ) ? 0 : this.noActionProvided.hashCode() );
        result = prime * result + ( ( this.notParsed == null ) ? 0 : this.notParsed.hashCode() );
        return result;
    }

    /**
     * Builds "<DownloadRightOffersResponseMessage(name=value,...)>" from the local fields, then
     * from the inherited header fields read through getters. A null field is left out entirely,
     * and each value goes through the inherited objectToString.
     */
    public String toString() {
        StringBuilder sb = new StringBuilder();

        sb.append( "<" );
        sb.append( DownloadRightOffersResponseMessage.class.getSimpleName() );
        sb.append( "(" );
        if ( this.responseResult != null ) {
            sb.append( "responseResult" );
            sb.append( "=" );
            sb.append( objectToString( this.responseResult ) );
        }
        if ( this.message != null ) {
            sb.append( "," );
            sb.append( "message" );
            sb.append( "=" );
            sb.append( objectToString( this.message ) );
        }
        if ( this.rightOffers != null ) {
            sb.append( "," );
            sb.append( "rightOffers" );
            sb.append( "=" );
            sb.append( objectToString( this.rightOffers ) );
        }
        if ( this.noActionProvided != null ) {
            sb.append( "," );
            sb.append( "noActionProvided" );
            sb.append( "=" );
            sb.append( objectToString( this.noActionProvided ) );
        }
        if ( this.notParsed != null ) {
            sb.append( "," );
            sb.append( "notParsed" );
            sb.append( "=" );
            sb.append( objectToString( this.notParsed ) );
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
     * Same layout as toString(), but the result is never longer than length. A running budget is
     * reduced by every piece appended, and whatever remains is passed to objectToString with each
     * value.
     */
    public String toString( int length ) {
        // Limits of 3 or less return an empty string. This keeps originalLength - 3 at 1 or more
        // in the cut below, so at least one character comes before the ellipsis.
        if ( length <= 3 ) return "";
        String className = DownloadRightOffersResponseMessage.class.getSimpleName();
        int originalLength = length;
        // The running budget starts one above the limit. For example, length 50 becomes a budget
        // of 51 before the prefix is subtracted.
        length++;

        StringBuilder sb = new StringBuilder();
        String s = "<" + className + "(";
        sb.append( s );
        // The prefix is 36 characters: "<", the 34-letter class name, and "(". Any limit under 36
        // drives the budget negative before the first field; length 20 leaves 21 - 36 = -15.
        length = length - s.length();
        if ( this.responseResult != null ) {
            sb.append( "responseResult" );
            sb.append( "=" );
            // 15 is the size of "responseResult=". Each later field subtracts its own label plus
            // "=", and separately 1 for the comma, so the budget tracks exactly what sb holds.
            length = length - 15;
            s = objectToString( this.responseResult, length );
            sb.append( s );
            length = length - s.length();
        }
        if ( this.message != null ) {
            sb.append( "," );
            length = length - 1;
            sb.append( "message" );
            sb.append( "=" );
            length = length - 8;
            s = objectToString( this.message, length );
            sb.append( s );
            length = length - s.length();
        }
        if ( this.rightOffers != null ) {
            sb.append( "," );
            length = length - 1;
            sb.append( "rightOffers" );
            sb.append( "=" );
            length = length - 12;
            s = objectToString( this.rightOffers, length );
            sb.append( s );
            length = length - s.length();
        }
        if ( this.noActionProvided != null ) {
            sb.append( "," );
            length = length - 1;
            sb.append( "noActionProvided" );
            sb.append( "=" );
            length = length - 17;
            s = objectToString( this.noActionProvided, length );
            sb.append( s );
            length = length - s.length();
        }
        if ( this.notParsed != null ) {
            sb.append( "," );
            length = length - 1;
            sb.append( "notParsed" );
            sb.append( "=" );
            length = length - 10;
            s = objectToString( this.notParsed, length );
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

        // When the built text is longer than the limit, it is cut to limit - 3 characters and
        // "..." is appended, so the result is exactly the limit. Example: a limit of 20 keeps
        // "<DownloadRightOff" (17 characters) and returns "<DownloadRightOff...".
        if ( sb.length() > originalLength ) {
            sb.setLength( originalLength - 3 );
            sb.append( "..." );
        }

        return sb.toString();
    }

}
