/*
 * Carries a list of LpPammChangeInfo entries on top of the inherited ProtocolMessage state, and
 * gives the message value equality and log text. The copy constructor, equals, hashCode and both
 * toString forms each combine the inherited state with this one list field, so a new field has to
 * be added to all of them together. toString(int) follows the same field order as toString(), but
 * charges each piece against a character budget and trims the result to that budget.
 */
package com.dalralix.dds3.transport.msg.acc;

import com.dalralix.dds4.transport.common.protocol.binary.DirectHandler;
import com.dalralix.dds4.transport.msg.system.ProtocolMessage;

import java.util.ArrayList;
import java.util.List;

@DirectHandler(DirectInvocationHandlerLpPammRatioChangeRequestMessage.class)
public class LpPammRatioChangeRequestMessage extends ProtocolMessage {

    private static final long serialVersionUID = 111000000892969131L;

    /**
     * Starts as an empty ArrayList, so the list is null only after setLpPammChanges(null); every
     * method below still checks for null.
     */
    private List<LpPammChangeInfo> lpPammChanges = new ArrayList<LpPammChangeInfo>();

    public LpPammRatioChangeRequestMessage() {}

    /**
     * Inherited state is copied by super(object). The list is copied into a new ArrayList, so
     * adding or removing entries on the copy leaves the source's list unchanged, though both lists
     * hold the same LpPammChangeInfo objects.
     */
    public LpPammRatioChangeRequestMessage(LpPammRatioChangeRequestMessage object) {
        super(object);

        // When the source list is null, the copy keeps the empty list from the field initializer
        // rather than null.
        if (object.lpPammChanges != null)
            this.lpPammChanges = new ArrayList<LpPammChangeInfo>(object.lpPammChanges);
    }

    /**
     * Returns the live list, not a copy, so changes made through it alter this message and its
     * equals, hashCode and toString results.
     */
    public List<LpPammChangeInfo> getLpPammChanges() {
        return this.lpPammChanges;
    }

    public void setLpPammChanges(List<LpPammChangeInfo> lpPammChanges) {
        this.lpPammChanges = lpPammChanges;
    }

    /**
     * Needs the same type by instanceof, equal inherited state by super.equals, and lists equal
     * element by element in the same order; two null lists count as equal.
     */
    public boolean equals(Object o) {
        if (this == o) return true;

        if (!(o instanceof LpPammRatioChangeRequestMessage)) return false;

        if (!super.equals(o)) return false;

        LpPammRatioChangeRequestMessage that = (LpPammRatioChangeRequestMessage) o;
        if (this.lpPammChanges != null?!this.lpPammChanges.equals(that.lpPammChanges):that.lpPammChanges != null)
            return false;
        else return true;
    }

    /**
     * Folds the list's hash (0 when null) into the inherited hash, matching what equals compares,
     * so equal messages hash alike.
     */
    public int hashCode() {
        int prime = 31;
        int result = super.hashCode();
        result = 31 * result + (this.lpPammChanges != null?this.lpPammChanges.hashCode():0);

        return result;
    }

    /**
     * Writes each non-null field as name=value, skipping null ones, in a fixed order: the list
     * first, then the inherited fields from synchRequestId to counter, each of these preceded by a
     * comma.
     */
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("<LpPammRatioChangeRequestMessage(");
        if (this.lpPammChanges != null) {
            sb.append("lpPammChanges");
            sb.append("=");
            sb.append(this.objectToString(this.lpPammChanges));
        }

        if (this.getSynchRequestId() != null) {
            sb.append(",");
            sb.append("synchRequestId");
            sb.append("=");
            sb.append(this.objectToString(this.getSynchRequestId()));
        }

        if (this.getUserId() != null) {
            sb.append(",");
            sb.append("userId");
            sb.append("=");
            sb.append(this.objectToString(this.getUserId()));
        }

        if (this.getRequestId() != null) {
            sb.append(",");
            sb.append("requestId");
            sb.append("=");
            sb.append(this.objectToString(this.getRequestId()));
        }

        if (this.getAccountLoginId() != null) {
            sb.append(",");
            sb.append("accountLoginId");
            sb.append("=");
            sb.append(this.objectToString(this.getAccountLoginId()));
        }

        if (this.getSourceNode() != null) {
            sb.append(",");
            sb.append("sourceNode");
            sb.append("=");
            sb.append(this.objectToString(this.getSourceNode()));
        }

        if (this.getSourceServiceType() != null) {
            sb.append(",");
            sb.append("sourceServiceType");
            sb.append("=");
            sb.append(this.objectToString(this.getSourceServiceType()));
        }

        if (this.getTimestamp() != null) {
            sb.append(",");
            sb.append("timestamp");
            sb.append("=");
            sb.append(this.objectToString(this.getTimestamp()));
        }

        if (this.getCounter() != null) {
            sb.append(",");
            sb.append("counter");
            sb.append("=");
            sb.append(this.objectToString(this.getCounter()));
        }

        sb.append(")>");
        return sb.toString();
    }

    /**
     * Builds the toString() text while tracking how many characters of the limit remain, and hands
     * that remainder to objectToString for each value; a limit of 3 or less gives an empty string.
     */
    public String toString(int length) {
        int originalLength = length;
        if (length <= 3) return "";

        // The budget starts at the limit plus one and then loses the 33-character prefix.
        ++length;
        StringBuilder sb = new StringBuilder();
        String str = "<LpPammRatioChangeRequestMessage(";
        sb.append(str);
        length -= str.length();
        if (this.lpPammChanges != null) {
            sb.append("lpPammChanges");
            sb.append("=");
            // 14 is the length of "lpPammChanges="; each later constant below is likewise its name
            // plus "=", with the comma taken off separately.
            length -= 14;
            str = this.objectToString(this.lpPammChanges, length);
            sb.append(str);
            length -= str.length();
        }

        if (this.getSynchRequestId() != null) {
            sb.append(",");
            --length;
            sb.append("synchRequestId");
            sb.append("=");
            length -= 15;
            str = this.objectToString(this.getSynchRequestId(), length);
            sb.append(str);
            length -= str.length();
        }

        if (this.getUserId() != null) {
            sb.append(",");
            --length;
            sb.append("userId");
            sb.append("=");
            length -= 7;
            str = this.objectToString(this.getUserId(), length);
            sb.append(str);
            length -= str.length();
        }

        if (this.getRequestId() != null) {
            sb.append(",");
            --length;
            sb.append("requestId");
            sb.append("=");
            length -= 10;
            str = this.objectToString(this.getRequestId(), length);
            sb.append(str);
            length -= str.length();
        }

        if (this.getAccountLoginId() != null) {
            sb.append(",");
            --length;
            sb.append("accountLoginId");
            sb.append("=");
            length -= 15;
            str = this.objectToString(this.getAccountLoginId(), length);
            sb.append(str);
            length -= str.length();
        }

        if (this.getSourceNode() != null) {
            sb.append(",");
            --length;
            sb.append("sourceNode");
            sb.append("=");
            length -= 11;
            str = this.objectToString(this.getSourceNode(), length);
            sb.append(str);
            length -= str.length();
        }

        if (this.getSourceServiceType() != null) {
            sb.append(",");
            --length;
            sb.append("sourceServiceType");
            sb.append("=");
            length -= 18;
            str = this.objectToString(this.getSourceServiceType(), length);
            sb.append(str);
            length -= str.length();
        }

        if (this.getTimestamp() != null) {
            sb.append(",");
            --length;
            sb.append("timestamp");
            sb.append("=");
            length -= 10;
            str = this.objectToString(this.getTimestamp(), length);
            sb.append(str);
            length -= str.length();
        }

        if (this.getCounter() != null) {
            sb.append(",");
            --length;
            sb.append("counter");
            sb.append("=");
            length -= 8;
            str = this.objectToString(this.getCounter(), length);
            sb.append(str);
            length -= str.length();
        }

        sb.append(")>");
        length -= 2;
        // Only this check enforces the limit: longer text is cut to limit minus 3 and gets "...",
        // so the result is exactly the limit; e.g. with 20 the prefix alone is too long and the
        // result is "<LpPammRatioChang...".
        if (sb.length() > originalLength) {
            sb.setLength(originalLength - 3);
            sb.append("...");
        }

        return sb.toString();
    }
}
