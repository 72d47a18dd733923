/*
 * Declares a message type that adds no fields of its own. Every value it compares or prints comes
 * from CorporateActionMessage and the types above it, read through inherited getters. After the
 * type check, equality and hashing defer entirely to the superclass, so two instances holding the
 * same inherited values are equal and hash alike. Both toString forms walk the same inherited
 * properties in the same fixed order and skip nulls. The bounded form keeps a running character
 * budget and ends by cutting the text to the requested length with a trailing ellipsis.
 */
package com.dalralix.dds3.transport.msg.dfw;

import com.dalralix.dds4.transport.common.protocol.binary.DirectHandler;

/**
 * The DirectHandler annotation names DirectInvocationHandlerMergeCorporateActionMessage as the
 * handler class for this message type.
 */
@DirectHandler(DirectInvocationHandlerMergeCorporateActionMessage.class)
public class MergeCorporateActionMessage extends CorporateActionMessage {

    /**
     * Java serialization compares this number between the writer and the reader of a serialized
     * instance. Changing it makes instances written under the old value fail to deserialize.
     */
    private static final long serialVersionUID = 110999999173456453L;

    /**
     * Creates an instance holding only the state that the superclass constructor sets up, because
     * this class declares nothing to initialise.
     */
    public MergeCorporateActionMessage() {
        super();
    }

    /**
     * Copy-constructor.
     *
     * @param object the object to copy from
     */
    public MergeCorporateActionMessage (MergeCorporateActionMessage object) {
        // All copying is left to the superclass copy constructor, since there are no local fields.
        // How deep that copy goes is decided by CorporateActionMessage.
        super(object);
    }

    @Override
    public boolean equals(Object o) {
        // Identity shortcut: an instance always equals itself without any property comparison.
        if (this == o) {
            return true;
        }
        // instanceof rejects null and unrelated types. An instance of a subclass of this type
        // passes the check.
        if (!(o instanceof MergeCorporateActionMessage)) {
            return false;
        }
        // All compared state lives in the superclass, so its verdict alone decides the result.
        if (!super.equals(o)) {
            return false;
        }
        @SuppressWarnings("unused")
        MergeCorporateActionMessage that = (MergeCorporateActionMessage)o;

        return true;
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        // Returns the superclass hash unchanged. This matches equals, which compares only
        // inherited state, so equal instances get equal hashes.
        int result = super.hashCode();
        return result;
    }

    /**
     * Returns the string representation of this object.
     *
     * @return the string representation of this object
     */
    public String toString() {
        // Builds "<MergeCorporateActionMessage(name=value,...)>" from the non-null inherited
        // properties in a fixed order. Each value is rendered by the inherited objectToString.
        StringBuilder sb = new StringBuilder();
        sb.append("<MergeCorporateActionMessage(");
        // sequenceId is written without a leading comma. Every later property is prefixed with
        // one.
        if (getSequenceId() != null) {
            sb.append("sequenceId");
            sb.append("=");
            sb.append(objectToString(getSequenceId()));
        }
        if (getContext() != null) {
            sb.append(",");
            sb.append("context");
            sb.append("=");
            sb.append(objectToString(getContext()));
        }
        if (getEventType() != null) {
            sb.append(",");
            sb.append("eventType");
            sb.append("=");
            sb.append(objectToString(getEventType()));
        }
        if (getInstrument() != null) {
            sb.append(",");
            sb.append("instrument");
            sb.append("=");
            sb.append(objectToString(getInstrument()));
        }
        if (getExternalSymbols() != null) {
            sb.append(",");
            sb.append("externalSymbols");
            sb.append("=");
            sb.append(objectToString(getExternalSymbols()));
        }
        if (getCreateDate() != null) {
            sb.append(",");
            sb.append("createDate");
            sb.append("=");
            sb.append(objectToString(getCreateDate()));
        }
        if (getEventDate() != null) {
            sb.append(",");
            sb.append("eventDate");
            sb.append("=");
            sb.append(objectToString(getEventDate()));
        }
        if (getLastUpdateDate() != null) {
            sb.append(",");
            sb.append("lastUpdateDate");
            sb.append("=");
            sb.append(objectToString(getLastUpdateDate()));
        }
        if (getNotes() != null) {
            sb.append(",");
            sb.append("notes");
            sb.append("=");
            sb.append(objectToString(getNotes()));
        }
        if (getCorporateActionType() != null) {
            sb.append(",");
            sb.append("corporateActionType");
            sb.append("=");
            sb.append(objectToString(getCorporateActionType()));
        }
        if (getIssuerName() != null) {
            sb.append(",");
            sb.append("issuerName");
            sb.append("=");
            sb.append(objectToString(getIssuerName()));
        }
        if (getRegion() != null) {
            sb.append(",");
            sb.append("region");
            sb.append("=");
            sb.append(objectToString(getRegion()));
        }
        if (getSynchRequestId() != null) {
            sb.append(",");
            sb.append("synchRequestId");
            sb.append("=");
            sb.append(objectToString(getSynchRequestId()));
        }
        if (getUserId() != null) {
            sb.append(",");
            sb.append("userId");
            sb.append("=");
            sb.append(objectToString(getUserId()));
        }
        if (getRequestId() != null) {
            sb.append(",");
            sb.append("requestId");
            sb.append("=");
            sb.append(objectToString(getRequestId()));
        }
        if (getAccountLoginId() != null) {
            sb.append(",");
            sb.append("accountLoginId");
            sb.append("=");
            sb.append(objectToString(getAccountLoginId()));
        }
        if (getSourceNode() != null) {
            sb.append(",");
            sb.append("sourceNode");
            sb.append("=");
            sb.append(objectToString(getSourceNode()));
        }
        if (getSourceServiceType() != null) {
            sb.append(",");
            sb.append("sourceServiceType");
            sb.append("=");
            sb.append(objectToString(getSourceServiceType()));
        }
        if (getTimestamp() != null) {
            sb.append(",");
            sb.append("timestamp");
            sb.append("=");
            sb.append(objectToString(getTimestamp()));
        }
        if (getCounter() != null) {
            sb.append(",");
            sb.append("counter");
            sb.append("=");
            sb.append(objectToString(getCounter()));
        }

        // The closing marker is appended even when every property was null, giving
        // "<MergeCorporateActionMessage()>".
        sb.append(")>");

        return sb.toString();
    }

    /**
     * Forms a string representation of this object and returns it truncated to a given length.
     *
     * @param length the length to which to truncate the resulting string
     * @return a string representation of this object truncated to a given length
     */
    @Override
    public String toString(int length) {
        // length is used up below as a running budget, but the final cut needs the caller's
        // requested size, so that size is saved here.
        int originalLength = length;
        // At 3 or less the result could hold nothing but the three-character "..." marker, so an
        // empty string is returned. For example, toString(3) gives "".
        if (length <= 3) {
            return "";
        }

        // The budget starts one above the requested length. For example, toString(60) starts at
        // 61, and the 29-character prefix charged next leaves 32.
        length += 1;

        StringBuilder sb = new StringBuilder();
        String str = "<MergeCorporateActionMessage(";
        sb.append(str);
        length -= str.length();
        if (getSequenceId() != null) {
            sb.append("sequenceId");
            sb.append("=");
            // 11 is the length of "sequenceId=" (10 letters plus "="). Each later block subtracts
            // its own name length plus one in the same way, for example 8 for "context=".
            length -= 11;
            // The remaining budget, which may already be zero or negative, is handed to
            // objectToString together with the value. Whatever comes back, the final check below
            // still bounds the total length.
            str = objectToString(getSequenceId(), length);
            sb.append(str);
            // The budget is charged for the value's actual rendered length, not the amount
            // offered, so short values leave more room for later properties.
            length -= str.length();
        }
        if (getContext() != null) {
            // Unlike toString(), this method appends pairs with no comma between them. The budget
            // is charged only for the name, "=" and the value.
            sb.append("context");
            sb.append("=");
            length -= 8;
            str = objectToString(getContext(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getEventType() != null) {
            sb.append("eventType");
            sb.append("=");
            length -= 10;
            str = objectToString(getEventType(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getInstrument() != null) {
            sb.append("instrument");
            sb.append("=");
            length -= 11;
            str = objectToString(getInstrument(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getExternalSymbols() != null) {
            sb.append("externalSymbols");
            sb.append("=");
            length -= 16;
            str = objectToString(getExternalSymbols(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getCreateDate() != null) {
            sb.append("createDate");
            sb.append("=");
            length -= 11;
            str = objectToString(getCreateDate(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getEventDate() != null) {
            sb.append("eventDate");
            sb.append("=");
            length -= 10;
            str = objectToString(getEventDate(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getLastUpdateDate() != null) {
            sb.append("lastUpdateDate");
            sb.append("=");
            length -= 15;
            str = objectToString(getLastUpdateDate(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getNotes() != null) {
            sb.append("notes");
            sb.append("=");
            length -= 6;
            str = objectToString(getNotes(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getCorporateActionType() != null) {
            sb.append("corporateActionType");
            sb.append("=");
            length -= 20;
            str = objectToString(getCorporateActionType(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getIssuerName() != null) {
            sb.append("issuerName");
            sb.append("=");
            length -= 11;
            str = objectToString(getIssuerName(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getRegion() != null) {
            sb.append("region");
            sb.append("=");
            length -= 7;
            str = objectToString(getRegion(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getSynchRequestId() != null) {
            sb.append("synchRequestId");
            sb.append("=");
            length -= 15;
            str = objectToString(getSynchRequestId(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getUserId() != null) {
            sb.append("userId");
            sb.append("=");
            length -= 7;
            str = objectToString(getUserId(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getRequestId() != null) {
            sb.append("requestId");
            sb.append("=");
            length -= 10;
            str = objectToString(getRequestId(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getAccountLoginId() != null) {
            sb.append("accountLoginId");
            sb.append("=");
            length -= 15;
            str = objectToString(getAccountLoginId(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getSourceNode() != null) {
            sb.append("sourceNode");
            sb.append("=");
            length -= 11;
            str = objectToString(getSourceNode(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getSourceServiceType() != null) {
            sb.append("sourceServiceType");
            sb.append("=");
            length -= 18;
            str = objectToString(getSourceServiceType(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getTimestamp() != null) {
            sb.append("timestamp");
            sb.append("=");
            length -= 10;
            str = objectToString(getTimestamp(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getCounter() != null) {
            sb.append("counter");
            sb.append("=");
            length -= 8;
            str = objectToString(getCounter(), length);
            sb.append(str);
            length -= str.length();
        }

        sb.append(")>");
        length -= 2;

        // If the text is longer than requested, it is cut to originalLength - 3 characters and
        // "..." is appended, giving exactly the requested length. For example, a 95-character text
        // with originalLength 40 becomes 37 characters plus "...". Text that already fits is
        // returned whole.
        if (sb.length() > originalLength) {
            // originalLength is at least 4 here because of the early return above, so the
            // truncation point is never negative.
            sb.setLength(originalLength - 3);
            sb.append("...");
        }

        return sb.toString();
    }

}
