/*
 * Carries an optional free-text notes string on top of the inherited ProtocolMessage header
 * fields, with value equality, a matching hash and two log renderings. The copy constructor,
 * equals, hashCode and both toString methods each handle notes themselves and then defer to, or
 * read, the inherited fields (synchRequestId, userId, requestId, accountLoginId, sourceNode,
 * sourceServiceType, timestamp, counter). A new field therefore has to be added to all five, or
 * copies, comparisons and logs fall out of step.
 */
package com.dalralix.dds3.transport.msg.mt4;

import com.dalralix.dds4.transport.common.protocol.binary.DirectHandler;
import com.dalralix.dds4.transport.msg.system.ProtocolMessage;

@DirectHandler(value = DirectInvocationHandlerTradingActionMessage.class)
public class TradingActionMessage extends ProtocolMessage {
    /**
     * Changing this value makes instances serialized under the old value fail to deserialize with
     * Java serialization.
     */
    private static final long serialVersionUID = 110999999928429783L;
    private String notes;


    public TradingActionMessage() {
    }

    /**
     * super(object) copies the inherited header state first; notes is an immutable String, so
     * sharing the reference is enough. A null argument fails with NullPointerException.
     */
    public TradingActionMessage(TradingActionMessage object) {
        super(object);
        this.notes = object.notes;
    }

    public String getNotes() {
        return notes;
    }

    public void setNotes(String notes) {
        this.notes = notes;
    }


    /**
     * Two messages are equal only when the inherited fields match by super.equals and notes match.
     * The instanceof test also rejects null, and it accepts subclass instances.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof TradingActionMessage)) return false;
        if (!super.equals(o)) return false;

        TradingActionMessage that = (TradingActionMessage) o;

        // Null-safe: two null notes count as equal, while null against a non-null value does not.
        if (notes != null ? !notes.equals(that.notes) : that.notes != null) return false;

        return true;
    }

    /**
     * Follows equals field for field, so equal messages hash alike. A null notes adds 0; for
     * example, an inherited hash of 7 with null notes gives 31 * 7 = 217.
     */
    @Override
    public int hashCode() {
        final int prime = 31;
        int result = super.hashCode();
        result = prime * result + ((notes == null) ? 0 : notes.hashCode());
        return result;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("<TradingActionMessage(");
        // Each field is written only when non-null. Notes is the only field with no leading comma.
        if(notes != null) {
            sb.append("notes"); sb.append("="); sb.append(objectToString(notes));
        }
        if(this.getSynchRequestId() != null) {
            sb.append(","); sb.append("synchRequestId"); sb.append("="); sb.append(objectToString(this.getSynchRequestId()));
        }
        if(this.getUserId() != null) {
            sb.append(","); sb.append("userId"); sb.append("="); sb.append(objectToString(this.getUserId()));
        }
        if(this.getRequestId() != null) {
            sb.append(","); sb.append("requestId"); sb.append("="); sb.append(objectToString(this.getRequestId()));
        }
        if(this.getAccountLoginId() != null) {
            sb.append(","); sb.append("accountLoginId"); sb.append("="); sb.append(objectToString(this.getAccountLoginId()));
        }
        if(this.getSourceNode() != null) {
            sb.append(","); sb.append("sourceNode"); sb.append("="); sb.append(objectToString(this.getSourceNode()));
        }
        if(this.getSourceServiceType() != null) {
            sb.append(","); sb.append("sourceServiceType"); sb.append("="); sb.append(objectToString(this.getSourceServiceType()));
        }
        if(this.getTimestamp() != null) {
            sb.append(","); sb.append("timestamp"); sb.append("="); sb.append(objectToString(this.getTimestamp()));
        }
        if(this.getCounter() != null) {
            sb.append(","); sb.append("counter"); sb.append("="); sb.append(objectToString(this.getCounter()));
        }
        sb.append(")>");
        return sb.toString();
    }
    /**
     * Builds the same text as toString() but caps it at the given limit. Each label's size is
     * taken off a running budget, the remaining budget is passed to objectToString for the value,
     * and text that still overruns is cut to fit.
     */
    @Override
    public String toString(int length) {
        final int originalLength = length;
        // A limit of 3 or less has no room beyond the "..." marker, so an empty string is
        // returned.
        if(length <= 3) {
            return "";
        }
        length += 1;

        StringBuilder sb = new StringBuilder();
        String str = "<TradingActionMessage(";
        sb.append(str);
        length -= str.length();
        if(notes != null) {
            // 6 is the length of "notes=".
            sb.append("notes"); sb.append("="); length -= 6;
            str = objectToString(notes, length);
            sb.append(str); length -= str.length();
        }
        if(this.getSynchRequestId() != null) {
            sb.append(","); length -= 1; sb.append("synchRequestId"); sb.append("="); length -= 15;
            str = objectToString(this.getSynchRequestId(), length);
            sb.append(str); length -= str.length();
        }
        if(this.getUserId() != null) {
            sb.append(","); length -= 1; sb.append("userId"); sb.append("="); length -= 7;
            str = objectToString(this.getUserId(), length);
            sb.append(str); length -= str.length();
        }
        if(this.getRequestId() != null) {
            sb.append(","); length -= 1; sb.append("requestId"); sb.append("="); length -= 10;
            str = objectToString(this.getRequestId(), length);
            sb.append(str); length -= str.length();
        }
        if(this.getAccountLoginId() != null) {
            sb.append(","); length -= 1; sb.append("accountLoginId"); sb.append("="); length -= 15;
            str = objectToString(this.getAccountLoginId(), length);
            sb.append(str); length -= str.length();
        }
        if(this.getSourceNode() != null) {
            sb.append(","); length -= 1; sb.append("sourceNode"); sb.append("="); length -= 11;
            str = objectToString(this.getSourceNode(), length);
            sb.append(str); length -= str.length();
        }
        if(this.getSourceServiceType() != null) {
            sb.append(","); length -= 1; sb.append("sourceServiceType"); sb.append("="); length -= 18;
            str = objectToString(this.getSourceServiceType(), length);
            sb.append(str); length -= str.length();
        }
        if(this.getTimestamp() != null) {
            sb.append(","); length -= 1; sb.append("timestamp"); sb.append("="); length -= 10;
            str = objectToString(this.getTimestamp(), length);
            sb.append(str); length -= str.length();
        }
        if(this.getCounter() != null) {
            sb.append(","); length -= 1; sb.append("counter"); sb.append("="); length -= 8;
            str = objectToString(this.getCounter(), length);
            sb.append(str); length -= str.length();
        }
        sb.append(")>");
        length -= 2;
        // Text within the limit is returned as is. Otherwise, for a limit of 20 and a 45-character
        // result, the first 17 characters are kept and "..." is appended, giving exactly 20.
        if(sb.length() > originalLength) {
            sb.setLength(originalLength - 3);
            sb.append("...");
        }
        return sb.toString();
    }



}
