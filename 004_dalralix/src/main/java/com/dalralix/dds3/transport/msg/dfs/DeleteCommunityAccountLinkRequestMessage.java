/*
 * Request message holding one nullable communityAccountId on top of the state inherited from
 * AbstractStorageRequestMessage. The copy constructor, equals and hashCode each cover that single
 * own field after consulting the superclass. Both toString forms print the id first, then
 * inherited values read through getters, skipping nulls. The length-limited form tracks a
 * shrinking budget and trims its output with an ellipsis.
 */
package com.dalralix.dds3.transport.msg.dfs;

import com.dalralix.dds4.transport.common.protocol.binary.DirectHandler;

/**
 * Request to delete a community account link.
 */
@DirectHandler( value = DirectInvocationHandlerDeleteCommunityAccountLinkRequestMessage.class )
public class DeleteCommunityAccountLinkRequestMessage extends AbstractStorageRequestMessage
{
    /**
     * Fixed serialization version; changing it breaks deserialization of previously serialized
     * instances.
     */
    private static final long serialVersionUID = 110999999270605572L;

    /**
     * The only own field. It may be null, in which case toString omits it and hashCode adds 0 for
     * it.
     */
    private Long communityAccountId;

    /**
     * Leaves communityAccountId null until the setter is called.
     */
    public DeleteCommunityAccountLinkRequestMessage()
    {
    }

    /**
     * Superclass copy first for inherited state, then the id reference is copied; Long is
     * immutable, so sharing it is harmless.
     */
    public DeleteCommunityAccountLinkRequestMessage(DeleteCommunityAccountLinkRequestMessage object)
    {
        super( object );
        this.communityAccountId = object.communityAccountId;
    }

    public Long getCommunityAccountId()
    {
        return this.communityAccountId;
    }

    public void setCommunityAccountId(Long communityAccountId)
    {
        this.communityAccountId = communityAccountId;
    }

    /**
     * The instanceof check accepts subclass instances. The superclass comparison must pass before
     * the id is compared.
     */
    @Override
    public boolean equals(Object o)
    {
        if ( this == o )
            return true;
        if ( !( o instanceof DeleteCommunityAccountLinkRequestMessage ) )
            return false;
        if ( !super.equals( o ) )
            return false;

        DeleteCommunityAccountLinkRequestMessage that = (DeleteCommunityAccountLinkRequestMessage) o;

        // Two null ids count as equal; null against non-null does not.
        if ( communityAccountId != null ? !communityAccountId.equals( that.communityAccountId )
                : that.communityAccountId != null )
            return false;

        return true;
    }

    /**
     * Seeds with the superclass hash and folds in the id with multiplier 31, matching the field
     * set used by equals. Example: a null id gives 31 times the superclass hash.
     */
    @Override
    public int hashCode()
    {
        int prime = 31;
        int result = super.hashCode();

        result = prime * result + ( communityAccountId != null ? communityAccountId.hashCode() : 0 );

        return result;
    }

    /**
     * Writes "<DeleteCommunityAccountLinkRequestMessage(", then the id if it is set, then
     * inherited values in a fixed order, and closes with ")>". Any null value is left out.
     */
    @Override
    public String toString()
    {
        StringBuilder sb = new StringBuilder();
        sb.append( "<DeleteCommunityAccountLinkRequestMessage(" );
        if ( communityAccountId != null )
        {
            sb.append( "communityAccountId" );
            sb.append( "=" );
            sb.append( objectToString( communityAccountId ) );
        }
        // wlEnvironmentKey and clientVersion come from the superclass getters and are printed
        // before the remaining inherited values from userName through counter.
        if ( getWlEnvironmentKey() != null )
        {
            sb.append( "," );
            sb.append( "wlEnvironmentKey" );
            sb.append( "=" );
            sb.append( objectToString( getWlEnvironmentKey() ) );
        }
        if ( getClientVersion() != null )
        {
            sb.append( "," );
            sb.append( "clientVersion" );
            sb.append( "=" );
            sb.append( objectToString( getClientVersion() ) );
        }
        if ( getUserName() != null )
        {
            sb.append( "," );
            sb.append( "userName" );
            sb.append( "=" );
            sb.append( objectToString( getUserName() ) );
        }
        if ( getSessionId() != null )
        {
            sb.append( "," );
            sb.append( "sessionId" );
            sb.append( "=" );
            sb.append( objectToString( getSessionId() ) );
        }
        if ( getSynchRequestId() != null )
        {
            sb.append( "," );
            sb.append( "synchRequestId" );
            sb.append( "=" );
            sb.append( objectToString( getSynchRequestId() ) );
        }
        if ( getUserId() != null )
        {
            sb.append( "," );
            sb.append( "userId" );
            sb.append( "=" );
            sb.append( objectToString( getUserId() ) );
        }
        if ( getRequestId() != null )
        {
            sb.append( "," );
            sb.append( "requestId" );
            sb.append( "=" );
            sb.append( objectToString( getRequestId() ) );
        }
        if ( getAccountLoginId() != null )
        {
            sb.append( "," );
            sb.append( "accountLoginId" );
            sb.append( "=" );
            sb.append( objectToString( getAccountLoginId() ) );
        }
        if ( getSourceNode() != null )
        {
            sb.append( "," );
            sb.append( "sourceNode" );
            sb.append( "=" );
            sb.append( objectToString( getSourceNode() ) );
        }
        if ( getSourceServiceType() != null )
        {
            sb.append( "," );
            sb.append( "sourceServiceType" );
            sb.append( "=" );
            sb.append( objectToString( getSourceServiceType() ) );
        }
        if ( getTimestamp() != null )
        {
            sb.append( "," );
            sb.append( "timestamp" );
            sb.append( "=" );
            sb.append( objectToString( getTimestamp() ) );
        }
        if ( getCounter() != null )
        {
            sb.append( "," );
            sb.append( "counter" );
            sb.append( "=" );
            sb.append( objectToString( getCounter() ) );
        }
        sb.append( ")>" );
        return sb.toString();
    }

    /**
     * Length-limited variant of toString(). It decrements a running budget for each constant piece
     * and each rendered value and hands the remainder to objectToString. Example: a limit of 60
     * becomes 61, and subtracting the 42-character prefix leaves 19.
     */
    @Override
    public String toString(int length)
    {
        int originalLength = length;
        // Limits of 3 or less return an empty string, since trimming needs room for the
        // three-character ellipsis.
        if (length <= 3) return "";
        length++;
        StringBuilder sb = new StringBuilder();
        String str = "<DeleteCommunityAccountLinkRequestMessage(";
        sb.append( str );
        length -= str.length();
        if ( communityAccountId != null )
        {
            sb.append( "communityAccountId" );
            sb.append( "=" );
            // 19 is the length of "communityAccountId=". In the example the budget drops from 19
            // to 0 before the id value is rendered.
            length -= 19;
            str = objectToString( communityAccountId,length );
            sb.append( str );
            length -= str.length();
        }
        if ( getWlEnvironmentKey() != null )
        {
            sb.append( "," );
            length -= 1;
            sb.append( "wlEnvironmentKey" );
            sb.append( "=" );
            length -= 17;
            str = objectToString( getWlEnvironmentKey(),length );
            sb.append( str );
            length -= str.length();
        }
        if ( getClientVersion() != null )
        {
            sb.append( "," );
            length -= 1;
            sb.append( "clientVersion" );
            sb.append( "=" );
            length -= 14;
            str = objectToString( getClientVersion(),length );
            sb.append( str );
            length -= str.length();
        }
        if ( getUserName() != null )
        {
            sb.append( "," );
            length -= 1;
            sb.append( "userName" );
            sb.append( "=" );
            length -= 9;
            str = objectToString( getUserName(),length );
            sb.append( str );
            length -= str.length();
        }
        if ( getSessionId() != null )
        {
            sb.append( "," );
            length -= 1;
            sb.append( "sessionId" );
            sb.append( "=" );
            length -= 10;
            str = objectToString( getSessionId(),length );
            sb.append( str );
            length -= str.length();
        }
        if ( getSynchRequestId() != null )
        {
            sb.append( "," );
            length -= 1;
            sb.append( "synchRequestId" );
            sb.append( "=" );
            length -= 15;
            str = objectToString( getSynchRequestId(),length );
            sb.append( str );
            length -= str.length();
        }
        if ( getUserId() != null )
        {
            sb.append( "," );
            length -= 1;
            sb.append( "userId" );
            sb.append( "=" );
            length -= 7;
            str = objectToString( getUserId(),length );
            sb.append( str );
            length -= str.length();
        }
        if ( getRequestId() != null )
        {
            sb.append( "," );
            length -= 1;
            sb.append( "requestId" );
            sb.append( "=" );
            length -= 10;
            str = objectToString( getRequestId(),length );
            sb.append( str );
            length -= str.length();
        }
        if ( getAccountLoginId() != null )
        {
            sb.append( "," );
            length -= 1;
            sb.append( "accountLoginId" );
            sb.append( "=" );
            length -= 15;
            str = objectToString( getAccountLoginId(),length );
            sb.append( str );
            length -= str.length();
        }
        if ( getSourceNode() != null )
        {
            sb.append( "," );
            length -= 1;
            sb.append( "sourceNode" );
            sb.append( "=" );
            length -= 11;
            str = objectToString( getSourceNode(),length );
            sb.append( str );
            length -= str.length();
        }
        if ( getSourceServiceType() != null )
        {
            sb.append( "," );
            length -= 1;
            sb.append( "sourceServiceType" );
            sb.append( "=" );
            length -= 18;
            str = objectToString( getSourceServiceType(),length );
            sb.append( str );
            length -= str.length();
        }
        if ( getTimestamp() != null )
        {
            sb.append( "," );
            length -= 1;
            sb.append( "timestamp" );
            sb.append( "=" );
            length -= 10;
            str = objectToString( getTimestamp(),length );
            sb.append( str );
            length -= str.length();
        }
        if ( getCounter() != null )
        {
            sb.append( "," );
            length -= 1;
            sb.append( "counter" );
            sb.append( "=" );
            length -= 8;
            str = objectToString( getCounter(),length );
            sb.append( str );
            length -= str.length();
        }
        sb.append( ")>" );
        length -= 2;
        // This final cut is what enforces the limit. Example: with a limit of 60 and 75 characters
        // built, the builder is cut to 57 and "..." is appended, giving 60.
        if (sb.length() > originalLength){
            sb.setLength(originalLength-3);
            sb.append("...");
        }
        return sb.toString();
    }
}
