/*
 * Holds five nullable fields of its own (actionId, instrumentId, isin, eventDate and eventType) on
 * top of the state kept by ProtocolMessage, with plain getters, setters and a copy constructor.
 * equals and hashCode first defer to the superclass and then fold in the five fields, null-aware
 * and in the same order, which keeps the two consistent. Both toString forms print these fields
 * first and then the inherited properties read through getters, skipping nulls. The bounded form
 * charges every piece, separators included, to a running budget and finishes with a hard cut to
 * the requested length.
 */
package com.dalralix.dds3.transport.msg.dfw;

import com.dalralix.dds3.transport.msg.types.CorporateActionEventType;
import com.dalralix.dds4.transport.common.protocol.binary.DirectHandler;
import com.dalralix.dds4.transport.msg.system.ProtocolMessage;

/**
 * The DirectHandler annotation names DirectInvocationHandlerMergeMessage as the handler class for
 * this message type.
 */
@DirectHandler(DirectInvocationHandlerMergeMessage.class)
public class MergeMessage extends ProtocolMessage {

    /**
     * Java serialization checks this number when reading an instance back. Changing it breaks
     * reading of instances written under the old value.
     */
    private static final long serialVersionUID = 110999999133415278L;

    /**
     * All five fields are boxed or reference types, so null means unset. toString skips null
     * fields, and equals treats two nulls as matching.
     */
    private Integer actionId;
    private Integer instrumentId;
    private String isin;
    private Long eventDate;
    private CorporateActionEventType eventType;

    public MergeMessage() {
        super();
    }

    /**
     * Copy-constructor.
     *
     * @param object the object to copy from
     */
    public MergeMessage (MergeMessage object) {
        // The superclass copies its own state first. The five field references are then shared
        // with the source, which needs no deeper copy for the immutable Integer, String and Long
        // values. eventType refers to the same object as in the source.
        super(object);
        this.actionId = object.actionId;
        this.instrumentId = object.instrumentId;
        this.isin = object.isin;
        this.eventDate = object.eventDate;
        this.eventType = object.eventType;
    }

    public Integer getActionId() {
        return actionId;
    }

    public void setActionId(Integer argActionId) {
        this.actionId = argActionId;
    }

    public Integer getInstrumentId() {
        return instrumentId;
    }

    public void setInstrumentId(Integer argInstrumentId) {
        this.instrumentId = argInstrumentId;
    }

    public String getIsin() {
        return isin;
    }

    public void setIsin(String argIsin) {
        this.isin = argIsin;
    }

    public Long getEventDate() {
        return eventDate;
    }

    public void setEventDate(Long argEventDate) {
        this.eventDate = argEventDate;
    }

    public CorporateActionEventType getEventType() {
        return eventType;
    }

    public void setEventType(CorporateActionEventType argEventType) {
        this.eventType = argEventType;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // instanceof rejects null and unrelated types, while subclass instances pass the check.
        if (!(o instanceof MergeMessage)) {
            return false;
        }
        // Inherited state is compared before any field here, so a mismatch in the superclass ends
        // the check early.
        if (!super.equals(o)) {
            return false;
        }
        MergeMessage that = (MergeMessage)o;
        // Each comparison is null-safe: two nulls match, a null against a value fails, and
        // otherwise the value's equals decides. For example, actionId 7 against 7 passes, while
        // null against 7 returns false.
        if (actionId != null ? !actionId.equals(that.actionId) : that.actionId != null) {
            return false;
        }
        if (instrumentId != null ? !instrumentId.equals(that.instrumentId) : that.instrumentId != null) {
            return false;
        }
        if (isin != null ? !isin.equals(that.isin) : that.isin != null) {
            return false;
        }
        if (eventDate != null ? !eventDate.equals(that.eventDate) : that.eventDate != null) {
            return false;
        }
        if (eventType != null ? !eventType.equals(that.eventType) : that.eventType != null) {
            return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        int result = super.hashCode();
        // Folds each field with the multiplier 31, in the same order as equals, using 0 for null.
        // For example, a superclass hash of 1 and actionId 5 give 31*1+5 = 36 before instrumentId
        // is added.
        result = prime * result + (actionId != null ? actionId.hashCode() : 0);
        result = prime * result + (instrumentId != null ? instrumentId.hashCode() : 0);
        result = prime * result + (isin != null ? isin.hashCode() : 0);
        result = prime * result + (eventDate != null ? eventDate.hashCode() : 0);
        result = prime * result + (eventType != null ? eventType.hashCode() : 0);
        return result;
    }

    /**
     * Returns the string representation of this object.
     *
     * @return the string representation of this object
     */
    public String toString() {
        // Builds "<MergeMessage(name=value,...)>" from the non-null fields. The class's own fields
        // come first, then the inherited properties read through getters.
        StringBuilder sb = new StringBuilder();
        sb.append("<MergeMessage(");
        // actionId is written without a leading comma, and every later property is prefixed with
        // one.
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
        // From here on the values come from inherited getters rather than fields of this class.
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

        sb.append(")>");

        return sb.toString();
    }

    /**
     * Forms a string representation of this object and returns it truncated to a given length.
     *
     * @param length the length to which to truncate the resulting string
     * @return a string representation of this object truncated to a given length
     */
    public String toString(int length) {
        // length is spent below as a running budget, so the caller's requested size is kept for
        // the final cut.
        int originalLength = length;
        // At 3 or less nothing but the "..." marker would fit, so an empty string is returned.
        if (length <= 3) {
            return "";
        }

        // The budget starts one above the requested length. For example, toString(30) starts at
        // 31, and the 14-character "<MergeMessage(" prefix leaves 17.
        length += 1;

        StringBuilder sb = new StringBuilder();
        String str = "<MergeMessage(";
        sb.append(str);
        length -= str.length();
        if (actionId != null) {
            sb.append("actionId");
            sb.append("=");
            // 9 is the length of "actionId=", 8 letters plus "=".
            length -= 9;
            str = objectToString(actionId, length);
            sb.append(str);
            length -= str.length();
        }
        if (instrumentId != null) {
            sb.append(",");
            // Each separator comma costs one character of budget on top of its name and "=". For
            // example, ",instrumentId=" costs 1 + 13 = 14.
            length -= 1;
            sb.append("instrumentId");
            sb.append("=");
            length -= 13;
            // The remaining budget, which may already be zero or negative, goes to objectToString
            // with the value. The final check below bounds the output either way.
            str = objectToString(instrumentId, length);
            sb.append(str);
            // The budget is charged for the value's actual rendered length, so short values leave
            // more room for later properties.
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

        // Text longer than requested is cut to originalLength - 3 characters and "..." is
        // appended, giving exactly the requested length. For example, originalLength 30 and a
        // 70-character text yield 27 characters plus "...". Text that fits is returned unchanged.
        if (sb.length() > originalLength) {
            // originalLength is at least 4 here because of the early return, so the cut point is
            // never negative.
            sb.setLength(originalLength - 3);
            sb.append("...");
        }

        return sb.toString();
    }

}
