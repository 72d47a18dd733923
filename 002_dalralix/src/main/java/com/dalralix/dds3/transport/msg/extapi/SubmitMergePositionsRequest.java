/*
 * Holds a label and a set of position ID strings on top of the request fields inherited from
 * ProtocolMessage, and marks itself as an ExtApiMessage. The copy constructor builds a duplicate
 * with its own set, while the setters store what they are given as is. Equality and hashing
 * combine the base-class result with both fields, and treat null as differing from any non-null
 * value. toString lists every non-null field, and toString(int) builds the same text but caps it
 * at a requested length with a "..." ending.
 */
package com.dalralix.dds3.transport.msg.extapi;

import com.dalralix.dds4.transport.common.protocol.binary.DirectHandler;
import com.dalralix.dds4.transport.msg.system.ExtApiMessage;
import com.dalralix.dds4.transport.msg.system.ProtocolMessage;

import java.util.HashSet;
import java.util.Set;

@DirectHandler(DirectInvocationHandlerSubmitMergePositionsRequest.class)
public class SubmitMergePositionsRequest extends ProtocolMessage implements ExtApiMessage
{
  /**
   * Fixed so the serialized form stays compatible when the class is recompiled, instead of being
   * recomputed from the class layout.
   */
  private static final long serialVersionUID = 111000001604311478L;
    private java.lang.String label;
    /**
     * Starts as an empty set, so this field holds null only if setPositionIDs is given null.
     */
    private Set<java.lang.String> positionIDs = new HashSet();

  public SubmitMergePositionsRequest() {
  }

    /**
     * The base-class state is copied first. The label String is shared, which is harmless because
     * Strings are immutable. The set is copied into a fresh HashSet, so adding or removing IDs on
     * one request leaves the other unchanged. If the source set is null, this field keeps the
     * empty set from its initializer rather than becoming null.
     */
    public SubmitMergePositionsRequest(SubmitMergePositionsRequest object) {
        super(object);
        this.label = object.label;
        if (object.positionIDs != null) {
            this.positionIDs = new HashSet();
            this.positionIDs.addAll(object.positionIDs);
        }
    }

  public java.lang.String getLabel() {
    return label;
  }

    public void setLabel(java.lang.String label) {
        this.label = label;
    }

    /**
     * Returns the live set, not a copy: changes made through it alter this request and its
     * hashCode, which matters while the request sits in a hash-based collection.
     */
    public Set<java.lang.String> getPositionIDs() {
        return positionIDs;
    }

    /**
     * Stores the caller's set without copying it, so later changes to that set show up in this
     * request.
     */
    public void setPositionIDs(Set<java.lang.String> positionIDs) {
        this.positionIDs = positionIDs;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof SubmitMergePositionsRequest)) return false;
        if (!super.equals(o)) return false;

        SubmitMergePositionsRequest that = (SubmitMergePositionsRequest) o;

        if (label != null ? !label.equals(that.label) : that.label != null) return false;
        // Set equality ignores order, so {"A","B"} matches {"B","A"}. A null set matches only
        // another null set, not an empty one.
        if (positionIDs != null ? !positionIDs.equals(that.positionIDs) : that.positionIDs != null) return false;

        return true;
    }

    @Override
    public int hashCode() {
        // Chains from the base-class hash by multiplying by 31 at each step. A null field adds 0,
        // which keeps this consistent with equals, where two nulls match.
        int result = super.hashCode();
        result = 31 * result + (label != null ? label.hashCode() : 0);
        result = 31 * result + (positionIDs != null ? positionIDs.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        // Each field is written as name=value only when non-null, and each field after label is
        // preceded by a comma.
        sb.append("<SubmitMergePositionsRequest(");
        if (label != null) {
            sb.append("label");
            sb.append("=");
            sb.append(objectToString(label));
        }
        if (positionIDs != null) {
            sb.append(",");
            sb.append("positionIDs");
            sb.append("=");
            sb.append(objectToString(positionIDs));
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

    @Override
    public String toString(int length) {
        int originalLength = length;
        if (length > 3) {
            length++;
        } else {
            return "";
        }
        StringBuilder sb = new StringBuilder();
  String str = "<SubmitMergePositionsRequest(";
        sb.append(str);
        // The header is 29 characters long, so a requested length of 20 leaves a budget of 21 - 29
        // = -8 before any field is written.
        length -= str.length();
        if (label != null) {
            sb.append("label");
            sb.append("=");
            // 6 is the width of "label=". Each later field also subtracts 1 for its comma, then
            // its name length plus 1 for the equals sign.
            length -= 6;
            str = objectToString(label, length);
            sb.append(str);
            length -= str.length();
        }
        if (positionIDs != null) {
            sb.append(",");
            length--;
            sb.append("positionIDs");
            sb.append("=");
            length -= 12;
            str = objectToString(positionIDs, length);
            sb.append(str);
            length -= str.length();
        }
        if (getSynchRequestId() != null) {
            sb.append(",");
            length--;
            sb.append("synchRequestId");
            sb.append("=");
            length -= 15;
            str = objectToString(getSynchRequestId(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getUserId() != null) {
            sb.append(",");
            length--;
            sb.append("userId");
            sb.append("=");
            length -= 7;
            str = objectToString(getUserId(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getRequestId() != null) {
            sb.append(",");
            length--;
            sb.append("requestId");
            sb.append("=");
            length -= 10;
            str = objectToString(getRequestId(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getAccountLoginId() != null) {
            sb.append(",");
            length--;
            sb.append("accountLoginId");
            sb.append("=");
            length -= 15;
            str = objectToString(getAccountLoginId(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getSourceNode() != null) {
            sb.append(",");
            length--;
            sb.append("sourceNode");
            sb.append("=");
            length -= 11;
            str = objectToString(getSourceNode(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getSourceServiceType() != null) {
            sb.append(",");
            length--;
            sb.append("sourceServiceType");
            sb.append("=");
            length -= 18;
            str = objectToString(getSourceServiceType(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getTimestamp() != null) {
            sb.append(",");
            length--;
            sb.append("timestamp");
            sb.append("=");
            length -= 10;
            str = objectToString(getTimestamp(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getCounter() != null) {
            sb.append(",");
            length--;
            sb.append("counter");
            sb.append("=");
            length -= 8;
            str = objectToString(getCounter(), length);
            sb.append(str);
            length -= str.length();
        }
        sb.append(")>");
        length -= 2;
        // The running budget only shapes the values passed to objectToString; the hard cap is
        // applied here instead. With originalLength 20, the text is cut to 17 characters and "..."
        // is added, giving exactly 20.
        if (sb.length() > originalLength) {
            sb.setLength(originalLength - 3);
            sb.append("...");
        }
        return sb.toString();
    }
}
