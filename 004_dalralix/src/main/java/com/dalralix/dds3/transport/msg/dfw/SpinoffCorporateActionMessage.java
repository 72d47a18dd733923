/*
 * A subclass of CorporateActionMessage that adds no state of its own: every value it holds,
 * compares, hashes or prints comes from CorporateActionMessage and the classes above it. equals
 * and hashCode delegate to the superclass, with equals also requiring the other object to be a
 * SpinoffCorporateActionMessage. Both string forms list the inherited values under this class's
 * own name: toString in full, and toString(int) within a character budget that ends in a cut to
 * the requested length.
 */
package com.dalralix.dds3.transport.msg.dfw;

import com.dalralix.dds4.transport.common.protocol.binary.DirectHandler;

/**
 * The annotation binds this message type to the handler class it names.
 */
@DirectHandler(DirectInvocationHandlerSpinoffCorporateActionMessage.class)
public class SpinoffCorporateActionMessage extends CorporateActionMessage {
    /**
     * Fixed serialization version; previously serialized instances stay readable only while this
     * value and a compatible layout in the superclasses are kept.
     */
    private static final long serialVersionUID = 110999999509875194L;

    /**
     * All initial state comes from the superclass no-argument constructor.
     */
    public SpinoffCorporateActionMessage() {
    }

    /**
     * Copying is left entirely to the superclass copy constructor, since this class declares no
     * fields to copy.
     */
    public SpinoffCorporateActionMessage(SpinoffCorporateActionMessage object) {
        super(object);
    }


    /**
     * The instanceof check rejects any object that is not a SpinoffCorporateActionMessage before
     * the superclass comparison runs, so a plain CorporateActionMessage holding identical values
     * is not equal to an instance of this class.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof SpinoffCorporateActionMessage)) return false;
        if (!super.equals(o)) return false;

        SpinoffCorporateActionMessage that = (SpinoffCorporateActionMessage) o;

        return true;
    }


    /**
     * Returns the superclass hash unchanged; objects equal under equals have already passed
     * super.equals, so they share this hash.
     */
    @Override
    public int hashCode() {
        final int prime = 31;
        int result = super.hashCode();

        return result;
    }


    /**
     * Lists the non-null inherited values in a fixed order, sequenceId through region first and
     * then synchRequestId through counter, each as name=value with a comma before every pair after
     * sequenceId, wrapped in "<SpinoffCorporateActionMessage(" and ")>".
     */
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("<SpinoffCorporateActionMessage(");
        if(getSequenceId() != null) {
            sb.append("sequenceId");
            sb.append("=");
            sb.append(objectToString(getSequenceId()));
        }
        if(getContext() != null) {
            sb.append(",");
            sb.append("context");
            sb.append("=");
            sb.append(objectToString(getContext()));
        }
        if(getEventType() != null) {
            sb.append(",");
            sb.append("eventType");
            sb.append("=");
            sb.append(objectToString(getEventType()));
        }
        if(getInstrument() != null) {
            sb.append(",");
            sb.append("instrument");
            sb.append("=");
            sb.append(objectToString(getInstrument()));
        }
        if(getExternalSymbols() != null) {
            sb.append(",");
            sb.append("externalSymbols");
            sb.append("=");
            sb.append(objectToString(getExternalSymbols()));
        }
        if(getCreateDate() != null) {
            sb.append(",");
            sb.append("createDate");
            sb.append("=");
            sb.append(objectToString(getCreateDate()));
        }
        if(getEventDate() != null) {
            sb.append(",");
            sb.append("eventDate");
            sb.append("=");
            sb.append(objectToString(getEventDate()));
        }
        if(getLastUpdateDate() != null) {
            sb.append(",");
            sb.append("lastUpdateDate");
            sb.append("=");
            sb.append(objectToString(getLastUpdateDate()));
        }
        if(getNotes() != null) {
            sb.append(",");
            sb.append("notes");
            sb.append("=");
            sb.append(objectToString(getNotes()));
        }
        if(getCorporateActionType() != null) {
            sb.append(",");
            sb.append("corporateActionType");
            sb.append("=");
            sb.append(objectToString(getCorporateActionType()));
        }
        if(getIssuerName() != null) {
            sb.append(",");
            sb.append("issuerName");
            sb.append("=");
            sb.append(objectToString(getIssuerName()));
        }
        if(getRegion() != null) {
            sb.append(",");
            sb.append("region");
            sb.append("=");
            sb.append(objectToString(getRegion()));
        }
        // From synchRequestId on, the names and order match the tail of
        // RightsOfferMessage.toString, so both classes print these shared values the same way.
        if(getSynchRequestId() != null) {
            sb.append(",");
            sb.append("synchRequestId");
            sb.append("=");
            sb.append(objectToString(getSynchRequestId()));
        }
        if(getUserId() != null) {
            sb.append(",");
            sb.append("userId");
            sb.append("=");
            sb.append(objectToString(getUserId()));
        }
        if(getRequestId() != null) {
            sb.append(",");
            sb.append("requestId");
            sb.append("=");
            sb.append(objectToString(getRequestId()));
        }
        if(getAccountLoginId() != null) {
            sb.append(",");
            sb.append("accountLoginId");
            sb.append("=");
            sb.append(objectToString(getAccountLoginId()));
        }
        if(getSourceNode() != null) {
            sb.append(",");
            sb.append("sourceNode");
            sb.append("=");
            sb.append(objectToString(getSourceNode()));
        }
        if(getSourceServiceType() != null) {
            sb.append(",");
            sb.append("sourceServiceType");
            sb.append("=");
            sb.append(objectToString(getSourceServiceType()));
        }
        if(getTimestamp() != null) {
            sb.append(",");
            sb.append("timestamp");
            sb.append("=");
            sb.append(objectToString(getTimestamp()));
        }
        if(getCounter() != null) {
            sb.append(",");
            sb.append("counter");
            sb.append("=");
            sb.append(objectToString(getCounter()));
        }
        sb.append(")>");
        return sb.toString();
    }

    /**
     * Builds the listing for a budget of length characters; originalLength keeps the requested
     * maximum for the final cut, while length starts one above it and shrinks with the prefix and
     * with each name, "=" and value, so every objectToString call gets the budget still left.
     */
    @Override
    public String toString(int length) {
        int originalLength = length;
        // Budgets of 3 or less give an empty string, since the cut below needs room for "..." plus
        // at least one character.
        if(length <= 3) {
            return "";
        }
        length++;
        StringBuilder sb = new StringBuilder();
        String str = "<SpinoffCorporateActionMessage(";
        sb.append(str);
        // The prefix is 31 characters, so toString(40) leaves 41 - 31 = 10 here, and a set
        // sequenceId then lowers that to -1 before its value is formatted.
        length -= str.length();
        if(getSequenceId() != null) {
            sb.append("sequenceId");
            sb.append("=");
            // 11 is "sequenceId" plus one for "="; every other constant follows the same
            // name-length-plus-one rule, for example 20 for "corporateActionType=".
            length -= 11;
            str = objectToString(getSequenceId(), length);
            sb.append(str);
            length -= str.length();
        }
        if(getContext() != null) {
            sb.append("context");
            sb.append("=");
            length -= 8;
            str = objectToString(getContext(), length);
            sb.append(str);
            length -= str.length();
        }
        if(getEventType() != null) {
            sb.append("eventType");
            sb.append("=");
            length -= 10;
            str = objectToString(getEventType(), length);
            sb.append(str);
            length -= str.length();
        }
        if(getInstrument() != null) {
            sb.append("instrument");
            sb.append("=");
            length -= 11;
            str = objectToString(getInstrument(), length);
            sb.append(str);
            length -= str.length();
        }
        if(getExternalSymbols() != null) {
            sb.append("externalSymbols");
            sb.append("=");
            length -= 16;
            str = objectToString(getExternalSymbols(), length);
            sb.append(str);
            length -= str.length();
        }
        if(getCreateDate() != null) {
            sb.append("createDate");
            sb.append("=");
            length -= 11;
            str = objectToString(getCreateDate(), length);
            sb.append(str);
            length -= str.length();
        }
        if(getEventDate() != null) {
            sb.append("eventDate");
            sb.append("=");
            length -= 10;
            str = objectToString(getEventDate(), length);
            sb.append(str);
            length -= str.length();
        }
        if(getLastUpdateDate() != null) {
            sb.append("lastUpdateDate");
            sb.append("=");
            length -= 15;
            str = objectToString(getLastUpdateDate(), length);
            sb.append(str);
            length -= str.length();
        }
        if(getNotes() != null) {
            sb.append("notes");
            sb.append("=");
            length -= 6;
            str = objectToString(getNotes(), length);
            sb.append(str);
            length -= str.length();
        }
        if(getCorporateActionType() != null) {
            sb.append("corporateActionType");
            sb.append("=");
            length -= 20;
            str = objectToString(getCorporateActionType(), length);
            sb.append(str);
            length -= str.length();
        }
        if(getIssuerName() != null) {
            sb.append("issuerName");
            sb.append("=");
            length -= 11;
            str = objectToString(getIssuerName(), length);
            sb.append(str);
            length -= str.length();
        }
        if(getRegion() != null) {
            sb.append("region");
            sb.append("=");
            length -= 7;
            str = objectToString(getRegion(), length);
            sb.append(str);
            length -= str.length();
        }
        // These trailing values are deducted exactly like the earlier ones, each name plus "="
        // followed by the length of the formatted value.
        if(getSynchRequestId() != null) {
            sb.append("synchRequestId");
            sb.append("=");
            length -= 15;
            str = objectToString(getSynchRequestId(), length);
            sb.append(str);
            length -= str.length();
        }
        if(getUserId() != null) {
            sb.append("userId");
            sb.append("=");
            length -= 7;
            str = objectToString(getUserId(), length);
            sb.append(str);
            length -= str.length();
        }
        if(getRequestId() != null) {
            sb.append("requestId");
            sb.append("=");
            length -= 10;
            str = objectToString(getRequestId(), length);
            sb.append(str);
            length -= str.length();
        }
        if(getAccountLoginId() != null) {
            sb.append("accountLoginId");
            sb.append("=");
            length -= 15;
            str = objectToString(getAccountLoginId(), length);
            sb.append(str);
            length -= str.length();
        }
        if(getSourceNode() != null) {
            sb.append("sourceNode");
            sb.append("=");
            length -= 11;
            str = objectToString(getSourceNode(), length);
            sb.append(str);
            length -= str.length();
        }
        if(getSourceServiceType() != null) {
            sb.append("sourceServiceType");
            sb.append("=");
            length -= 18;
            str = objectToString(getSourceServiceType(), length);
            sb.append(str);
            length -= str.length();
        }
        if(getTimestamp() != null) {
            sb.append("timestamp");
            sb.append("=");
            length -= 10;
            str = objectToString(getTimestamp(), length);
            sb.append(str);
            length -= str.length();
        }
        if(getCounter() != null) {
            sb.append("counter");
            sb.append("=");
            length -= 8;
            str = objectToString(getCounter(), length);
            sb.append(str);
            length -= str.length();
        }
        sb.append(")>");
        // The running budget is not used after this point; only the builder's real length decides
        // whether the result is cut.
        length -= 2;
        // An overlong result is trimmed to originalLength - 3 characters and "..." is added,
        // giving exactly originalLength characters. With no fields set, toString(20) turns the
        // 33-character "<SpinoffCorporateActionMessage()>" into "<SpinoffCorporate...".
        if(sb.length() > originalLength) {
            sb.setLength(originalLength - 3);
            sb.append("...");
        }
        return sb.toString();
    }
}
