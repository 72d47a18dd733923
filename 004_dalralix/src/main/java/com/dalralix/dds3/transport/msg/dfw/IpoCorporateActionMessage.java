/*
 * Defines a corporate-action message subtype that adds no fields of its own and relies entirely on
 * the state inherited from CorporateActionMessage. equals and hashCode delegate their field logic
 * to the superclass and add only a type check. The two toString forms list the inherited
 * corporate-action fields, then the common message fields, each only when non-null. toString(int)
 * tracks a shrinking character budget while appending and then trims the whole string to maxLength
 * with a three-dot marker.
 */
package com.dalralix.dds3.transport.msg.dfw;

import com.dalralix.dds4.transport.common.protocol.binary.DirectHandler;

/**
 * The handler class is referenced without a package or import, so it must sit in this same
 * package.
 */
@DirectHandler(DirectInvocationHandlerIpoCorporateActionMessage.class)
public class IpoCorporateActionMessage extends CorporateActionMessage {

    private static final long serialVersionUID = 110999998902515317L;

    /**
     * Leaves all inherited fields at whatever the superclass constructor sets.
     */
    public IpoCorporateActionMessage() {
    }

    /**
     * Since no fields are declared here, copying is the superclass copy constructor alone.
     */
    public IpoCorporateActionMessage(IpoCorporateActionMessage object) {
        super(object);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;
        if (!(o instanceof IpoCorporateActionMessage))
            return false;
        if (!super.equals(o))
            return false;

        IpoCorporateActionMessage that = (IpoCorporateActionMessage) o;

        return true;
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        int result = super.hashCode();
        return result;
    }

    /**
     * Reads all values through inherited getters, so the output follows whatever the superclass
     * currently holds; null fields are skipped entirely, name included.
     */
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("<IpoCorporateActionMessage(");
        // sequenceId is the only entry written without a leading comma; every later entry starts
        // with one.
        if (getSequenceId() != null) {
            sb.append("sequenceId").append("=").append(objectToString(getSequenceId()));
        }
        if (getContext() != null) {
            sb.append(",").append("context").append("=").append(objectToString(getContext()));
        }
        if (getEventType() != null) {
            sb.append(",").append("eventType").append("=").append(objectToString(getEventType()));
        }
        if (getInstrument() != null) {
            sb.append(",").append("instrument").append("=").append(objectToString(getInstrument()));
        }
        if (getExternalSymbols() != null) {
            sb.append(",").append("externalSymbols").append("=").append(objectToString(getExternalSymbols()));
        }
        if (getCreateDate() != null) {
            sb.append(",").append("createDate").append("=").append(objectToString(getCreateDate()));
        }
        if (getEventDate() != null) {
            sb.append(",").append("eventDate").append("=").append(objectToString(getEventDate()));
        }
        if (getLastUpdateDate() != null) {
            sb.append(",").append("lastUpdateDate").append("=").append(objectToString(getLastUpdateDate()));
        }
        if (getNotes() != null) {
            sb.append(",").append("notes").append("=").append(objectToString(getNotes()));
        }
        if (getCorporateActionType() != null) {
            sb.append(",").append("corporateActionType").append("=").append(objectToString(getCorporateActionType()));
        }
        if (getIssuerName() != null) {
            sb.append(",").append("issuerName").append("=").append(objectToString(getIssuerName()));
        }
        if (getRegion() != null) {
            sb.append(",").append("region").append("=").append(objectToString(getRegion()));
        }
        if (getSynchRequestId() != null) {
            sb.append(",").append("synchRequestId").append("=").append(objectToString(getSynchRequestId()));
        }
        if (getUserId() != null) {
            sb.append(",").append("userId").append("=").append(objectToString(getUserId()));
        } 
        if (getRequestId() != null) {
            sb.append(",").append("requestId").append("=").append(objectToString(getRequestId()));
        } 
        if (getAccountLoginId() != null) {
            sb.append(",").append("accountLoginId").append("=").append(objectToString(getAccountLoginId()));
        } 
        if (getSourceNode() != null) {
            sb.append(",").append("sourceNode").append("=").append(objectToString(getSourceNode()));
        } 
        if (getSourceServiceType() != null) {
            sb.append(",").append("sourceServiceType").append("=").append(objectToString(getSourceServiceType()));
        } 
        if (getTimestamp() != null) {
            sb.append(",").append("timestamp").append("=").append(objectToString(getTimestamp()));
        } 
        if (getCounter() != null) {
            sb.append(",").append("counter").append("=").append(objectToString(getCounter()));
        }
        sb.append(")>");
        return sb.toString();
    }

    @Override
    public String toString(int maxLength) {

        int len = maxLength;
        // With 3 or fewer characters there is no room for text ahead of the "..." marker, so the
        // result is empty.
        if (len <= 3) {
            // no point to add ...
            return "";
        }
        // The budget starts at maxLength + 1 and loses the 27-character prefix; for maxLength 30
        // that leaves 4 before the first field.
        len += 1;

        StringBuilder sb = new StringBuilder();
        String prefix = "<IpoCorporateActionMessage(";
        sb.append(prefix);
        len -= prefix.length();
        String objStr;
        
        // With maxLength 30 and a sequenceId present, the 11 characters of "sequenceId=" drop the
        // budget from 4 to -7, so objectToString gets a negative limit for the value.
        if (getSequenceId() != null) {
            sb.append("sequenceId").append("=");
            len -= "sequenceId".length() + 1;
            objStr = objectToString(getSequenceId(), len);
            sb.append(objStr);
            len -= objStr.length();
        }
        if (getContext() != null) {
            sb.append("context").append("=");
            len -= "context".length() + 1;
            objStr = objectToString(getContext(), len);
            sb.append(objStr);
            len -= objStr.length();
        }
        if (getEventType() != null) {
            sb.append("eventType").append("=");
            len -= "eventType".length() + 1;
            objStr = objectToString(getEventType(), len);
            sb.append(objStr);
            len -= objStr.length();
        }
        if (getInstrument() != null) {
            sb.append("instrument").append("=");
            len -= "instrument".length() + 1;
            objStr = objectToString(getInstrument(), len);
            sb.append(objStr);
            len -= objStr.length();
        }
        if (getExternalSymbols() != null) {
            sb.append("externalSymbols").append("=");
            len -= "externalSymbols".length() + 1;
            objStr = objectToString(getExternalSymbols(), len);
            sb.append(objStr);
            len -= objStr.length();
        }
        if (getCreateDate() != null) {
            sb.append("createDate").append("=");
            len -= "createDate".length() + 1;
            objStr = objectToString(getCreateDate(), len);
            sb.append(objStr);
            len -= objStr.length();
        }
        if (getEventDate() != null) {
            sb.append("eventDate").append("=");
            len -= "eventDate".length() + 1;
            objStr = objectToString(getEventDate(), len);
            sb.append(objStr);
            len -= objStr.length();
        }
        if (getLastUpdateDate() != null) {
            sb.append("lastUpdateDate").append("=");
            len -= "lastUpdateDate".length() + 1;
            objStr = objectToString(getLastUpdateDate(), len);
            sb.append(objStr);
            len -= objStr.length();
        }
        if (getNotes() != null) {
            sb.append("notes").append("=");
            len -= "notes".length() + 1;
            objStr = objectToString(getNotes(), len);
            sb.append(objStr);
            len -= objStr.length();
        }
        if (getCorporateActionType() != null) {
            sb.append("corporateActionType").append("=");
            len -= "corporateActionType".length() + 1;
            objStr = objectToString(getCorporateActionType(), len);
            sb.append(objStr);
            len -= objStr.length();
        }
        if (getIssuerName() != null) {
            sb.append("issuerName").append("=");
            len -= "issuerName".length() + 1;
            objStr = objectToString(getIssuerName(), len);
            sb.append(objStr);
            len -= objStr.length();
        }
        if (getRegion() != null) {
            sb.append("region").append("=");
            len -= "region".length() + 1;
            objStr = objectToString(getRegion(), len);
            sb.append(objStr);
            len -= objStr.length();
        }
        // The common message fields follow the corporate-action fields in the same order as in
        // toString(), each still charged against the same running budget.
        if (getSynchRequestId() != null) {
            sb.append("synchRequestId").append("=");
            len -= "synchRequestId".length() + 1;
            objStr = objectToString(getSynchRequestId(), len);
            sb.append(objStr);
            len -= objStr.length();
        }
        if (getUserId() != null) {
            sb.append("userId").append("=");
            len -= "userId".length() + 1;
            objStr = objectToString(getUserId(), len);
            sb.append(objStr);
            len -= objStr.length();
        } 
        if (getRequestId() != null) {
            sb.append("requestId").append("=");
            len -= "requestId".length() + 1;
            objStr = objectToString(getRequestId(), len);
            sb.append(objStr);
            len -= objStr.length();
        } 
        if (getAccountLoginId() != null) {
            sb.append("accountLoginId").append("=");
            len -= "accountLoginId".length() + 1;
            objStr = objectToString(getAccountLoginId(), len);
            sb.append(objStr);
            len -= objStr.length();
        } 
        if (getSourceNode() != null) {
            sb.append("sourceNode").append("=");
            len -= "sourceNode".length() + 1;
            objStr = objectToString(getSourceNode(), len);
            sb.append(objStr);
            len -= objStr.length();
        } 
        if (getSourceServiceType() != null) {
            sb.append("sourceServiceType").append("=");
            len -= "sourceServiceType".length() + 1;
            objStr = objectToString(getSourceServiceType(), len);
            sb.append(objStr);
            len -= objStr.length();
        } 
        if (getTimestamp() != null) {
            sb.append("timestamp").append("=");
            len -= "timestamp".length() + 1;
            objStr = objectToString(getTimestamp(), len);
            sb.append(objStr);
            len -= objStr.length();
        } 
        if (getCounter() != null) {
            sb.append("counter").append("=");
            len -= "counter".length() + 1;
            objStr = objectToString(getCounter(), len);
            sb.append(objStr);
            len -= objStr.length();
        }
        // The closing marker is appended before the length check, so a trimmed result loses it and
        // ends in "..." instead.
        sb.append(")>");
        len -= 2;
        
        // A result over maxLength is cut to maxLength - 3 characters and given "...", so its
        // length is exactly maxLength; for maxLength 30 that is "<IpoCorporateActionMessage(...".
        // A shorter result is returned unchanged.
        if (sb.length() > maxLength) {
            sb.setLength(maxLength-3);
            sb.append("...");
        }
        return sb.toString();
    }
}
