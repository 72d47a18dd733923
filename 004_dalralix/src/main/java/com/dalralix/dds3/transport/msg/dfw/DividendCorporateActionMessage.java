/*
 * Carries the dividend details of a corporate action on top of the fields inherited from
 * CorporateActionMessage: the currency, the declare, payment and ex dates, the regular, special
 * and next amounts with their dates, and a frequency. An object is either built empty and filled
 * through setters, or copied field by field through the clone constructor, which first lets the
 * parent copy its own state. equals and hashCode both start from the parent's result and treat the
 * three BigDecimal amounts by numeric value, so the two methods must be changed together. The two
 * toString methods write this class's fields first and the inherited ones after them, and the
 * length-limited variant cuts its output to the requested size.
 */
package com.dalralix.dds3.transport.msg.dfw;

import com.dalralix.dds3.transport.msg.types.DividendFrequency;
import com.dalralix.dds4.transport.common.protocol.binary.DirectHandler;

import java.math.BigDecimal;
import java.util.Date;

@DirectHandler(DirectInvocationHandlerDividendCorporateActionMessage.class)
public class DividendCorporateActionMessage extends CorporateActionMessage 
{
	/**
	 * Serialization version tag. If instances are serialized, changing this value stops streams
	 * written under the old value from deserializing.
	 */
	private static final long serialVersionUID = 111000001421374554L;
	
	/** currency of dividend
	 */
	private String currency;
	/** date when this dividend is declared
	 */
	private Date declareDate;
	/** date when this dividend is going to be paid
	 */
	private Date paymentDate;
	/** ex-dividend date
	 */
	private Date exDate;
	/** value of normal dividend
	 */
	private BigDecimal dividend;
	/** value of special dividend
	 */
	private BigDecimal specialDividend;
	/** date of special dividend
	 */
	private Date specialDividendDate;
	/** value of next dividend
	 */
	private BigDecimal nextDividend;
	/** date of next dividend
	 */
	private Date nextDividendDate;
	/** dividend frequency
	 */
	private DividendFrequency dividendFrequency;
	
	/**
     * Default constructor
     */
    public DividendCorporateActionMessage() { }
	
	/**
     * Clone constructor
     */
    public DividendCorporateActionMessage(DividendCorporateActionMessage object) 
    {
    	// The parent copies the inherited fields first. equals, hashCode and both toString methods
    	// also read those fields through the parent.
    	super(object);
        this.currency = object.currency;
        // Every field is assigned by reference. String and BigDecimal are immutable, so sharing
        // them does nothing. A Date is mutable, so a change made in place through either object is
        // seen by both.
        this.declareDate = object.declareDate;
        this.paymentDate = object.paymentDate;
        this.exDate = object.exDate;
        this.dividend = object.dividend;
        this.specialDividend = object.specialDividend;
        this.specialDividendDate = object.specialDividendDate;
        this.nextDividend = object.nextDividend;
        this.nextDividendDate = object.nextDividendDate;
        // A field added to this class needs a line here, in equals, in hashCode and in both
        // toString methods. Otherwise copies, comparisons and logs leave it out without any error.
        this.dividendFrequency = object.dividendFrequency;
    }
    
    /**
     * Returns field value
     * @return currency value
     */
    public String getCurrency() {
        return this.currency;
    }

    /**
     * Sets field value
     * @param currency value
     */
    public void setCurrency(String currency) {
        this.currency = currency;
    }

    /**
     * Returns field value
     * @return declareDate value
     */
    public Date getDeclareDate() {
        // Returns the stored Date itself, not a copy, so a caller that modifies it also changes
        // this message.
        return this.declareDate;
    }

    /**
     * Sets field value
     * @param declareDate value
     */
    public void setDeclareDate(Date declareDate) {
        // Keeps the caller's Date instance, so later changes the caller makes to it show up here.
        this.declareDate = declareDate;
    }

    /**
     * Returns field value
     * @return paymentDate value
     */
    public Date getPaymentDate() {
        return this.paymentDate;
    }

    /**
     * Sets field value
     * @param paymentDate value
     */
    public void setPaymentDate(Date paymentDate) {
        this.paymentDate = paymentDate;
    }

    /**
     * Returns field value
     * @return exDate value
     */
    public Date getExDate() {
        return this.exDate;
    }

    /**
     * Sets field value
     * @param exDate value
     */
    public void setExDate(Date exDate) {
        this.exDate = exDate;
    }

    /**
     * Returns field value
     * @return dividend value
     */
    public BigDecimal getDividend() {
        // The amount keeps the scale it was set with. equals ignores that scale, so 2.5 and 2.50
        // count as the same dividend.
        return this.dividend;
    }

    /**
     * Sets field value
     * @param dividend value
     */
    public void setDividend(BigDecimal dividend) {
        this.dividend = dividend;
    }

    /**
     * Returns field value
     * @return specialDividend value
     */
    public BigDecimal getSpecialDividend() {
        return this.specialDividend;
    }

    /**
     * Sets field value
     * @param specialDividend value
     */
    public void setSpecialDividend(BigDecimal specialDividend) {
        this.specialDividend = specialDividend;
    }

    /**
     * Returns field value
     * @return specialDividendDate value
     */
    public Date getSpecialDividendDate() {
        return this.specialDividendDate;
    }

    /**
     * Sets field value
     * @param specialDividendDate value
     */
    public void setSpecialDividendDate(Date specialDividendDate) {
        this.specialDividendDate = specialDividendDate;
    }

    /**
     * Returns field value
     * @return nextDividend value
     */
    public BigDecimal getNextDividend() {
        return this.nextDividend;
    }

    /**
     * Sets field value
     * @param nextDividend value
     */
    public void setNextDividend(BigDecimal nextDividend) {
        this.nextDividend = nextDividend;
    }

    /**
     * Returns field value
     * @return nextDividendDate value
     */
    public Date getNextDividendDate() {
        return this.nextDividendDate;
    }

    /**
     * Sets field value
     * @param nextDividendDate value
     */
    public void setNextDividendDate(Date nextDividendDate) {
        this.nextDividendDate = nextDividendDate;
    }

    /**
     * Returns field value
     * @return dividendFrequency value
     */
    public DividendFrequency getDividendFrequency() {
        return this.dividendFrequency;
    }

    /**
     * Sets field value
     * @param dividendFrequency value
     */
    public void setDividendFrequency(DividendFrequency dividendFrequency) {
        this.dividendFrequency = dividendFrequency;
    }

    /**
     * Two messages are equal when the parent fields match and every field below matches, with null
     * equal only to null.
     */
    public boolean equals(Object o) {
        if(this == o) return true;
        // instanceof rejects null. Unlike an exact class check, it lets subclass instances through
        // to the field comparisons.
        if(!(o instanceof DividendCorporateActionMessage)) return false;
        // Checks the inherited fields through CorporateActionMessage before comparing this class's
        // own fields.
        if(!super.equals(o)) return false;
        DividendCorporateActionMessage that = (DividendCorporateActionMessage)o;
        
        // Every non-amount field follows the same pattern. If this side is non-null it must equal
        // the other side; if this side is null, the other side must be null too.
        if(currency != null ? !this.currency.equals(that.currency) :
        	that.currency != null) return false;
        if(declareDate != null ? !this.declareDate.equals(that.declareDate) :
        	that.declareDate != null) return false;
        if(paymentDate != null ? !this.paymentDate.equals(that.paymentDate) :
        	that.paymentDate != null) return false;
        if(exDate != null ? !this.exDate.equals(that.exDate) :
        	that.exDate != null) return false;
        // Amounts use compareTo rather than equals, because BigDecimal.equals also compares scale:
        // 1.50 and 1.5 are not equal under equals, but compareTo returns 0. The other side is
        // checked for null first because compareTo(null) throws NullPointerException.
        if(dividend != null ? that.dividend == null || this.dividend.compareTo(that.dividend) != 0 :
        	that.dividend != null) return false;
        if(specialDividend != null ? that.specialDividend == null || this.specialDividend.compareTo(that.specialDividend) != 0 :
        	that.specialDividend != null) return false;
        if(specialDividendDate != null ? !this.specialDividendDate.equals(that.specialDividendDate) :
        	that.specialDividendDate != null) return false;
        if(nextDividend != null ? that.nextDividend == null || this.nextDividend.compareTo(that.nextDividend) != 0 :
        	that.nextDividend != null) return false;
        if(nextDividendDate != null ? !this.nextDividendDate.equals(that.nextDividendDate) :
        	that.nextDividendDate != null) return false;
        if(dividendFrequency != null ? !this.dividendFrequency.equals(that.dividendFrequency) :
        	that.dividendFrequency != null) return false;
        
        return true;
    }

    /**
     * Uses the usual chain of multiplying by 31 and adding each field's hash, starting from the
     * parent's hash. A null field adds 0.
     */
    public int hashCode() {
        final int prime = 31;
        int hash = super.hashCode();
        hash = prime * hash + (currency != null ? currency.hashCode() : 0);
        hash = prime * hash + (declareDate != null ? declareDate.hashCode() : 0);
        hash = prime * hash + (paymentDate != null ? paymentDate.hashCode() : 0);
        hash = prime * hash + (exDate != null ? exDate.hashCode() : 0);
        // stripTrailingZeros keeps the hash in line with the compareTo-based equals. 1.50 and
        // 1.500 both become 1.5 and hash the same. Their raw hashCode values would differ, because
        // BigDecimal.hashCode includes the scale.
        hash = prime * hash + (dividend != null ? dividend.stripTrailingZeros().hashCode() : 0);
        hash = prime * hash + (specialDividend != null ? specialDividend.stripTrailingZeros().hashCode() : 0);
        hash = prime * hash + (specialDividendDate != null ? specialDividendDate.hashCode() : 0);
        hash = prime * hash + (nextDividend != null ? nextDividend.stripTrailingZeros().hashCode() : 0);
        hash = prime * hash + (nextDividendDate != null ? nextDividendDate.hashCode() : 0);
        hash = prime * hash + (dividendFrequency != null ? dividendFrequency.hashCode() : 0);
        return hash;
    }



    /** Converts object to string
     */
    public String toString()
    {
        // Writes only the non-null fields, each as name=value, with every value rendered through
        // the inherited objectToString.
        StringBuilder sb = new StringBuilder();
        sb.append("<DividendCorporateActionMessage("); 

        // currency gets no leading comma; every later entry is written with a comma in front of
        // it.
        if( currency != null ) { sb.append("currency"); sb.append("="); sb.append( objectToString(currency) ); }
        if( declareDate != null ) { sb.append(","); sb.append("declareDate"); sb.append("="); sb.append( objectToString(declareDate) ); }
        if( paymentDate != null ) { sb.append(","); sb.append("paymentDate"); sb.append("="); sb.append( objectToString(paymentDate) ); }
        if( exDate != null ) { sb.append(","); sb.append("exDate"); sb.append("="); sb.append( objectToString(exDate) ); }
        if( dividend != null ) { sb.append(","); sb.append("dividend"); sb.append("="); sb.append( objectToString(dividend) ); }
        if( specialDividend != null ) { sb.append(","); sb.append("specialDividend"); sb.append("="); sb.append( objectToString(specialDividend) ); }
        if( specialDividendDate != null ) { sb.append(","); sb.append("specialDividendDate"); sb.append("="); sb.append( objectToString(specialDividendDate) ); }
        if( nextDividend != null ) { sb.append(","); sb.append("nextDividend"); sb.append("="); sb.append( objectToString(nextDividend) ); }
        if( nextDividendDate != null ) { sb.append(","); sb.append("nextDividendDate"); sb.append("="); sb.append( objectToString(nextDividendDate) ); }
        if( dividendFrequency != null ) { sb.append(","); sb.append("dividendFrequency"); sb.append("="); sb.append( objectToString(dividendFrequency) ); }

        // Inherited fields are read through their getters and written after this class's own
        // fields, in the fixed order below.
        if( this.getSequenceId() != null ) { sb.append(","); sb.append("sequenceId"); sb.append("="); sb.append( objectToString(this.getSequenceId()) );}
        if( this.getContext() != null ) { sb.append(","); sb.append("context"); sb.append("="); sb.append( objectToString(this.getContext()) );}
        if( this.getEventType() != null ) { sb.append(","); sb.append("eventType"); sb.append("="); sb.append( objectToString(this.getEventType()) );}
        if( this.getInstrument() != null ) { sb.append(","); sb.append("instrument"); sb.append("="); sb.append( objectToString(this.getInstrument()) );}
        if( this.getExternalSymbols() != null ) { sb.append(","); sb.append("externalSymbols"); sb.append("="); sb.append( objectToString(this.getExternalSymbols()) );}
        if( this.getCreateDate() != null ) { sb.append(","); sb.append("createDate"); sb.append("="); sb.append( objectToString(this.getCreateDate()) );}
        if( this.getEventDate() != null ) { sb.append(","); sb.append("eventDate"); sb.append("="); sb.append( objectToString(this.getEventDate()) );}
        if( this.getLastUpdateDate() != null ) { sb.append(","); sb.append("lastUpdateDate"); sb.append("="); sb.append( objectToString(this.getLastUpdateDate()) );}
        if( this.getNotes() != null ) { sb.append(","); sb.append("notes"); sb.append("="); sb.append( objectToString(this.getNotes()) );}
        if( this.getCorporateActionType() != null ) { sb.append(","); sb.append("corporateActionType"); sb.append("="); sb.append( objectToString(this.getCorporateActionType()) );}
        if( this.getIssuerName() != null ) { sb.append(","); sb.append("issuerName"); sb.append("="); sb.append( objectToString(this.getIssuerName()) );}
        if( this.getRegion() != null ) { sb.append(","); sb.append("region"); sb.append("="); sb.append( objectToString(this.getRegion()) );}
        if( this.getSynchRequestId() != null ) { sb.append(","); sb.append("synchRequestId"); sb.append("="); sb.append( objectToString(this.getSynchRequestId()) );}
        if( this.getUserId() != null ) { sb.append(","); sb.append("userId"); sb.append("="); sb.append( objectToString(this.getUserId()) );}
        if( this.getRequestId() != null ) { sb.append(","); sb.append("requestId"); sb.append("="); sb.append( objectToString(this.getRequestId()) );}
        if( this.getAccountLoginId() != null ) { sb.append(","); sb.append("accountLoginId"); sb.append("="); sb.append( objectToString(this.getAccountLoginId()) );}
        if( this.getSourceNode() != null ) { sb.append(","); sb.append("sourceNode"); sb.append("="); sb.append( objectToString(this.getSourceNode()) );}
        if( this.getSourceServiceType() != null ) { sb.append(","); sb.append("sourceServiceType"); sb.append("="); sb.append( objectToString(this.getSourceServiceType()) );}
        if( this.getTimestamp() != null ) { sb.append(","); sb.append("timestamp"); sb.append("="); sb.append( objectToString(this.getTimestamp()) );}
        if( this.getCounter() != null ) { sb.append(","); sb.append("counter"); sb.append("="); sb.append( objectToString(this.getCounter()) );}

        // The closing marker is always appended, even when no field is set.
        sb.append(")>");

        return sb.toString();
    }

    /**
     * Converts object to string with limited length
     */
    public String toString(int length)
    {
        // originalLength keeps the requested limit for the final cut. length becomes a running
        // budget that each appended piece is subtracted from.
        int originalLength = length;

        // A limit of 3 or less returns an empty string. This also keeps originalLength - 3 at 1 or
        // more in the setLength call below, which would throw on a negative length.
        if( length <= 3 ) return "";
        // The budget starts one above the limit.
        length++;
        

        StringBuilder sb = new StringBuilder();
	String str="<DividendCorporateActionMessage(";
	sb.append(str);
	// The prefix is 32 characters long. With a limit of 40, the budget becomes 41 - 32 = 9.
	length -= str.length();


        // An entry subtracts the characters it writes: one for a comma, plus the name length plus
        // one for the equals sign (currency has 8 letters, hence 9). It passes what is left to
        // objectToString as the limit for the value, then subtracts the text actually returned. In
        // the example, currency's value gets a limit of 0.
        if( currency != null ) { sb.append("currency"); sb.append("="); length -= 9; str = objectToString(currency, length); sb.append(str); length -= str.length(); }
        // Each constant must match its literal name: declareDate has 11 letters, so it is 12 with
        // the equals sign. Renaming a field means updating both.
        if( declareDate != null ) { sb.append(","); length--; sb.append("declareDate"); sb.append("="); length -= 12; str = objectToString(declareDate, length); sb.append(str); length -= str.length(); }
        if( paymentDate != null ) { sb.append(","); length--; sb.append("paymentDate"); sb.append("="); length -= 12; str = objectToString(paymentDate, length); sb.append(str); length -= str.length(); }
        if( exDate != null ) { sb.append(","); length--; sb.append("exDate"); sb.append("="); length -= 7; str = objectToString(exDate, length); sb.append(str); length -= str.length(); }
        // Once earlier entries have used up the budget, it can reach zero or go below it, and that
        // value is passed on to objectToString unchanged.
        if( dividend != null ) { sb.append(","); length--; sb.append("dividend"); sb.append("="); length -= 9; str = objectToString(dividend, length); sb.append(str); length -= str.length(); }
        if( specialDividend != null ) { sb.append(","); length--; sb.append("specialDividend"); sb.append("="); length -= 16; str = objectToString(specialDividend, length); sb.append(str); length -= str.length(); }
        if( specialDividendDate != null ) { sb.append(","); length--; sb.append("specialDividendDate"); sb.append("="); length -= 20; str = objectToString(specialDividendDate, length); sb.append(str); length -= str.length(); }
        if( nextDividend != null ) { sb.append(","); length--; sb.append("nextDividend"); sb.append("="); length -= 13; str = objectToString(nextDividend, length); sb.append(str); length -= str.length(); }
        if( nextDividendDate != null ) { sb.append(","); length--; sb.append("nextDividendDate"); sb.append("="); length -= 17; str = objectToString(nextDividendDate, length); sb.append(str); length -= str.length(); }
        if( dividendFrequency != null ) { sb.append(","); length--; sb.append("dividendFrequency"); sb.append("="); length -= 18; str = objectToString(dividendFrequency, length); sb.append(str); length -= str.length(); }

        // Inherited fields go through the same bookkeeping, in the same order as in toString().
        if( this.getSequenceId() != null ) { sb.append(","); length--; sb.append("sequenceId"); sb.append("="); length -= 11; str = objectToString(this.getSequenceId(), length); sb.append(str); length -= str.length(); }
        if( this.getContext() != null ) { sb.append(","); length--; sb.append("context"); sb.append("="); length -= 8; str = objectToString(this.getContext(), length); sb.append(str); length -= str.length(); }
        if( this.getEventType() != null ) { sb.append(","); length--; sb.append("eventType"); sb.append("="); length -= 10; str = objectToString(this.getEventType(), length); sb.append(str); length -= str.length(); }
        if( this.getInstrument() != null ) { sb.append(","); length--; sb.append("instrument"); sb.append("="); length -= 11; str = objectToString(this.getInstrument(), length); sb.append(str); length -= str.length(); }
        if( this.getExternalSymbols() != null ) { sb.append(","); length--; sb.append("externalSymbols"); sb.append("="); length -= 16; str = objectToString(this.getExternalSymbols(), length); sb.append(str); length -= str.length(); }
        if( this.getCreateDate() != null ) { sb.append(","); length--; sb.append("createDate"); sb.append("="); length -= 11; str = objectToString(this.getCreateDate(), length); sb.append(str); length -= str.length(); }
        if( this.getEventDate() != null ) { sb.append(","); length--; sb.append("eventDate"); sb.append("="); length -= 10; str = objectToString(this.getEventDate(), length); sb.append(str); length -= str.length(); }
        if( this.getLastUpdateDate() != null ) { sb.append(","); length--; sb.append("lastUpdateDate"); sb.append("="); length -= 15; str = objectToString(this.getLastUpdateDate(), length); sb.append(str); length -= str.length(); }
        if( this.getNotes() != null ) { sb.append(","); length--; sb.append("notes"); sb.append("="); length -= 6; str = objectToString(this.getNotes(), length); sb.append(str); length -= str.length(); }
        if( this.getCorporateActionType() != null ) { sb.append(","); length--; sb.append("corporateActionType"); sb.append("="); length -= 20; str = objectToString(this.getCorporateActionType(), length); sb.append(str); length -= str.length(); }
        if( this.getIssuerName() != null ) { sb.append(","); length--; sb.append("issuerName"); sb.append("="); length -= 11; str = objectToString(this.getIssuerName(), length); sb.append(str); length -= str.length(); }
        if( this.getRegion() != null ) { sb.append(","); length--; sb.append("region"); sb.append("="); length -= 7; str = objectToString(this.getRegion(), length); sb.append(str); length -= str.length(); }
        if( this.getSynchRequestId() != null ) { sb.append(","); length--; sb.append("synchRequestId"); sb.append("="); length -= 15; str = objectToString(this.getSynchRequestId(), length); sb.append(str); length -= str.length(); }
        if( this.getUserId() != null ) { sb.append(","); length--; sb.append("userId"); sb.append("="); length -= 7; str = objectToString(this.getUserId(), length); sb.append(str); length -= str.length(); }
        if( this.getRequestId() != null ) { sb.append(","); length--; sb.append("requestId"); sb.append("="); length -= 10; str = objectToString(this.getRequestId(), length); sb.append(str); length -= str.length(); }
        if( this.getAccountLoginId() != null ) { sb.append(","); length--; sb.append("accountLoginId"); sb.append("="); length -= 15; str = objectToString(this.getAccountLoginId(), length); sb.append(str); length -= str.length(); }
        if( this.getSourceNode() != null ) { sb.append(","); length--; sb.append("sourceNode"); sb.append("="); length -= 11; str = objectToString(this.getSourceNode(), length); sb.append(str); length -= str.length(); }
        if( this.getSourceServiceType() != null ) { sb.append(","); length--; sb.append("sourceServiceType"); sb.append("="); length -= 18; str = objectToString(this.getSourceServiceType(), length); sb.append(str); length -= str.length(); }
        if( this.getTimestamp() != null ) { sb.append(","); length--; sb.append("timestamp"); sb.append("="); length -= 10; str = objectToString(this.getTimestamp(), length); sb.append(str); length -= str.length(); }
        if( this.getCounter() != null ) { sb.append(","); length--; sb.append("counter"); sb.append("="); length -= 8; str = objectToString(this.getCounter(), length); sb.append(str); length -= str.length(); }
        sb.append(")>");
		length-=2;
		// The budget only guides how each value is rendered; this check is what enforces the
		// limit. Longer output is cut to originalLength - 3 characters and gets "..." appended, so
		// it ends up exactly originalLength long. In the example, 37 characters plus "..." gives
		// 40.
		if(sb.length() > originalLength) {
    		sb.setLength(originalLength - 3);
    		sb.append("...");
    	}

        // Output that already fits is returned whole, closing marker included.
        return sb.toString();
    }

}
