/*
 * Holds one message carrying actionId, instrumentId, isin, eventDate and eventType on top of the
 * request metadata inherited from ProtocolMessage. Instances are created empty and filled through
 * the setters, or duplicated with the copy constructor. equals and hashCode combine the inherited
 * state with all five local fields, and two nulls count as equal. Both toString variants render
 * the local fields first and then the inherited getters, skipping nulls. The int variant also
 * keeps a running character budget and cuts the result to the requested size.
 */
package com.dalralix.dds3.transport.msg.dfw;

import com.dalralix.dds4.transport.common.protocol.binary.DirectHandler;
import com.dalralix.dds4.transport.msg.system.ProtocolMessage;

/**
 * The DirectHandler annotation links this class to DirectInvocationHandlerSpinoffMessage; nothing
 * in this class calls that handler itself.
 */
@SuppressWarnings({"ALL"})
@DirectHandler(DirectInvocationHandlerSpinoffMessage.class)
public class SpinoffMessage extends ProtocolMessage {

    // Java serialization compares this value when reading an instance back, so changing it makes
    // previously written forms of this class fail to deserialize.
    private static final long serialVersionUID = 110999999701142617L;

    // All five local fields are boxed types with no defaults, so any of them may be null; equals,
    // hashCode and both toString methods check for null explicitly.
    private java.lang.Integer actionId;
    private java.lang.Integer instrumentId;
    private java.lang.String isin;
    private java.lang.Long eventDate;
    private com.dalralix.dds3.transport.msg.types.CorporateActionEventType eventType;

    public SpinoffMessage() {
    }

    // Calls the ProtocolMessage copy constructor first so inherited state is copied, then assigns
    // each local field by reference, so the copy shares the same field objects as the source.
    public SpinoffMessage(SpinoffMessage object) {
        super(object);
        this.actionId = object.actionId;
        this.instrumentId = object.instrumentId;
        this.isin = object.isin;
        this.eventDate = object.eventDate;
        this.eventType = object.eventType;
    }
    public java.lang.Integer getActionId() {
        return actionId;
    }

    public void setActionId(java.lang.Integer actionId) {
        this.actionId = actionId;
    }

    public java.lang.Integer getInstrumentId() {
        return instrumentId;
    }

    public void setInstrumentId(java.lang.Integer instrumentId) {
        this.instrumentId = instrumentId;
    }

    public java.lang.String getIsin() {
        return isin;
    }

    public void setIsin(java.lang.String isin) {
        this.isin = isin;
    }

    public java.lang.Long getEventDate() {
        return eventDate;
    }

    public void setEventDate(java.lang.Long eventDate) {
        this.eventDate = eventDate;
    }

    public com.dalralix.dds3.transport.msg.types.CorporateActionEventType getEventType() {
        return eventType;
    }

    public void setEventType(com.dalralix.dds3.transport.msg.types.CorporateActionEventType eventType) {
        this.eventType = eventType;
    }


    @Override
    public boolean equals(Object o) {
        // The same-reference shortcut avoids comparing every field when an instance is compared
        // with itself.
        if (this == o) return true;
        // The instanceof test also admits subclasses of SpinoffMessage, and a null argument fails
        // it, so equals(null) returns false.
        if (!(o instanceof SpinoffMessage)) return false;
        // Inherited state is compared before any local field, so two messages with the same local
        // values but different inherited values are unequal.
        if (!super.equals(o)) return false;

        SpinoffMessage that = (SpinoffMessage) o;

        // Each field check returns false when exactly one side is null, or when both are non-null
        // and differ; two null fields count as equal.
        if (actionId != null ? !actionId.equals(that.actionId) : that.actionId != null) return false;
        if (instrumentId != null ? !instrumentId.equals(that.instrumentId) : that.instrumentId != null) return false;
        if (isin != null ? !isin.equals(that.isin) : that.isin != null) return false;
        if (eventDate != null ? !eventDate.equals(that.eventDate) : that.eventDate != null) return false;
        if (eventType != null ? !eventType.equals(that.eventType) : that.eventType != null) return false;

        return true;
    }

    @Override
    public int hashCode() {
        int prime = 31;
        // Seeding with super.hashCode() keeps the hash consistent with equals, which also consults
        // the superclass first.
        int result = super.hashCode();
        // Each field folds in as result * 31 + fieldHash, with null contributing 0; for example a
        // seed of 1 and an actionId of 5 give 31 + 5 = 36 before instrumentId is added.
        result = prime * result + ((actionId != null) ? actionId.hashCode() : 0);
        result = prime * result + ((instrumentId != null) ? instrumentId.hashCode() : 0);
        result = prime * result + ((isin != null) ? isin.hashCode() : 0);
        result = prime * result + ((eventDate != null) ? eventDate.hashCode() : 0);
        result = prime * result + ((eventType != null) ? eventType.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("<SpinoffMessage(");
        // Only non-null fields are written; actionId is the one entry written without a leading
        // comma, and every later entry begins with one.
        if (actionId != null) {
            sb.append("actionId");
            sb.append("=");
            sb.append(objectToString(actionId));
        }
        if (instrumentId != null) {
            sb.append(",");
            sb.append("instrumentId");
            sb.append("=");
            sb.append(objectToString(instrumentId));
        }
        if (isin != null) {
            sb.append(",");
            sb.append("isin");
            sb.append("=");
            sb.append(objectToString(isin));
        }
        if (eventDate != null) {
            sb.append(",");
            sb.append("eventDate");
            sb.append("=");
            sb.append(objectToString(eventDate));
        }
        if (eventType != null) {
            sb.append(",");
            sb.append("eventType");
            sb.append("=");
            sb.append(objectToString(eventType));
        }
        // From here on the values come from inherited getters rather than local fields, in a fixed
        // order after the local ones.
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
        // The closing ")>" is appended unconditionally, so a message with every field null renders
        // as "<SpinoffMessage()>".
        sb.append(")>");
        return sb.toString();
    }

    // Builds the same text as toString() but tracks a remaining budget in length and passes what
    // is left to objectToString for each value. It truncates at the end, so the result is never
    // longer than the requested length.
    public String toString(int length) {
        int originalLength = length;
        // A budget of 3 or less leaves no room beyond the "..." marker, so an empty string is
        // returned; this also guarantees that originalLength - 3 is at least 1 in the truncation
        // step below.
        if (length <= 3) {
            return "";
        }
        // The working budget starts one above the requested length; only the final truncation
        // check uses originalLength itself.
        length += 1;
        StringBuilder sb = new StringBuilder();
        String str = "<SpinoffMessage(";
        sb.append(str);
        // The header "<SpinoffMessage(" is 16 characters, so with a requested length of 50 the
        // budget goes 50 → 51 → 35 here.
        length -= str.length();
        if (actionId != null) {
            sb.append("actionId");
            sb.append("=");
            // 9 is the length of "actionId=", the name plus the equals sign just appended;
            // continuing the example, a budget of 35 − 9 = 26 is handed to objectToString for the
            // value.
            length -= 9;
            str = objectToString(actionId, length);
            sb.append(str);
            // Subtracting the value's actual rendered length means later fields see only what
            // remains, so the budget can fall below zero once the text overruns.
            length -= str.length();
        }
        if (instrumentId != null) {
            sb.append(",");
            length -= 1;
            sb.append("instrumentId");
            sb.append("=");
            // Every constant subtracted before a value is the field name length plus one for "=",
            // here 12 + 1 for "instrumentId="; the comma was already charged separately. Keep each
            // literal and its constant in step if a field is renamed.
            length -= 13;
            str = objectToString(instrumentId, length);
            sb.append(str);
            length -= str.length();
        }
        if (isin != null) {
            sb.append(",");
            length -= 1;
            sb.append("isin");
            sb.append("=");
            length -= 5;
            str = objectToString(isin, length);
            sb.append(str);
            length -= str.length();
        }
        if (eventDate != null) {
            sb.append(",");
            length -= 1;
            sb.append("eventDate");
            sb.append("=");
            length -= 10;
            str = objectToString(eventDate, length);
            sb.append(str);
            length -= str.length();
        }
        if (eventType != null) {
            sb.append(",");
            length -= 1;
            sb.append("eventType");
            sb.append("=");
            length -= 10;
            str = objectToString(eventType, length);
            sb.append(str);
            length -= str.length();
        }
        // Inherited fields are budgeted exactly like the local ones, with 15 covering
        // "synchRequestId=".
        if (getSynchRequestId() != null) {
            sb.append(",");
            length -= 1;
            sb.append("synchRequestId");
            sb.append("=");
            length -= 15;
            str = objectToString(getSynchRequestId(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getUserId() != null) {
            sb.append(",");
            length -= 1;
            sb.append("userId");
            sb.append("=");
            length -= 7;
            str = objectToString(getUserId(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getRequestId() != null) {
            sb.append(",");
            length -= 1;
            sb.append("requestId");
            sb.append("=");
            length -= 10;
            str = objectToString(getRequestId(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getAccountLoginId() != null) {
            sb.append(",");
            length -= 1;
            sb.append("accountLoginId");
            sb.append("=");
            length -= 15;
            str = objectToString(getAccountLoginId(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getSourceNode() != null) {
            sb.append(",");
            length -= 1;
            sb.append("sourceNode");
            sb.append("=");
            length -= 11;
            str = objectToString(getSourceNode(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getSourceServiceType() != null) {
            sb.append(",");
            length -= 1;
            sb.append("sourceServiceType");
            sb.append("=");
            length -= 18;
            str = objectToString(getSourceServiceType(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getTimestamp() != null) {
            sb.append(",");
            length -= 1;
            sb.append("timestamp");
            sb.append("=");
            length -= 10;
            str = objectToString(getTimestamp(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getCounter() != null) {
            sb.append(",");
            length -= 1;
            sb.append("counter");
            sb.append("=");
            length -= 8;
            str = objectToString(getCounter(), length);
            sb.append(str);
            length -= str.length();
        }
        sb.append(")>");
        length -= 2;
        // Truncation is judged on the built text, not the running budget. If the text exceeds
        // originalLength it is cut to originalLength - 3 characters and "..." is appended, so with
        // length 50 and 80 built characters the result is the first 47 characters plus "...",
        // exactly 50.
        if (sb.length() > originalLength) {
            sb.setLength(originalLength - 3);
            sb.append("...");
        }
        return sb.toString();
    }
}
