/*
 * Carries a session-level protocol message that reports market changes as three lists of
 * BioMarketInfo: added, deleted and modified. The lists start empty and are copied into new lists
 * by the copy constructor. The getters and setters expose the stored list objects directly, so
 * callers share them. equals and hashCode combine the inherited session fields with the three
 * lists. Both toString variants print the lists and then the inherited session fields, skipping
 * any that are null, and the length-bounded variant cuts its output to a caller-given size.
 */
package com.dalralix.dds3.transport.msg.api;

import com.dalralix.dds4.transport.common.protocol.binary.DirectHandler;
import com.dalralix.dds4.transport.msg.system.SessionProtocolMessage;

import java.util.ArrayList;
import java.util.List;

@DirectHandler(DirectInvocationHandlerBioMarketInfoResponseMessage.class)
public class BioMarketInfoResponseMessage extends SessionProtocolMessage {

    /**
     * Serialization version identifier; changing it makes previously serialized instances of this
     * class fail to deserialize.
     */
    private static final long serialVersionUID = 111000001924734190L;

    /** List of <code>BioMarketInfo</code>. */
    private List<BioMarketInfo> addedMarkets = new ArrayList<>();
    /** List of <code>BioMarketInfo</code>. */
    private List<BioMarketInfo> deletedMarkets = new ArrayList<>();
    /** List of <code>BioMarketInfo</code>. */
    private List<BioMarketInfo> modifiedMarkets = new ArrayList<>();

    /**
     * Leaves all three lists as the empty ArrayLists from their initializers, so a fresh message
     * reports no changes and the getters return non-null lists until a setter stores null.
     */
    public BioMarketInfoResponseMessage() {
    }

    /**
     * Copies the inherited session fields through the superclass copy constructor, then gives each
     * list its own ArrayList holding the same BioMarketInfo references. Adding to or removing from
     * the copy's lists leaves the source untouched, while the elements themselves stay shared.
     */
    public BioMarketInfoResponseMessage(BioMarketInfoResponseMessage object) {
        super(object);
        // A null list in the source is not carried over: the copy keeps its empty default list
        // instead.
        if (object.addedMarkets != null) {
            addedMarkets = new ArrayList<>(object.addedMarkets);
        }
        if (object.deletedMarkets != null) {
            deletedMarkets = new ArrayList<>(object.deletedMarkets);
        }
        if (object.modifiedMarkets != null) {
            modifiedMarkets = new ArrayList<>(object.modifiedMarkets);
        }
    }
    /**
     * Returns the stored list itself, not a copy; changes made through it alter this message and
     * its equals, hashCode and toString results.
     */
    public List<BioMarketInfo> getAddedMarkets() {
        return addedMarkets;
    }

    /**
     * Stores the given reference without copying; null is accepted, and equals, hashCode and both
     * toString methods handle it.
     */
    public void setAddedMarkets(List<BioMarketInfo> addedMarkets) {
        this.addedMarkets = addedMarkets;
    }

    public List<BioMarketInfo> getDeletedMarkets() {
        return deletedMarkets;
    }

    public void setDeletedMarkets(List<BioMarketInfo> deletedMarkets) {
        this.deletedMarkets = deletedMarkets;
    }

    public List<BioMarketInfo> getModifiedMarkets() {
        return modifiedMarkets;
    }

    public void setModifiedMarkets(List<BioMarketInfo> modifiedMarkets) {
        this.modifiedMarkets = modifiedMarkets;
    }

    /**
     * Two messages are equal only when the superclass considers them equal and each pair of lists
     * matches element by element in the same order. A null list equals only another null list, so
     * a null list and an empty one differ.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof BioMarketInfoResponseMessage)) return false;
        if (!super.equals(o)) return false;

        BioMarketInfoResponseMessage that = (BioMarketInfoResponseMessage) o;

        if (addedMarkets != null ? !addedMarkets.equals(that.addedMarkets) : that.addedMarkets != null) return false;
        if (deletedMarkets != null ? !deletedMarkets.equals(that.deletedMarkets) : that.deletedMarkets != null)
            return false;
        if (modifiedMarkets != null ? !modifiedMarkets.equals(that.modifiedMarkets) : that.modifiedMarkets != null)
            return false;

        return true;
    }

    @Override
    public int hashCode() {
        // Starts from the superclass hash and folds in each list with the multiply-by-31 step,
        // using 0 for a null list, so messages that are equal under equals hash alike.
        int result = super.hashCode();
        result = 31 * result + (addedMarkets != null ? addedMarkets.hashCode() : 0);
        result = 31 * result + (deletedMarkets != null ? deletedMarkets.hashCode() : 0);
        result = 31 * result + (modifiedMarkets != null ? modifiedMarkets.hashCode() : 0);
        return result;
    }

    /**
     * Prints non-null fields as name=value pairs between "<BioMarketInfoResponseMessage(" and
     * ")>", the three lists first and then the inherited session fields in a fixed order. A comma
     * is written before every field except addedMarkets, so where commas appear depends on which
     * fields are null.
     */
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("<BioMarketInfoResponseMessage(");
        if (addedMarkets != null) {
            sb.append("addedMarkets");
            sb.append("=");
            sb.append(objectToString(addedMarkets));
        }
        if (deletedMarkets != null) {
            sb.append(",");
            sb.append("deletedMarkets");
            sb.append("=");
            sb.append(objectToString(deletedMarkets));
        }
        if (modifiedMarkets != null) {
            sb.append(",");
            sb.append("modifiedMarkets");
            sb.append("=");
            sb.append(objectToString(modifiedMarkets));
        }
        if (getSessionId() != null) {
            sb.append(",");
            sb.append("sessionId");
            sb.append("=");
            sb.append(objectToString(getSessionId()));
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
        sb.append(")>");
        return sb.toString();
    }

    /**
     * Builds the same text as toString() while keeping a running budget in length. Each header,
     * separator, name and rendered value is subtracted from the budget, and what remains is passed
     * to objectToString as the room for the next value. For example, a limit of 100 becomes 101,
     * drops by 30 for the header to 71, and by 13 for "addedMarkets=" to 58 before the added list
     * is rendered.
     */
    public String toString(int length) {
        int originalLength = length;
        // Limits of 3 or less give an empty string, which keeps originalLength - 3 positive for
        // the cut at the end.
        if (length <= 3) {
            return "";
        }
        length += 1;
        StringBuilder sb = new StringBuilder();
        String str = "<BioMarketInfoResponseMessage(";
        sb.append(str);
        length -= str.length();
        if (addedMarkets != null) {
            sb.append("addedMarkets");
            sb.append("=");
            // 13 is the length of "addedMarkets="; each later field also subtracts 1 for its comma
            // plus the length of its name and "=".
            length -= 13;
            str = objectToString(addedMarkets, length);
            sb.append(str);
            length -= str.length();
        }
        if (deletedMarkets != null) {
            sb.append(",");
            length -= 1;
            sb.append("deletedMarkets");
            sb.append("=");
            length -= 15;
            str = objectToString(deletedMarkets, length);
            sb.append(str);
            length -= str.length();
        }
        if (modifiedMarkets != null) {
            sb.append(",");
            length -= 1;
            sb.append("modifiedMarkets");
            sb.append("=");
            length -= 16;
            str = objectToString(modifiedMarkets, length);
            sb.append(str);
            length -= str.length();
        }
        if (getSessionId() != null) {
            sb.append(",");
            length -= 1;
            sb.append("sessionId");
            sb.append("=");
            length -= 10;
            str = objectToString(getSessionId(), length);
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
        // The running budget is never compared with the output, so this final step is what
        // enforces the limit. Output longer than originalLength is cut to originalLength - 3
        // characters and ends with "...", giving exactly originalLength characters; a limit of 20
        // yields "<BioMarketInfoRes...".
        if (sb.length() > originalLength) {
            sb.setLength(originalLength - 3);
            sb.append("...");
        }
        return sb.toString();
    }
}
