/*
 * Defines a transport message that reports an ISIN change for an instrument: an action id, an
 * instrument id, the ISIN string, an event date as a Long and a corporate-action event type. All
 * five are nullable boxed or reference fields set through plain setters after construction. equals
 * and hashCode fold these fields into the ProtocolMessage results with null-aware checks. The two
 * toString forms print each non-null field and then the non-null common message fields, the
 * budgeted form trimming the output to maxLength.
 */
package com.dalralix.dds3.transport.msg.dfw;

import com.dalralix.dds3.transport.msg.types.CorporateActionEventType;
import com.dalralix.dds4.transport.common.protocol.binary.DirectHandler;
import com.dalralix.dds4.transport.msg.system.ProtocolMessage;

/**
 * The handler class is named without a package or import, so it must be in this same package.
 */
@DirectHandler(DirectInvocationHandlerIsinChangeMessage.class)
public class IsinChangeMessage extends ProtocolMessage {

    private static final long serialVersionUID = 110999999326178121L;

    /**
     * Every field here is a reference type and may be null; a new instance created with the
     * no-argument constructor has all five null until the setters run.
     */
    private Integer actionId;
    private Integer instrumentId;
    private String isin;
    private Long eventDate;
    private CorporateActionEventType eventType;

    public IsinChangeMessage() {
         
    }

    /**
     * super(object) copies the common message state; the five fields are then copied by reference,
     * so the copy and the source share the same objects.
     */
    public IsinChangeMessage(IsinChangeMessage object) {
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

    public void setActionId(Integer actionId) {
        this.actionId = actionId;
    }

    public Integer getInstrumentId() {
        return instrumentId;
    }

    public void setInstrumentId(Integer instrumentId) {
        this.instrumentId = instrumentId;
    }

    public String getIsin() {
        return isin;
    }

    public void setIsin(String isin) {
        this.isin = isin;
    }

    public Long getEventDate() {
        return eventDate;
    }

    public void setEventDate(Long eventDate) {
        this.eventDate = eventDate;
    }

    public CorporateActionEventType getEventType() {
        return eventType;
    }

    public void setEventType(CorporateActionEventType eventType) {
        this.eventType = eventType;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;
        if (!(o instanceof IsinChangeMessage))
            return false;
        if (!super.equals(o))
            return false;

        IsinChangeMessage that = (IsinChangeMessage) o;

        // The conditional checks null before calling equals, so a null field on either side
        // returns a result without a NullPointerException.
        if (actionId != null ? !actionId.equals(that.actionId) : that.actionId != null)
            return false;
        if (instrumentId != null ? !instrumentId.equals(that.instrumentId) : that.instrumentId != null)
            return false;
        if (isin != null ? !isin.equals(that.isin) : that.isin != null)
            return false;
        if (eventDate != null ? !eventDate.equals(that.eventDate) : that.eventDate != null)
            return false;
        if (eventType != null ? !eventType.equals(that.eventType) : that.eventType != null)
            return false;

        return true;
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        // Starts from the superclass hash and, for each field, multiplies by 31 and adds the field
        // hash or 0 for null, so equal messages under equals always give equal hashes.
        int result = super.hashCode();
        result = prime * result + (actionId != null ? actionId.hashCode() : 0);
        result = prime * result + (instrumentId != null ? instrumentId.hashCode() : 0);
        result = prime * result + (isin != null ? isin.hashCode() : 0);
        result = prime * result + (eventDate != null ? eventDate.hashCode() : 0);
        result = prime * result + (eventType != null ? eventType.hashCode() : 0);
        return result;
    }

    /**
     * Fields are written only when non-null, with a comma before each one except actionId.
     */
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("<IsinChangeMessage(");
        // actionId opens the list and carries no leading comma.
        if (actionId != null) {
            sb.append("actionId").append("=").append(objectToString(actionId));
        }
        if (instrumentId != null) {
            sb.append(",").append("instrumentId").append("=").append(objectToString(instrumentId));
        }
        if (isin != null) {
            sb.append(",").append("isin").append("=").append(objectToString(isin));
        }
        if (eventDate != null) {
            sb.append(",").append("eventDate").append("=").append(objectToString(eventDate));
        }
        if (eventType != null) {
            sb.append(",").append("eventType").append("=").append(objectToString(eventType));
        }
        // After the five ISIN fields come the common message fields, read through inherited
        // getters in a fixed order.
        if ( getSynchRequestId() != null ) {
            sb.append(",").append("synchRequestId").append("=").append(objectToString(getSynchRequestId()));
        }
        if ( getUserId() != null ) {
            sb.append(",").append("userId").append("=").append(objectToString(getUserId()));
        } 
        if ( getRequestId() != null ) {
            sb.append(",").append("requestId").append("=").append(objectToString(getRequestId()));
        } 
        if ( getAccountLoginId() != null ) {
            sb.append(",").append("accountLoginId").append("=").append(objectToString(getAccountLoginId()));
        } 
        if ( getSourceNode() != null ) {
            sb.append(",").append("sourceNode").append("=").append(objectToString(getSourceNode()));
        } 
        if ( getSourceServiceType() != null ) {
            sb.append(",").append("sourceServiceType").append("=").append(objectToString(getSourceServiceType()));
        } 
        if ( getTimestamp() != null ) {
            sb.append(",").append("timestamp").append("=").append(objectToString(getTimestamp()));
        } 
        if ( getCounter() != null ) {
            sb.append(",").append("counter").append("=").append(objectToString(getCounter()));
        }
        sb.append(")>");
        return sb.toString();
    }

    /**
     * Keeps a running budget len that falls by every comma, name, '=' and rendered value, passing
     * the remaining amount to objectToString for each value; only the final cut enforces
     * maxLength.
     */
    public String toString(int maxLength) {

        int len = maxLength;
        if (len <= 3) {
            // no point to add ...
            return "";
        }
        // The budget starts one above maxLength and then drops by the 19-character prefix, so
        // maxLength 40 leaves 22.
        len += 1;

        StringBuilder sb = new StringBuilder();
        String prefix = "<IsinChangeMessage(";
        sb.append(prefix);
        len -= prefix.length();
        String objStr;
        
        // Continuing with maxLength 40, "actionId=" takes 9 more, leaving 13 for the value; a
        // value rendered in 3 characters would leave 10 for the next field.
        if (actionId != null) {
            sb.append("actionId").append("=");
            len -= "actionId".length() + 1;
            objStr = objectToString(actionId, len);
            sb.append(objStr);
            len -= objStr.length();
        }
        // From here on each present field also pays 1 for its leading comma before its name and
        // '='.
        if (instrumentId != null) {
            sb.append(",");
            len -= 1;
            sb.append("instrumentId").append("=");
            len -= "instrumentId".length() + 1;
            objStr = objectToString(instrumentId, len);
            sb.append(objStr);
            len -= objStr.length();
        }
        if (isin != null) {
            sb.append(",");
            len -= 1;
            sb.append("isin").append("=");
            len -= "isin".length() + 1;
            objStr = objectToString(isin, len);
            sb.append(objStr);
            len -= objStr.length();
        }
        if (eventDate != null) {
            sb.append(",");
            len -= 1;
            sb.append("eventDate").append("=");
            len -= "eventDate".length() + 1;
            objStr = objectToString(eventDate, len);
            sb.append(objStr);
            len -= objStr.length();
        }
        if (eventType != null) {
            sb.append(",");
            len -= 1;
            sb.append("eventType").append("=");
            len -= "eventType".length() + 1;
            objStr = objectToString(eventType, len);
            sb.append(objStr);
            len -= objStr.length();
        }
        // The common message fields share the same budget that the ISIN fields have already
        // reduced, so with many fields set they may receive zero or a negative limit.
        if (getSynchRequestId() != null) {
            sb.append(",");
            len -= 1;
            sb.append("synchRequestId").append("=");
            len -= "synchRequestId".length() + 1;
            objStr = objectToString(getSynchRequestId(), len);
            sb.append(objStr);
            len -= objStr.length();
        }
        if (getUserId() != null) {
            sb.append(",");
            len -= 1;
            sb.append("userId").append("=");
            len -= "userId".length() + 1;
            objStr = objectToString(getUserId(), len);
            sb.append(objStr);
            len -= objStr.length();
        } 
        if (getRequestId() != null) {
            sb.append(",");
            len -= 1;
            sb.append("requestId").append("=");
            len -= "requestId".length() + 1;
            objStr = objectToString(getRequestId(), len);
            sb.append(objStr);
            len -= objStr.length();
        } 
        if (getAccountLoginId() != null) {
            sb.append(",");
            len -= 1;
            sb.append("accountLoginId").append("=");
            len -= "accountLoginId".length() + 1;
            objStr = objectToString(getAccountLoginId(), len);
            sb.append(objStr);
            len -= objStr.length();
        } 
        if (getSourceNode() != null) {
            sb.append(",");
            len -= 1;
            sb.append("sourceNode").append("=");
            len -= "sourceNode".length() + 1;
            objStr = objectToString(getSourceNode(), len);
            sb.append(objStr);
            len -= objStr.length();
        } 
        if (getSourceServiceType() != null) {
            sb.append(",");
            len -= 1;
            sb.append("sourceServiceType").append("=");
            len -= "sourceServiceType".length() + 1;
            objStr = objectToString(getSourceServiceType(), len);
            sb.append(objStr);
            len -= objStr.length();
        } 
        if (getTimestamp() != null) {
            sb.append(",");
            len -= 1;
            sb.append("timestamp").append("=");
            len -= "timestamp".length() + 1;
            objStr = objectToString(getTimestamp(), len);
            sb.append(objStr);
            len -= objStr.length();
        } 
        if (getCounter() != null) {
            sb.append(",");
            len -= 1;
            sb.append("counter").append("=");
            len -= "counter".length() + 1;
            objStr = objectToString(getCounter(), len);
            sb.append(objStr);
            len -= objStr.length();
        }
        sb.append(")>");
        len -= 2;
        
        // When the result is longer than maxLength, it is cut to maxLength - 3 characters and
        // "..." is appended, giving exactly maxLength characters; this also drops the closing
        // ")>".
        if (sb.length() > maxLength) {
            sb.setLength(maxLength-3);
            sb.append("...");
        }
        return sb.toString();
    }
}
