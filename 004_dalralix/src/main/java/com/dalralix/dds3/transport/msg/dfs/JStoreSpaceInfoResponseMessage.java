/*
 * Represents a storage response that carries one optional free-space figure alongside the fields
 * it inherits, with value equality and two text forms. equals and hashCode first defer to the
 * superclass and then fold in freeSpace. toString lists freeSpace and the inherited getters in a
 * fixed order, skipping null ones. toString(int) builds the same text while charging every
 * appended piece against a character budget, and passes what is left to each value's formatter. It
 * then cuts the result to the requested length with a trailing "...".
 */
package com.dalralix.dds3.transport.msg.dfs;

import com.dalralix.dds4.transport.common.protocol.binary.DirectHandler;
import com.dalralix.dds4.transport.msg.system.ProtocolMessage;

@DirectHandler(DirectInvocationHandlerJStoreSpaceInfoResponseMessage.class)
public class JStoreSpaceInfoResponseMessage extends AbstractStorageResponseMessage {

    /**
     * Java serialization compares this value when reading a stream, so changing it makes earlier
     * serialized instances of this class unreadable.
     */
    private static final long serialVersionUID = 110999998134760012L;

    /**
     * Null means the figure is absent: both toString forms skip it and equals treats two nulls as
     * equal.
     */
    private Long freeSpace;

    public JStoreSpaceInfoResponseMessage() {
    }

    /**
     * Passes the source to the superclass constructor, then shares the freeSpace reference, which
     * is enough because Long is immutable.
     */
    public JStoreSpaceInfoResponseMessage(JStoreSpaceInfoResponseMessage object) {
        super(object);
        this.freeSpace = object.freeSpace;
    }

    public Long getFreeSpace() {
        return freeSpace;
    }

    public void setFreeSpace(Long freeSpace) {
        this.freeSpace = freeSpace;
    }

    /**
     * Checks identity first, then type through instanceof, so subclass instances can match, then
     * the superclass fields, and only then freeSpace.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof JStoreSpaceInfoResponseMessage)) return false;
        if (!super.equals(o)) return false;

        JStoreSpaceInfoResponseMessage that = (JStoreSpaceInfoResponseMessage) o;

        // Null-safe comparison: both null counts as equal, exactly one null as different.
        if (freeSpace != null ? !freeSpace.equals(that.freeSpace) : that.freeSpace != null) return false;

        return true;
    }

    /**
     * Uses the same fields as equals so equal messages hash alike; with a superclass hash h and
     * freeSpace null, the result is 31 * h.
     */
    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (freeSpace != null ? freeSpace.hashCode() : 0);
        return result;
    }

    /**
     * Emits freeSpace first without a leading comma, then each non-null inherited value as
     * ",name=value", and closes with ")>".
     */
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("<JStoreSpaceInfoResponseMessage(");
        if (freeSpace != null) {
            sb.append("freeSpace");
            sb.append("=");
            sb.append(ProtocolMessage.objectToString(freeSpace));
        }
        if (this.getServerVersion() != null) {
            sb.append(",");
            sb.append("serverVersion");
            sb.append("=");
            sb.append(ProtocolMessage.objectToString(this.getServerVersion()));
        }
        if (this.getUserName() != null) {
            sb.append(",");
            sb.append("userName");
            sb.append("=");
            sb.append(ProtocolMessage.objectToString(this.getUserName()));
        }
        if (this.getSessionId() != null) {
            sb.append(",");
            sb.append("sessionId");
            sb.append("=");
            sb.append(ProtocolMessage.objectToString(this.getSessionId()));
        }
        if (this.getSynchRequestId() != null) {
            sb.append(",");
            sb.append("synchRequestId");
            sb.append("=");
            sb.append(ProtocolMessage.objectToString(this.getSynchRequestId()));
        }
        if (this.getUserId() != null) {
            sb.append(",");
            sb.append("userId");
            sb.append("=");
            sb.append(ProtocolMessage.objectToString(this.getUserId()));
        }
        if (this.getRequestId() != null) {
            sb.append(",");
            sb.append("requestId");
            sb.append("=");
            sb.append(ProtocolMessage.objectToString(this.getRequestId()));
        }
        if (this.getAccountLoginId() != null) {
            sb.append(",");
            sb.append("accountLoginId");
            sb.append("=");
            sb.append(ProtocolMessage.objectToString(this.getAccountLoginId()));
        }
        if (this.getSourceNode() != null) {
            sb.append(",");
            sb.append("sourceNode");
            sb.append("=");
            sb.append(ProtocolMessage.objectToString(this.getSourceNode()));
        }
        if (this.getSourceServiceType() != null) {
            sb.append(",");
            sb.append("sourceServiceType");
            sb.append("=");
            sb.append(ProtocolMessage.objectToString(this.getSourceServiceType()));
        }
        if (this.getTimestamp() != null) {
            sb.append(",");
            sb.append("timestamp");
            sb.append("=");
            sb.append(ProtocolMessage.objectToString(this.getTimestamp()));
        }
        if (this.getCounter() != null) {
            sb.append(",");
            sb.append("counter");
            sb.append("=");
            sb.append(ProtocolMessage.objectToString(this.getCounter()));
        }
        sb.append(")>");
        return sb.toString();
    }

    /**
     * Produces the same text as toString() but no longer than size characters, keeping a running
     * budget in size and the original limit in previousSize.
     */
    @Override
    public String toString(int size) {
        int previousSize = size;
        // Limits of 3 or less give an empty string; from 4 up, previousSize - 3 in the truncation
        // below is at least 1.
        if (size <= 3) {
            return "";
        } else {
            // Adds one to the working budget before any deductions; previousSize keeps the
            // unadjusted limit.
            size++;
        }
        StringBuilder sb = new StringBuilder();
        String eol = "<JStoreSpaceInfoResponseMessage(";
        sb.append(eol);
        // The header is 32 characters, so a limit of 20 becomes 21 - 32 = -11 here; the budget can
        // go negative before any field is written.
        size -= eol.length();
        if (this.freeSpace != null) {
            sb.append("freeSpace");
            sb.append("=");
            // 10 is "freeSpace" (9) plus "=" (1); each later deduction follows the same rule, name
            // length plus one.
            size -= 10;
            // eol is reused to hold each formatted value so its actual length can be charged, not
            // the budget that was offered.
            eol = ProtocolMessage.objectToString(this.freeSpace, size);
            sb.append(eol);
            size -= eol.length();
        }
        if (this.getServerVersion() != null) {
            sb.append(",");
            // The separating comma costs one character of budget.
            size--;
            sb.append("serverVersion");
            sb.append("=");
            size -= 14;
            eol = ProtocolMessage.objectToString(this.getServerVersion(), size);
            sb.append(eol);
            size -= eol.length();
        }
        if (this.getUserName() != null) {
            sb.append(",");
            size--;
            sb.append("userName");
            sb.append("=");
            size -= 9;
            eol = ProtocolMessage.objectToString(this.getUserName(), size);
            sb.append(eol);
            size -= eol.length();
        }
        if (this.getSessionId() != null) {
            sb.append(",");
            size--;
            sb.append("sessionId");
            sb.append("=");
            size -= 10;
            eol = ProtocolMessage.objectToString(this.getSessionId(), size);
            sb.append(eol);
            size -= eol.length();
        }
        if (this.getSynchRequestId() != null) {
            sb.append(",");
            size--;
            sb.append("synchRequestId");
            sb.append("=");
            size -= 15;
            eol = ProtocolMessage.objectToString(this.getSynchRequestId(), size);
            sb.append(eol);
            size -= eol.length();
        }
        if (this.getUserId() != null) {
            sb.append(",");
            size--;
            sb.append("userId");
            sb.append("=");
            size -= 7;
            eol = ProtocolMessage.objectToString(this.getUserId(), size);
            sb.append(eol);
            size -= eol.length();
        }
        if (this.getRequestId() != null) {
            sb.append(",");
            size--;
            sb.append("requestId");
            sb.append("=");
            size -= 10;
            eol = ProtocolMessage.objectToString(this.getRequestId(), size);
            sb.append(eol);
            size -= eol.length();
        }
        if (this.getAccountLoginId() != null) {
            sb.append(",");
            size--;
            sb.append("accountLoginId");
            sb.append("=");
            size -= 15;
            eol = ProtocolMessage.objectToString(this.getAccountLoginId(), size);
            sb.append(eol);
            size -= eol.length();
        }
        if (this.getSourceNode() != null) {
            sb.append(",");
            size--;
            sb.append("sourceNode");
            sb.append("=");
            size -= 11;
            eol = ProtocolMessage.objectToString(this.getSourceNode(), size);
            sb.append(eol);
            size -= eol.length();
        }
        if (this.getSourceServiceType() != null) {
            sb.append(",");
            size--;
            sb.append("sourceServiceType");
            sb.append("=");
            size -= 18;
            eol = ProtocolMessage.objectToString(this.getSourceServiceType(), size);
            sb.append(eol);
            size -= eol.length();
        }
        if (this.getTimestamp() != null) {
            sb.append(",");
            size--;
            sb.append("timestamp");
            sb.append("=");
            size -= 10;
            eol = ProtocolMessage.objectToString(this.getTimestamp(), size);
            sb.append(eol);
            size -= eol.length();
        }
        if (this.getCounter() != null) {
            sb.append(",");
            size--;
            sb.append("counter");
            sb.append("=");
            size -= 8;
            eol = ProtocolMessage.objectToString(this.getCounter(), size);
            sb.append(eol);
            size -= eol.length();
        }
        // The final size deduction does not feed into the result; only the real builder length
        // decides truncation.
        sb.append(")>");
        size -= 2;
        // For a limit of 20, any longer text is cut to 17 characters and "..." is appended, giving
        // exactly 20.
        if (sb.length() > previousSize) {
            sb.setLength(previousSize - 3);
            sb.append("...");
        }
        return sb.toString();
    }
}
