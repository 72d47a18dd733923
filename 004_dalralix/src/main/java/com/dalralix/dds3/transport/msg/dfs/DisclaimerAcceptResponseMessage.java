/*
 * Response message holding a set of Long ids alongside the fields inherited from ProtocolMessage.
 * Binary encoding is handled by the class named in @DirectHandler. The class offers a copy
 * constructor that duplicates the set, and value equality and hashing over the set plus the
 * inherited state. It also has two text renderings, one full and one limited to a length the
 * caller gives.
 */
package com.dalralix.dds3.transport.msg.dfs;

import com.dalralix.dds4.transport.common.protocol.binary.DirectHandler;
import com.dalralix.dds4.transport.msg.system.ProtocolMessage;

import java.util.HashSet;
import java.util.Set;

@DirectHandler(DirectInvocationHandlerDisclaimerAcceptResponseMessage.class)
public class DisclaimerAcceptResponseMessage extends ProtocolMessage {

    private static final long serialVersionUID = 110999998120804960L;

    /**
     * Initialized to an empty set so callers can add ids straight away. Only setIds(null) makes it
     * null.
     */
    private Set<Long> ids = new HashSet<>();

    public DisclaimerAcceptResponseMessage() {

    }

    /**
     * Copies the ids into a new HashSet, so the two messages can change their id sets
     * independently. A null source set leaves this copy with its initial empty set.
     */
    public DisclaimerAcceptResponseMessage(DisclaimerAcceptResponseMessage object) {
        super(object);

        if (object.ids != null) {
            this.ids = new HashSet<>();
            this.ids.addAll(object.ids);
        }
    }

    /**
     * Hands out the internal set itself, so mutating it changes this message's equals and hashCode
     * results.
     */
    public Set<Long> getIds() {
        return ids;
    }

    /**
     * Keeps the caller's set by reference. Passing null makes both toString forms omit ids.
     */
    public void setIds(Set<Long> ids) {
        this.ids = ids;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // The instanceof check also accepts subclasses. ProtocolMessage.equals then covers the
        // inherited fields before the ids are compared null-safely.
        if (!(o instanceof DisclaimerAcceptResponseMessage)) return false;
        if (!super.equals(o)) return false;

        DisclaimerAcceptResponseMessage that = (DisclaimerAcceptResponseMessage) o;

        if (ids != null ? !ids.equals(that.ids) : that.ids != null) return false;

        return true;
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        int result = super.hashCode();
        // Folds the inherited hash and the id set's hash together with 31, using 0 for a null set.
        // This matches the fields that equals compares.
        result = prime * result + ((ids != null) ? ids.hashCode() : 0);

        return result;
    }

    @Override
    public String toString() {

        StringBuilder sb = new StringBuilder();
        sb.append("<DisclaimerAcceptResponseMessage(");
        // Fields appear only when non-null. ids leads without a comma, and each later field adds
        // one before its name.
        if (this.ids != null) {
            sb.append("ids");
            sb.append("=");
            sb.append(objectToString(this.ids));
        }
        if (this.getSynchRequestId() != null) {
            sb.append(",");
            sb.append("synchRequestId");
            sb.append("=");
            sb.append(objectToString(this.getSynchRequestId()));
        }
        if (this.getUserId() != null) {
            sb.append(",");
            sb.append("userId");
            sb.append("=");
            sb.append(objectToString(this.getUserId()));
        }
        if (this.getRequestId() != null) {
            sb.append(",");
            sb.append("requestId");
            sb.append("=");
            sb.append(objectToString(this.getRequestId()));
        }
        if (this.getAccountLoginId() != null) {
            sb.append(",");
            sb.append("accountLoginId");
            sb.append("=");
            sb.append(objectToString(this.getAccountLoginId()));
        }
        if (this.getSourceNode() != null) {
            sb.append(",");
            sb.append("sourceNode");
            sb.append("=");
            sb.append(objectToString(this.getSourceNode()));
        }
        if (this.getSourceServiceType() != null) {
            sb.append(",");
            sb.append("sourceServiceType");
            sb.append("=");
            sb.append(objectToString(this.getSourceServiceType()));
        }
        if (this.getTimestamp() != null) {
            sb.append(",");
            sb.append("timestamp");
            sb.append("=");
            sb.append(objectToString(this.getTimestamp()));
        }
        if (this.getCounter() != null) {
            sb.append(",");
            sb.append("counter");
            sb.append("=");
            sb.append(objectToString(this.getCounter()));
        } 
        sb.append(")>");

        return sb.toString();
    }
    
    /**
     * Works like toString() but tracks in i how many characters remain and passes that to
     * objectToString for each value. A maxLength of 3 or less returns an empty string.
     */
    public String toString(int maxLength) {
        int i = maxLength;
        if (i <= 3) {
            return "";
        }
        ++i;
        StringBuilder sb = new StringBuilder();
        String str = "<DisclaimerAcceptResponseMessage(";
        sb.append(str);
        i -= str.length();
        if (this.ids != null) {
            sb.append("ids");
            sb.append("=");
            // Subtracts the 4 characters of "ids=". Later fields subtract their name length plus
            // one for '=', and one more for the comma.
            i -= 4;
            str = objectToString(this.ids, i);
            sb.append(str);
            i -= str.length();             
        }
        if (this.getSynchRequestId() != null) {
            sb.append(",");
            --i;
            sb.append("synchRequestId");
            sb.append("=");
            i -= 15;
            str = objectToString(this.getSynchRequestId(), i);
            sb.append(str);
            i -= str.length();             
        }
        if (this.getUserId() != null) {
            sb.append(",");
            --i;
            sb.append("userId");
            sb.append("=");
            i -= 7;
            str = objectToString(this.getUserId(), i);
            sb.append(str);
            i -= str.length();             
        }
        if (this.getRequestId() != null) {
            sb.append(",");
            --i;
            sb.append("requestId");
            sb.append("=");
            i -= 10;
            str = objectToString(this.getRequestId(), i);
            sb.append(str);
            i -= str.length();             
        }
        if (this.getAccountLoginId() != null) {
            sb.append(",");
            --i;
            sb.append("accountLoginId");
            sb.append("=");
            i -= 15;
            str = objectToString(this.getAccountLoginId(), i);
            sb.append(str);
            i -= str.length();             
        }
        if (this.getSourceNode() != null) {
            sb.append(",");
            --i;
            sb.append("sourceNode");
            sb.append("=");
            // 11 covers "sourceNode=", which is 10 letters and the equals sign.
            i -= 11;
            str = objectToString(this.getSourceNode(), i);
            sb.append(str);
            i -= str.length();             
        }
        if (this.getSourceServiceType() != null) {
            sb.append(",");
            --i;
            sb.append("sourceServiceType");
            sb.append("=");
            i -= 18;
            str = objectToString(this.getSourceServiceType(), i);
            sb.append(str);
            i -= str.length();             
        }
        if (this.getTimestamp() != null) {
            sb.append(",");
            --i;
            sb.append("timestamp");
            sb.append("=");
            i -= 10;
            str = objectToString(this.getTimestamp(), i);
            sb.append(str);
            i -= str.length();             
        }
        if (this.getCounter() != null) {
            sb.append(",");
            --i;
            sb.append("counter");
            sb.append("=");
            i -= 8;
            str = objectToString(this.getCounter(), i);
            sb.append(str);
            i -= str.length();             
        } 
        sb.append(")>");        
        i -= 2;
        // Final check on the total length. For maxLength 20 and a 50-character build, the text is
        // cut to 17 characters and "..." is appended, giving exactly 20.
        if (sb.length() > maxLength) {
            sb.setLength(maxLength-3);
            sb.append("...");
        }
        return sb.toString();
    }
    
}
