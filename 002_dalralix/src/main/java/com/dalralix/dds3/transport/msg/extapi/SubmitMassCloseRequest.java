/*
 * Carries a mass-close request that holds a set of position ID strings on top of the
 * ProtocolMessage metadata. The DirectHandler annotation binds it to
 * DirectInvocationHandlerSubmitMassCloseRequest. The set starts empty, is exposed and replaced
 * directly through the accessors, and is copied element by element by the copy constructor. equals
 * and hashCode add the set to the superclass comparison, and both toString forms print the set
 * before the inherited fields.
 */
package com.dalralix.dds3.transport.msg.extapi;

import com.dalralix.dds4.transport.common.protocol.binary.DirectHandler;
import com.dalralix.dds4.transport.msg.system.ExtApiMessage;
import com.dalralix.dds4.transport.msg.system.ProtocolMessage;

import java.util.HashSet;
import java.util.Set;

@DirectHandler(DirectInvocationHandlerSubmitMassCloseRequest.class)
public class SubmitMassCloseRequest extends ProtocolMessage implements ExtApiMessage {

    private static final long serialVersionUID = 111000001012549714L;
    /**
     * The set starts as an empty HashSet, so a new message can be filled through getPositionIDs
     * without calling the setter. Duplicate IDs collapse into one entry, and the order in which
     * the IDs print is not defined.
     */
    private Set<String> positionIDs = new HashSet<>();

    public SubmitMassCloseRequest() {
    }

    /**
     * The copy gets a new HashSet holding the same strings, so later edits to either message's set
     * leave the other unchanged. When the source set is null, the field initializer's empty set
     * remains, so the copy holds an empty set rather than null.
     */
    public SubmitMassCloseRequest(SubmitMassCloseRequest object) {
        super(object);
        if (object.positionIDs != null) {
            this.positionIDs = new HashSet<>();
            this.positionIDs.addAll(object.positionIDs);
        }
    }

    /**
     * Returns the live set, not a copy. Adding or removing IDs through it changes this message,
     * including its equals and hashCode results.
     */
    public Set<String> getPositionIDs() {
        return this.positionIDs;
    }

    /**
     * Stores the given reference as is, so the caller's later changes to that set show up here. A
     * null argument is accepted; equals, hashCode and toString each check for null.
     */
    public void setPositionIDs(Set<String> positionIDs) {
        this.positionIDs = positionIDs;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof SubmitMassCloseRequest)) return false;
        if (!super.equals(o)) return false;

        SubmitMassCloseRequest that = (SubmitMassCloseRequest) o;
        // Set.equals compares contents regardless of order or implementation, so {"A","B"} equals
        // {"B","A"}.
        if (positionIDs != null ? !positionIDs.equals(that.positionIDs) : that.positionIDs != null) return false;
        return true;
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        int result = super.hashCode();
        // Set.hashCode is the sum of the element hashes, which keeps it consistent with set
        // equality. A null set contributes 0.
        result = prime * result + (positionIDs != null ? positionIDs.hashCode() : 0);

        return result;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("<SubmitMassCloseRequest(");
        // positionIDs is written first with no leading comma, and each inherited value after it
        // adds ",name=value".
        if (positionIDs != null) {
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
        final int orignalLength = length;
        if (length <= 3) {
            return "";
        }
        length++;
        String str;
        StringBuilder sb = new StringBuilder();
        // "<SubmitMassCloseRequest(" is 24 characters, so a limit of 50 leaves 51 - 24 = 27 at
        // this point.
        str = "<SubmitMassCloseRequest(";
        sb.append(str);
        length -= str.length();
        if (positionIDs != null) {
            sb.append("positionIDs").append("=");
            // "positionIDs=" costs 12, so in the example 15 is passed as the budget for rendering
            // the set.
            length -= 12;
            str = objectToString(positionIDs, length);
            sb.append(str);
            length -= str.length();
        }
        // Each inherited field costs one for the comma, plus its name length, plus one for "=".
        if (getSynchRequestId() != null) {
            sb.append(",");
            length--;
            sb.append("synchRequestId").append("=");
            length -= 15;
            str = objectToString(getSynchRequestId(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getUserId() != null) {
            sb.append(",");
            length--;
            sb.append("userId").append("=");
            length -= 7;
            str = objectToString(getUserId(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getRequestId() != null) {
            sb.append(",");
            length--;
            sb.append("requestId").append("=");
            length -= 10;
            str = objectToString(getRequestId(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getAccountLoginId() != null) {
            sb.append(",");
            length--;
            sb.append("accountLoginId").append("=");
            length -= 15;
            str = objectToString(getAccountLoginId(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getSourceNode() != null) {
            sb.append(",");
            length--;
            sb.append("sourceNode").append("=");
            length -= 11;
            str = objectToString(getSourceNode(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getSourceServiceType() != null) {
            sb.append(",");
            length--;
            sb.append("sourceServiceType").append("=");
            length -= 18;
            str = objectToString(getSourceServiceType(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getTimestamp() != null) {
            sb.append(",");
            length--;
            sb.append("timestamp").append("=");
            length -= 10;
            str = objectToString(getTimestamp(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getCounter() != null) {
            sb.append(",");
            length--;
            sb.append("counter").append("=");
            length -= 8;
            str = objectToString(getCounter(), length);
            sb.append(str);
            length -= str.length();
        }
        sb.append(")>");
        length -= 2;
        // The real length is checked against the original limit. With a limit of 50 and 70
        // characters built, the text becomes 47 characters plus "...", giving exactly 50.
        if (sb.length() > orignalLength) {
            sb.setLength(orignalLength - 3);
            sb.append("...");
        }
        return sb.toString();
    }
}
