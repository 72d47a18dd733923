/*
 * Represents a delisting corporate action as its own message type while adding no fields, so all
 * of its state comes from CorporateActionMessage and the classes above it. Copying, equals and
 * hashCode all defer to the superclass, and equals also requires the other object to be a
 * DelistCorporateActionMessage. toString and toString(int) list the inherited corporate-action
 * fields first and then the general message fields such as userId and requestId, each only when
 * non-null. The second method does this under a character limit that ends in an ellipsis when
 * exceeded.
 */
package com.dalralix.dds3.transport.msg.dfw;

import com.dalralix.dds4.transport.common.protocol.binary.DirectHandler;

@DirectHandler(DirectInvocationHandlerDelistCorporateActionMessage.class)
public class DelistCorporateActionMessage extends CorporateActionMessage {

    /**
     * Serialization version. A stream holding a different id for this class fails to deserialize.
     */
    private static final long serialVersionUID = 110999998388947146L;

    public DelistCorporateActionMessage() {
    }

    public DelistCorporateActionMessage(DelistCorporateActionMessage object) {
        // All copying happens in the superclass constructor, because this class has no state of
        // its own.
        super(object);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Rejects any object that is not a DelistCorporateActionMessage or a subclass of it, even
        // when all the superclass fields match.
        if (!(o instanceof DelistCorporateActionMessage)) return false;
        if (!super.equals(o)) return false;

        DelistCorporateActionMessage that = (DelistCorporateActionMessage) o;


        return true;
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        // Returns the superclass hash unchanged. Since equals compares no extra fields, equal
        // objects still get equal hashes.
        int result = super.hashCode();
        return result;
    }

    @Override
    public String toString() {
        // Writes the corporate-action fields from sequenceId to region and then the general
        // message fields. Every entry is written only when its getter returns non-null.
        StringBuilder sb = new StringBuilder();
        sb.append("<DelistCorporateActionMessage(");
        // sequenceId is the only entry written without a leading comma. Every later entry in this
        // method writes its own.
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
        // The general message fields from here to counter use the same labels and order as the
        // other messages in this package.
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

    @Override
    public String toString(int length) {
        int originalLength = length;
        // Returns "" for 3 or fewer. Otherwise the cut at the end would leave no room for text,
        // and below 3 setLength would receive a negative size and throw.
        if (length <= 3) {
            return "";
        }
        // The working budget starts one above the request and only feeds the limits passed to
        // objectToString. The final cut compares against originalLength.
        length += 1;
        {
            StringBuilder sb = new StringBuilder();
            String str = "<DelistCorporateActionMessage(";
            sb.append(str);
            length -= str.length();
            if (getSequenceId() != null) {
                sb.append("sequenceId");
                sb.append("=");
                // 11 is the length of "sequenceId=". Each deduction in this method is the label's
                // length plus one for "=", for example 20 for "corporateActionType=" further down.
                length -= 11;
                str = objectToString(getSequenceId(), length);
                sb.append(str);
                // Subtracting what objectToString actually returned leaves each later value only
                // the characters still unspent.
                length -= str.length();
            }
            if (getContext() != null) {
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
            // From here on, the labels and deductions match those of the general message fields in
            // DataResponseMessage.toString(int).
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
            // ")>" is appended before the length check, so it is the first part dropped when the
            // text is cut.
            sb.append(")>");
            length -= 2;
            // Example: length 15 keeps the first 12 characters, "<DelistCorpo", and appends "...",
            // giving exactly 15 characters. A shorter text is returned as built.
            if (sb.length() > originalLength) {
                sb.setLength(originalLength - 3);
                sb.append("...");
            }
            return sb.toString();
        }
    }

}
