/*
 * Data holder for a history change on one instrument: one instrument string and five nullable Long
 * values, layered over the fields inherited from AbstractDFSMessage. The copy constructor, equals
 * and hashCode all cover the same six own fields and consult the superclass first, so the three
 * stay consistent with each other. Both toString forms print the six own fields, then the
 * inherited values read through getters, and skip any value that is null. The length-limited form
 * subtracts each piece it writes from a running budget and trims the result to the caller's limit
 * with an ellipsis.
 */
package com.dalralix.dds3.transport.msg.dfs;

import com.dalralix.dds4.transport.common.protocol.binary.DirectHandler;
import com.dalralix.dds4.transport.msg.system.InstrumentableLowMessage;

/**
 * History changed message which notifies listeners
 * about historical changes done for instruments.
 */
@DirectHandler(value = DirectInvocationHandlerDFHistoryChangedMessage.class)
public class DFHistoryChangedMessage extends AbstractDFSMessage
        implements InstrumentableLowMessage
{
    /**
     * Fixed serialization version for this class; changing it makes previously serialized
     * instances of the class fail to deserialize.
     */
    private static final long serialVersionUID = 110999999554294018L;

    /**
     * Every payload field is a nullable reference type. A null field is left out of both toString
     * forms, counts as 0 in hashCode, and equals only another null.
     */
    private String instrument;

    private Long period;

    private Long chunk;

    private Long changedFrom;

    private Long changedTo;

    private Long changeDate;


    /**
     * Leaves every own field null, so until setters are called toString prints none of them and
     * hashCode adds 0 for each.
     */
    public DFHistoryChangedMessage()
    {
    }

    /**
     * Calls the superclass copy constructor for inherited state, then copies the six own field
     * references. Sharing them is harmless because String and Long are immutable.
     */
    public DFHistoryChangedMessage(DFHistoryChangedMessage object)
    {
        super( object );
        this.instrument = object.instrument;
        this.period = object.period;
        this.chunk = object.chunk;
        this.changedFrom = object.changedFrom;
        this.changedTo = object.changedTo;
        this.changeDate = object.changeDate;
    }

    public String getInstrument()
    {
        return this.instrument;
    }

    public void setInstrument(String instrument)
    {
        this.instrument = instrument;
    }

    public Long getPeriod()
    {
        return this.period;
    }

    public void setPeriod(Long period)
    {
        this.period = period;
    }

    public Long getChunk()
    {
        return this.chunk;
    }

    public void setChunk(Long chunk)
    {
        this.chunk = chunk;
    }

    public Long getChangedFrom()
    {
        return this.changedFrom;
    }

    public void setChangedFrom(Long changedFrom)
    {
        this.changedFrom = changedFrom;
    }

    public Long getChangedTo()
    {
        return this.changedTo;
    }

    public void setChangedTo(Long changedTo)
    {
        this.changedTo = changedTo;
    }

    public Long getChangeDate()
    {
        return this.changeDate;
    }

    public void setChangeDate(Long changeDate)
    {
        this.changeDate = changeDate;
    }

    /**
     * Returns false for every instance, whatever the field values.
     */
    public boolean isDropOnTimeout()
    {
        return false;
    }

    /**
     * Also a constant false that does not depend on any field.
     */
    public boolean getCouldBeSentViaUdp()
    {
        return false;
    }

    /**
     * The instanceof test lets a subclass instance pass the type check. After that, super.equals
     * must agree before the own fields are compared one by one, and the first mismatch returns
     * false.
     */
    @Override
    public boolean equals(Object o)
    {
        if ( this == o )
            return true;
        if ( !( o instanceof DFHistoryChangedMessage ) )
            return false;
        if ( !super.equals( o ) )
            return false;

        DFHistoryChangedMessage that = (DFHistoryChangedMessage) o;

        // Null-safe comparison used for every field: two nulls count as equal, and null against
        // non-null is unequal.
        if ( instrument != null ? !instrument.equals( that.instrument ) : that.instrument != null )
            return false;
        if ( period != null ? !period.equals( that.period ) : that.period != null )
            return false;
        if ( chunk != null ? !chunk.equals( that.chunk ) : that.chunk != null )
            return false;
        if ( changedFrom != null ? !changedFrom.equals( that.changedFrom ) : that.changedFrom != null )
            return false;
        if ( changedTo != null ? !changedTo.equals( that.changedTo ) : that.changedTo != null )
            return false;
        if ( changeDate != null ? !changeDate.equals( that.changeDate ) : that.changeDate != null )
            return false;

        return true;
    }

    /**
     * Starts from the superclass hash and folds in the same six fields that equals compares,
     * multiplying by 31 each step, with overflow wrapping silently. Example: with all six fields
     * null, the result is the superclass hash times 31 six times, because each step adds 0.
     */
    @Override
    public int hashCode()
    {
        int prime = 31;
        int result = super.hashCode();

        result = prime * result + ( instrument != null ? instrument.hashCode() : 0 );
        result = prime * result + ( period != null ? period.hashCode() : 0 );
        result = prime * result + ( chunk != null ? chunk.hashCode() : 0 );
        result = prime * result + ( changedFrom != null ? changedFrom.hashCode() : 0 );
        result = prime * result + ( changedTo != null ? changedTo.hashCode() : 0 );
        result = prime * result + ( changeDate != null ? changeDate.hashCode() : 0 );

        return result;
    }

    /**
     * Builds "<DFHistoryChangedMessage(" then name=value pairs in a fixed order, own fields first,
     * closed by ")>". Each value is rendered by objectToString, and any null value is skipped
     * entirely.
     */
    @Override
    public String toString()
    {
        StringBuilder sb = new StringBuilder();
        sb.append( "<DFHistoryChangedMessage(" );
        if ( instrument != null )
        {
            sb.append( "instrument" );
            sb.append( "=" );
            sb.append( objectToString( instrument ) );
        }
        if ( period != null )
        {
            sb.append( "," );
            sb.append( "period" );
            sb.append( "=" );
            sb.append( objectToString( period ) );
        }
        if ( chunk != null )
        {
            sb.append( "," );
            sb.append( "chunk" );
            sb.append( "=" );
            sb.append( objectToString( chunk ) );
        }
        if ( changedFrom != null )
        {
            sb.append( "," );
            sb.append( "changedFrom" );
            sb.append( "=" );
            sb.append( objectToString( changedFrom ) );
        }
        if ( changedTo != null )
        {
            sb.append( "," );
            sb.append( "changedTo" );
            sb.append( "=" );
            sb.append( objectToString( changedTo ) );
        }
        if ( changeDate != null )
        {
            sb.append( "," );
            sb.append( "changeDate" );
            sb.append( "=" );
            sb.append( objectToString( changeDate ) );
        }
        // Inherited values are read through their getters rather than as fields and are appended
        // after all own fields, in this order through counter.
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
     * Same layout as toString(), but keeps a running budget in length, reduced by every constant
     * piece and every rendered value, and passes what is left to objectToString for each value.
     * The final check, not the budget, is what guarantees the result is no longer than the limit.
     */
    @Override
    public String toString(int length)
    {
        int originalLength = length;
        // A limit of 3 or less gives an empty string, since the trimming at the end needs room for
        // the three-character ellipsis.
        if (length <= 3) return "";
        // The budget starts one above the limit. Example: a limit of 40 becomes 41, and
        // subtracting the 25-character prefix leaves 16.
        length++;
        StringBuilder sb = new StringBuilder();
        String str = "<DFHistoryChangedMessage(";
        sb.append( str );
        length -= str.length();
        if ( instrument != null )
        {
            sb.append( "instrument" );
            sb.append( "=" );
            // 11 is the length of "instrument=". Continuing the example, 16 minus 11 leaves 5 as
            // the budget passed for the instrument value. Each later block also subtracts 1 for
            // its comma plus its own name-and-equals length.
            length -= 11;
            str = objectToString( instrument,length );
            sb.append( str );
            length -= str.length();
        }
        if ( period != null )
        {
            sb.append( "," );
            length -= 1;
            sb.append( "period" );
            sb.append( "=" );
            length -= 7;
            str = objectToString( period,length );
            sb.append( str );
            length -= str.length();
        }
        if ( chunk != null )
        {
            sb.append( "," );
            length -= 1;
            sb.append( "chunk" );
            sb.append( "=" );
            length -= 6;
            str = objectToString( chunk,length );
            sb.append( str );
            length -= str.length();
        }
        if ( changedFrom != null )
        {
            sb.append( "," );
            length -= 1;
            sb.append( "changedFrom" );
            sb.append( "=" );
            length -= 12;
            str = objectToString( changedFrom,length );
            sb.append( str );
            length -= str.length();
        }
        if ( changedTo != null )
        {
            sb.append( "," );
            length -= 1;
            sb.append( "changedTo" );
            sb.append( "=" );
            length -= 10;
            str = objectToString( changedTo,length );
            sb.append( str );
            length -= str.length();
        }
        if ( changeDate != null )
        {
            sb.append( "," );
            length -= 1;
            sb.append( "changeDate" );
            sb.append( "=" );
            length -= 11;
            str = objectToString( changeDate,length );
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
        // Example: with a limit of 40 and 52 characters built, the builder is cut to 37 and "..."
        // is appended, returning exactly 40 characters.
        if (sb.length() > originalLength){
            sb.setLength(originalLength-3);
            sb.append("...");
        }
        return sb.toString();
    }
}
