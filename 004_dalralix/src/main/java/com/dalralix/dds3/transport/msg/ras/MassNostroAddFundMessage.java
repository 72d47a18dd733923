/*
 * Carries a request for a mass nostro fund addition: a ucn, a bulk id and a set of trader names,
 * on top of the request metadata inherited from ProtocolMessage. Besides accessors it has a copy
 * constructor, value-based equals and hashCode over its own fields plus the superclass state, and
 * two text forms. toString() lists every non-null field. toString(int) shares a character budget
 * across the fields and cuts the result to the given length.
 */
package com.dalralix.dds3.transport.msg.ras;

import com.dalralix.dds4.transport.msg.system.ProtocolMessage;

import java.util.HashSet;
import java.util.Set;

/**
 * The DirectHandler annotation names the handler class bound to this message type. Equality,
 * hashing and the text forms all cover the same three local fields, so a new field has to be added
 * to every one of them.
 */
@com.dalralix.dds4.transport.common.protocol.binary.DirectHandler(value = com.dalralix.dds3.transport.msg.ras.DirectInvocationHandlerMassNostroAddFundMessage.class)
public class MassNostroAddFundMessage extends ProtocolMessage {
    
	private static final long serialVersionUID = 111000001375916516L;
	private String ucn;
    private String bulkId;
    /**
     * Starts as an empty set, so a new message has no null traders unless setTraders(null) is
     * called.
     */
    private Set<String> traders = new HashSet<String>();

    public MassNostroAddFundMessage() {
        super();
    }
    
    /**
     * Makes a shallow copy. The strings are shared, but traders gets its own HashSet, so adding to
     * or removing from the copy's set leaves the source untouched. If the source's traders is
     * null, the copy keeps the empty set created by the field initializer.
     */
    public MassNostroAddFundMessage(MassNostroAddFundMessage object) {
        super(object);
        this.ucn = object.ucn;
        this.bulkId = object.bulkId;
        if (object.traders != null) {
            this.traders = new HashSet<String>();
            this.traders.addAll(object.traders);
        }
    }

    public String getUcn() {
        return this.ucn;
    }

    public void setUcn(String ucn) {
        this.ucn = ucn;
    }

    public String getBulkId() {
        return this.bulkId;
    }

    public void setBulkId(String bulkId) {
        this.bulkId = bulkId;
    }

    /**
     * Returns the live set, so changes made by the caller show up in this message and in its
     * equals and hashCode.
     */
    public Set<String> getTraders() {
        return this.traders;
    }

    /**
     * Stores the given set itself, without copying it, and accepts null.
     */
    public void setTraders(Set<String> traders) {
        this.traders = traders;
    }

    /**
     * Uses instanceof, so a subclass instance can compare equal, and it defers to super.equals for
     * the inherited state. Each field comparison is null-safe: two nulls match, but null never
     * matches an empty set.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof MassNostroAddFundMessage)) {
            return false;
        }
        if (!super.equals(o))
            return false;

        MassNostroAddFundMessage that = (MassNostroAddFundMessage) o;
        if (ucn != null ? !ucn.equals(that.ucn) : that.ucn != null)
            return false;
        if (bulkId != null ? !bulkId.equals(that.bulkId) : that.bulkId != null)
            return false;
        if (traders != null ? !traders.equals(that.traders) : that.traders != null)
            return false;

        return true;
    }

    /**
     * Folds the superclass hash with the fields in equals order, multiplying by 31 each step. With
     * all three fields null the result is super.hashCode() * 29791 (31 cubed), which keeps it
     * consistent with equals.
     */
    @Override
    public int hashCode() {
        final int prime = 31;
        int result = super.hashCode();
        result = prime * result + ((ucn != null) ? ucn.hashCode() : 0);
        result = prime * result + ((bulkId != null) ? bulkId.hashCode() : 0);
        result = prime * result + ((traders != null) ? traders.hashCode() : 0);
        return result;
    }

    /**
     * A later field is written with a leading comma, and a null field is left out entirely.
     * Inherited values are read through the superclass getters.
     */
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("<MassNostroAddFundMessage(");
        if (ucn != null) {
            sb.append("ucn");
            sb.append("=");
            sb.append(objectToString(ucn));
        }
        if (bulkId != null) {
            sb.append(",");
            sb.append("bulkId");
            sb.append("=");
            sb.append(objectToString(bulkId));
        }
        if (traders != null) {
            sb.append(",");
            sb.append("traders");
            sb.append("=");
            sb.append(objectToString(traders));
        }
        // inherited fields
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
     * Returns "" when length is 3 or less, because the "..." marker alone needs three characters.
     */
    public String toString(int length) {
        int originalLength = length;
        if (length <= 3)
            return "";

        ++length;
        StringBuilder sb = new StringBuilder();
        String str = "<MassNostroAddFundMessage(";
        sb.append(str);
        // From here, length is the budget left for values. Each block takes off its comma, its
        // name plus "=", and the text just produced, then passes what remains as objectToString's
        // length argument.
        length -= str.length();
        if (ucn != null) {
            sb.append("ucn");
            sb.append("=");
            // 4 covers "ucn=". No comma is deducted here because ucn is written first.
            length -= 4;
            str = objectToString(ucn, length);
            sb.append(str);
            length -= str.length();
        }
        if (bulkId != null) {
            sb.append(",");
            --length;
            sb.append("bulkId");
            sb.append("=");
            length -= 7;
            str = objectToString(bulkId, length);
            sb.append(str);
            length -= str.length();
        }
        if (traders != null) {
            sb.append(",");
            // Takes off one for the comma, then 8 for "traders=".
            --length;
            sb.append("traders");
            sb.append("=");
            length -= 8;
            str = objectToString(traders, length);
            sb.append(str);
            length -= str.length();
        }
        // inherited fields
        if (getSynchRequestId() != null) {
            sb.append(",");
            --length;
            sb.append("synchRequestId");
            sb.append("=");
            length -= 15;
            str = objectToString(getSynchRequestId(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getUserId() != null) {
            sb.append(",");
            --length;
            sb.append("userId");
            sb.append("=");
            length -= 7;
            str = objectToString(getUserId(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getRequestId() != null) {
            sb.append(",");
            --length;
            sb.append("requestId");
            sb.append("=");
            length -= 10;
            str = objectToString(getRequestId(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getAccountLoginId() != null) {
            sb.append(",");
            --length;
            sb.append("accountLoginId");
            sb.append("=");
            length -= 15;
            str = objectToString(getAccountLoginId(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getSourceNode() != null) {
            sb.append(",");
            --length;
            sb.append("sourceNode");
            sb.append("=");
            length -= 11;
            str = objectToString(getSourceNode(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getSourceServiceType() != null) {
            sb.append(",");
            --length;
            sb.append("sourceServiceType");
            sb.append("=");
            length -= 18;
            str = objectToString(getSourceServiceType(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getTimestamp() != null) {
            sb.append(",");
            --length;
            sb.append("timestamp");
            sb.append("=");
            length -= 10;
            str = objectToString(getTimestamp(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getCounter() != null) {
            sb.append(",");
            --length;
            sb.append("counter");
            sb.append("=");
            length -= 8;
            str = objectToString(getCounter(), length);
            sb.append(str);
            length -= str.length();
        }
        sb.append(")>");
        length -= 2;
        // Caps the result at exactly originalLength characters. The prefix plus ")>" is already 28
        // characters, so toString(20) keeps the first 17 ("<MassNostroAddFun") and adds "...".
        if (sb.length() > originalLength) {
            sb.setLength(originalLength - 3);
            sb.append("...");
        }
        return sb.toString();
    }
}
