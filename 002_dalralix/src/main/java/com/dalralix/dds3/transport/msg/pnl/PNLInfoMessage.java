/*
 * Holds one message's values, two strings and ten decimals, on top of the fields it inherits from
 * ProtocolMessage, and gives them value semantics and a text form. Instances are built empty and
 * filled through setters, or cloned field by field with the copy constructor. equals and hashCode
 * compare the decimals by numeric value rather than by scale, and both fold in the base class
 * result. Two text forms list every non-null field and then the base-class values: one without
 * limit, and one that tracks a character budget and cuts the result to the requested length.
 */
package com.dalralix.dds3.transport.msg.pnl;

import com.dalralix.dds4.transport.common.protocol.binary.DirectHandler;
import com.dalralix.dds4.transport.msg.system.ProtocolMessage;

import java.math.BigDecimal;

/**
 * The annotation names the handler class tied to this message type; that class must exist for this
 * file to compile, and renaming either side means updating this reference.
 */
@DirectHandler(DirectInvocationHandlerPNLInfoMessage.class)
public class PNLInfoMessage extends ProtocolMessage
{

    /**
     * Fixed stream version id; under Java serialization, changing it makes data written with the
     * old value fail to deserialize into this class.
     */
    private static final long serialVersionUID = 110999999807333457L;

    /**
     * Every field starts as null and may stay null; a null field is left out of both text forms
     * and adds 0 to the hash.
     */
    private String orderUserId;
    private String instrument;
    /**
     * The decimals below may arrive with any scale, so 1.5 and 1.50 can both be stored; equals and
     * hashCode are written so that scale does not matter.
     */
    private BigDecimal rateToUSD;
    private BigDecimal spreadPriceOnExecutionStart;
    private BigDecimal spreadPriceAfter1s;
    private BigDecimal spreadPriceAfter1sAfterFill;
    private BigDecimal amount;
    private BigDecimal executionPriceSpreadPNL;
    private BigDecimal spreadSpreadAfter1secPNL;
    private BigDecimal internalAmount;
    private BigDecimal internalExecutionPriceSpreadPNL;
    private BigDecimal internalSpreadSpreadAfter1secPNL;


    /**
     * Leaves every field of this class null; values are expected to be set afterwards through the
     * setters.
     */
    public PNLInfoMessage()
    {
    }
    
    /**
     * Shallow copy that shares references with the source, which is enough because String and
     * BigDecimal are immutable, so neither copy can change the other's values. Passing null ends
     * in an exception, at the latest on the first field read.
     */
    public PNLInfoMessage(PNLInfoMessage object)
    {
        // Base-class state is copied by the ProtocolMessage copy constructor; the language
        // requires this call to come first.
        super( object );
        this.orderUserId = object.orderUserId;
        this.instrument = object.instrument;
        this.rateToUSD = object.rateToUSD;
        this.spreadPriceOnExecutionStart = object.spreadPriceOnExecutionStart;
        this.spreadPriceAfter1s = object.spreadPriceAfter1s;
        this.spreadPriceAfter1sAfterFill = object.spreadPriceAfter1sAfterFill;
        this.amount = object.amount;
        this.executionPriceSpreadPNL = object.executionPriceSpreadPNL;
        this.spreadSpreadAfter1secPNL = object.spreadSpreadAfter1secPNL;
        this.internalAmount = object.internalAmount;
        this.internalExecutionPriceSpreadPNL = object.internalExecutionPriceSpreadPNL;
        this.internalSpreadSpreadAfter1secPNL = object.internalSpreadSpreadAfter1secPNL;
    }

    /**
     * These accessors store and return references as given, with no validation, so null and any
     * value are accepted.
     */
    public String getOrderUserId()
    {
        return orderUserId;
    }

    public void setOrderUserId(String orderUserId)
    {
        this.orderUserId = orderUserId;
    }

    public String getInstrument()
    {
        return instrument;
    }

    public void setInstrument(String instrument)
    {
        this.instrument = instrument;
    }

    /**
     * Decimal setters keep the caller's scale; a value set as 2.50 stays 2.50 internally even
     * though equals treats it the same as 2.5.
     */
    public BigDecimal getRateToUSD()
    {
        return rateToUSD;
    }

    public void setRateToUSD(BigDecimal rateToUSD)
    {
        this.rateToUSD = rateToUSD;
    }

    public BigDecimal getSpreadPriceOnExecutionStart()
    {
        return spreadPriceOnExecutionStart;
    }

    public void setSpreadPriceOnExecutionStart(BigDecimal spreadPriceOnExecutionStart)
    {
        this.spreadPriceOnExecutionStart = spreadPriceOnExecutionStart;
    }

    public BigDecimal getSpreadPriceAfter1s()
    {
        return spreadPriceAfter1s;
    }

    public void setSpreadPriceAfter1s(BigDecimal spreadPriceAfter1s)
    {
        this.spreadPriceAfter1s = spreadPriceAfter1s;
    }

    public BigDecimal getSpreadPriceAfter1sAfterFill()
    {
        return spreadPriceAfter1sAfterFill;
    }

    public void setSpreadPriceAfter1sAfterFill(BigDecimal spreadPriceAfter1sAfterFill)
    {
        this.spreadPriceAfter1sAfterFill = spreadPriceAfter1sAfterFill;
    }

    public BigDecimal getAmount()
    {
        return amount;
    }

    public void setAmount(BigDecimal amount)
    {
        this.amount = amount;
    }

    public BigDecimal getExecutionPriceSpreadPNL()
    {
        return executionPriceSpreadPNL;
    }

    public void setExecutionPriceSpreadPNL(BigDecimal executionPriceSpreadPNL)
    {
        this.executionPriceSpreadPNL = executionPriceSpreadPNL;
    }

    public BigDecimal getSpreadSpreadAfter1secPNL()
    {
        return spreadSpreadAfter1secPNL;
    }

    public void setSpreadSpreadAfter1secPNL(BigDecimal spreadSpreadAfter1secPNL)
    {
        this.spreadSpreadAfter1secPNL = spreadSpreadAfter1secPNL;
    }

    public BigDecimal getInternalAmount()
    {
        return internalAmount;
    }

    public void setInternalAmount(BigDecimal internalAmount)
    {
        this.internalAmount = internalAmount;
    }

    public BigDecimal getInternalExecutionPriceSpreadPNL()
    {
        return internalExecutionPriceSpreadPNL;
    }

    public void setInternalExecutionPriceSpreadPNL(BigDecimal internalExecutionPriceSpreadPNL)
    {
        this.internalExecutionPriceSpreadPNL = internalExecutionPriceSpreadPNL;
    }

    public BigDecimal getInternalSpreadSpreadAfter1secPNL()
    {
        return internalSpreadSpreadAfter1secPNL;
    }

    public void setInternalSpreadSpreadAfter1secPNL(BigDecimal internalSpreadSpreadAfter1secPNL)
    {
        this.internalSpreadSpreadAfter1secPNL = internalSpreadSpreadAfter1secPNL;
    }

    /**
     * Two messages are equal when the base class agrees and all twelve fields match, strings by
     * equals and decimals by compareTo.
     */
    @Override
    public boolean equals( Object o )
    {
        if ( this == o )
        {
            return true;
        }
        // Rejects null and unrelated types; a subclass instance can pass this check.
        if ( !( o instanceof PNLInfoMessage ) )
        {
            return false;
        }
        // Base-class fields must also match, which keeps this consistent with hashCode being
        // seeded from the base hash.
        if ( !super.equals( o ) )
        {
            return false;
        }

        PNLInfoMessage that = (PNLInfoMessage) o;

        // Both null counts as equal; exactly one null counts as different.
        if ( orderUserId != null ? !orderUserId.equals( that.orderUserId ) : that.orderUserId != null )
        {
            return false;
        }
        if ( instrument != null ? !instrument.equals( that.instrument ) : that.instrument != null )
        {
            return false;
        }
        // compareTo ignores scale, so 1.0 and 1.00 are equal here whereas BigDecimal.equals would
        // reject them. The explicit null test on the other side is needed because compareTo throws
        // on a null argument.
        if ( rateToUSD != null ? that.rateToUSD == null || rateToUSD.compareTo( that.rateToUSD ) != 0 : that.rateToUSD != null )
        {
            return false;
        }
        if ( spreadPriceOnExecutionStart != null ? that.spreadPriceOnExecutionStart == null ||
                                                   spreadPriceOnExecutionStart.compareTo( that.spreadPriceOnExecutionStart ) != 0 :
                                            that.spreadPriceOnExecutionStart != null )
        {
            return false;
        }
        if ( spreadPriceAfter1s != null ? that.spreadPriceAfter1s == null ||
                                          spreadPriceAfter1s.compareTo( that.spreadPriceAfter1s ) != 0 :
                                            that.spreadPriceAfter1s != null )
        {
            return false;
        }
        if ( spreadPriceAfter1sAfterFill != null ? that.spreadPriceAfter1sAfterFill == null ||
                                                   spreadPriceAfter1sAfterFill.compareTo( that.spreadPriceAfter1sAfterFill ) != 0 :
                                            that.spreadPriceAfter1sAfterFill != null )
        {
            return false;
        }
        if ( amount != null ? that.amount == null ||
                              amount.compareTo( that.amount ) != 0 :
                                            that.amount != null )
        {
            return false;
        }
        if ( executionPriceSpreadPNL != null ? that.executionPriceSpreadPNL == null ||
                                               executionPriceSpreadPNL.compareTo( that.executionPriceSpreadPNL ) != 0 :
                                            that.executionPriceSpreadPNL != null )
        {
            return false;
        }
        if ( spreadSpreadAfter1secPNL != null ? that.spreadSpreadAfter1secPNL == null ||
                                                spreadSpreadAfter1secPNL.compareTo( that.spreadSpreadAfter1secPNL ) != 0 :
                                            that.spreadSpreadAfter1secPNL != null )
        {
            return false;
        }
        if ( internalAmount != null ? that.internalAmount == null ||
                                      internalAmount.compareTo( that.internalAmount ) != 0 :
                                            that.internalAmount != null )
        {
            return false;
        }
        if ( internalExecutionPriceSpreadPNL != null ? that.internalExecutionPriceSpreadPNL == null ||
                                                       internalExecutionPriceSpreadPNL.compareTo( that.internalExecutionPriceSpreadPNL ) != 0 :
                                            that.internalExecutionPriceSpreadPNL != null )
        {
            return false;
        }
        if ( internalSpreadSpreadAfter1secPNL != null ? that.internalSpreadSpreadAfter1secPNL == null ||
                                                        internalSpreadSpreadAfter1secPNL.compareTo( that.internalSpreadSpreadAfter1secPNL ) != 0 :
                                            that.internalSpreadSpreadAfter1secPNL != null )
        {
            return false;
        }

        return true;
    }

    /**
     * Combines the base hash and every field with the multiplier 31, in declaration order, so that
     * objects equal under equals always produce the same number.
     */
    @Override
    public int hashCode()
    {
        final int prime = 31;
        // Seeding with the base hash mirrors the super.equals check, so base-class fields take
        // part in both.
        int result = super.hashCode();
        result = prime * result + ( ( orderUserId == null ) ? 0 : orderUserId.hashCode() );
        result = prime * result + ( ( instrument == null ) ? 0 : instrument.hashCode() );
        // Stripping trailing zeros makes numerically equal decimals hash alike: 2.50 (unscaled
        // 250, scale 2) and 2.5 (unscaled 25, scale 1) both become 2.5 before hashing. Without it
        // BigDecimal.hashCode would depend on scale and break the equals contract, since equals
        // uses compareTo.
        result = prime * result + ( ( rateToUSD == null ) ? 0 : rateToUSD.stripTrailingZeros().hashCode() );
        result = prime * result + ( ( spreadPriceOnExecutionStart == null ) ? 0 : spreadPriceOnExecutionStart.stripTrailingZeros().hashCode() );
        result = prime * result + ( ( spreadPriceAfter1s == null ) ? 0 : spreadPriceAfter1s.stripTrailingZeros().hashCode() );
        result = prime * result + ( ( spreadPriceAfter1sAfterFill == null ) ? 0 : spreadPriceAfter1sAfterFill.stripTrailingZeros().hashCode() );
        result = prime * result + ( ( amount == null ) ? 0 : amount.stripTrailingZeros().hashCode() );
        result = prime * result + ( ( executionPriceSpreadPNL == null ) ? 0 : executionPriceSpreadPNL.stripTrailingZeros().hashCode() );
        result = prime * result + ( ( spreadSpreadAfter1secPNL == null ) ? 0 : spreadSpreadAfter1secPNL.stripTrailingZeros().hashCode() );
        result = prime * result + ( ( internalAmount == null ) ? 0 : internalAmount.stripTrailingZeros().hashCode() );
        result = prime * result + ( ( internalExecutionPriceSpreadPNL == null ) ? 0 : internalExecutionPriceSpreadPNL.stripTrailingZeros().hashCode() );
        result = prime * result + ( ( internalSpreadSpreadAfter1secPNL == null ) ? 0 : internalSpreadSpreadAfter1secPNL.stripTrailingZeros().hashCode() );
        return result;
    }

    /**
     * Builds text such as <PNLInfoMessage(orderUserId=...,instrument=...)>, skipping null fields,
     * listing this class's fields first and then the base-class values read through getters.
     */
    @Override
    public String toString()
    {
        StringBuilder sb = new StringBuilder();
        sb.append( "<PNLInfoMessage(" );
        // orderUserId is written with no leading comma; every later field puts a comma in front of
        // its name.
        if ( orderUserId != null )
        {
            sb.append( "orderUserId" );
            sb.append( "=" );
            sb.append( objectToString( orderUserId ) );
        }
        if ( instrument != null )
        {
            sb.append( "," );
            sb.append( "instrument" );
            sb.append( "=" );
            sb.append( objectToString( instrument ) );
        }
        if ( rateToUSD != null )
        {
            sb.append( "," );
            sb.append( "rateToUSD" );
            sb.append( "=" );
            sb.append( objectToString( rateToUSD ) );
        }
        if ( spreadPriceOnExecutionStart != null )
        {
            sb.append( "," );
            sb.append( "spreadPriceOnExecutionStart" );
            sb.append( "=" );
            sb.append( objectToString( spreadPriceOnExecutionStart ) );
        }
        if ( spreadPriceAfter1s != null )
        {
            sb.append( "," );
            sb.append( "spreadPriceAfter1s" );
            sb.append( "=" );
            sb.append( objectToString( spreadPriceAfter1s ) );
        }
        if ( spreadPriceAfter1sAfterFill != null )
        {
            sb.append( "," );
            sb.append( "spreadPriceAfter1sAfterFill" );
            sb.append( "=" );
            sb.append( objectToString( spreadPriceAfter1sAfterFill ) );
        }
        if ( amount != null )
        {
            sb.append( "," );
            sb.append( "amount" );
            sb.append( "=" );
            sb.append( objectToString( amount ) );
        }
        if ( executionPriceSpreadPNL != null )
        {
            sb.append( "," );
            sb.append( "executionPriceSpreadPNL" );
            sb.append( "=" );
            sb.append( objectToString( executionPriceSpreadPNL ) );
        }
        if ( spreadSpreadAfter1secPNL != null )
        {
            sb.append( "," );
            sb.append( "spreadSpreadAfter1secPNL" );
            sb.append( "=" );
            sb.append( objectToString( spreadSpreadAfter1secPNL ) );
        }
        if ( internalAmount != null )
        {
            sb.append( "," );
            sb.append( "internalAmount" );
            sb.append( "=" );
            sb.append( objectToString( internalAmount ) );
        }
        if ( internalExecutionPriceSpreadPNL != null )
        {
            sb.append( "," );
            sb.append( "internalExecutionPriceSpreadPNL" );
            sb.append( "=" );
            sb.append( objectToString( internalExecutionPriceSpreadPNL ) );
        }
        if ( internalSpreadSpreadAfter1secPNL != null)
        {
            sb.append( "," );
            sb.append( "internalSpreadSpreadAfter1secPNL" );
            sb.append( "=" );
            sb.append( objectToString( internalSpreadSpreadAfter1secPNL ) );
        }
        // Base-class values are appended through their getters in a fixed order; each is shown
        // only when non-null.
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
     * Same text and field order as toString, but the output never exceeds length characters. A
     * running budget is reduced by every fixed piece written and handed to objectToString for each
     * value, and a final check cuts the result and appends three dots when it is still too long.
     */
    @Override
    public String toString( int length )
    {
        int originalLength = length;
        // Budgets of 3 or less give an empty string; this also keeps the final cut from calling
        // setLength with a negative argument, which would throw.
        if ( length <= 3 )
        {
            return "";
        }
        // The working budget starts one above the request; only the final comparison against
        // originalLength enforces the real limit.
        length++;

        StringBuilder sb = new StringBuilder();
        String str = "<PNLInfoMessage(";
        sb.append( str );

        // The header is 16 characters, so a request for 40 leaves 41 - 16 = 25 for the fields.
        length -= str.length();

        if ( orderUserId != null )
        {
            sb.append( "orderUserId" );
            sb.append( "=" );

            // 12 is the field name (11 characters) plus the equals sign. Every later subtraction
            // follows the same rule, name length plus one, so renaming an appended label means
            // changing its number too.
            length -= 12;
            // The value receives whatever budget is left; continuing the example, 25 - 12 = 13.
            // Nothing stops the budget from reaching zero or below on later fields.
            str = objectToString( orderUserId, length );
            sb.append( str );
            length -= str.length();
        }
        if ( instrument != null )
        {
            sb.append( "," );
            // Each comma costs one character of budget, charged separately from the name and
            // equals sign.
            length -= 1;
            sb.append( "instrument" );
            sb.append( "=" );

            length -= 11;
            str = objectToString( instrument, length );
            sb.append( str );
            length -= str.length();
        }
        if ( rateToUSD != null )
        {
            sb.append( "," );
            length -= 1;
            sb.append( "rateToUSD" );
            sb.append( "=" );

            length -= 10;
            str = objectToString( rateToUSD, length );
            sb.append( str );
            length -= str.length();
        }
        if ( spreadPriceOnExecutionStart != null )
        {
            sb.append( "," );
            length -= 1;
            sb.append( "spreadPriceOnExecutionStart" );
            sb.append( "=" );

            length -= 28;
            str = objectToString( spreadPriceOnExecutionStart, length );
            sb.append( str );
            length -= str.length();
        }
        if ( spreadPriceAfter1s != null )
        {
            sb.append( "," );
            length -= 1;
            sb.append( "spreadPriceAfter1s" );
            sb.append( "=" );

            length -= 19;
            str = objectToString( spreadPriceAfter1s, length );
            sb.append( str );
            length -= str.length();
        }
        if ( spreadPriceAfter1sAfterFill != null )
        {
            sb.append( "," );
            length -= 1;
            sb.append( "spreadPriceAfter1sAfterFill" );
            sb.append( "=" );

            length -= 28;
            str = objectToString( spreadPriceAfter1sAfterFill, length );
            sb.append( str );
            length -= str.length();
        }
        if ( amount != null )
        {
            sb.append( "," );
            length -= 1;
            sb.append( "amount" );
            sb.append( "=" );

            length -= 7;
            str = objectToString( amount, length );
            sb.append( str );
            length -= str.length();
        }
        if ( executionPriceSpreadPNL != null )
        {
            sb.append( "," );
            length -= 1;
            sb.append( "executionPriceSpreadPNL" );
            sb.append( "=" );

            length -= 24;
            str = objectToString( executionPriceSpreadPNL, length );
            sb.append( str );
            length -= str.length();
        }
        if ( spreadSpreadAfter1secPNL != null )
        {
            sb.append( "," );
            length -= 1;
            sb.append( "spreadSpreadAfter1secPNL" );
            sb.append( "=" );

            length -= 25;
            str = objectToString( spreadSpreadAfter1secPNL, length );
            sb.append( str );
            length -= str.length();
        }
        if ( internalAmount != null )
        {
            sb.append( "," );
            length -= 1;
            sb.append( "internalAmount" );
            sb.append( "=" );

            length -= 15;
            str = objectToString( internalAmount, length );
            sb.append( str );
            length -= str.length();
        }
        if ( internalExecutionPriceSpreadPNL != null )
        {
            sb.append( "," );
            length -= 1;
            sb.append( "internalExecutionPriceSpreadPNL" );
            sb.append( "=" );

            length -= 32;
            str = objectToString( internalExecutionPriceSpreadPNL, length );
            sb.append( str );
            length -= str.length();
        }
        if ( internalSpreadSpreadAfter1secPNL != null)
        {
            sb.append( "," );
            length -= 1;
            sb.append( "internalSpreadSpreadAfter1secPNL" );
            sb.append( "=" );

            length -= 33;
            str = objectToString( internalSpreadSpreadAfter1secPNL, length );
            sb.append( str );
            length -= str.length();
        }
        // Base-class values use the same budget accounting as this class's fields, e.g.
        // synchRequestId is 14 characters plus the equals sign, hence 15.
        if ( getSynchRequestId() != null )
        {
            sb.append( "," );
            length -= 1;
            sb.append( "synchRequestId" );
            sb.append( "=" );

            length -= 15;
            str = objectToString( getSynchRequestId(), length );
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
            str = objectToString( getUserId(), length );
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
            str = objectToString( getRequestId(), length );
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
            str = objectToString( getAccountLoginId(), length );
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
            str = objectToString( getSourceNode(), length );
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
            str = objectToString( getSourceServiceType(), length );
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
            str = objectToString( getTimestamp(), length );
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
            str = objectToString( getCounter(), length );
            sb.append( str );
            length -= str.length();
        }
        sb.append( ")>" );
        length -= 2;
        // The hard limit comes from the builder's real length, not the running budget: if a
        // request for 20 produced 50 characters, the builder is cut to 17 and the three dots bring
        // it back to exactly 20.
        if ( sb.length() > originalLength )
        {
            sb.setLength( originalLength - 3 );
            sb.append( "..." );
        }
        return sb.toString();
    }
}
