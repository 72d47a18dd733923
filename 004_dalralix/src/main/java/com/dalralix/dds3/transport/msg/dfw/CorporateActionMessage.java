/*
 * Holds one corporate action event as a ProtocolMessage subclass: twelve fields set through
 * setters, plus the state inherited from the superclass. The copy constructor copies every field,
 * but only the external-symbol set is duplicated. equals and hashCode start from the superclass
 * result and then take in all twelve fields in the same order. Both toString forms write the
 * non-null fields of this class first, then the non-null inherited values read through getters.
 * The int overload also limits the output to the requested length, ending it with "..." when it is
 * cut.
 */
package com.dalralix.dds3.transport.msg.dfw;

import com.dalralix.dds3.transport.msg.types.CorporateActionEventType;
import com.dalralix.dds4.transport.common.protocol.binary.DirectHandler;
import com.dalralix.dds4.transport.msg.system.ProtocolMessage;

import java.util.Date;
import java.util.HashSet;
import java.util.Set;

/**
 * The annotation names the handler class registered for this message type. Renaming or moving that
 * class means updating this reference too.
 */
@DirectHandler(DirectInvocationHandlerCorporateActionMessage.class)
public class CorporateActionMessage
    extends ProtocolMessage
{
    /**
     * Java serialization uses this to check that a stream matches this class. Changing it stops
     * data written under the old value from being read back.
     */
    private static final long serialVersionUID = 110999998615164043L;
    private String sequenceId;
    private String context;
    private CorporateActionEventType eventType;
    private String instrument;
    /**
     * The instance initializer starts this as an empty HashSet. setExternalSymbols can still store
     * null or any other set, so every use below checks for null first.
     */
    private Set<String> externalSymbols;
    private Date createDate;
    private Date eventDate;
    private Date lastUpdateDate;
    private String notes;
    private Integer corporateActionType;
    private String issuerName;
    private String region;

    {
        // An instance initializer runs before the body of every constructor, the copy constructor
        // included. A copy whose source holds a null set therefore keeps this empty set rather
        // than null, and equals treats those two states as different.
        externalSymbols = new HashSet<>();
    }

    /**
     * Leaves every field of this class null except externalSymbols, which the initializer has
     * already made an empty set.
     */
    public CorporateActionMessage() {
    }

    /**
     * Hands the source to the superclass constructor first, then copies each field of this class.
     * Strings, the enum and the Integer are shared references.
     */
    public CorporateActionMessage(CorporateActionMessage object) {
        super(object);
        this.sequenceId = object.sequenceId;
        this.context = object.context;
        this.eventType = object.eventType;
        this.instrument = object.instrument;
        if (object.externalSymbols != null) {
            // The set is copied so that adding or removing symbols on one message leaves the other
            // unchanged. The copy is shallow, which is enough because its elements are Strings.
            this.externalSymbols = new HashSet<> (object.externalSymbols);
        }
        // The Date objects are shared, not cloned. Calling setTime on a date reached through
        // either message changes both messages, and so changes both hash codes.
        this.createDate = object.createDate;
        this.eventDate = object.eventDate;
        this.lastUpdateDate = object.lastUpdateDate;
        this.notes = object.notes;
        this.corporateActionType = object.corporateActionType;
        this.issuerName = object.issuerName;
        this.region = object.region;
    }

    public String getSequenceId() {
        return sequenceId;
    }

    public void setSequenceId(String sequenceId) {
        this.sequenceId = sequenceId;
    }

    public String getContext() {
        return context;
    }

    public void setContext(String context) {
        this.context = context;
    }

    public CorporateActionEventType getEventType() {
        return eventType;
    }

    public void setEventType(CorporateActionEventType eventType) {
        this.eventType = eventType;
    }

    public String getInstrument() {
        return instrument;
    }

    public void setInstrument(String instrument) {
        this.instrument = instrument;
    }

    /**
     * Returns the live set, not a copy. Changing it changes this message's equals and hashCode
     * results, so avoid doing that while the message is a key in a hash-based collection.
     */
    public Set<String> getExternalSymbols() {
        return externalSymbols;
    }

    /**
     * Stores the caller's set as given, with no copy. Null is accepted, and the caller can keep
     * changing the stored set afterwards.
     */
    public void setExternalSymbols(Set<String> externalSymbols) {
        this.externalSymbols = externalSymbols;
    }

    public Date getCreateDate() {
        return createDate;
    }

    public void setCreateDate(Date createDate) {
        this.createDate = createDate;
    }

    public Date getEventDate() {
        return eventDate;
    }

    public void setEventDate(Date eventDate) {
        this.eventDate = eventDate;
    }

    public Date getLastUpdateDate() {
        return lastUpdateDate;
    }

    public void setLastUpdateDate(Date lastUpdateDate) {
        this.lastUpdateDate = lastUpdateDate;
    }

    public String getNotes() {
        return notes;
    }

    public void setNotes(String notes) {
        this.notes = notes;
    }

    public Integer getCorporateActionType() {
        return corporateActionType;
    }

    public void setCorporateActionType(Integer corporateActionType) {
        this.corporateActionType = corporateActionType;
    }

    public String getIssuerName() {
        return issuerName;
    }

    public void setIssuerName(String issuerName) {
        this.issuerName = issuerName;
    }

    public String getRegion() {
        return region;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    /**
     * Two messages are equal only when the superclass check passes and all twelve fields match
     * pairwise.
     */
    @SuppressWarnings({"SimplifiableIfStatement"})
    @Override
    public boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        // Uses instanceof, so an instance of a subclass also passes this check. The cast below
        // relies on this test having passed.
        if (!(o instanceof CorporateActionMessage)) {
            return false;
        }
        // Inherited state must match too, so two messages with identical corporate action fields
        // but different inherited values are not equal.
        if (!super.equals(o)) {
            return false;
        }

        final CorporateActionMessage that = (CorporateActionMessage) o;

        // Each field uses the same null-safe pattern: two nulls match, a null never matches a
        // non-null value, and otherwise the value's own equals decides.
        if (this.sequenceId != null ? !this.sequenceId.equals(that.sequenceId) : that.sequenceId != null) {
            return false;
        }
        if (this.context != null ? !this.context.equals(that.context) : that.context != null) {
            return false;
        }
        if (this.eventType != null ? !this.eventType.equals(that.eventType) : that.eventType != null) {
            return false;
        }
        if (this.instrument != null ? !this.instrument.equals(that.instrument) : that.instrument != null) {
            return false;
        }
        // Set.equals compares contents regardless of the set implementation. An empty set and a
        // null reference do not match here, even though both print nothing useful.
        if (this.externalSymbols != null ? !this.externalSymbols.equals(that.externalSymbols) : that.externalSymbols != null) {
            return false;
        }
        if (this.createDate != null ? !this.createDate.equals(that.createDate) : that.createDate != null) {
            return false;
        }
        if (this.eventDate != null ? !this.eventDate.equals(that.eventDate) : that.eventDate != null) {
            return false;
        }
        if (this.lastUpdateDate != null ? !this.lastUpdateDate.equals(that.lastUpdateDate) : that.lastUpdateDate != null) {
            return false;
        }
        if (this.notes != null ? !this.notes.equals(that.notes) : that.notes != null) {
            return false;
        }
        if (this.corporateActionType != null ? !this.corporateActionType.equals(that.corporateActionType) : that.corporateActionType != null) {
            return false;
        }
        if (this.issuerName != null ? !this.issuerName.equals(that.issuerName) : that.issuerName != null) {
            return false;
        }
        if (this.region != null ? !this.region.equals(that.region) : that.region != null) {
            return false;
        }

        return true;
    }

    /**
     * The hash follows the same fields, in the same order, as equals, so equal messages give equal
     * hashes. Any field added to equals must also be added here.
     */
    @Override
    public int hashCode() {
        // Each step multiplies the running value by 31 and adds the field's hash, with null
        // counted as 0. For example, with a superclass hash of h and a null sequenceId, the value
        // after the first step is 31*h. Overflow wraps silently, as int arithmetic does.
        int prime = 31;
        int result = super.hashCode();
        result = prime  * result + ((this.sequenceId == null) ? 0 : this.sequenceId.hashCode());
        result = prime  * result + ((this.context == null) ? 0 : this.context.hashCode());
        result = prime  * result + ((this.eventType == null) ? 0 : this.eventType.hashCode());
        result = prime  * result + ((this.instrument == null) ? 0 : this.instrument.hashCode());
        result = prime  * result + ((this.externalSymbols == null) ? 0 : this.externalSymbols.hashCode());
        result = prime  * result + ((this.createDate == null) ? 0 : this.createDate.hashCode());
        result = prime  * result + ((this.eventDate == null) ? 0 : this.eventDate.hashCode());
        result = prime  * result + ((this.lastUpdateDate == null) ? 0 : this.lastUpdateDate.hashCode());
        result = prime  * result + ((this.notes == null) ? 0 : this.notes.hashCode());
        result = prime  * result + ((this.corporateActionType == null) ? 0 : this.corporateActionType.hashCode());
        result = prime  * result + ((this.issuerName == null) ? 0 : this.issuerName.hashCode());
        result = prime  * result + ((this.region == null) ? 0 : this.region.hashCode());

        return result;
    }

    /**
     * Produces text of the form <CorporateActionMessage(name=value,...)>. Null fields are omitted
     * entirely, and every value is formatted through objectToString.
     */
    @Override
    public String toString() {

        StringBuilder sb = new StringBuilder();
        sb.append("<");
        sb.append("CorporateActionMessage");
        sb.append("(");
        // sequenceId is written first and so without a leading separator. Every later block adds a
        // comma before its name.
        if (sequenceId != null)
        {
            sb.append("sequenceId");
            sb.append("=");
            sb.append(objectToString(sequenceId));
        }
        if (context != null)
        {
            sb.append(",");
            sb.append("context");
            sb.append("=");
            sb.append(objectToString(context));
        }
        if (eventType != null)
        {
            sb.append(",");
            sb.append("eventType");
            sb.append("=");
            sb.append(objectToString(eventType));
        }
        if (instrument != null)
        {
            sb.append(",");
            sb.append("instrument");
            sb.append("=");
            sb.append(objectToString(instrument));
        }
        if (externalSymbols != null)
        {
            sb.append(",");
            sb.append("externalSymbols");
            sb.append("=");
            sb.append(objectToString(externalSymbols));
        }
        if (createDate != null)
        {
            sb.append(",");
            sb.append("createDate");
            sb.append("=");
            sb.append(objectToString(createDate));
        }
        if (eventDate != null)
        {
            sb.append(",");
            sb.append("eventDate");
            sb.append("=");
            sb.append(objectToString(eventDate));
        }
        if (lastUpdateDate != null)
        {
            sb.append(",");
            sb.append("lastUpdateDate");
            sb.append("=");
            sb.append(objectToString(lastUpdateDate));
        }
        if (notes != null)
        {
            sb.append(",");
            sb.append("notes");
            sb.append("=");
            sb.append(objectToString(notes));
        }
        if (corporateActionType != null)
        {
            sb.append(",");
            sb.append("corporateActionType");
            sb.append("=");
            sb.append(objectToString(corporateActionType));
        }
        if (issuerName != null)
        {
            sb.append(",");
            sb.append("issuerName");
            sb.append("=");
            sb.append(objectToString(issuerName));
        }
        if (region != null)
        {
            sb.append(",");
            sb.append("region");
            sb.append("=");
            sb.append(objectToString(region));
        }
        // Inherited values are read through the superclass getters and always follow this class's
        // own fields. A new field of this class belongs above this block to keep that order.
        if (getSynchRequestId() != null)
        {
            sb.append(",");
            sb.append("synchRequestId");
            sb.append("=");
            sb.append(objectToString(getSynchRequestId()));
        }
        if (getUserId() != null)
        {
            sb.append(",");
            sb.append("userId");
            sb.append("=");
            sb.append(objectToString(getUserId()));
        }
        if (getRequestId() != null)
        {
            sb.append(",");
            sb.append("requestId");
            sb.append("=");
            sb.append(objectToString(getRequestId()));
        }
        if (getAccountLoginId() != null)
        {
            sb.append(",");
            sb.append("accountLoginId");
            sb.append("=");
            sb.append(objectToString(getAccountLoginId()));
        }
        if (getSourceNode() != null)
        {
            sb.append(",");
            sb.append("sourceNode");
            sb.append("=");
            sb.append(objectToString(getSourceNode()));
        }
        if (getSourceServiceType() != null)
        {
            sb.append(",");
            sb.append("sourceServiceType");
            sb.append("=");
            sb.append(objectToString(getSourceServiceType()));
        }
        if (getTimestamp() != null)
        {
            sb.append(",");
            sb.append("timestamp");
            sb.append("=");
            sb.append(objectToString(getTimestamp()));
        }
        if (getCounter() != null)
        {
            sb.append(",");
            sb.append("counter");
            sb.append("=");
            sb.append(objectToString(getCounter()));
        }
        sb.append(")");
        sb.append(">");

        return sb.toString();
    }

    /**
     * Builds the same text as toString() while tracking a remaining character budget. That budget
     * is passed to objectToString for each value, and the final result never exceeds the requested
     * length.
     */
    public String toString(int length) {

        // At 3 or less, nothing but the three-dot marker would fit, so an empty string is
        // returned.
        if (length <= 3) {
            return "";
        }
        // originalLength is the real limit that the final cut uses. The running budget starts one
        // above it and drops by each piece that is appended.
        int originalLength = length;
        length++;
        StringBuilder sb = new StringBuilder();
        String str = "<";
        sb.append(str);
        length-=str.length();
        str = "CorporateActionMessage";
        sb.append(str);
        length-=str.length();
        str = "(";
        sb.append(str);
        length-=str.length();
        if (sequenceId != null)
        {
            sb.append("sequenceId");
            sb.append("=");
            // The 11 is the length of "sequenceId" plus "=". Each later block subtracts its own
            // name length plus one for "=", and the comma separately. A renamed field needs this
            // constant changed to match.
            length-=11;
            // The value gets whatever budget is left at this point. It is not a fixed share, so
            // the fields listed earlier use up room before the later ones are written.
            str = objectToString(sequenceId, length);
            sb.append(str);
            // The budget shrinks by the length the value actually took. The next field is then
            // limited by what really remains.
            length-=str.length();
        }
        if (context != null)
        {
            sb.append(",");
            length--;
            sb.append("context");
            sb.append("=");
            length-=8;
            str = objectToString(context, length);
            sb.append(str);
            length-=str.length();
        }
        if (eventType != null)
        {
            sb.append(",");
            length--;
            sb.append("eventType");
            sb.append("=");
            length-=10;
            str = objectToString(eventType, length);
            sb.append(str);
            length-=str.length();
        }
        if (instrument != null)
        {
            sb.append(",");
            length--;
            sb.append("instrument");
            sb.append("=");
            length-=11;
            str = objectToString(instrument, length);
            sb.append(str);
            length-=str.length();
        }
        // Only the element text is bounded by the budget handed to objectToString. The name and
        // separators are always appended in full, so the builder can still grow past the limit.
        if (externalSymbols != null)
        {
            sb.append(",");
            length--;
            sb.append("externalSymbols");
            sb.append("=");
            length-=16;
            str = objectToString(externalSymbols, length);
            sb.append(str);
            length-=str.length();
        }
        if (createDate != null)
        {
            sb.append(",");
            length--;
            sb.append("createDate");
            sb.append("=");
            length-=11;
            str = objectToString(createDate, length);
            sb.append(str);
            length-=str.length();
        }
        if (eventDate != null)
        {
            sb.append(",");
            length--;
            sb.append("eventDate");
            sb.append("=");
            length-=10;
            str = objectToString(eventDate, length);
            sb.append(str);
            length-=str.length();
        }
        if (lastUpdateDate != null)
        {
            sb.append(",");
            length--;
            sb.append("lastUpdateDate");
            sb.append("=");
            length-=15;
            str = objectToString(lastUpdateDate, length);
            sb.append(str);
            length-=str.length();
        }
        if (notes != null)
        {
            sb.append(",");
            length--;
            sb.append("notes");
            sb.append("=");
            length-=6;
            str = objectToString(notes, length);
            sb.append(str);
            length-=str.length();
        }
        if (corporateActionType != null)
        {
            sb.append(",");
            length--;
            sb.append("corporateActionType");
            sb.append("=");
            length-=20;
            str = objectToString(corporateActionType, length);
            sb.append(str);
            length-=str.length();
        }
        if (issuerName != null)
        {
            sb.append(",");
            length--;
            sb.append("issuerName");
            sb.append("=");
            length-=11;
            str = objectToString(issuerName, length);
            sb.append(str);
            length-=str.length();
        }
        if (region != null)
        {
            sb.append(",");
            length--;
            sb.append("region");
            sb.append("=");
            length-=7;
            str = objectToString(region, length);
            sb.append(str);
            length-=str.length();
        }
        // Inherited values follow the same budget rules as the fields of this class, in the same
        // order used by toString().
        if (getSynchRequestId() != null)
        {
            sb.append(",");
            length--;
            sb.append("synchRequestId");
            sb.append("=");
            length-=15;
            str = objectToString(getSynchRequestId(), length);
            sb.append(str);
            length-=str.length();
        }
        if (getUserId() != null)
        {
            sb.append(",");
            length--;
            sb.append("userId");
            sb.append("=");
            length-=7;
            str = objectToString(getUserId(), length);
            sb.append(str);
            length-=str.length();
        }
        if (getRequestId() != null)
        {
            sb.append(",");
            length--;
            sb.append("requestId");
            sb.append("=");
            length-=10;
            str = objectToString(getRequestId(), length);
            sb.append(str);
            length-=str.length();
        }
        if (getAccountLoginId() != null)
        {
            sb.append(",");
            length--;
            sb.append("accountLoginId");
            sb.append("=");
            length-=15;
            str = objectToString(getAccountLoginId(), length);
            sb.append(str);
            length-=str.length();
        }
        if (getSourceNode() != null)
        {
            sb.append(",");
            length--;
            sb.append("sourceNode");
            sb.append("=");
            length-=11;
            str = objectToString(getSourceNode(), length);
            sb.append(str);
            length-=str.length();
        }
        if (getSourceServiceType() != null)
        {
            sb.append(",");
            length--;
            sb.append("sourceServiceType");
            sb.append("=");
            length-=18;
            str = objectToString(getSourceServiceType(), length);
            sb.append(str);
            length-=str.length();
        }
        if (getTimestamp() != null)
        {
            sb.append(",");
            length--;
            sb.append("timestamp");
            sb.append("=");
            length-=10;
            str = objectToString(getTimestamp(), length);
            sb.append(str);
            length-=str.length();
        }
        if (getCounter() != null)
        {
            sb.append(",");
            length--;
            sb.append("counter");
            sb.append("=");
            length-=8;
            str = objectToString(getCounter(), length);
            sb.append(str);
            length-=str.length();
        }
        // The closing brackets are always appended, so a message that fits ends with ")>". One
        // that does not fit loses them in the cut below.
        sb.append(")");
        length-=1;
        sb.append(">");
        length-=1;
        // The builder can be longer than the limit because names and separators are never trimmed.
        // It is cut to three characters short and then "..." is added, so the result is exactly
        // originalLength long. For example, with a limit of 10, the header
        // "<CorporateActionMessage(" alone is 24 characters, so the result is "<Corpor...".
        if (sb.length() > originalLength) {
            sb.setLength(originalLength-3);
            sb.append("...");
        }
        return sb.toString();
    }
}
